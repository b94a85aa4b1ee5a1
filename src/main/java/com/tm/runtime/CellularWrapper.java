/*
 * Reads IMS MMTEL settings and registers IMS capability and registration callbacks for one
 * subscription. Each call goes through getImsMmTelManager, which builds the manager on first use
 * and caches it; it needs Android R, so below that every call does nothing or returns its
 * fallback. Exceptions from registration and setting reads are logged through TMCoreMediator and
 * swallowed; the unregister methods let them through. forSubscription gives a fresh wrapper bound
 * to an explicit id instead of the default subscription.
 */
package com.tm.runtime;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.ims.ImsManager;
import android.telephony.ims.ImsMmTelManager;
import android.telephony.ims.RegistrationManager;

import com.tm.monitoring.TMCoreMediator;
import com.tm.runtime.api.CellularApi;

import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * IMS (VoLTE, VoWiFi, video call) settings and callbacks of one subscription, over the ImsMmTelManager.
 */
public class CellularWrapper implements CellularApi {
    private Context context;
    /**
     * Null means the default subscription, looked up when the manager is first built; it is set
     * only through forSubscription.
     */
    private Integer subscriptionId;
    /**
     * Cached after the first successful lookup; while it is null the lookup is retried on each
     * call.
     */
    private ImsMmTelManager imsMmTelManager;

    CellularWrapper(Context context) {
        this(context, null);
    }

    private CellularWrapper(Context context, Integer subscriptionId) {
        this.context = context;
        this.subscriptionId = subscriptionId;
    }

    @TargetApi(Build.VERSION_CODES.R)
    private ImsMmTelManager getImsMmTelManager() {
        // ImsManager exists from R; below that, or for an invalid subscription, this stays null.
        if (imsMmTelManager == null && RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.R) {
            try {
                final ImsManager imsManager = (ImsManager) context.getSystemService(Context.TELEPHONY_IMS_SERVICE);
                if (imsManager != null) {
                    // The default subscription id is read once here, so a later change of default
                    // is not followed by the cached manager.
                    imsMmTelManager = imsManager.getImsMmTelManager(subscriptionId != null
                            ? subscriptionId
                            : SubscriptionManager.getDefaultSubscriptionId());
                }
            } catch (Exception e) {
                // Logged and swallowed, so callers only see a null manager.
                TMCoreMediator.logException(e);
            }
        }

        return imsMmTelManager;
    }

    @Override
    public CellularApi forSubscription(Context context, int subscriptionId) {
        // The new wrapper has its own cache; this instance's manager and subscription are left as
        // they are.
        return new CellularWrapper(context, subscriptionId);
    }

    @TargetApi(Build.VERSION_CODES.R)
    @Override
    public void registerCallback(Executor executor, ImsMmTelManager.CapabilityCallback callback) {
        // Throws ImsException while IMS is unavailable and SecurityException without phone state access.
        try {
            if (getImsMmTelManager() != null) {
                // Uses the field directly, relying on the non-null check having just filled it.
                imsMmTelManager.registerMmTelCapabilityCallback(executor, callback);
            }
        } catch (Exception e) {
            TMCoreMediator.logException(e);
        }
    }

    @TargetApi(Build.VERSION_CODES.R)
    @Override
    public void registerCallback(Executor executor, RegistrationManager.RegistrationCallback callback) {
        try {
            if (getImsMmTelManager() != null) {
                imsMmTelManager.registerImsRegistrationCallback(executor, callback);
            }
        } catch (Exception e) {
            TMCoreMediator.logException(e);
        }
    }

    @TargetApi(Build.VERSION_CODES.R)
    @Override
    public void unregisterCallback(ImsMmTelManager.CapabilityCallback callback) {
        // Not wrapped in try, so an exception from unregistering reaches the caller, unlike
        // registration.
        if (getImsMmTelManager() != null) {
            imsMmTelManager.unregisterMmTelCapabilityCallback(callback);
        }
    }

    @TargetApi(Build.VERSION_CODES.R)
    @Override
    public void unregisterCallback(RegistrationManager.RegistrationCallback callback) {
        if (getImsMmTelManager() != null) {
            imsMmTelManager.unregisterImsRegistrationCallback(callback);
        }
    }

    @TargetApi(Build.VERSION_CODES.R)
    @Override
    public int getVoWifiModeSetting() {
        // -1 is ImsMmTelManager.WIFI_MODE_UNKNOWN.
        return readSetting(ImsMmTelManager::getVoWiFiModeSetting, -1);
    }

    @TargetApi(Build.VERSION_CODES.R)
    @Override
    public boolean getVtSetting() {
        // Each getter passes a method reference to readSetting; false comes back below R, without
        // a manager, or when the read throws.
        return readSetting(ImsMmTelManager::isVtSettingEnabled, false);
    }

    @TargetApi(Build.VERSION_CODES.R)
    @Override
    public boolean getAdvancedCallingSetting() {
        return readSetting(ImsMmTelManager::isAdvancedCallingSettingEnabled, false);
    }

    @TargetApi(Build.VERSION_CODES.R)
    @Override
    public boolean getTtyMode() {
        return readSetting(ImsMmTelManager::isTtyOverVolteEnabled, false);
    }

    @TargetApi(Build.VERSION_CODES.R)
    @Override
    public boolean getVoWifiEnabled() {
        return readSetting(ImsMmTelManager::isVoWiFiSettingEnabled, false);
    }

    @TargetApi(Build.VERSION_CODES.R)
    @Override
    public boolean getVoWifiRoamingEnabled() {
        return readSetting(ImsMmTelManager::isVoWiFiRoamingSettingEnabled, false);
    }

    /**
     * The settings need phone state access and a reachable IMS service; otherwise the fallback is returned.
     */
    private <T> T readSetting(Function<ImsMmTelManager, T> setting, T fallback) {
        try {
            if (getImsMmTelManager() != null) {
                // Applies the setting to the cached manager, so all getters share one lookup.
                return setting.apply(imsMmTelManager);
            }
        } catch (Exception e) {
            TMCoreMediator.logException(e);
        }

        // Reached below R, when no manager exists, or after a logged exception; for example
        // getVtSetting then gives false.
        return fallback;
    }
}
