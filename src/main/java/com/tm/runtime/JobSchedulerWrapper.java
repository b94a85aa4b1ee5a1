/*
 * Wraps JobScheduler behind JobApi; the service is looked up lazily and only from Lollipop, so
 * scheduling and both cancel methods do nothing on older platforms or when the service is missing.
 */
package com.tm.runtime;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import com.tm.runtime.api.JobApi;

public class JobSchedulerWrapper implements JobApi {
    private Context context;
    private JobScheduler jobScheduler;

    JobSchedulerWrapper(Context context) {
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private JobScheduler getJobScheduler() {
        // Cached once found; below Lollipop it stays null and every call returns early.
        if (jobScheduler == null && RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        }

        return jobScheduler;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void schedule(final JobInfo scheduledJob) {
        if (getJobScheduler() != null) {
            // The result code of schedule is not returned, so callers cannot tell whether the job
            // was accepted.
            jobScheduler.schedule(scheduledJob);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void cancelJob(int jobId) {
        if (getJobScheduler() != null) {
            jobScheduler.cancel(jobId);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void cancelAllJobs() {
        if (getJobScheduler() != null) {
            // Cancels every job this app has scheduled, not only those scheduled through this
            // wrapper.
            jobScheduler.cancelAll();
        }
    }
}
