/*
 * Runs the SDK's data collection as a JobScheduler job every six hours. start() registers the job.
 * onStartJob moves the work to a new thread and returns true, and that thread calls jobFinished
 * once readData returns. readData takes the last-read time from DataPreferencesHelper, checks
 * usage access, runs NetworkStatsReader and then UsageStatsReader, and records the outcome as OK,
 * NO_PERMISSION or ERROR.
 */
package com.veldato.treconesdk;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.veldato.treconesdk.data.NetworkStatsReader;
import com.veldato.treconesdk.database.DataBaseHelper;
import com.veldato.treconesdk.dataobject.dtos.RegisterDTO;
import com.veldato.treconesdk.usage.UsageStatsReader;
import com.veldato.treconesdk.utils.DataPreferencesHelper;
import com.veldato.treconesdk.utils.PermissionUtils;
import com.veldato.treconesdk.utils.TimeUtils;

import java.util.concurrent.TimeUnit;

/**
 * Periodic job that reads network data and app usage since the last read into the SDK database,
 * and logs every run in the register table.
 */
public class ReaderJobService extends JobService {

    /**
     * No other job this app schedules may use this id, since scheduling under the same id replaces
     * the job.
     */
    private static final int JOB_ID = 0x7EC0;
    /**
     * Six hours, that is 21,600,000 ms, between periodic runs.
     */
    private static final long READ_INTERVAL = TimeUnit.HOURS.toMillis(6);
    private static final String SERVICE = "ReaderJobService";
    private static final String TYPE = "read";
    private static final String STATUS_OK = "OK";
    private static final String STATUS_NO_PERMISSION = "NO_PERMISSION";
    private static final String STATUS_ERROR = "ERROR";

    /**
     * Scheduling again under the same id replaces the pending job, so this can be called on every
     * start.
     */
    public static void start(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, ReaderJobService.class))
                .setPeriodic(READ_INTERVAL)
                .build());
    }

    /**
     * Returning true tells the scheduler the work goes on after this method returns; the job
     * counts as running until jobFinished is called.
     */
    @Override
    public boolean onStartJob(final JobParameters params) {
        // The readers query system services and write the database: off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                readData();
                // Passing false asks for no retry of this run; the periodic schedule still fires
                // at the next interval.
                jobFinished(params, false);
            }
        }).start();
        return true;
    }

    /**
     * Returning false asks the scheduler not to retry the stopped run.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    private void readData() {
        Context context = getApplicationContext();
        // Before any value is stored, this is the time 30 days before now.
        long lastRead = DataPreferencesHelper.getLastTimeAppDataConsumptionRead(context);
        String status = STATUS_OK;
        // The comment defaults to the start of the read window; it is replaced only when a read
        // fails.
        String comment = "since " + TimeUtils.getFormattedYearMonthDay(lastRead);
        // Without usage access, neither reader runs and the row is written with status
        // NO_PERMISSION.
        if (!PermissionUtils.hasPermissionToReadNetworkHistory(context)) {
            status = STATUS_NO_PERMISSION;
        } else {
            try {
                // Network data is read first, so if it throws, the usage read below is skipped for
                // this run.
                new NetworkStatsReader(context).recoverAppDataConsumptionBetweenDates(lastRead);
                new UsageStatsReader(context).recoverAppsUsageDailyBetweenDates(lastRead);
            } catch (RuntimeException exception) {
                status = STATUS_ERROR;
                // String.valueOf turns a null exception message into the text "null" rather than
                // failing.
                comment = String.valueOf(exception.getMessage());
            }
        }
        // Runs on every path, so each job run leaves exactly one register row stamped with the
        // current time.
        new DataBaseHelper(context, null).insertRegister(
                new RegisterDTO(System.currentTimeMillis(), SERVICE, TYPE, status, comment));
    }
}
