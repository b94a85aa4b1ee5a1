package com.tm.runtime;

import android.app.Service;

import com.ixvoza.netperform.runtime.NetPerformJobService;
import com.ixvoza.netperform.runtime.NetPerformService;

/**
 * The services of the SDK that the host app must declare in its manifest.
 */
public final class Services {
    public static final Class<? extends Service> service = NetPerformService.class;
    public static final Class<? extends Service> jobService = NetPerformJobService.class;

    private Services() {
    }
}
