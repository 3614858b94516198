/*
 * Periodic check that sends a come-back notification when the app has not been opened for at least
 * two days, judged from the last_open_time value in the app_prefs preferences. Every path returns
 * success, so the periodic schedule continues whether or not a notification went out.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.notificacoes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MinhaSplashActivity;

import java.util.Random;

public class UserRecoveryWorker extends Worker {

    public UserRecoveryWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        long lastOpenTime = prefs.getLong("last_open_time", 0);
        long currentTime = System.currentTimeMillis();

        // A value of zero means no open time has been stored yet, so nothing is sent instead of
        // treating the epoch as the last open.
        if(lastOpenTime == 0){
            return Result.success();
        }

        long diffMillis = currentTime - lastOpenTime;
        long twoDaysMillis = 2 * 24 * 60 * 60 * 1000L;

        // Two days is 172,800,000 ms; with the 12-hour period, the notice is sent again on every
        // later run for as long as the stored open time stays older than that.
        if (diffMillis >= twoDaysMillis) {
            enviarNotificacao(context);
        }

        return Result.success();
    }

    private void enviarNotificacao(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel ID must match the one given to the builder below, or the notification
            // will not appear on Android O and later.
            NotificationChannel channel = new NotificationChannel("canal_padrao", "Notificações", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                new Intent(context, MinhaSplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        String[] textos = context.getResources().getStringArray(R.array.mensagens_recuperacao_app);
        String mensagem = textos[new Random().nextInt(textos.length)];

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "canal_padrao")
                .setSmallIcon(R.drawable.idea)
                .setContentTitle(context.getString(R.string.notificacao_mensagem_inicial))
                .setContentText(mensagem)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManager manager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // ID 300 differs from the daily notification's 100, so both can be shown at once,
            // while a repeat recovery notice replaces the earlier one.
            manager.notify(300, builder.build());
        }
    }
}
