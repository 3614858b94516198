/*
 * Receives Firebase Cloud Messaging callbacks and does two things. A refreshed registration token
 * is sent to the app's server together with the user data kept in Preferencias. Each incoming data
 * message is turned into a system notification: onMessageReceived reads the type key and picks a
 * branch. Most branches start a worker thread that downloads the optional image and icon, build an
 * Intent for MinhaSplashActivity with branch-specific extras, then post back to the main looper to
 * call exibirNotificacao. The link branch instead opens a URL through exibirNotificacaoUrl, and
 * both display paths register their channel through criarCanal before posting.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.servicos;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MinhaSplashActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declares no fields, so every value travels through method parameters and lambda captures into
 * the worker threads it starts; nothing is shared between messages.
 */
public class NotifFirebaseMessagingService extends FirebaseMessagingService {



    @Override
    public void onNewToken(@NonNull String token) {
        // Logs the full token in plain text before any check, so it appears in logcat even when
        // the update is skipped below.
        Log.d("FCM", "Novo token FCM: " + token);

        try {
            // Obter dados do usuário das preferências
            Preferencias preferencias = new Preferencias(getApplicationContext());
            // Reads the three stored user values that the server call needs alongside the new
            // token; the checks below reject both a null and an empty result for any of them.
            String idUser = preferencias.getString("ID_USER");
            String tokenUser = preferencias.getString("TOKEN_USER");
            String nomec = preferencias.getString("NAME_USER");


            // Validar dados do usuário
            if (idUser == null || tokenUser == null || nomec == null) {
                // Without all three stored values there is nothing to send, so the method returns
                // before creating any network client.
                Log.w("FCM", "Dados do usuário ausentes. Ignorando atualização de token.");
                return;
            }

            // Empty strings pass the null check above, so they are rejected separately here; for
            // example an ID_USER of "" would otherwise fail later in parseInt.
            if (idUser.isEmpty() || tokenUser.isEmpty() || nomec.isEmpty() ) {
                Log.w("FCM", "Dados do usuário incompletos. Ignorando atualização de token.");
                return;
            }

            // Converter ID do usuário para inteiro com validação
            int userId;
            try {
                // ID_USER is stored as text; a non-numeric value such as "12a" ends the update at
                // the catch below instead of reaching the server call.
                userId = Integer.parseInt(idUser);
            } catch (NumberFormatException e) {
                Log.e("FCM", "ID do usuário inválido: " + idUser);
                return;
            }



            // Criar serviço Retrofit
            apiRest service = apiClient.getClient().create(apiRest.class);

            // Atualizar token no servidor
            Call<ApiResponse> call = service.editToken(
                    userId,
                    tokenUser,
                    token,    // novo token FCM
                    nomec
            );

            // enqueue sends the request on Retrofit's own thread and returns at once. Any HTTP
            // reply, including an error code such as 401, arrives in onResponse, while network or
            // conversion errors arrive in onFailure; both callbacks only log.
            call.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    if (response.isSuccessful()) {
                        Log.d("FCM", "Token FCM atualizado com sucesso no servidor.");
                    } else {
                        Log.w("FCM", "Falha ao atualizar token FCM no servidor. Código: " + response.code());
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    Log.e("FCM", "Erro ao enviar novo token FCM", t);
                }
            });

        } catch (Exception e) {
            // Catches anything thrown synchronously while reading preferences, building the client
            // or enqueuing, so a token refresh cannot crash the service; asynchronous failures are
            // handled by onFailure instead.
            Log.e("FCM", "Exceção ao tentar atualizar o token FCM", e);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        // Only the data payload is read. Any of type, title, image, icon or message may be absent
        // and then comes back null, which every branch below must tolerate.
        String tipo_notificacao = remoteMessage.getData().get("type");
        String titulo = remoteMessage.getData().get("title");
        String urlImagemPrincipal = remoteMessage.getData().get("image");
        String urlIcone = remoteMessage.getData().get("icon");
        String mensagem = remoteMessage.getData().get("message");

        Log.d("FCM Service", "tipo "+tipo_notificacao);
        Log.d("FCM Service", "Mensagem recebida:");
        Log.d("FCM Service", "Data: " + remoteMessage.getData());

        // A switch on a null String throws NullPointerException, so a missing type is mapped to
        // the empty string, which then falls through to the default branch.
        if (tipo_notificacao == null) {
            tipo_notificacao = "";
        }

        switch (tipo_notificacao) {
            // Image downloads block on the network, which the main thread does not allow, so this
            // branch and every other image-bearing branch start a new thread and hand the results
            // back through runOnUiThread.
            case "pro":
                // Executa em thread separada
                new Thread(() -> {
                    Bitmap imagemPrincipal = null;
                    Bitmap icone = null;

                    // Skips the download for a null or empty URL, leaving the bitmap null;
                    // exibirNotificacao then omits the large icon or big picture.
                    if (urlImagemPrincipal != null && !urlImagemPrincipal.isEmpty()) {
                        imagemPrincipal = downloadImage(urlImagemPrincipal);
                    }

                    if (urlIcone != null && !urlIcone.isEmpty()) {
                        icone = downloadImage(urlIcone);
                    }

                    Intent intent1;


                    intent1 = new Intent(this, MinhaSplashActivity.class);
                    // A unique action taken from the current millis makes each Intent differ under
                    // Intent.filterEquals, so request code 0 with FLAG_UPDATE_CURRENT does not
                    // overwrite the extras held by an older notification's PendingIntent.
                    intent1.setAction(Long.toString(System.currentTimeMillis()));
                    intent1.putExtra("from", "notification");
                    intent1.putExtra("tipo_notificacao", "pro");

                    Intent finalIntent = intent1;
                    // The bitmaps were reassigned above, and a lambda may capture only effectively
                    // final locals, so they are copied into new locals first.
                    Bitmap finalImagemPrincipal = imagemPrincipal;
                    Bitmap finalIcone = icone;

                    // The channel id is the pro string lowercased with Locale.ROOT, so the
                    // lowercasing does not follow device-locale rules such as the Turkish dotted
                    // i; name and description use the string unchanged.
                    runOnUiThread(() -> exibirNotificacao(
                            titulo,
                            mensagem,
                            finalImagemPrincipal,
                            finalIcone,
                            finalIntent,
                            getString(R.string.pro).toLowerCase(Locale.ROOT),
                            getString(R.string.pro),
                            getString(R.string.pro)
                    ));
                }).start();
                break;

            // Same download-and-notify pattern as pro, on channel canal_dia; a missing title falls
            // back to the novo_dia string here, before exibirNotificacao could apply its own
            // default.
            case "dia":
                new Thread(() -> {
                    Bitmap imagemPrincipal = null;
                    Bitmap icone = null;

                    if (urlImagemPrincipal != null && !urlImagemPrincipal.isEmpty()) {
                        imagemPrincipal = downloadImage(urlImagemPrincipal);
                    }

                    if (urlIcone != null && !urlIcone.isEmpty()) {
                        icone = downloadImage(urlIcone);
                    }

                    Intent intent = new Intent(this, MinhaSplashActivity.class);
                    intent.setAction(Long.toString(System.currentTimeMillis()));
                    intent.putExtra("from", "notification");
                    intent.putExtra("tipo_notificacao", "dia");

                    Bitmap finalImagemPrincipal = imagemPrincipal;
                    Bitmap finalIcone = icone;

                    runOnUiThread(() -> exibirNotificacao(
                            titulo != null ? titulo : getString(R.string.novo_dia),
                            mensagem,
                            finalImagemPrincipal,
                            finalIcone,
                            intent,
                            "canal_dia",
                            getString(R.string.novo_dia),
                            getString(R.string.novo_dia)
                    ));
                }).start();
                break;

            case "frase":
                new Thread(() -> {
                    Bitmap imagemPrincipal = null;
                    Bitmap icone = null;

                    if (urlImagemPrincipal != null && !urlImagemPrincipal.isEmpty()) {
                        imagemPrincipal = downloadImage(urlImagemPrincipal);
                    }

                    if (urlIcone != null && !urlIcone.isEmpty()) {
                        icone = downloadImage(urlIcone);
                    }

                    Intent intent = new Intent(this, MinhaSplashActivity.class);
                    intent.setAction(Long.toString(System.currentTimeMillis()));
                    intent.putExtra("from", "notification");
                    intent.putExtra("tipo_notificacao", "frase");
                    // Copies the frase value from the data map into the Intent for the splash
                    // screen, using an empty string when the key is absent.
                    intent.putExtra("frase", getStringSafe(remoteMessage, "frase", ""));

                    Bitmap finalImagemPrincipal = imagemPrincipal;
                    Bitmap finalIcone = icone;

                    // Shares canal_padrao with the default branch; on Android 8.0 and above,
                    // creating a channel whose id already exists keeps its importance and only
                    // updates its name and description.
                    runOnUiThread(() -> exibirNotificacao(
                            titulo,
                            mensagem,
                            finalImagemPrincipal,
                            finalIcone,
                            intent,
                            "canal_padrao",
                            "Notificações",
                            "Outras notificaçõess"
                    ));
                }).start();
                break;
            // These four types delegate to helpers that start their own worker thread and return
            // at once, each with its own extras and channel.
            case "categoria":
                carregarCategorias(titulo, mensagem, urlImagemPrincipal, urlIcone, remoteMessage);
                break;
            case "status":
                carregarImagensStatus(titulo, mensagem, urlImagemPrincipal, urlIcone, remoteMessage);
                break;

            case "like":
                carregarImagensLike(titulo, mensagem, urlImagemPrincipal, urlIcone, remoteMessage);
                break;

            case "user":
                carregarImagensUser(titulo, mensagem, urlImagemPrincipal, urlIcone, remoteMessage);
                break;

            case "link":
                String urlRedirecionamento = remoteMessage.getData().get("link");
                Log.d("FCM Service", "Link recebido: " + urlRedirecionamento); // Adiciona log para ver o link

                // Garante que o link tenha "http://" ou "https://"
                if (urlRedirecionamento != null && !urlRedirecionamento.startsWith("http://") && !urlRedirecionamento.startsWith("https://")) {
                    urlRedirecionamento = "https://" + urlRedirecionamento;
                }

                carregarImagensEEnviarNotificacao(titulo, mensagem, urlImagemPrincipal, urlIcone, urlRedirecionamento);
                break;


            default:
                // Unknown or missing types post at once on the calling thread with no images, and
                // this Intent carries no tipo_notificacao extra.
                Intent defaultIntent = new Intent(this, MinhaSplashActivity.class);
                defaultIntent.setAction(Long.toString(System.currentTimeMillis()));
                defaultIntent.putExtra("from", "notification");
                exibirNotificacao(
                        titulo != null ? titulo : getString(R.string.nova_notificacao),
                        mensagem,
                        null,
                        null,
                        defaultIntent,
                        "canal_padrao",
                        "Notificações",
                        "Outras notificações"
                );
        }




    }


    private void carregarImagensEEnviarNotificacao(String titulo, String mensagem, String urlImagemPrincipal, String urlIcone, String urlRedirecionamento) {
        // Downloads the optional images on a worker thread, then shows a notification whose tap
        // opens urlRedirecionamento instead of the splash screen.
        new Thread(() -> {
            Bitmap imagemPrincipal = null;
            Bitmap icone = null;

            // Baixar as imagens, caso as URLs estejam presentes
            if (urlImagemPrincipal != null && !urlImagemPrincipal.isEmpty()) {
                imagemPrincipal = downloadImage(urlImagemPrincipal);
            }

            if (urlIcone != null && !urlIcone.isEmpty()) {
                icone = downloadImage(urlIcone);
            }

            // Passar as imagens e o URL de redirecionamento para a notificação
            Bitmap finalImagemPrincipal = imagemPrincipal;
            Bitmap finalIcone = icone;
            runOnUiThread(() -> {
                exibirNotificacaoUrl(titulo, mensagem, finalImagemPrincipal, finalIcone, urlRedirecionamento);
            });
        }).start();
    }

    // Método para baixar a imagem e retornar um Bitmap
    private Bitmap downloadImage(String url) {
        // Blocking call, so it must run off the main thread. Returns null on any exception
        // (malformed URL, an HTTP error status surfacing from getInputStream, I/O errors) and also
        // when BitmapFactory cannot decode the bytes, so callers treat null simply as no image.
        HttpURLConnection connection = null;
        try {
            URL imageUrl = new URL(url);
            // instrument wraps the connection so Firebase Performance Monitoring records the
            // request. The cast assumes an http or https URL; any other scheme throws
            // ClassCastException, which the catch below absorbs.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection());
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream even if decoding throws, before the finally
            // block disconnects.
            try (InputStream inputStream = connection.getInputStream()) {
                return BitmapFactory.decodeStream(inputStream); // Retorna o Bitmap
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finally also runs after the return inside try, so the connection is released on both
            // success and failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null; // Retorna null se a imagem não for carregada
    }

    // Método para executar código na thread principal usando Handler
    private void runOnUiThread(Runnable action) {
        // A Service has no Activity.runOnUiThread, so this queues the action on the main looper
        // and returns immediately, even when it is called from the main thread.
        new Handler(getMainLooper()).post(action);
    }

    private void carregarImagensStatus(String titulo, String mensagem, String urlImagemPrincipal, String urlIcone, RemoteMessage remoteMessage) {
        // Builds an Intent of type imagem from the status_* data keys. Numeric fields go through
        // parseIntSafe, so an absent or non-numeric value never throws on the worker thread.
        new Thread(() -> {
            Bitmap imagemPrincipal = null;
            Bitmap icone = null;

            if (urlImagemPrincipal != null && !urlImagemPrincipal.isEmpty()) {
                imagemPrincipal = downloadImage(urlImagemPrincipal);
            }

            if (urlIcone != null && !urlIcone.isEmpty()) {
                icone = downloadImage(urlIcone);
            }

            Intent intent = new Intent(this, MinhaSplashActivity.class);
            intent.setAction(Long.toString(System.currentTimeMillis()));
            intent.putExtra("from", "notification");
            intent.putExtra("tipo_notificacao", "imagem");

            // Traces as: data id "42" gives extra 42, while "42a" or a missing key gives -1.
            // Counts such as downloads and like default to 0 instead.
            intent.putExtra("id", parseIntSafe(remoteMessage, "id", -1));
            intent.putExtra("downloads", parseIntSafe(remoteMessage, "status_downloads", 0));
            intent.putExtra("user", getStringSafe(remoteMessage, "status_user", ""));
            intent.putExtra("userid", parseIntSafe(remoteMessage, "status_userid", -1));
            intent.putExtra("userimage", getStringSafe(remoteMessage, "status_userimage", ""));
            intent.putExtra("original", getStringSafe(remoteMessage, "status_original", ""));
            intent.putExtra("extension", getStringSafe(remoteMessage, "status_extension", ""));
            intent.putExtra("like", parseIntSafe(remoteMessage, "status_like", 0));

            Bitmap finalImagemPrincipal = imagemPrincipal;
            Bitmap finalIcone = icone;

            runOnUiThread(() -> exibirNotificacao(
                    titulo,
                    mensagem,
                    finalImagemPrincipal,
                    finalIcone,
                    intent,
                    "canal_imagens",
                    "Imagens",
                    "Novas imagens"
            ));

        }).start();
    }

    private void carregarCategorias(String titulo, String mensagem, String urlImagemPrincipal,  String urlIcone, RemoteMessage remoteMessage) {
        // Adds the titulo and categoria strings from the data map, empty when absent, and posts on
        // channel id category.
        new Thread(() -> {
            Bitmap imagemPrincipal = null;
            Bitmap icone = null;

            if (urlImagemPrincipal != null && !urlImagemPrincipal.isEmpty()) {
                imagemPrincipal = downloadImage(urlImagemPrincipal);
            }

            if (urlIcone != null && !urlIcone.isEmpty()) {
                icone = downloadImage(urlIcone);
            }

            Intent intent = new Intent(this, MinhaSplashActivity.class);
            intent.setAction(Long.toString(System.currentTimeMillis()));
            intent.putExtra("from", "notification");
            intent.putExtra("tipo_notificacao", "categoria");

            intent.putExtra("titulo", getStringSafe(remoteMessage, "titulo", ""));
            intent.putExtra("categoria", getStringSafe(remoteMessage, "categoria", ""));

            Bitmap finalImagemPrincipal = imagemPrincipal;
            Bitmap finalIcone = icone;


            runOnUiThread(() -> exibirNotificacao(
                    titulo,
                    mensagem,
                    finalImagemPrincipal,
                    finalIcone,
                    intent,
                    "category",
                    "Categories",
                    "Categories"
            ));

        }).start();
    }

    // Métodos auxiliares para evitar erros de conversão
    private int parseIntSafe(RemoteMessage remoteMessage, String key, int defaultValue) {
        // Returns defaultValue both for an absent key and for text Integer.parseInt rejects, such
        // as "3.5", " 7" with a space, or anything above 2147483647.
        String value = remoteMessage.getData().get(key);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException ignored) {}
        }
        return defaultValue;
    }

    private String getStringSafe(RemoteMessage remoteMessage, String key, String defaultValue) {
        // Substitutes defaultValue only for a missing key; an empty string sent in the payload is
        // returned as it is.
        String value = remoteMessage.getData().get(key);
        return value != null ? value : defaultValue;
    }


    /**
     * Opens the same screen type as status ("tipo_notificacao" "imagem").
     */
    private void carregarImagensLike(String titulo, String mensagem, String urlImagemPrincipal, String urlIcone, RemoteMessage remoteMessage) {
        new Thread(() -> {
            Bitmap imagemPrincipal = null;
            Bitmap icone = null;

            if (urlImagemPrincipal != null && !urlImagemPrincipal.isEmpty()) {
                imagemPrincipal = downloadImage(urlImagemPrincipal);
            }

            if (urlIcone != null && !urlIcone.isEmpty()) {
                icone = downloadImage(urlIcone);
            }

            Intent intent = new Intent(this, MinhaSplashActivity.class);
            intent.setAction(Long.toString(System.currentTimeMillis()));
            intent.putExtra("from", "notification");

            // Uses the same tipo_notificacao as the status branch but sets no extension extra, and
            // modelo receives the same status_user value as user.
            intent.putExtra("tipo_notificacao", "imagem");
            intent.putExtra("userid", parseIntSafe(remoteMessage, "status_userid", -1));
            intent.putExtra("downloads", parseIntSafe(remoteMessage, "status_downloads", 0));
            intent.putExtra("user", getStringSafe(remoteMessage, "status_user", ""));
            intent.putExtra("modelo", getStringSafe(remoteMessage, "status_user", ""));

            intent.putExtra("id", parseIntSafe(remoteMessage, "id", -1));
            intent.putExtra("userimage", getStringSafe(remoteMessage, "status_userimage", ""));
            intent.putExtra("original", getStringSafe(remoteMessage, "status_original", ""));
            intent.putExtra("like", parseIntSafe(remoteMessage, "status_like", 0));
            Bitmap finalImagemPrincipal = imagemPrincipal;
            Bitmap finalIcone = icone;

            // Passar Intent e Bitmaps para a UI Thread
            runOnUiThread(() -> {
                exibirNotificacao(titulo, mensagem, finalImagemPrincipal, finalIcone, intent, "canal_like", "Curtidas", "Notificações de curtida");
            });
        }).start();
    }

    private void carregarImagensUser(String titulo, String mensagem, String urlImagemPrincipal, String urlIcone, RemoteMessage remoteMessage) {
        // Builds an Intent of type usuario from the user fields of the data map and posts on
        // channel canal_usuario.
        new Thread(() -> {
            Bitmap imagemPrincipal = null;
            Bitmap icone = null;

            if (urlImagemPrincipal != null && !urlImagemPrincipal.isEmpty()) {
                imagemPrincipal = downloadImage(urlImagemPrincipal);
            }

            if (urlIcone != null && !urlIcone.isEmpty()) {
                icone = downloadImage(urlIcone);
            }

            Intent intent = new Intent(this, MinhaSplashActivity.class);
            intent.setAction(Long.toString(System.currentTimeMillis()));
            intent.putExtra("from", "notification");

            intent.putExtra("tipo_notificacao", "usuario");
            intent.putExtra("user_id", parseIntSafe(remoteMessage, "id", -1));
            intent.putExtra("userid", parseIntSafe(remoteMessage, "userid", -1));
            // putExtra with an existing key replaces the earlier value, so user_id ends up with
            // the userid data value instead of the id value put above; userid holds the same
            // number.
            intent.putExtra("user_id", parseIntSafe(remoteMessage, "userid", -1));
            intent.putExtra("user", getStringSafe(remoteMessage, "name_user", ""));
            intent.putExtra("name", getStringSafe(remoteMessage, "name_user", ""));
            intent.putExtra("bio", getStringSafe(remoteMessage, "bio", ""));
            intent.putExtra("userimage", getStringSafe(remoteMessage, "image_user", ""));

            Bitmap finalImagemPrincipal = imagemPrincipal;
            Bitmap finalIcone = icone;

            // Passar Intent e Bitmaps para a UI Thread
            runOnUiThread(() -> {
                exibirNotificacao(titulo, mensagem, finalImagemPrincipal, finalIcone, intent, "canal_usuario", "Usuários", "Notificações de usuários");
            });
        }).start();
    }




    private void exibirNotificacaoUrl(String titulo, String mensagem, Bitmap imagemPrincipal, Bitmap icone, String urlRedirecionamento) {
        // Everything sits inside try, so a null or unparseable link or any builder failure is
        // logged and no notification is posted.
        try {
            Uri uri = Uri.parse(urlRedirecionamento);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri); // Usando a URL como o URI
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // Garante que a URL será aberta em uma nova tela

            // FLAG_IMMUTABLE is required when targeting Android 12 and above. With request code 0,
            // FLAG_UPDATE_CURRENT reuses the PendingIntent of any earlier notification whose
            // Intent matches, here meaning the same URL.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    browserIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            String channelId = "canal_url";
            String channelName = "Links";
            String channelDescription = "Links úteis para você";

            // Criando o canal de notificação (apenas para Android 8.0 ou superior)
            criarCanal(this, channelId, channelName, channelDescription);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_splash)
                    .setContentTitle(titulo)
                    .setContentText(mensagem)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            // A null icon or image leaves the builder's default look; each download in the caller
            // may have failed on its own.
            if (icone != null) {
                builder.setLargeIcon(icone);
            }

            if (imagemPrincipal != null) {
                NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle()
                        .bigPicture(imagemPrincipal);
                builder.setStyle(bigPicStyle);
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Millis modulo Integer.MAX_VALUE lies in 0..2147483646, so the int cast never
                // goes negative. Each post gets a new id, so notifications stack instead of
                // replacing each other unless two land in the same millisecond.
                int notificationId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
                notificationManager.notify(notificationId, builder.build()); // Exibe a notificação
            }

        } catch (Exception e) {
            Log.e("Notificacao", "Erro ao exibir notificação com URL: " + e.getMessage());
        }
    }


    /**
     * Runs on the main thread. Registers the channel, replaces the title and body with localized
     * strings when they match known keywords, wraps the Intent in a back stack and posts it with a
     * time-based id.
     */
    private void exibirNotificacao(String titulo, String textl, Bitmap imagemPrincipal, Bitmap icone, Intent intent, String channelId, String channelName, String channelDescription) {

        Context context = this;
        criarCanal(context, channelId, channelName, channelDescription);

        // Ajustar o título e o corpo da notificação
        if (titulo != null) {
            String tituloLower = titulo.toLowerCase();

            // Checks run in order and the first match wins: "New follower" maps to new_follower,
            // and "New like received" contains like and maps to like_notification. A null title
            // becomes nova_notificacao.
            if (tituloLower.contains("new follower")) {
                titulo = getString(R.string.new_follower);
            } else if (tituloLower.contains("like") || tituloLower.contains("curtida")) {
                titulo = getString(R.string.like_notification);
            } else if (tituloLower.contains("compartilhamento")) {
                titulo = getString(R.string.new_post);
            }
        } else {
            titulo = getString(R.string.nova_notificacao);
        }

        if (textl != null) {
            String textLower = textl.toLowerCase();

            // The body follows the same first-match rule: "alguém compartilhou sua foto" contains
            // compartilhou and becomes someone_share. Matching is by substring, so any text
            // containing like maps to someone_like; a null body stays null and no text is shown.
            if (textLower.contains("started following you")) {
                textl = getString(R.string.start_follower);
            } else if (textLower.contains("curtida") || textLower.contains("like")) {
                textl = getString(R.string.someone_like);
            } else if (textLower.contains("compartilhou") || textLower.contains("foto")) {
                textl = getString(R.string.someone_share);
            }
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
        // addNextIntentWithParentStack also pushes any parent activities declared for
        // MinhaSplashActivity in the manifest, so Back from the opened screen follows that
        // hierarchy.
        stackBuilder.addNextIntentWithParentStack(intent);
        // Request code 0 is shared by every notification; keeping each PendingIntent distinct
        // relies on the timestamp action set by the callers.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Construir a notificação
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_splash)
                .setContentTitle(titulo)
                .setContentText(textl)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        if (icone != null) {
            builder.setLargeIcon(icone);
        }

        if (imagemPrincipal != null) {
            NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle()
                    .bigPicture(imagemPrincipal);
            builder.setStyle(bigPicStyle);
        }

        // Enviar a notificação
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Same time-based id scheme as exibirNotificacaoUrl, giving each notification its own
            // slot.
            int notificationId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
            notificationManager.notify(notificationId, builder.build());
        }


    }


    private void criarCanal(Context context, String channelId, String channelName, String channelDescription) {
        // Does nothing below Android 8.0, where NotificationCompat ignores the channel id and the
        // builder's PRIORITY_HIGH applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;  // Importância alta para sons e vibrações
            // Re-creating an existing id on every notification is harmless: the system keeps the
            // channel's importance, lights and vibration as first set and only updates its name
            // and description.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(channelDescription);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.enableVibration(true);  // Habilita vibração
            // Badges are off for every channel created here, so these notifications add no
            // launcher badge.
            channel.setShowBadge(false); // Não exibir badge de notificação

            // Registra o canal de notificação
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }



     }
