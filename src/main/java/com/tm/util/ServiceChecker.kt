package com.tm.util

import android.app.Service
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.tm.monitoring.TMCoreMediator
import com.tm.runtime.RuntimeEnvironment
import com.tm.runtime.Services
import com.tm.trace.data.app.PackageInfoData

/**
 * A class that checks for presence of given service by inspecting PackageInfo data
 */
object ServiceChecker {

    /**
     * Checks that the SDK service and, from Lollipop on, the SDK job service are declared in the package.
     * @param context
     * this parameter holds a collection of data about application environment.
     * @return true when the required services are found, false otherwise or when the package info could not be read.
     */
    @JvmStatic
    fun hasRequiredServices(context: Context): Boolean {
        val packageName = context.packageName
        val packageManager = RuntimeEnvironment.getPackageApi()

        val packageInfo: PackageInfoData
        try {
            // Any failure here, not only a missing package, is logged and reported as services
            // missing.
            packageInfo = packageManager.loadPackageInfo(packageName, PackageManager.GET_SERVICES)
        } catch (e: Exception) {
            TMCoreMediator.logException(e)
            return false
        }

        val hasBaseFunctionalityServices =
            (containsService(packageInfo, Services.service))

        // The job service is required only from LOLLIPOP (API 21); older devices need just the
        // base service.
        return if (isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            hasBaseFunctionalityServices && containsService(
                packageInfo,
                Services.jobService
            )
        } else {
            hasBaseFunctionalityServices
        }
    }

    private fun containsService(
        packageInfo: PackageInfoData,
        serviceClass: Class<out Service>
    ): Boolean {
        val className = serviceClass.name
        // Matches by fully qualified class name; an empty service list yields false.
        return packageInfo.serviceInfos.any { info -> info.name == className }
    }
}
