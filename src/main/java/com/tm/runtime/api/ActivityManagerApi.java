/*
 * Abstraction over the ActivityManager queries: running services, processes and recent tasks,
 * process memory, and device flags such as low RAM or test harness.
 */
package com.tm.runtime.api;

import android.app.ActivityManager;
import android.os.Debug;

import java.util.List;

public interface ActivityManagerApi {
    List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum);

    Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids);

    List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses();

    List<ActivityManager.RecentTaskInfo> getRecentTasks(int maxNum, int flags);

    boolean isLowRamDevice();

    boolean isTestHarness();

    boolean isUserAMonkey();
}
