/*
 * Wraps AppOpsManager behind AppOpsApi; the service is only looked up from KitKat on, and checkOp
 * answers MODE_DEFAULT whenever no manager is available.
 */
package com.tm.runtime;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import com.tm.runtime.api.AppOpsApi;

public class AppOpsWrapper implements AppOpsApi {
    private Context context;
    private AppOpsManager appOps;

    AppOpsWrapper(Context context) {
        this.context = context;
    }

    private AppOpsManager getAppOps() {
        // Below KitKat the field stays null, so the check runs again on each call and checkOp
        // keeps returning MODE_DEFAULT.
        if (appOps == null && RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.KITKAT) {
            appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        }

        return appOps;
    }

    @Override
    public int checkOp(String op, int uid, String packageName) {
        // checkOpNoThrow reports a denied check as a mode value instead of throwing a
        // SecurityException.
        return getAppOps() != null
                ? appOps.checkOpNoThrow(op, uid, packageName)
                : AppOpsManager.MODE_DEFAULT;
    }
}
