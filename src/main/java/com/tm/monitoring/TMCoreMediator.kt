/*
 * init creates one shared core, and the service, the job and the public API reach it through
 * getInstance, or through getStartedInstance once start has run. start checks the manifest,
 * settles opt-in and launches NetPerformService. The service's onCreate then starts the observers
 * and traffic sampling and schedules an hourly message period; its onDestroy stops them and
 * flushes. Entries, reports and exception text collect in one pending Message, guarded by this
 * object's monitor, while report providers sit in a list with its own lock. sendPending merges
 * both and hands the result to MessageSender.
 */
package com.tm.monitoring

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import com.ixvoza.netperform.NetPerformStateListener
import com.ixvoza.netperform.runtime.NetPerformJobService
import com.ixvoza.netperform.runtime.NetPerformService
import com.tm.config.ConfigFileRepository
import com.tm.config.RemoteConfigUpdater
import com.tm.config.SdkConfiguration
import com.tm.intents.IntentDispatcher
import com.tm.message.Message
import com.tm.message.MessageSender
import com.tm.monitoring.event.VoWifiMonitor
import com.tm.observer.RoObserver
import com.tm.runtime.RuntimeBuilder
import com.tm.runtime.RuntimeEnvironment
import com.tm.storage.preferences.LocalPreferences
import com.tm.tasklog.RemoteTaskLogger
import com.tm.trace.ServiceTrace
import com.tm.trace.ServiceTrace.TraceEventType
import com.tm.traffic.BackgroundTraffic
import com.tm.util.OptInOutMonitor
import com.tm.util.ServiceChecker
import com.tm.util.isSdkAtLeast

/**
 * The core's mediator: holds the configuration, collects entries, reports and exceptions into
 * the next message, and runs the monitors while the core's service lives.
 */
class TMCoreMediator private constructor(
    private val context: Context,
    private val configuration: SdkConfiguration
) {
    private val messageSender = MessageSender(context)
    private val intentDispatcher = IntentDispatcher()
    private val permissionModule = PermissionModule(context)
    private val tmListener = TMListener()
    private val optInOutMonitor = OptInOutMonitor()
    private val reportProviders = mutableListOf<ReportProvider>()
    /**
     * Replaced by a fresh Message after each send. All writes go through methods that hold this
     * object's monitor.
     */
    private var pending = Message()
    private var stateListener: NetPerformStateListener? = null
    /**
     * Set only by start. getStartedInstance, and through it every service and job callback,
     * depends on this flag.
     */
    private var started = false
    private var serviceTrace: ServiceTrace? = null
    private var remoteConfigUpdater: RemoteConfigUpdater? = null
    private var backgroundTraffic: BackgroundTraffic? = null
    private var voWifiMonitor: VoWifiMonitor? = null
    /**
     * Both runnables post to the main looper, so the ticks and the message period run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val messagePeriod = object : Runnable {
        override fun run() {
            serviceTrace?.logEvent(TraceEventType.OnNewMessagePeriod)
            sendPending()
            startTraffic()
            // Reposts itself, so the first run comes one hour after onServiceCreated and later
            // runs follow hourly until onServiceDestroyed removes it.
            handler.postDelayed(this, MESSAGE_PERIOD_MS)
        }
    }
    private val trafficTick = object : Runnable {
        override fun run() {
            // The chain continues only while tick returns true. A false result or a missing
            // backgroundTraffic ends it until startTraffic posts it again.
            if (backgroundTraffic?.tick() == true) handler.postDelayed(this, TICK_MS)
        }
    }
    private val wifiMonitorInstance: WifiMonitor by lazy { WifiMonitor(context) }

    val roObserver: RoObserver by lazy { RoObserver(context) }

    /**
     * Applies the default opt-in, starts the service, has the scheduler restart it, and tells the
     * listener; reports an error instead when the app does not declare the core's services.
     */
    fun start(listener: NetPerformStateListener) {
        // This check comes first, so a failed start stores no listener and leaves started false.
        if (!ServiceChecker.hasRequiredServices(context)) {
            listener.onError(NetPerformStateListener.Error.SERVICES_NOT_DECLARED)
            return
        }
        stateListener = listener
        // Runs before the isOptedIn check, so any state it sets is the state that check reads.
        optInOutMonitor.optInIfUnknown()
        if (OptInOutMonitor.isOptedIn()) optInOutMonitor.recordOptIn()
        // Set before the service is launched, because the service's callbacks only reach the core
        // through getStartedInstance.
        started = true
        NetPerformService.start(context, NetPerformService::class.java)
        NetPerformJobService.schedule(context)
        listener.onStarted()
    }

    /**
     * Starts the monitors; the service trace writes its events while the user is opted in.
     */
    fun onServiceCreated(service: NetPerformService) {
        // Created once and reused when the service is created again. The opt-in state is read only
        // at that moment.
        val trace = serviceTrace ?: ServiceTrace(OptInOutMonitor.isOptedIn(), this).also { serviceTrace = it }
        trace.logEvent(TraceEventType.OnCreate)
        // The membership check prevents a second registration, and so a duplicate section, when
        // the service is created again.
        if (RemoteTaskLogger !in reportProviders) addReportProvider(RemoteTaskLogger)
        if (remoteConfigUpdater == null) {
            remoteConfigUpdater = RemoteConfigUpdater(ConfigFileRepository(configuration), context, configuration)
        }
        roObserver.start()
        if (backgroundTraffic == null) backgroundTraffic = BackgroundTraffic(this)
        startTraffic()
        // the IMS callbacks exist from Android R on
        if (voWifiMonitor == null && isSdkAtLeast(Build.VERSION_CODES.R) && RuntimeEnvironment.getVoiceCellularApi() != null) {
            voWifiMonitor = VoWifiMonitor()
        }
        voWifiMonitor?.start()
        // onServiceDestroyed removes this post, so a recreated service runs one message period,
        // not two.
        handler.postDelayed(messagePeriod, MESSAGE_PERIOD_MS)
    }

    /**
     * Samples background traffic each second until the sampling ends itself.
     */
    private fun startTraffic() {
        backgroundTraffic?.start()
        // Removing the pending tick before posting keeps a single tick chain, even though this
        // method runs on creation and every hour.
        handler.removeCallbacks(trafficTick)
        handler.postDelayed(trafficTick, TICK_MS)
    }

    fun onScheduledStart() {
        serviceTrace?.logEvent(TraceEventType.OnStartFromScheduler)
    }

    fun onServiceIntent(intent: Intent) {
        serviceTrace?.logEvent(TraceEventType.OnStartCommand)
        intentDispatcher.dispatch(intent)
    }

    /**
     * Pauses traffic sampling while memory is low.
     */
    fun onLowMemory() {
        serviceTrace?.logEvent(TraceEventType.OnLowMemory)
        roObserver.suspendTraffic()
    }

    fun onTrimMemory(level: Int) {
        // The trim level is recorded as text in the trace event.
        serviceTrace?.logEvent(TraceEventType.OnTrimMemory, level.toString())
    }

    fun onTaskRemoved() {
        serviceTrace?.logEvent(TraceEventType.OnTaskRemoved)
    }

    fun onServiceDestroyed() {
        serviceTrace?.logEvent(TraceEventType.OnDestroy)
        // The timers stop first, so no tick or period runs during teardown. sendPending then
        // flushes what was collected, and only then is the listener told.
        handler.removeCallbacks(messagePeriod)
        handler.removeCallbacks(trafficTick)
        // Stops sampling only while it is collecting.
        backgroundTraffic?.takeIf { it.isCollecting() }?.stop()
        voWifiMonitor?.stop()
        roObserver.stop()
        sendPending()
        stateListener?.onStopped()
    }

    fun getIntentDispatcher(): IntentDispatcher = intentDispatcher

    fun getWifiMonitor(): WifiMonitor = wifiMonitorInstance

    fun isGpsStatusAllowed(): Boolean = permissionModule.isGpsStatusAllowed()

    fun addReportProvider(provider: ReportProvider) {
        // Uses the list as its lock, separate from this object's monitor, so providers can be
        // added while a log call holds the monitor.
        synchronized(reportProviders) { reportProviders.add(provider) }
    }

    /**
     * Adds an entry under tag to the next message.
     */
    @Synchronized
    fun log(tag: String, entry: String) {
        // put appends, so the same tag logged twice gives two entries in the message.
        pending.put(tag, entry)
    }

    @Synchronized
    fun addReport(name: String, body: String) {
        pending.put(name, body)
    }

    /**
     * Sends the collected entries and reports together with each provider's section.
     */
    @Synchronized
    fun sendPending() {
        synchronized(reportProviders) {
            reportProviders.forEach { provider ->
                provider.getReport().build()?.let { pending.put(provider.getName(), provider.getVersion() + it) }
            }
        }
        voWifiMonitor?.let {
            // built apart, so exceptions logged while the settings are read stay out of its section
            val section = Message().put("VoWifi", it)
            pending.append(section)
            // Reset after its state is written, so each message carries only what was gathered
            // since the previous one.
            it.reset()
        }
        // Nothing is written when no entry, report or section was added, so an idle hour produces
        // no file.
        if (pending.toString().isNotEmpty()) {
            messageSender.send(pending)
            pending = Message()
        }
    }

    /**
     * Tells the app version listeners when the host app's version differs from the stored one.
     */
    private fun checkAppVersion() {
        // The long version code is narrowed with toInt, which keeps only its low 32 bits.
        val current = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
        val stored = LocalPreferences.getAppVersion()
        if (stored != current) {
            // A negative stored value skips the listener but still stores the current version, so
            // that run only records it.
            if (stored >= 0) optInOutMonitor.onAppVersionChanged(stored, current)
            LocalPreferences.setAppVersion(current)
        }
    }

    companion object {
        private const val TAG = "NetPerform"
        private const val MESSAGE_PERIOD_MS = 60 * 60 * 1000L
        private const val TICK_MS = 1000L
        /**
         * Replaced by each init call.
         */
        private var instance: TMCoreMediator? = null

        @JvmStatic
        fun init(context: Context, configuration: SdkConfiguration): TMCoreMediator {
            // Preferences and the runtime are set up before the core is constructed, because
            // checkAppVersion reads LocalPreferences.
            LocalPreferences.init(context)
            RuntimeBuilder().build(context)
            return TMCoreMediator(context, configuration).also {
                // Assigned before checkAppVersion, so exceptions logged during that check already
                // reach this instance's pending message.
                instance = it
                it.checkAppVersion()
            }
        }

        /**
         * Throws IllegalStateException before init.
         */
        @JvmStatic
        fun getInstance(): TMCoreMediator = checkNotNull(instance) { "NetPerform core is not initialised" }

        /**
         * The core once started, else null.
         */
        @JvmStatic
        fun getStartedInstance(): TMCoreMediator? = instance?.takeIf { it.started }

        /**
         * Logs to logcat and, once the core exists, into the next message.
         */
        @JvmStatic
        fun logException(t: Throwable) {
            Log.w(TAG, t)
            // Before init there is no instance, so the exception goes only to logcat.
            instance?.log("exc", t.toString())
        }

        @JvmStatic
        fun isLocationAllowed(): Boolean = getPermissionModule().isLocationAllowed()

        @JvmStatic
        fun getPermissionModule(): PermissionModule = getInstance().permissionModule

        @JvmStatic
        fun getTMListener(): TMListener = getInstance().tmListener

        /**
         * Elapsed realtime, which keeps counting through deep sleep.
         */
        @JvmStatic
        fun getUptime(): Long = SystemClock.elapsedRealtime()

        @JvmStatic
        fun getMessageSender(): MessageSender = getInstance().messageSender

        @JvmStatic
        fun getContext(): Context = getInstance().context

        @JvmStatic
        fun getTMConfiguration(): SdkConfiguration = getInstance().configuration
    }
}
