package com.tm.trace.data.app

import android.content.pm.ApplicationInfo

/**
 * The parts of an [ApplicationInfo] the SDK keeps. The no-arg form stands for an application that could not be read.
 */
data class AppInfoData(val packageName: String = "", val uid: Int = -1) {
    companion object {
        @JvmStatic
        fun from(info: ApplicationInfo) = AppInfoData(info.packageName, info.uid)
    }
}
