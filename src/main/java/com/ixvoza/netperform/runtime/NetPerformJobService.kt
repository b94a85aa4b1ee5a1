/*
 * Runs as the periodic job that schedule registers. Each run does work only when the core has been
 * started, and then it launches NetPerformService again.
 */
package com.ixvoza.netperform.runtime

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import com.tm.monitoring.TMCoreMediator
import com.tm.runtime.RuntimeEnvironment

/**
 * The scheduler's job that starts the core's service again while the core runs.
 */
class NetPerformJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        TMCoreMediator.getStartedInstance()?.let {
            it.onScheduledStart()
            NetPerformService.start(this, NetPerformService::class.java)
        }
        // False tells the scheduler that the work finished within this call, so no jobFinished
        // call is owed.
        return false
    }

    /**
     * Returning false asks the scheduler not to reschedule a run it stopped.
     */
    override fun onStopJob(params: JobParameters?): Boolean = false

    companion object {
        private const val JOB_ID = 0x4e50
        /**
         * 15 * 60 * 1000 = 900000 ms, so the job runs once every fifteen minutes.
         */
        private const val PERIOD_MS = 15 * 60 * 1000L

        @JvmStatic
        fun schedule(context: Context) {
            RuntimeEnvironment.getJobApi().schedule(
                JobInfo.Builder(JOB_ID, ComponentName(context, NetPerformJobService::class.java))
                    .setPeriodic(PERIOD_MS)
                    .build()
            )
        }
    }
}
