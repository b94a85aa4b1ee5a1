/*
 * Wraps NetworkStatsManager behind NetworkStatsApi, which exists from M on. Both queries return
 * null before M or when the service is missing, and they pass SecurityException and
 * RemoteException from the platform to the caller. An empty subscriber id is turned into null
 * before querying.
 */
package com.tm.runtime;

import android.annotation.TargetApi;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import com.tm.runtime.api.NetworkStatsApi;

public class NetworkStatsWrapper implements NetworkStatsApi {
    private Context context;
    private NetworkStatsManager networkStatsManager;

    NetworkStatsWrapper(Context context) {
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private NetworkStatsManager getNetworkStatsManager() {
        // Cached once found; below M the field stays null and every query returns null.
        if (networkStatsManager == null && RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.M) {
            networkStatsManager = (NetworkStatsManager)
                    context.getSystemService(Context.NETWORK_STATS_SERVICE);
        }

        return networkStatsManager;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public NetworkStats querySummary(int networkType, String subscriberId, long startTime, long endTime) throws RemoteException, SecurityException {
        // Start and end times pass through unchanged; only the subscriber id is normalised.
        return getNetworkStatsManager() != null
                ? networkStatsManager.querySummary(networkType, nullIfEmpty(subscriberId), startTime, endTime)
                : null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public NetworkStats queryDetails(int networkType, String subscriberId, long startTime, long endTime) throws SecurityException, RemoteException {
        return getNetworkStatsManager() != null
                ? networkStatsManager.queryDetails(networkType, nullIfEmpty(subscriberId), startTime, endTime)
                : null;
    }

    /**
     * Example: "" becomes null, while null and any non-empty id pass through as given.
     */
    private static String nullIfEmpty(String s) {
        return s != null && s.isEmpty() ? null : s;
    }
}
