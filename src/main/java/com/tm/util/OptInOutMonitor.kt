/*
 * Keeps the opt-in state and opt-in time in LocalPreferences and sends opt events through the
 * mediator's message sender. A negative opt-in time means no opt-in event is recorded; recordOptIn
 * sends one and stores the time, and opting out resets it to -1.
 */
package com.tm.util

import com.tm.core.Config
import com.tm.message.Message
import com.tm.monitoring.AppVersionListener
import com.tm.monitoring.TMCoreMediator
import com.tm.storage.preferences.LocalPreferences
import com.tm.txflags.SendCallback
import com.tm.timeutil.DayUtils

class OptInOutMonitor : AppVersionListener {
    private enum class OptState(val code: Int) {

        OPT_IN(1), OPT_OUT(0), UNKNOWN(-1)

    }


    override fun onAppVersionChanged(oldAppVersion: Int, newAppVersion: Int) {
        // Only upgrades from below version 724 stamp the opt-in time with now; later upgrades keep
        // the stored time.
        if (oldAppVersion < MIN_MDP_VERSION_TIMESTAMP_OPT_OUT_FIX) {
            LocalPreferences.setOptInTime(Config.currentTimeMillis())
        }
    }

    /**
     * Does not touch the stored opt state; the event carries zero as opt-in time and now as
     * opt-out time.
     */
    fun optOutWithCallback(callback: SendCallback? = null) {
        TMCoreMediator.getMessageSender().send(buildOptEvent(OptState.OPT_OUT,
                0L,
                Config.currentTimeMillis()), callback)
        LocalPreferences.setOptInTime(-1L)
    }

    fun optOut() {
        optOutWithCallback()
    }

    /**
     * Changes only the stored state: no event is sent and the opt-in time is kept.
     */
    fun optOutIfOptedIn() {
        if (isOptedIn()) {
            LocalPreferences.setOptInState(OptState.OPT_OUT.code)
        }
    }

    /**
     * A null stored value means no choice was ever saved; any non-true value counts as opted out.
     */
    private fun readState(): OptState {
        return when (LocalPreferences.getOptInState()) {
            null -> OptState.UNKNOWN
            true -> OptState.OPT_IN
            else -> OptState.OPT_OUT
        }
    }

    fun optInIfUnknown() {
        if (readState() == OptState.UNKNOWN && TMCoreMediator.getTMConfiguration().isOptInByDefault()) {
                optIn()
        }
    }

    fun optIn() {
        if (!isOptedIn()) {
            LocalPreferences.setOptInState(OptState.OPT_IN.code)
        }
    }

    fun recordOptIn() {
        if (LocalPreferences.getOptInTime() < 0L) {
            val currentTimeMillis = Config.currentTimeMillis()
            TMCoreMediator.getMessageSender()
                    .send(buildOptEvent(OptState.OPT_IN, currentTimeMillis, 0L))
            LocalPreferences.setOptInTime(currentTimeMillis)
        }
    }

    /**
     * Joins the state code and both formatted times with "|" under the OptInOut tag.
     */
    private fun buildOptEvent(state: OptState, optInT: Long, optOutT: Long): Message {
        return Message().addJoined(MODULE_TAG, DELIMITER,
                listOf(state.code,
                        DayUtils.formatTimestamp(optInT),
                        DayUtils.formatTimestamp(optOutT)))
    }

    companion object {
        @JvmStatic
        fun isOptedIn(): Boolean {
            return LocalPreferences.getOptInState() == true
        }

        /**
         * Versions below this will fix Opt IN timestamp on App start
         */
        private const val MIN_MDP_VERSION_TIMESTAMP_OPT_OUT_FIX = 724
        private const val DELIMITER = "|"
        private const val MODULE_TAG = "OptInOut"
    }

}
