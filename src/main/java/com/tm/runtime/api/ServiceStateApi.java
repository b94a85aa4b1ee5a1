package com.tm.runtime.api;

import com.tm.cell.RoCellLocation;

public interface ServiceStateApi {
    /**
     * @return the roaming flag of the service state, or null when it cannot be read
     */
    Boolean isRoaming();

    ServiceStateApi forSubscription(int subscriptionId);

    RoCellLocation getRoCellLocation();
}
