/*
 * Wraps the system AlarmManager behind AlarmApi, looking the service up lazily and doing nothing
 * when it is unavailable. setDelayedAlarm cancels any pending alarm for the intent, then uses
 * setExact from KitKat up to before M, setExactAndAllowWhileIdle from M, and plain set otherwise
 * or when those calls throw. Every path schedules in RTC time at Config.currentTimeMillis plus the
 * delay.
 */
package com.tm.runtime;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.tm.core.Config;
import com.tm.runtime.api.AlarmApi;
import com.tm.util.Logger;

public class AlarmManagerWrapper implements AlarmApi {
    private Context context;
    private AlarmManager alarmManager;

    AlarmManagerWrapper(Context context) {
        this.context = context;
    }

    /**
     * The service is cached once found; while the lookup returns null it is retried on every call.
     */
    private AlarmManager getAlarmManager() {
        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        return alarmManager;
    }

    @Override
    public void cancelAlarm(PendingIntent alarmIntent) {
        if (getAlarmManager() != null) {
            // Uses the field directly because the preceding getAlarmManager call has just filled
            // it.
            alarmManager.cancel(alarmIntent);
        }
    }

    @Override
    public void setAlarm(int type, long triggerAtMillis, PendingIntent operation) {
        if (getAlarmManager() != null) {
            alarmManager.set(type, triggerAtMillis, operation);
        }
    }

    @Override
    public void setDelayedAlarm(PendingIntent intent, long delay) {
        if (getAlarmManager() == null) {
            return;
        }

        // Removes a pending alarm for the same intent before it is scheduled again.
        if (intent != null) {
            Logger.log(Config.class, "cancel alarm for event delay");
            alarmManager.cancel(intent);
        }
        // Stays false below KitKat or when the exact call throws, which routes control to the
        // plain set fallback below.
        boolean exact = false;
        try {
            final int sdkVersion = RuntimeEnvironment.getSdkVersion();

            if(sdkVersion >= Build.VERSION_CODES.KITKAT && sdkVersion < Build.VERSION_CODES.M) {
                scheduleExactAlarm(intent, delay);

                exact = true;
            } else if(sdkVersion >= Build.VERSION_CODES.M) {
                scheduleIdleAlarm(intent, delay);

                exact = true;
            }
        } catch (final Exception ex) {
            Logger.log(AlarmManagerWrapper.class,
                    "could not invoke AlarmManager.setExact");
        }
        // Example: a delay of 60000 fires about one minute after Config.currentTimeMillis, using
        // RTC so it does not wake a sleeping device.
        if (!exact) {
            alarmManager.set(AlarmManager.RTC, Config.currentTimeMillis() + delay,
                            intent);
        }
        Logger.log(AlarmManagerWrapper.class, "alarm  for delayed event set");
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void scheduleIdleAlarm(PendingIntent intent, long delay) {
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC, Config.currentTimeMillis() + delay, intent);
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void scheduleExactAlarm(PendingIntent intent, long delay) {
        alarmManager.setExact(AlarmManager.RTC, Config.currentTimeMillis() + delay, intent);
    }
}
