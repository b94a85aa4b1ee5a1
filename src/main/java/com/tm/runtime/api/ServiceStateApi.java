package com.tm.runtime.api;

import com.tm.cell.RoCellLocation;

public interface ServiceStateApi {
    /**
     * @return the platform's roaming flag, or null when there is no telephony service
     */
    Boolean isRoaming();

    ServiceStateApi forSubscription(int subscriptionId);

    RoCellLocation getRoCellLocation();
}
