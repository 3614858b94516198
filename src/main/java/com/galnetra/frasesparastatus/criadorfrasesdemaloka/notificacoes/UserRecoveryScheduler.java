/*
 * Registers a UserRecoveryWorker job that repeats every 12 hours under the unique name
 * user_recovery; the KEEP policy leaves an existing job in place, so repeated calls neither reset
 * nor duplicate it.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.notificacoes;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class UserRecoveryScheduler {
    public static void scheduleRecoveryNotification(Context context) {
        PeriodicWorkRequest recoveryRequest = new PeriodicWorkRequest.Builder(
                UserRecoveryWorker.class, 12, TimeUnit.HOURS)
                .build();

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "user_recovery",
                ExistingPeriodicWorkPolicy.KEEP,
                recoveryRequest
        );
    }
}
