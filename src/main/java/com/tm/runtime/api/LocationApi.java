/*
 * Declares location access: listing providers and checking whether one is enabled, the last known
 * fix, and update requests. It also covers GPS status listeners with matching removal calls, and a
 * GPS status read that takes an existing status object.
 */
package com.tm.runtime.api;

import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;

import java.util.List;

public interface LocationApi {
    List<String> getAllProviders();

    Location getLastKnownLocation(String provider);

    void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener);

    void addGpsStatusListener(GpsStatus.Listener listener);

    void removeGpsStatusListener(GpsStatus.Listener listener);

    void removeLocationUpdates(LocationListener listener);

    boolean isProviderEnabled(String provider);

    GpsStatus getGpsStatus(GpsStatus gpsStatus);
}
