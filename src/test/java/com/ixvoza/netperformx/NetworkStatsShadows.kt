package com.ixvoza.netperformx

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.INetworkStatsService
import android.net.NetworkTemplate
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/** One per-uid row of network history, as the platform keeps it: network type, uid, bucket start and end, bytes. */
data class StatsRow(val type: Int, val uid: Int, val start: Long, val end: Long, val rx: Long, val tx: Long)

/**
 * Test shadow of NetworkStatsManager (Robolectric has none): queryDetails answers with the published rows of the
 * asked network type whose bucket overlaps the asked range, as the platform does.
 */
@Implements(NetworkStatsManager::class)
class NetworkStatsManagerShadow {
    @Implementation
    fun queryDetails(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): NetworkStats {
        val stats = ReflectionHelpers.callConstructor(NetworkStats::class.java,
            from(Context::class.java, null), from(NetworkTemplate::class.java, null), from(Int::class.javaPrimitiveType, 0),
            from(Long::class.javaPrimitiveType, startTime), from(Long::class.javaPrimitiveType, endTime),
            from(INetworkStatsService::class.java, null))
        Shadow.extract<NetworkStatsShadow>(stats).rows =
            rows.filter { it.type == networkType && it.start < endTime && it.end > startTime }.iterator()
        return stats
    }

    companion object {
        private var rows = listOf<StatsRow>()

        /**
         * Publishes the "netstats" service (Robolectric has none), so getSystemService gives a NetworkStatsManager
         * whose queryDetails answers from [history].
         */
        fun publish(history: List<StatsRow>) {
            rows = history
            ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService::class.java,
                Proxy.newProxyInstance(INetworkStatsService::class.java.classLoader, arrayOf(INetworkStatsService::class.java)) { _, _, _ -> null }
                    as INetworkStatsService)
        }
    }
}

/** Test shadow of NetworkStats: walks the rows NetworkStatsManagerShadow gave it. */
@Implements(NetworkStats::class)
class NetworkStatsShadow {
    var rows: Iterator<StatsRow> = emptyList<StatsRow>().iterator()

    @Implementation
    protected fun __constructor__(context: Context?, template: NetworkTemplate?, flags: Int, start: Long, end: Long,
                                  service: INetworkStatsService?) {}

    @Implementation
    fun hasNextBucket() = rows.hasNext()

    @Implementation
    fun getNextBucket(bucket: NetworkStats.Bucket): Boolean {
        if (!rows.hasNext()) return false
        val row = rows.next()
        mapOf("mUid" to row.uid, "mBeginTimeStamp" to row.start, "mEndTimeStamp" to row.end,
            "mRxBytes" to row.rx, "mTxBytes" to row.tx).forEach { (field, value) -> ReflectionHelpers.setField(bucket, field, value) }
        return true
    }
}
