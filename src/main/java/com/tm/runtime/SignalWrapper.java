package com.tm.runtime;

import android.content.Context;

import com.tm.runtime.api.SignalApi;

/**
 * Default SignalApi over the signal strength of the TelephonyManager. No member of it is called yet.
 */
public class SignalWrapper implements SignalApi {
    private Context context;

    SignalWrapper(Context context) {
        this.context = context;
    }
}
