package com.tm.runtime.api;

import android.app.usage.NetworkStats;
import android.os.RemoteException;

public interface NetworkStatsApi {
    /**
     * Time window is given as start and end times; both queries share the same parameter shape.
     */
    NetworkStats querySummary(int networkType, String subscriberId, long startTime, long endTime) throws RemoteException, SecurityException;

    NetworkStats queryDetails(int networkType, String subscriberId, long startTime, long endTime) throws SecurityException, RemoteException;
}
