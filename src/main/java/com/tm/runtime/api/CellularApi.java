/*
 * Declares the IMS calling operations the runtime reads through. It offers a view bound to one
 * subscription, and it registers capability and registration callbacks on an executor the caller
 * gives, with matching unregister calls. It also reads calling settings such as Wi-Fi calling
 * mode, video, TTY and roaming.
 */
package com.tm.runtime.api;

import android.content.Context;
import android.telephony.ims.ImsMmTelManager;
import android.telephony.ims.RegistrationManager;

import java.util.concurrent.Executor;

public interface CellularApi {
    /**
     * Gives a view of these calls for one subscription id.
     */
    CellularApi forSubscription(Context context, int subscriptionId);

    void registerCallback(Executor executor, ImsMmTelManager.CapabilityCallback callback);

    void registerCallback(Executor executor, RegistrationManager.RegistrationCallback callback);

    void unregisterCallback(ImsMmTelManager.CapabilityCallback callback);

    void unregisterCallback(RegistrationManager.RegistrationCallback callback);

    int getVoWifiModeSetting();

    boolean getVtSetting();

    boolean getAdvancedCallingSetting();

    boolean getTtyMode();

    boolean getVoWifiEnabled();

    boolean getVoWifiRoamingEnabled();
}
