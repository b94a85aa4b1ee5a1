package com.tm.runtime;

import android.content.Context;

import com.tm.runtime.api.TelephonyApi;

/**
 * Default TelephonyApi over the TelephonyManager. No member of it is called yet.
 */
public class TelephonyWrapper implements TelephonyApi {
    private Context context;

    TelephonyWrapper(Context context) {
        this.context = context;
    }
}
