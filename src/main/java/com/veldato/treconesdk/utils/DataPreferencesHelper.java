/*
 * Keeps the time of the last app data read in the SDK's own private preferences file. The setter
 * stores it; the getter returns it, or a default window start when nothing has been stored.
 */
package com.veldato.treconesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class DataPreferencesHelper {

    private static final String PREFERENCES_NAME = "treconesdk_preferences";
    private static final String LAST_TIME_APP_DATA_CONSUMPTION_READ = "lastTimeAppDataConsumptionRead";
    /**
     * Before the first read, the last 30 days are read.
     */
    private static final long FIRST_READ_DAYS = 30;

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void setLastTimeAppDataConsumptionRead(Context context, long timeStamp) {
        // apply() updates the in-memory value at once and writes it to disk in the background.
        getPreferences(context).edit().putLong(LAST_TIME_APP_DATA_CONSUMPTION_READ, timeStamp).apply();
    }

    public static long getLastTimeAppDataConsumptionRead(Context context) {
        // The default is worked out again on every call: with no stored value, a call at time T
        // returns T minus 2,592,000,000 ms.
        return getPreferences(context).getLong(LAST_TIME_APP_DATA_CONSUMPTION_READ,
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(FIRST_READ_DAYS));
    }
}
