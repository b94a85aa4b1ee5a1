package com.tm.runtime;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.tm.cell.RoCellLocation;
import com.tm.runtime.api.ServiceStateApi;

public class ServiceStateWrapper implements ServiceStateApi {
    private Context context;
    private TelephonyManager telephonyManager;

    ServiceStateWrapper(Context context) {
        this.context = context;
    }

    private ServiceStateWrapper(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    private TelephonyManager getTelephonyManager() {
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }

        return telephonyManager;
    }

    @Override
    public Boolean isRoaming() {
        // Null while the service state cannot be read, so callers keep their last state.
        final ServiceState serviceState = getServiceState();
        return serviceState != null ? serviceState.getRoaming() : null;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public ServiceStateApi forSubscription(int subscriptionId) {
        // Narrowing needs N and a valid id; otherwise the default subscription's state is returned.
        if (RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.N
                && SubscriptionManager.isValidSubscriptionId(subscriptionId)
                && getTelephonyManager() != null) {
            return new ServiceStateWrapper(context, telephonyManager.createForSubscriptionId(subscriptionId));
        }

        return this;
    }

    @Override
    public RoCellLocation getRoCellLocation() {
        // Without a readable service state this is the default location (no network known).
        return RoCellLocation.from(getServiceState());
    }

    @TargetApi(Build.VERSION_CODES.O)
    private ServiceState getServiceState() {
        // getServiceState exists from O and needs phone state access; null otherwise.
        try {
            return RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.O && getTelephonyManager() != null
                    ? telephonyManager.getServiceState()
                    : null;
        } catch (SecurityException e) {
            return null;
        }
    }
}
