package com.tm.util

import com.tm.runtime.RuntimeEnvironment

/**
 * This method determines sdk version and compares it to specified version
 * @param versionCode
 * android version to compare.
 * @return true if current sdk version is greater than or equal to the one that is specified
 */
fun isSdkAtLeast(versionCode: Int): Boolean {
    // On an API 21 device, isSdkAtLeast(21) is true and isSdkAtLeast(22) is false.
    return RuntimeEnvironment.getSdkVersion() >= versionCode
}
