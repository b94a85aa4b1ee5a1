package com.tm.trace

import android.content.Intent
import com.tm.core.Config
import com.tm.intents.IntentListener
import com.tm.message.Message
import com.tm.message.MessageWritable
import com.tm.monitoring.ReportProvider
import com.tm.monitoring.TMCoreMediator
import com.tm.storage.preferences.LocalPreferences
import com.tm.timeutil.DayUtils
import kotlin.math.abs

/**
 * A set of checkpoints written into the report when the service is started and stopped on this device.
 * Events are only written while tracing is enabled.
 *
 *
 *  * onStartScheduledAfterReboot
 *  * onStartFromScheduler
 *  * onStartFromRebootIntent
 *  * onCreate()
 *  * onStartCommand()
 *  * onLowMemory()
 *  * onTrimMemory()
 *  * onTaskRemoved()
 *  * onDestroy()
 *  * onNewMessagePeriod
 *  * last known tmservicetrace timestamp
 *
 *
 *  * {
 * "t":0,
 * "ut":33098234,
 * "ts":1564603206315,
 * "rt":1564603061844
 * }
 */
class ServiceTrace(private var enabled: Boolean, private val tmCoreMediator: TMCoreMediator) :
    IntentListener, ReportProvider {

    /**
     * Declared before the init block, so this -1 is assigned first and init then replaces it
     * through traceInitialize.
     */
    private var lastSyncTime: Long = -1 // min 5 minute sync wo service restart


    /**
     * Codes, not names, go into the report as "t", so changing a value changes what reports
     * contain.
     */
    enum class TraceEventType(val code: Int) {

        OnStartFromRebootIntent(0),
        OnCreate(10),
        OnStartCommand(11),
        OnLowMemory(12),
        OnTrimMemory(13),
        OnTaskRemoved(14),
        OnDestroy(15),
        OnNewMessagePeriod(16),
        OnInitializeTMServiceTrace(17),
        OnStartFromScheduler(18),
        OnStartScheduledAfterReboot(19),
        LastKnownServiceTraceTime(20),
    }

    // ------------------------------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------------------------------

    init {
        tmCoreMediator.addReportProvider(this)
        tmCoreMediator.getIntentDispatcher().addListener(this)
        traceInitialize(Config.currentTimeMillis())
    }

    /**
     * Reads the persisted time before recordSyncTime overwrites it, so the previous run's last
     * sync time is reported ahead of this start. Both events are written only while tracing is
     * enabled.
     */
    fun traceInitialize(timeNow:Long) {
        // initialize with service start msg
        val millis = LocalPreferences.getLastServiceTraceTime()

        // log the last known service trace time, if there is one
        if (millis>0)
            // Only a positive stored time is logged.
            logEvent(TraceEventType.LastKnownServiceTraceTime, DayUtils.formatTimestamp(millis))

        // then write that again but now the start time
        logEvent(TraceEventType.OnInitializeTMServiceTrace, DayUtils.formatTimestamp(timeNow))

        // set that as a last known time
        recordSyncTime(timeNow)
    }



    override fun onIntent(intent: Intent) {
        // record the sync time at most once every 5 minutes
        val currentTime = Config.currentTimeMillis()
        // abs also triggers when the clock moved backwards by more than five minutes; a gap of
        // exactly 300000 ms does not trigger a write.
        if (abs(lastSyncTime - currentTime) > 5 * 60000L) { // 5 minutes from last sync time
            recordSyncTime(currentTime)
        }
    }

    /**
     * Remembers the given time as the last sync time and persists it.
     */
    private fun recordSyncTime(time:Long) {
        lastSyncTime = time

        LocalPreferences.setLastServiceTraceTime(time)
    }

    /**
     * JvmOverloads gives Java callers a logEvent(eventType) form that passes an empty extra.
     */
    @JvmOverloads
    fun logEvent(eventType: TraceEventType, extra: String = "") {
        if (enabled) {
            sendEvent(eventType, extra)
        }
    }

    private fun sendEvent(eventType: TraceEventType, extra: String) {
        val event: MessageWritable = TraceEvent(
            eventType,
            Config.currentTimeMillis(),
            Config.getRadioTime(),
            TMCoreMediator.getUptime(),
            extra
        )
        // Each event becomes its own entry under the TMS tag, holding the event under the "e" key.
        tmCoreMediator.log(
            TAG,
            Message().add("e", event).toString()
        )
    }

    override fun getReport(): ReportProvider.Report {
        return ReportProvider.Report { StringBuilder() }
    }

    override fun getName(): String {
        return TAG
    }

    override fun getVersion(): String {
        return TAG_VERSION
    }

    companion object {
        private const val TAG = "TMS"
        private const val TAG_VERSION = "v{2}"
    }

}
