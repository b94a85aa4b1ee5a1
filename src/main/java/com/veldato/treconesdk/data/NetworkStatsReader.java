/*
 * Copies per-app network usage from NetworkStatsManager into the database.
 * recoverAppDataConsumptionBetweenDates splits the span from a start time to now into days and
 * queries wifi and then mobile summaries for each day. It turns every returned bucket into an
 * AppDataDTO, inserts each through a new DataBaseHelper, and then records the end time through
 * DataPreferencesHelper. Fields the running Android version cannot supply are stored as -1, and
 * nothing happens without network-history permission.
 */
package com.veldato.treconesdk.data;

import android.Manifest;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.veldato.treconesdk.database.DataBaseHelper;
import com.veldato.treconesdk.dataobject.dtos.AppDataDTO;
import com.veldato.treconesdk.utils.DataPreferencesHelper;
import com.veldato.treconesdk.utils.DateRange;
import com.veldato.treconesdk.utils.PermissionUtils;
import com.veldato.treconesdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class NetworkStatsReader {
    /**
     * These values match ConnectivityManager's TYPE_MOBILE and TYPE_WIFI and are passed straight
     * to querySummary as the network type.
     */
    private static final int TYPE_MOBILE = 0;
    private static final int TYPE_WIFI = 1;
    private Context context;

    public NetworkStatsReader(Context context) {
        this.context = context;
    }

    public void recoverAppDataConsumptionBetweenDates(long timeStampStart) {
        if (PermissionUtils.hasPermissionToReadNetworkHistory(context)) {
            // Read once, so the last day's range end and the saved last-read time are the same
            // instant.
            long timeStampLimit = System.currentTimeMillis();
            DateRange dateRange = new DateRange(timeStampStart, timeStampLimit);
            List<DateRange> listOfDays = TimeUtils.getListOfDays(dateRange);

            List<AppDataDTO> appDataConsumptionList = new ArrayList<>();
            for (DateRange day : listOfDays) {
                appDataConsumptionList.addAll(getAppsConsumptionBetweenDatesByType(TYPE_WIFI, day));
                appDataConsumptionList.addAll(getAppsConsumptionBetweenDatesByType(TYPE_MOBILE, day));
            }
            DataBaseHelper dataBaseHelper = new DataBaseHelper(context, null);
            //Save network data consumption
            for (AppDataDTO transaction : appDataConsumptionList) {
                // One insert per bucket, in collection order; inserting only starts after every
                // day has been queried.
                dataBaseHelper.insertAppDataConsumption(transaction, context.getPackageManager());
            }

            // Update LastTimeStamp
            DataPreferencesHelper.setLastTimeAppDataConsumptionRead(context, timeStampLimit);
        }
    }

    private List<AppDataDTO> getAppsConsumptionBetweenDatesByType(int networkType, DateRange dateRange) {
        List<NetworkStats.Bucket> buckets = new ArrayList<>();
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        try {
            NetworkStats.Bucket bucket;
            NetworkStats networkStats = networkStatsManager.querySummary(
                    networkType,
                    getSubscriberId(networkType),
                    dateRange.getStart(),
                    dateRange.getEnd()
            );

            while (networkStats.hasNextBucket()) {
                // A fresh Bucket is needed each time because getNextBucket fills the object it is
                // given; reusing one would leave every list entry pointing at the last bucket.
                bucket = new NetworkStats.Bucket();
                networkStats.getNextBucket(bucket);
                buckets.add(bucket);
            }

            networkStats.close();

        } catch (RemoteException exception) {
            // When querySummary fails, the buckets list stays empty, so this type and day
            // contribute an empty list instead of throwing.
            Log.e("NetworkStatsReader", "Error to get querySummary");
        }
        List<AppDataDTO> appsConsumptionList = new ArrayList<>();
        if (!buckets.isEmpty()) {
            for (NetworkStats.Bucket bucket : buckets) {
                // Any type other than TYPE_WIFI is labelled mobile.
                String networkTypeString = networkType == TYPE_WIFI ? "wifi" : "mobile";
                appsConsumptionList.add(createAppDataRegister(bucket, networkTypeString));
            }
        }
        return appsConsumptionList;
    }

    /**
     * For mobile, returns the subscriber id when READ_PHONE_STATE is granted, and null when it is
     * not or when the call throws SecurityException; wifi gets an empty string.
     */
    private String getSubscriberId(int type) {
        if (type == TYPE_MOBILE) {
            if (PermissionUtils.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
                try {
                    TelephonyManager tm = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    return tm.getSubscriberId();
                } catch (SecurityException exception) {
                    return null;
                }
            }
            return null;
        }
        return "";
    }

    private AppDataDTO createAppDataRegister(NetworkStats.Bucket bucket, String type) {
        // The bucket's start time, formatted as year-month-day, becomes the row's date;
        // APIDataImpl later looks rows up by these same formatted strings.
        String date = TimeUtils.getFormattedYearMonthDay(bucket.getStartTimeStamp());
        return new AppDataDTO(
                bucket.getUid(),
                date,
                type,
                getRoaming(bucket),
                getDefaultNetworkStatus(bucket),
                getMetered(bucket),
                bucket.getState(),
                bucket.getRxBytes(),
                bucket.getTxBytes());
    }

    /**
     * Roaming needs API 24, metered needs 26 and default-network status needs 28; below those
     * levels -1 is stored, so on API 25 a row has a real roaming value but -1 for the other two.
     */
    private int getRoaming(NetworkStats.Bucket bucket) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? bucket.getRoaming() : -1;
    }

    private int getMetered(NetworkStats.Bucket bucket) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return bucket.getMetered();
        } else {
            return -1;
        }
    }

    private int getDefaultNetworkStatus(NetworkStats.Bucket bucket) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return bucket.getDefaultNetworkStatus();
        } else {
            return -1;
        }
    }
}
