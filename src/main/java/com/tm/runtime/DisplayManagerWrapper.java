/*
 * Wraps DisplayManager behind DisplayApi; the service is only looked up from Jelly Bean MR1, and
 * getDisplay returns null before that, when the service is missing, or when the platform knows no
 * display with that id.
 */
package com.tm.runtime;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import com.tm.runtime.api.DisplayApi;

public class DisplayManagerWrapper implements DisplayApi {
    private Context context;
    private DisplayManager displayManager;

    DisplayManagerWrapper(Context context) {
        this.context = context;
    }

    private DisplayManager getDisplayManager() {
        // Below Jelly Bean MR1 the field stays null and the SDK check repeats on each call.
        if (displayManager == null && RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        }

        return displayManager;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public Display getDisplay(int displayId) {
        return getDisplayManager() != null
                ? displayManager.getDisplay(displayId)
                : null;
    }
}
