package com.tm.runtime;

import android.content.Context;

import com.tm.runtime.api.UsageApi;

/**
 * Default UsageApi over the UsageStatsManager. No member of it is called yet.
 */
public class UsageStatsWrapper implements UsageApi {
    private Context context;

    UsageStatsWrapper(Context context) {
        this.context = context;
    }
}
