package com.tm.runtime;

import android.content.Context;

import com.tm.runtime.api.SettingsApi;

/**
 * Default SettingsApi over the system settings of the ContentResolver. No member of it is called yet.
 */
public class SettingsWrapper implements SettingsApi {
    private Context context;

    SettingsWrapper(Context context) {
        this.context = context;
    }
}
