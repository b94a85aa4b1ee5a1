/*
 * Reports network usage for mobile and Wi-Fi, either as time buckets or per app. Each technology
 * is queried from the usage provider separately, on the Default dispatcher. For time series, the
 * buckets are rolled up by granularity, gaps are filled, and the mobile and Wi-Fi buckets are
 * paired into one UsageBucket per start time. For app rankings, buckets are grouped by uid, the
 * two technologies are joined per uid, and each app is given a label, an icon and its share of the
 * combined byte total.
 */
package app.data.usage

import usage.platform.PackageNameMapper
import usage.platform.UsageProvider
import com.tm.timeutil.DayUtils
import app.time.DateTimeUtils
import app.usage.aggregation.bucket.BucketCombiner
import app.usage.aggregation.bucket.BucketFillers
import app.usage.aggregation.bucket.BucketIndexer
import app.usage.aggregation.bucket.BucketMerger
import app.usage.aggregation.bucket.TimeBucket
import app.usage.aggregation.bucket.UidKeySelector
import android.graphics.drawable.Drawable
import android.util.Log
import com.ixvoza.netperformx.NetPerformDataX.Granularity
import com.ixvoza.netperformx.NetPerformDataX.Technology
import com.ixvoza.netperformx.data.AppDetails
import com.ixvoza.netperformx.data.DataUsage
import com.ixvoza.netperformx.data.TopApp
import com.ixvoza.netperformx.data.UsageBucket
import com.ixvoza.netperformx.time.TimeSpan
import java.time.LocalDateTime
import java.util.Calendar
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Beyond its two collaborators, the only state it holds is the shared bucketIndexer, which every
 * per-uid grouping goes through.
 */
class UsageAggregator(
    private val dataUsageProvider: UsageProvider,
    private val packageNameMapper: PackageNameMapper
) {

    internal val bucketIndexer = BucketIndexer()

    /**
     * Returns a TreeMap, so the entries iterate in ascending start time regardless of the order in
     * which the two key sets arrive.
     */
    suspend fun getUsageByGranularity(span: TimeSpan, granularity: Granularity): MutableMap<LocalDateTime, UsageBucket> {
        val wifiBuckets= getBuckets(granularity, span, Technology.WIFI)
        val mobileBuckets = getBuckets(granularity, span, Technology.MOBILE)
        val mobilePrefilled: MutableMap<Long, TimeBucket> = mobileBuckets.toMutableMap()
        val wifiPrefilled: MutableMap<Long, TimeBucket> = wifiBuckets.toMutableMap()

        // carryFirstBucket runs only when exactly one technology returned buckets. When both are
        // empty or both have data, neither map is touched. It must run before fillMissingBuckets,
        // which then fills the gaps in both maps.
        if(mobilePrefilled.isEmpty() && wifiPrefilled.isNotEmpty()) {
            with(BucketFillers) { mobilePrefilled.carryFirstBucket(wifiPrefilled) }
        }
        else if(wifiPrefilled.isEmpty() && mobilePrefilled.isNotEmpty()) {
            with(BucketFillers) { wifiPrefilled.carryFirstBucket(mobilePrefilled) }
        }

        val filledMobile = BucketFillers.fillMissingBuckets(granularity, span, mobilePrefilled)
        val filledWifi = BucketFillers.fillMissingBuckets(granularity, span, wifiPrefilled)

        val timeMap = TreeMap<LocalDateTime, UsageBucket>()
        // The plus of two key sets is a set union, so a start time present in both maps is visited
        // once and paired from both sides.
        for(startMillis in filledMobile.keys + filledWifi.keys)
        {
            val m = filledMobile[startMillis]
            val w = filledWifi[startMillis]

            val start = DateTimeUtils.fromEpochMillis(startMillis)

            var usageBucket: UsageBucket
            if(m != null && w != null)
                usageBucket = UsageBucket.fromUsageRanges(m, w)
            else if(m!= null)
                // UsageBucket takes mobile usage before Wi-Fi usage, so a mobile-only slot gets an
                // empty Wi-Fi DataUsage.
                usageBucket = UsageBucket(m.startTs, m.endTs, DataUsage(m.rxBytes, m.txBytes), DataUsage())
            else if(w != null)
                usageBucket = UsageBucket(w.startTs, w.endTs, DataUsage(), DataUsage(w.rxBytes, w.txBytes))
            else
                usageBucket = UsageBucket(0, 0, DataUsage(), DataUsage())


            timeMap[start] = usageBucket
        }

        return timeMap
    }

    /**
     * Ignores granularity: every raw bucket of each technology is merged into one bucket by
     * BucketCombiner with a fresh BucketMerger, and then the two are paired.
     */
    suspend fun getTotalUsage(span: TimeSpan): UsageBucket
    {
        val mobile = fetchBuckets(span, Technology.MOBILE)
        val wifi = fetchBuckets(span, Technology.WIFI)

        val mBucket = BucketCombiner.mergeBuckets(mobile, BucketMerger())
        val wBucket = BucketCombiner.mergeBuckets(wifi, BucketMerger())

        return UsageBucket.fromUsageRanges(mBucket, wBucket)
    }

    /**
     * Picks a rollup lambda for the granularity and hands it to fetchMappedBuckets, which applies
     * it to the raw buckets for the span.
     */
    suspend fun getBuckets(granularity: Granularity, span: TimeSpan, technology: Technology): Map<Long, TimeBucket> {
        val buckets: Map<Long, TimeBucket>
        when (granularity) {
            Granularity.DAILY -> {
                buckets = fetchMappedBuckets(span, technology, DailyRollupLambda(this))
            }
            Granularity.HOURLY -> {
                buckets = fetchMappedBuckets(span, technology, HourlyRollupLambda(this))
            }
            Granularity.WEEKLY ->
            {
                // The weekly start is only moved back to midnight of its own day, not to the start
                // of its week.
                val firstDay = DayUtils.startOfDay(span.startTs)
                // stretch the end of the span to the end of its week
                val rightCal = Calendar.getInstance().apply {
                    timeInMillis = span.endTs
                    set(Calendar.DAY_OF_WEEK, firstDayOfWeek + 6)
                    DayUtils.setEndOfDay(this)
                }
                val lastDay = rightCal.timeInMillis

                // The widened span is what gets queried, so the final week is fetched in full
                // before WeeklyRollupLambda rolls it up.
                buckets = fetchMappedBuckets(TimeSpan(firstDay, lastDay), technology, WeeklyRollupLambda(this))
            }
        }

        return buckets
    }

    suspend fun getTopApps(span: TimeSpan): List<TopApp> {
        val indexedMobile =  getUidBuckets(Technology.MOBILE, span)
        val indexedWifi =  getUidBuckets(Technology.WIFI, span)

        return buildTopApps(indexedMobile, indexedWifi)
    }

    /**
     * Percentages are computed only against the total of the filtered apps: two selected apps
     * using 300 and 100 bytes get 75 and 25, whatever the other apps used.
     */
    suspend fun getTopAppsForPackages(span: TimeSpan, packageNames: List<String>): List<TopApp>
    {
        val uids = mutableListOf<Int>()
        for(pkg in packageNames)
        {
            try {
                // An unknown package makes this call throw. The exception is caught, logged and
                // turned into null, so that package adds no uid.
                packageNameMapper.packageManager.getApplicationInfo(pkg, 0).uid
            } catch (e: Exception) {
                Log.w("PackageDetails", "package name not found: " + pkg)
                null
            }?.let { uids.add(it)}

        }

        val indexedMobile = getUidBuckets(Technology.MOBILE, span)
        val filteredMobile = mutableMapOf<Int, TimeBucket>()
        for((uid, bucket) in indexedMobile)
        {
            // uids is a list, so each membership check is a linear scan, and a repeated package
            // name gives a repeated uid without changing the result.
            if(uid in uids) filteredMobile[uid] = bucket
        }

        val indexedWifi = getUidBuckets(Technology.WIFI, span)
        val filteredWifi = mutableMapOf<Int, TimeBucket>()
        for((uid, bucket) in indexedWifi)
        {
            if(uid in uids) filteredWifi[uid] = bucket
        }

        // Unlike getTopApps, this result is sorted, highest percentage first.
        return buildTopApps(filteredMobile, filteredWifi).sortedWith(PercentageComparator())
    }

    /**
     * Returns a map keyed by uid, built by grouping the raw buckets with UidKeySelector.
     */
    suspend fun getUidBuckets(technology: Technology, span: TimeSpan): Map<Int, TimeBucket>
    {
        val buckets = fetchBuckets(span, technology)
        return bucketIndexer.groupByKey(buckets, UidKeySelector())
    }

    suspend fun fetchBuckets(span: TimeSpan, technology: Technology): List<TimeBucket> {
        return withContext(Dispatchers.Default) {
            return@withContext when(technology)
            {
                // The when covers both Technology values, so every call maps to exactly one
                // provider query over the span's start and end timestamps.
                Technology.MOBILE -> dataUsageProvider.queryMobile(span.startTs, span.endTs)
                Technology.WIFI -> dataUsageProvider.queryWifi(span.startTs, span.endTs)
            }
        }
    }

    suspend fun fetchMappedBuckets(span: TimeSpan, technology: Technology, mapping: (List<TimeBucket>) -> Map<Long, TimeBucket>): Map<Long, TimeBucket> {
        // Both the provider query and the mapping run on the Default dispatcher, so the rollup
        // work stays off the caller's thread.
        return withContext(Dispatchers.Default) { mapping(fetchBuckets(span,technology)) }
    }

    fun buildTopApps(mobileBuckets: Map<Int, TimeBucket>, wifiBuckets: Map<Int, TimeBucket>): MutableList<TopApp>
    {
        // pre-compute totals, for percentage calculation
        var mobileTotal = 0.0
        // The totals include every uid in both maps, so the percentages of the returned apps add
        // up to at most 100, less any truncation.
        mobileBuckets.entries.forEach { value -> mobileTotal += value.value.totalBytes()}
        var wifiTotal = 0.0
        wifiBuckets.entries.forEach { value -> wifiTotal += value.value.totalBytes()}
        val totalUsage = mobileTotal + wifiTotal

        // merge
        val uidToBuckets = mutableMapOf<Int, Pair<TimeBucket, TimeBucket>>()

        // zip building
        for ((uid, bucket) in mobileBuckets) {
            // A uid that has no Wi-Fi bucket is paired with an empty TimeBucket, so every pair has
            // both sides.
            uidToBuckets[uid] = bucket to (wifiBuckets[uid] ?: TimeBucket())
        }

        for ((uid, bucket) in wifiBuckets) {
            // Only Wi-Fi-only uids are added here, so uids already paired in the mobile loop are
            // not overwritten.
            if (uid !in uidToBuckets) {
                uidToBuckets[uid] = TimeBucket() to bucket
            }
        }

        val topApps = uidToBuckets.map { (uid, bucketPair) ->

            val pkg =  packageNameMapper.packageManager.getNameForUid(uid).toString()
            val appLabel = packageNameMapper.labelFor(pkg)
            // Any failure to load the icon leaves it null instead of dropping the app.
            val icon: Drawable? = try { packageNameMapper.packageManager.getApplicationIcon(pkg) } catch (e: Exception) { null }

            val mobileUsage = DataUsage(bucketPair.first.rxBytes, bucketPair.first.txBytes)
            val wifiUsage = DataUsage(bucketPair.second.rxBytes, bucketPair.second.txBytes)

            val appUsage = bucketPair.first.totalBytes() + bucketPair.second.totalBytes()
            // toInt truncates: 250 of 1000 bytes gives 25, and 999 of 10000 gives 9. If both
            // totals are 0, the result is 0.0/0.0, which is NaN, and NaN.toInt() is 0.
            val percentage= (appUsage * 100 / totalUsage).toInt()

            TopApp(AppDetails(pkg, appLabel, uid, icon), mobileUsage, wifiUsage, percentage)
        }

        return topApps.toMutableList()
    }

    /**
     * The arguments are swapped in compareValues, which sorts in descending order of percentage,
     * and apps with equal percentages compare as equal.
     */
    class PercentageComparator : Comparator<TopApp> {
        override fun compare(o1: TopApp, o2: TopApp): Int {
            return compareValues(o2.percentage, o1.percentage)
        }
    }
}
