/*
 * Declares reads of the subscription ids used for voice and for data.
 */
package com.tm.runtime.api;

public interface SubscriptionApi {
    int getVoiceSubscriptionId();

    int getDataSubscriptionId();
}
