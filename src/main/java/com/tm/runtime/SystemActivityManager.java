/*
 * Wraps ActivityManager behind ActivityManagerApi with a lazy service lookup. Each query returns
 * an empty list, an empty array or false when the service is missing. isLowRamDevice is also gated
 * on KitKat, and the test-harness and monkey checks call static ActivityManager methods yet still
 * return false without a service instance.
 */
package com.tm.runtime;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

import com.tm.runtime.api.ActivityManagerApi;

import java.util.ArrayList;
import java.util.List;

public class SystemActivityManager implements ActivityManagerApi {
    private Context context;
    private ActivityManager activityManager;

    SystemActivityManager(Context context) {
        this.context = context;
    }

    /**
     * Cached once found; a null lookup is retried on the next call.
     */
    private ActivityManager getActivityManager() {
        if (activityManager == null) {
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }

        return activityManager;
    }

    @Override
    public List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum) {
        // maxNum passes through unchanged; an empty list rather than null without a service.
        return getActivityManager() != null
                ? activityManager.getRunningServices(maxNum)
                : new ArrayList<ActivityManager.RunningServiceInfo>();
    }

    @Override
    public Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        // A zero-length array without a service; otherwise the platform returns the memory info
        // for the given pids.
        return getActivityManager() != null
                ? activityManager.getProcessMemoryInfo(pids)
                : new Debug.MemoryInfo[0];
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        return getActivityManager() != null
                ? activityManager.getRunningAppProcesses()
                : new ArrayList<ActivityManager.RunningAppProcessInfo>();
    }

    @Override
    public List<ActivityManager.RecentTaskInfo> getRecentTasks(int maxNum, int flags) {
        // An empty list without a service; maxNum and flags pass through unchanged.
        return getActivityManager() != null
                ? activityManager.getRecentTasks(maxNum, flags)
                : new ArrayList<ActivityManager.RecentTaskInfo>();
    }

    @Override
    public boolean isLowRamDevice() {
        // The service check comes first, then the SDK check, so isLowRamDevice is never called
        // below KitKat.
        return getActivityManager() != null && RuntimeEnvironment.getSdkVersion() >= Build.VERSION_CODES.KITKAT
                && activityManager.isLowRamDevice();
    }

    @Override
    public boolean isTestHarness() {
        // The method is static; the instance lookup only serves as an availability test.
        return getActivityManager() != null && ActivityManager.isRunningInTestHarness();
    }

    @Override
    public boolean isUserAMonkey() {
        // Also static, and likewise false whenever the service is missing.
        return getActivityManager() != null && ActivityManager.isUserAMonkey();
    }
}
