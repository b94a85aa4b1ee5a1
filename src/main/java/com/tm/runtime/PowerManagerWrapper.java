package com.tm.runtime;

import android.content.Context;

import com.tm.runtime.api.PowerApi;

/**
 * Default PowerApi over the PowerManager. No member of it is called yet.
 */
public class PowerManagerWrapper implements PowerApi {
    private Context context;

    PowerManagerWrapper(Context context) {
        this.context = context;
    }
}
