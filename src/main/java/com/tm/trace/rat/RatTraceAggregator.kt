package com.tm.trace.rat

import com.tm.monitoring.ServiceTraceDaySlice
import com.tm.network.NetworkInformation
import com.tm.trace.RATTrace
import com.tm.trace.RATTraceEntry
import com.tm.timeutil.DayUtils
import com.ixvoza.netperform.data.NetPerformData
import java.util.TreeMap

/**
 * This class aggregates loaded service traces for last specified time span. The aggregation is done on daily basis.
 * @constructor
 * @param days number of days to load.
 * @param technology specifies which technologies are used.
 */
class RatTraceAggregator(private val days: Int, private val technology: NetPerformData.RadioAccessTechnology) {
    /**
     * This method aggregates loaded service traces for last specified time span. The aggregation is done on daily basis. The result of the aggregation is a sorted map, where key is current start time minus days of calling the method and value is [ServiceTraceDaySlice].
     * @return map with start time as key
     */
    fun aggregate(): TreeMap<Long, ServiceTraceDaySlice> {
        // Only days with a pre-created bucket collect traces; a trace whose nearest day start has
        // no bucket is dropped.
        val dayArray = createDayBuckets()
        val traces = RATTrace.getEntriesForDays(days)
        for (trace in traces) {
            val day = DayUtils.startOfNearestDay(trace.timestamp)
            val serviceTraceDaySlice = dayArray[day]
            if (serviceTraceDaySlice != null) {
                applyTrace(serviceTraceDaySlice, trace)
            }
        }
        return dayArray
    }

    private fun createDayBuckets(): TreeMap<Long, ServiceTraceDaySlice> {
        val dayArray = TreeMap<Long, ServiceTraceDaySlice>()
        // With days = 3 the keys are the local midnights of today and the two days before; days of
        // zero or less yields an empty map.
        for (i in 0 until days) {
            dayArray[DayUtils.startOfDaysAgo(i)] = ServiceTraceDaySlice()
        }
        return dayArray
    }

    private fun applyTrace(traceSlice: ServiceTraceDaySlice, trace: RATTraceEntry) {
        // MOBILE_AND_WIFI sums every network class, MOBILE_ONLY skips CLASS_WIFI, and any other
        // value leaves the slice untouched.
        when (technology) {
            NetPerformData.RadioAccessTechnology.MOBILE_AND_WIFI ->
                traceSlice.add(trace.getNetworkClass(), trace.duration)
            NetPerformData.RadioAccessTechnology.MOBILE_ONLY -> {
                if (trace.getNetworkClass() != NetworkInformation.NetworkClass.CLASS_WIFI) {
                    traceSlice.add(trace.getNetworkClass(), trace.duration)
                }
            }
            else ->
                {} // other technologies are ignored
        }
    }
}
