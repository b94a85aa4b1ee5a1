/*
 * Declares a single int read of the SDK version number.
 */
package com.tm.runtime.api;

public interface VersionApi {
    int getSdkVersion();
}
