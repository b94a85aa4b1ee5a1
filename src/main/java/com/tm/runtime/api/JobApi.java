/*
 * Declares job scheduling: schedule a JobInfo, cancel one by id, or cancel all.
 */
package com.tm.runtime.api;

import android.app.job.JobInfo;

public interface JobApi {
    void schedule(JobInfo scheduledJob);

    void cancelJob(int jobId);

    void cancelAllJobs();
}
