/*
 * Schedules a one-time WorkManager job that runs NotificationWorker at the next occurrence of a
 * given local hour and minute, computing the delay in milliseconds from now.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.notificacoes;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class NotificationScheduler {
    public static void scheduleNotification(Context context, int hour, int minute, String titulo, String texto) {
        long initialDelay = calculateInitialDelay(hour, minute);

        Data inputData = new Data.Builder()
                .build();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .setInputData(inputData)
                .build();

        WorkManager.getInstance(context).enqueue(workRequest);
    }

    private static long calculateInitialDelay(int hour, int minute) {
        Calendar currentDate = Calendar.getInstance();
        Calendar dueDate = Calendar.getInstance();
        dueDate.set(Calendar.HOUR_OF_DAY, hour);
        dueDate.set(Calendar.MINUTE, minute);
        dueDate.set(Calendar.SECOND, 0);

        // If today's target time has already passed, it moves to tomorrow; e.g. at 09:30 with hour
        // 8 and minute 0, the due time becomes 08:00 the next day, about 22.5 hours away.
        if (dueDate.before(currentDate)) {
            dueDate.add(Calendar.DAY_OF_YEAR, 1);
        }

        return dueDate.getTimeInMillis() - currentDate.getTimeInMillis();
    }
}
