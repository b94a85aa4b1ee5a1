package com.tm.runtime;

import android.content.Context;

import com.tm.runtime.api.CellInfoApi;

/**
 * Default CellInfoApi over the cell info of the TelephonyManager. No member of it is called yet.
 */
public class CellInfoWrapper implements CellInfoApi {
    private Context context;

    CellInfoWrapper(Context context) {
        this.context = context;
    }
}
