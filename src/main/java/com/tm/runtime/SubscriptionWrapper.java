/*
 * Reports the default voice and data subscription ids from SubscriptionManager, falling back to
 * INVALID_SUBSCRIPTION_ID below Android N.
 */
package com.tm.runtime;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;

import com.tm.runtime.api.SubscriptionApi;

/**
 * Both getters are static platform lookups, so each call reflects the system's current default,
 * not a cached value.
 */
public class SubscriptionWrapper implements SubscriptionApi {
    private Context context;

    SubscriptionWrapper(Context context) {
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public int getVoiceSubscriptionId() {
        // The default subscription ids exist from N; older devices report the invalid id (-1).
        return RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.N
                ? SubscriptionManager.getDefaultVoiceSubscriptionId()
                : SubscriptionManager.INVALID_SUBSCRIPTION_ID;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public int getDataSubscriptionId() {
        // Same gate as the voice id; with no default data subscription set, the platform also
        // returns the invalid id.
        return RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.N
                ? SubscriptionManager.getDefaultDataSubscriptionId()
                : SubscriptionManager.INVALID_SUBSCRIPTION_ID;
    }
}
