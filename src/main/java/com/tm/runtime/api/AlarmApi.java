/*
 * Sets and cancels PendingIntent alarms, by absolute trigger time and type or by delay.
 */
package com.tm.runtime.api;

import android.app.PendingIntent;

public interface AlarmApi {
    void cancelAlarm(PendingIntent alarmIntent);

    void setAlarm(int type, long triggerAtMillis, PendingIntent operation);

    void setDelayedAlarm(PendingIntent intent, long delay);
}
