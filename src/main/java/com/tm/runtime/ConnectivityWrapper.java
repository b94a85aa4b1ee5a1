/*
 * Wraps ConnectivityManager behind ConnectivityApi, looking the service up lazily and gating each
 * call on the SDK level at which that method exists. Below those levels the calls return null, an
 * empty array, false or UNKNOWN, or do nothing. Mobile data state is read by reflection on
 * getMobileDataEnabled, and data saver state is mapped from the platform's restrict-background
 * codes into DataSaverState.
 */
package com.tm.runtime;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.tm.monitoring.TMCoreMediator;
import com.tm.runtime.api.ConnectivityApi;
import com.tm.util.ConnectivityReflector;

import java.lang.reflect.Method;

public class ConnectivityWrapper implements ConnectivityApi {
    private Context context;
    private ConnectivityManager connectivityManager;

    /**
     * Data Saver state
     */
    public enum DataSaverState {
        /**
         * getCode returns this enum's own numbers 0 to 3, not the platform's restrict-background
         * values; fromCode is the only mapping between the two.
         */
        UNKNOWN(0),
        DISABLED(1),
        WHITELISTED(2),
        ENABLED(3);

        private final int code;

        DataSaverState(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Any code other than the three platform constants maps to UNKNOWN.
         */
        public static DataSaverState fromCode(int code) {
            switch (code) {
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
                    return DISABLED;
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                    return WHITELISTED;
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
                    return ENABLED;
            }

            return UNKNOWN;
        }
    }

    ConnectivityWrapper(Context context) {
        this.context = context;
    }

    private ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        return connectivityManager;
    }

    @Override
    public NetworkInfo getActiveNetworkInfo() {
        return getConnectivityManager() != null ? connectivityManager.getActiveNetworkInfo() : null;
    }

    @Override
    public boolean isActiveNetworkMetered() {
        return getConnectivityManager() != null && connectivityManager.isActiveNetworkMetered();
    }

    @Override
    public int getMobileDataState() {
        // Result is 1 when mobile data is enabled, 0 when disabled and -1 when it cannot be
        // determined.
        if (getConnectivityManager() == null) {
            return -1;
        }

        try {
            // The method is found by name at runtime; if it is absent or invocation fails,
            // including unboxing a null result, the exception is logged and -1 is returned.
            final Method method = ConnectivityManager.class.getMethod("getMobileDataEnabled");

            final boolean mobileDataEnabled = (Boolean) method.invoke(connectivityManager);

            return mobileDataEnabled ? 1 : 0;
        } catch (Exception e) {
            TMCoreMediator.logException(e);
        }

        return -1;
    }

    @Override
    public DataSaverState getDataSaverState() {
        // getRestrictBackgroundStatus exists only from N, so older platforms always report
        // UNKNOWN.
        if (RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.N && getConnectivityManager() != null) {
            return DataSaverState.fromCode(connectivityManager.getRestrictBackgroundStatus());
        } else {
            return DataSaverState.UNKNOWN;
        }
    }

    @Override
    public ConnectivityReflector getNetworkReflector() {
        ConnectivityReflector reflector = null;

        if (getConnectivityManager() != null) {
            try {
                // Resolves the runtime class of the manager instance by name; any failure leaves
                // the reflector null, as does a missing service.
                Class networkClass = Class.forName(connectivityManager.getClass().getName());

                if (networkClass != null) {
                    reflector = new ConnectivityReflector(connectivityManager, networkClass);
                }
            } catch (Exception e) {
                reflector = null;
            }
        }

        return reflector;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Network[] getAllNetworks() {
        // Below Lollipop an empty array is returned rather than null, so callers can iterate
        // without a check.
        if (RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            return getConnectivityManager().getAllNetworks();
        }

        return new Network[0];
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public LinkProperties getLinkProperties(Network network) {
        // Null below Lollipop.
        if (RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            return getConnectivityManager().getLinkProperties(network);
        }

        return null;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public NetworkInfo getNetworkInfo(Network network) {
        // Null below Lollipop.
        if (RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            return getConnectivityManager().getNetworkInfo(network);
        }

        return null;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public NetworkCapabilities getNetworkCapabilities(Network network) {
        // Also null for a null network, which is not passed to the platform.
        if (RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP
                && network != null) {
            return getConnectivityManager().getNetworkCapabilities(network);
        }

        return null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public Network getActiveNetwork() {
        // Null below M, where no active Network object exists.
        if (RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.M) {
            return getConnectivityManager().getActiveNetwork();
        }

        return null;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void registerDefaultCallback(ConnectivityManager.NetworkCallback callback) {
        // Below N registration is skipped silently, so the callback never fires there.
        if (RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.N && getConnectivityManager() != null) {
            getConnectivityManager().registerDefaultNetworkCallback(callback);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void unregisterCallback(ConnectivityManager.NetworkCallback callback) {
        // Below N this is a no-op, matching the skipped registration.
        if (RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.N && getConnectivityManager() != null) {
            getConnectivityManager().unregisterNetworkCallback(callback);
        }
    }
}
