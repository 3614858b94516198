/*
 * Background worker that posts a phrase-of-the-day notification and then schedules itself again
 * for 08:00, so one enqueued request keeps the notification repeating once a day. The notification
 * uses a random title and a random message from resource arrays, and tapping it opens
 * MinhaSplashActivity.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.notificacoes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MinhaSplashActivity;

import java.util.Random;

public class NotificationWorker extends Worker {
    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        sendNotification();
        // Enqueues a new one-time request for the next 08:00 before returning; without it no
        // further notification would be sent. If run at 08:00:05, the computed delay is just under
        // 24 hours.
        NotificationScheduler.scheduleNotification(getApplicationContext(), 8, 0, "", "");
        return Result.success();
    }

    private void sendNotification() {
        Context context = getApplicationContext();

        final String CHANNEL_ID = "frase_do_dia";

        // Notification channels exist only from Android O on; creating a channel with an ID that
        // already exists does no harm, so doing it on every run keeps the channel present.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            final String CHANNEL_NAME = context.getString(R.string.canal_notificacao_frase_nome);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        Intent intent = new Intent(context, MinhaSplashActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String[] titulos = context.getResources().getStringArray(R.array.titulo_notificacoes_frase_dia);
        String[] mensagens = context.getResources().getStringArray(R.array.texto_notificacoes_frase_dia);

        // Title and message are drawn independently, so any title can pair with any message; an
        // empty array would make nextInt throw.
        String titulo = titulos[new Random().nextInt(titulos.length)];
        String mensagem = mensagens[new Random().nextInt(mensagens.length)];

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.idea)
                .setContentTitle(titulo)
                .setContentText(mensagem)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(mensagem));
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The fixed ID 100 makes each new notification replace a previous one that is still
            // showing, instead of stacking.
            notificationManager.notify(100, builder.build());
        }
    }
}
