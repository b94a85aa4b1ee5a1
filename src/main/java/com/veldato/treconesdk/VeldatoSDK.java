/*
 * Entry point that keeps a context and a single DataBaseHelper built at construction. initialize
 * and forceService only start ReaderJobService. forceDataService and forceUsageService first run a
 * synchronous read from the given start time when PermissionUtils reports network-history
 * permission, then start the service either way. apps() wraps the shared helper.
 */
package com.veldato.treconesdk;

import android.content.Context;

import com.veldato.treconesdk.apps.api.APIApps;
import com.veldato.treconesdk.apps.api.APIAppsImpl;
import com.veldato.treconesdk.data.NetworkStatsReader;
import com.veldato.treconesdk.database.DataBaseHelper;
import com.veldato.treconesdk.usage.UsageStatsReader;
import com.veldato.treconesdk.utils.PermissionUtils;

public class VeldatoSDK {

    private Context context;
    private DataBaseHelper dataBaseHelper;

    public VeldatoSDK(Context context) {
        this.context = context;
        dataBaseHelper = new DataBaseHelper(context, null);
    }

    // Methods
    public void initialize() {
        startService();
    }

    public void forceService() {
        startService();
    }
    //Apps
    public APIApps apps() {
        // A new APIAppsImpl on each call, all sharing the helper created in the constructor.
        return new APIAppsImpl(dataBaseHelper);
    }

    // Methods

    public void forceDataService(long date) {
        if (PermissionUtils.hasPermissionToReadNetworkHistory(context)) {
            // Runs on the calling thread and stores its rows before the job is started.
            new NetworkStatsReader(context).recoverAppDataConsumptionBetweenDates(date);
        }
        startService();
    }

    public void forceUsageService(long date) {
        if (PermissionUtils.hasPermissionToReadNetworkHistory(context)) {
            new UsageStatsReader(context).recoverAppsUsageDailyBetweenDates(date);
        }
        startService();
    }

    private void startService() {
        ReaderJobService.start(context);
    }
}
