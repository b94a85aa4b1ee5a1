package com.ixvoza.netperform

import android.content.Context
import com.tm.config.NetPerfConfigLoader
import com.tm.config.SdkConfiguration
import com.tm.monitoring.TMCoreMediator
import com.tm.util.OptInOutMonitor

/**
 * Entry point of the NetPerform core: init loads the configuration named by the host app and
 * sets up the core, start runs it.
 */
class NetPerformContext(context: Context, private val cfgFileName: String) {

    private val context: Context = context.applicationContext

    enum class NetPerformEnvironment { PRODUCTION, PRE_PRODUCTION }

    /**
     * Loads the config file; without one the core runs on the default configuration.
     */
    @Throws(Exception::class)
    fun init() {
        val configuration = NetPerfConfigLoader.loadFromFile(context, cfgFileName) ?: SdkConfiguration()
        TMCoreMediator.init(context, configuration)
    }

    companion object {
        /**
         * Throws IllegalStateException when init has not run.
         */
        @JvmStatic
        fun start(listener: NetPerformStateListener) {
            TMCoreMediator.getInstance().start(listener)
        }

        @JvmStatic
        fun isOptedIn(): Boolean = OptInOutMonitor.isOptedIn()
    }
}
