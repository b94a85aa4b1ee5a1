/*
 * Supplies the running platform's SDK level from Build.VERSION.SDK_INT, used as the default source
 * for RuntimeEnvironment.getSdkVersion.
 */
package com.tm.runtime;

import android.os.Build;

import com.tm.runtime.api.VersionApi;

public class BuildVersionProvider implements VersionApi {
    @Override
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
