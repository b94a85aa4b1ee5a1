/*
 * Wraps LocationManager behind LocationApi, looking the service up lazily. Location fixes, update
 * requests and provider state are gated on TMCoreMediator.isLocationAllowed, and GPS status calls
 * on the mediator instance's isGpsStatusAllowed; when refused they return null or false, or do
 * nothing. Listener removal depends only on the service being present.
 */
package com.tm.runtime;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.tm.monitoring.TMCoreMediator;
import com.tm.runtime.api.LocationApi;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerWrapper implements LocationApi {
    private Context context;
    private LocationManager locationManager;

    LocationManagerWrapper(Context context) {
        this.context = context;
    }

    private LocationManager getLocationManager() {
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        return locationManager;
    }

    @Override
    public List<String> getAllProviders() {
        // Without a service an empty list is returned rather than null; the provider list is not
        // gated on location permission.
        return getLocationManager() != null
                ? locationManager.getAllProviders()
                : new ArrayList<String>();
    }

    @Override
    public Location getLastKnownLocation(String provider) {
        // Null both when the service is missing and when location is not allowed, so callers
        // cannot tell these cases apart.
        return getLocationManager() != null && TMCoreMediator.isLocationAllowed()
                ? locationManager.getLastKnownLocation(provider)
                : null;
    }

    @Override
    public void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener) {
        if (getLocationManager() != null && TMCoreMediator.isLocationAllowed()) {
            // minTime and minDistance pass through unchanged; when not allowed the listener is
            // simply never registered.
            locationManager.requestLocationUpdates(provider, minTime, minDistance, listener);
        }
    }

    @Override
    public void addGpsStatusListener(GpsStatus.Listener listener) {
        // A refused listener is not added, so it never receives status callbacks.
        if (getLocationManager() != null && TMCoreMediator.getInstance().isGpsStatusAllowed()) {
            locationManager.addGpsStatusListener(listener);
        }
    }

    @Override
    public void removeGpsStatusListener(GpsStatus.Listener listener) {
        if (getLocationManager() != null) {
            locationManager.removeGpsStatusListener(listener);
        }
    }

    @Override
    public void removeLocationUpdates(LocationListener listener) {
        // Like GPS status removal, not gated on a permission check, so a listener can always be detached.
        if (getLocationManager() != null) {
            locationManager.removeUpdates(listener);
        }
    }

    @Override
    public boolean isProviderEnabled(String provider) {
        // Short-circuit order means the provider is only queried when location is allowed;
        // otherwise the answer is false.
        return getLocationManager() != null && TMCoreMediator.isLocationAllowed() && locationManager.isProviderEnabled(provider);
    }

    @Override
    public GpsStatus getGpsStatus(GpsStatus gpsStatus) {
        // The given object may be filled and returned by the platform; null when the service is
        // missing or GPS status is not allowed.
        return getLocationManager() != null && TMCoreMediator.getInstance().isGpsStatusAllowed()
                ? locationManager.getGpsStatus(gpsStatus)
                : null;
    }
}
