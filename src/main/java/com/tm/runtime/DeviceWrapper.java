package com.tm.runtime;

import com.tm.runtime.api.DeviceApi;

/**
 * Default DeviceApi over the Build constants of the device. No member of it is called yet.
 */
public class DeviceWrapper implements DeviceApi {
    DeviceWrapper() {
    }
}
