/*
 * Declares a single lookup of a display by its numeric id.
 */
package com.tm.runtime.api;

import android.view.Display;

public interface DisplayApi {
    Display getDisplay(int displayId);
}
