/*
 * Exposes data-usage, app-usage and installed-app queries as suspend functions that each check a
 * precondition first and then do the work on Dispatchers.Default. Data-usage and top-app queries
 * go through a UsageAggregator and app-usage queries through an AppUsageAggregator; both are built
 * lazily from the constructor's providers. A failed check is returned as its own ErrorResponse.
 * Where a try block surrounds the work, an exception is logged and becomes
 * ErrorResponse(Cause.NonRecoverableProblem). Unfiltered top-app lists are sorted by descending
 * percentage before they are returned.
 */
package com.ixvoza.netperformx

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import app.data.usage.AndroidPermissionChecker
import app.data.usage.AppUsageAggregator
import app.data.usage.PermissionChecker
import app.data.usage.UsageAggregator
import usage.platform.AppUsageProvider
import usage.platform.AppUsageAndroid
import usage.platform.PackageNameMapper
import usage.platform.UsageProvider
import usage.platform.NetworkUsageAndroid
import com.ixvoza.netperformx.data.AppDetails
import com.ixvoza.netperformx.data.AppUsageBucket
import com.ixvoza.netperformx.data.Cause
import com.ixvoza.netperformx.data.ErrorResponse
import com.ixvoza.netperformx.data.Response
import com.ixvoza.netperformx.data.Success
import com.ixvoza.netperformx.data.TopApp
import com.ixvoza.netperformx.data.UsageBucket
import com.ixvoza.netperformx.time.TimeSpan
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * NetPerformDataX representation used to expose useful / simplified functionality from this library.
 */
class NetPerformDataX constructor(dataUsageProvider: UsageProvider, appUsageProvider: AppUsageProvider,
                                  private val packageNameMapper: PackageNameMapper, private val preconditions: PermissionChecker) {

    /**
     * Builds the Android-backed usage providers, package mapper and permission checker from a
     * single Context.
     */
    constructor(context: Context) : this(NetworkUsageAndroid(context), AppUsageAndroid(context),
                                PackageNameMapper(context), AndroidPermissionChecker(context))


    /**
     * Passed unchanged to the aggregators, which decide how time is bucketed.
     */
    enum class Granularity {
        HOURLY, DAILY, WEEKLY
    }

    enum class Technology {
        MOBILE, WIFI
    }

    /**
     * Built on first use, so no aggregator exists until an app-usage query gets past its
     * permission check.
     */
    private val appUsageProcessor: AppUsageAggregator by lazy {
        AppUsageAggregator(appUsageProvider)
    }

    /**
     * Shares packageNameMapper with getInstalledApps.
     */
    private val dataUsageProcessor: UsageAggregator by lazy {
        UsageAggregator(dataUsageProvider, packageNameMapper)
    }

    suspend fun getAppUsageOverTime(span: TimeSpan, granularity: Granularity): Response<Map<LocalDateTime, List<AppUsageBucket>>, Cause> {
        // A Kotlin when used as an expression must be exhaustive, so every check result is either
        // Success, which runs the query, or ErrorResponse, which is returned as is.
        return when(val precondition = preconditions.checkAllPermissions()) {
            is Success -> {
                // The aggregation runs on the Default dispatcher, so callers can invoke this from
                // the main thread.
                withContext(Dispatchers.Default) {
                    try {
                        // Each time key maps to a list of per-app buckets.
                        Success(appUsageProcessor.groupUsageBuckets(span, granularity))
                    }
                    catch (e: Exception) {
                        Log.e(TAG, "Failure retrieving data usage, reason=${e.message}")
                        ErrorResponse(Cause.NonRecoverableProblem(e))
                    }
                }
            }
            is ErrorResponse -> { precondition }
        }
    }

    suspend fun getDataUsageOverTime(span: TimeSpan, granularity: Granularity): Response<Map<LocalDateTime, UsageBucket>, Cause> {
        return when(val precondition = preconditions.checkAllPermissions()) {
            is Success -> {
                withContext(Dispatchers.Default) {
                    try {
                        Success(dataUsageProcessor.getUsageByGranularity(span, granularity))
                    }
                    catch (e: Exception) {
                        Log.e(TAG, "Failure retrieving data usage, reason=${e.message}")
                        ErrorResponse(Cause.NonRecoverableProblem(e))
                    }
                }
            }
            is ErrorResponse -> { precondition }
        }
    }

    suspend fun getInstalledApps(): Response<Map<Int, AppDetails>, Cause> {
        // Only checkOptedIn is required here, while the other queries use checkAllPermissions.
        return when(val precondition = preconditions.checkOptedIn()) {
            is Success -> {
                withContext(Dispatchers.Default) {
                    // This call is not inside a try block, so an exception thrown here reaches the
                    // caller instead of becoming an ErrorResponse.
                    val installedApps = packageNameMapper.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                    // associateBy keeps the last app seen for each uid, so apps that share a uid
                    // collapse into one map entry.
                    Success(installedApps.map {
                        // An icon lookup that throws gives a null icon instead of failing the
                        // whole listing.
                        AppDetails(it.packageName, packageNameMapper.labelFor(it.packageName), it.uid,
                            try { packageNameMapper.packageManager.getApplicationIcon(it.packageName)} catch (e: Exception) { null })
                    }.associateBy { it.uid })
                }
            }
            is ErrorResponse -> { precondition }
        }
    }

    suspend fun getTopApps(span: TimeSpan): Response<List<TopApp>, Cause> {
        when(val precondition = preconditions.checkAllPermissions()) {
            is Success -> {
                return withContext(Dispatchers.Default) {
                    try {
                        val topApps = dataUsageProcessor.getTopApps(span)

                        // sortedWith is stable, so apps with equal percentages keep the order the
                        // aggregator returned. For example, percentages 10, 40 and 25 come out as
                        // 40, 25, 10.
                        return@withContext Success(topApps.sortedWith(TopAppComparator()))
                    }
                    catch (e: Exception) {
                        Log.e(TAG, "Failure retrieving top apps, reason=${e.message}")
                        return@withContext ErrorResponse(Cause.NonRecoverableProblem(e))
                    }
                }
            }
            is ErrorResponse -> { return precondition }
        }
    }

    /*
     * @param span time span for this query
     * @param packages list of package names to filter the result data set on.
     */
    suspend fun getTopAppsFiltered(span: TimeSpan, packages: List<String>): Response<List<TopApp>, Cause> {
        when(val precondition = preconditions.checkAllPermissions()) {
            is Success -> {
                return withContext(Dispatchers.Default) {
                    try {
                        // Unlike getTopApps, this result is not re-sorted and keeps the
                        // aggregator's order.
                        return@withContext Success(dataUsageProcessor.getTopAppsForPackages(span, packages))
                    }
                    catch (e: Exception) {
                        Log.e(TAG, "Failure retrieving top apps, reason=${e.message}")
                        return@withContext ErrorResponse(Cause.NonRecoverableProblem(e))
                    }
                }
            }
            is ErrorResponse -> { return precondition }
        }
    }

    suspend fun getTotalAppUsageOverTime(span: TimeSpan, granularity: Granularity): Response<Map<LocalDateTime, AppUsageBucket>, Cause> {
        // Has the same check, dispatch and error handling as getAppUsageOverTime, but produces one
        // bucket per time key instead of a list.
        return when(val precondition = preconditions.checkAllPermissions()) {
            is Success -> {
                withContext(Dispatchers.Default) {
                    try {
                        // Each time key maps to a single bucket rather than one bucket per app.
                        Success(appUsageProcessor.reduceUsageBuckets(span, granularity))
                    }
                    catch (e: Exception) {
                        Log.e(TAG, "Failure retrieving data usage, reason=${e.message}")
                        ErrorResponse(Cause.NonRecoverableProblem(e))
                    }
                }
            }
            is ErrorResponse -> { precondition }
        }
    }

    /**
     * Returns one bucket for the whole span with no time breakdown.
     */
    suspend fun getTotalDataUsage(span: TimeSpan): Response<UsageBucket, Cause> {
        return when(val precondition = preconditions.checkAllPermissions()) {
            is Success -> {
                withContext(Dispatchers.Default) {
                    try {
                        Success(dataUsageProcessor.getTotalUsage(span))
                    }
                    catch (e: Exception) {
                        Log.e(TAG, "Failure retrieving total usage, reason=${e.message}")
                        ErrorResponse(Cause.NonRecoverableProblem(e))
                    }
                }
            }
            is ErrorResponse -> { precondition }
        }
    }

    companion object {
        /**
         * Tag that every Log.e call in this class uses.
         */
        private const val TAG = "NetPerformX"
    }

    // Orders apps by descending usage percentage
    private class TopAppComparator: Comparator<TopApp> {
        override fun compare(first: TopApp, second: TopApp): Int {
            // Swapping the arguments reverses the natural order. For first = 30 and second = 50,
            // compareValues(50, 30) is positive, so the first app sorts after the second.
            return compareValues(second.percentage, first.percentage)
        }
    }
}
