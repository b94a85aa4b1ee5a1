/*
 * Declares the connectivity reads the runtime depends on: the active network and its info,
 * metering, mobile data and data saver state. It also covers link properties, info and
 * capabilities for each network, and a default-network callback with its unregister counterpart.
 */
package com.tm.runtime.api;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.tm.runtime.ConnectivityWrapper;
import com.tm.util.ConnectivityReflector;

public interface ConnectivityApi {
    NetworkInfo getActiveNetworkInfo();

    boolean isActiveNetworkMetered();

    int getMobileDataState();

    ConnectivityWrapper.DataSaverState getDataSaverState();

    /**
     * Returns a connectivity manager paired with the class its hidden members are looked up on.
     */
    ConnectivityReflector getNetworkReflector();

    Network[] getAllNetworks();

    LinkProperties getLinkProperties(Network network);

    NetworkInfo getNetworkInfo(Network network);

    NetworkCapabilities getNetworkCapabilities(Network network);

    Network getActiveNetwork();

    void registerDefaultCallback(ConnectivityManager.NetworkCallback callback);

    void unregisterCallback(ConnectivityManager.NetworkCallback callback);
}
