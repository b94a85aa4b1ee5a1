/*
 * Source of per-uid traffic buckets between two timestamps, split into mobile and Wi-Fi queries.
 */
package usage.platform

import app.usage.aggregation.bucket.TimeBucket

interface UsageProvider {
    fun queryMobile(fromTs: Long, toTs: Long): List<TimeBucket>
    fun queryWifi(fromTs: Long, toTs: Long): List<TimeBucket>
}
