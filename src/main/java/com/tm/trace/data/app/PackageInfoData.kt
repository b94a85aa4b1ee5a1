package com.tm.trace.data.app

import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo

/**
 * The parts of a [PackageInfo] the SDK reads. The no-arg form stands for a package that could not be read.
 */
data class PackageInfoData(
    val packageName: String = "",
    val serviceInfos: List<ServiceInfo> = emptyList()
) {
    companion object {
        /** Services are filled only when the package info was loaded with GET_SERVICES. */
        @JvmStatic
        fun from(info: PackageInfo) = PackageInfoData(info.packageName, info.services?.toList() ?: emptyList())
    }
}
