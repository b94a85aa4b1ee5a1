package com.tm.runtime;

import android.content.Context;

import com.tm.runtime.api.PhoneStateApi;

/**
 * Default PhoneStateApi over the phone state listener of the TelephonyManager. No member of it is called yet.
 */
public class PhoneStateWrapper implements PhoneStateApi {
    private Context context;

    PhoneStateWrapper(Context context) {
        this.context = context;
    }
}
