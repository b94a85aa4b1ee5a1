/*
 * Passes its lifecycle, intents and memory signals on to the core. Each forwarding callback goes
 * through getStartedInstance, so until start has run they do nothing beyond the platform defaults.
 * Binding is not offered.
 */
package com.ixvoza.netperform.runtime

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.tm.monitoring.TMCoreMediator

/**
 * The service the core monitors in; it lives while the core runs.
 */
class NetPerformService : Service() {

    override fun onCreate() {
        super.onCreate()
        TMCoreMediator.getStartedInstance()?.onServiceCreated(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart delivers a null intent, and that intent is not passed on.
        if (intent != null) TMCoreMediator.getStartedInstance()?.onServiceIntent(intent)
        // START_STICKY asks the system to create the service again after it has been killed.
        return START_STICKY
    }

    override fun onLowMemory() {
        super.onLowMemory()
        TMCoreMediator.getStartedInstance()?.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        TMCoreMediator.getStartedInstance()?.onTrimMemory(level)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        TMCoreMediator.getStartedInstance()?.onTaskRemoved()
    }

    override fun onDestroy() {
        // The core is told before super.onDestroy, so its monitors stop and its final message is
        // sent while the service still exists.
        TMCoreMediator.getStartedInstance()?.onServiceDestroyed()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmStatic
        fun start(context: Context, serviceClass: Class<out Service>) {
            context.startService(Intent(context, serviceClass))
        }
    }
}
