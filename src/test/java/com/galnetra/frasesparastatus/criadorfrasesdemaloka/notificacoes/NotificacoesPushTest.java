/*
 * Turns FCM data messages into notifications and follows each tap through the splash. receber
 * builds a RemoteMessage from key/value pairs, hands it to NotifFirebaseMessagingService and
 * returns the one new notification. tocar starts the Intent saved in its PendingIntent, checks
 * that it targets MinhaSplashActivity and returns the screen the splash opens. The tests check
 * which payload keys each message type turns into which extras. The token test registers an
 * account over HTTP, stores it in Preferencias as a signed-in user and reads the FCM log tag for
 * the outcome.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.notificacoes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.Navegar;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.servicos.NotifFirebaseMessagingService;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.FraseActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.FrasesActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.IABActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.ImagemActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MinhaSplashActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.UsuarioActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import servidores.Servidores;

/** Push messages become notifications whose tap opens the splash, which routes to the screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificacoesPushTest {

    /**
     * Base URL of the backend on its fixed local port, used for the image URL and the register
     * call.
     */
    private static final String BACKEND = "http://127.0.0.1:" + Servidores.PORTA_BACKEND + "/api/";

    @Test
    public void cadaTipoPostaNotificacaoQueAbreSuaTela() throws Exception {
        Servidores.iniciar();
        // An image the backend serves, so the service has a real picture to fetch for the
        // large-picture style.
        String foto = BACKEND + "arquivos/foto_1.png";

        // For type status the sent title and message are not shown; the next checks expect the
        // app's own new_post and someone_share strings instead.
        Notification n = receber("type", "status", "title", "Novo compartilhamento", "message", "compartilhou uma foto",
                "image", foto, "id", "7", "status_userid", "3", "status_user", "Ana", "status_like", "2");
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.new_post), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.someone_share), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull("a imagem do backend vira a figura grande", n.extras.get(Notification.EXTRA_PICTURE));
        Activity tela = tocar(n);
        assertEquals(ImagemActivity.class, tela.getClass());
        // Extras map from the payload: id stays id, status_userid becomes userid and status_user
        // becomes user.
        assertEquals(7, tela.getIntent().getIntExtra("id", 0));
        assertEquals(3, tela.getIntent().getIntExtra("userid", 0));
        assertEquals("Ana", tela.getIntent().getStringExtra("user"));

        // For type user, userid becomes the profile's id and name_user its name.
        tela = tocar(receber("type", "user", "title", "New follower", "userid", "5", "name_user", "Bia", "bio", "oi"));
        assertEquals(UsuarioActivity.class, tela.getClass());
        assertEquals(5, tela.getIntent().getIntExtra("id", 0));
        assertEquals("Bia", tela.getIntent().getStringExtra("name"));

        tela = tocar(receber("type", "categoria", "title", "Frases novas", "titulo", "Amor", "categoria", "1"));
        assertEquals(FrasesActivity.class, tela.getClass());
        assertEquals("Amor", tela.getIntent().getStringExtra("titulo"));
        assertEquals("1", tela.getIntent().getStringExtra("categoria"));
        // offline, back from a screen a notification opened goes to the main screen
        ((FrasesActivity) tela).getOnBackPressedDispatcher().onBackPressed();
        // The back press queued a MainActivity launch, read here from the categories screen.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(tela).getNextStartedActivity().getComponent().getClassName());

        tela = tocar(receber("type", "pro", "title", "Oferta", "message", "Seja premium"));
        assertEquals(IABActivity.class, tela.getClass());

        // Unlike status, the frase type keeps the sent title and message as they are.
        n = receber("type", "frase", "title", "Frase para hoje", "message", "Leia", "frase", "Quem planta colhe");
        assertEquals("Frase para hoje", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Leia", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        tela = tocar(n);
        assertEquals(FraseActivity.class, tela.getClass());
        assertEquals("Quem planta colhe", tela.getIntent().getStringExtra("frase"));
    }

    /** A like opens the liked post (id) and its author (status_userid), as a status message does. */
    @Test
    public void curtidaAbreAPostagemCurtidaESeuAutor() {
        Servidores.iniciar();
        Activity tela = tocar(receber("type", "like", "title", "New like", "id", "9", "status_userid", "4",
                "status_user", "Caio"));
        assertEquals(ImagemActivity.class, tela.getClass());
        assertEquals(9, tela.getIntent().getIntExtra("id", 0));
        // The like payload's status_userid becomes userid, as for a status message.
        assertEquals(4, tela.getIntent().getIntExtra("userid", 0));
    }

    @Test
    public void novoTokenVaiAoBackendSoComUsuarioEntrado() throws Exception {
        Servidores.iniciar();
        Context app = RuntimeEnvironment.getApplication();
        NotifFirebaseMessagingService servico = Robolectric.setupService(NotifFirebaseMessagingService.class);

        // No user is stored yet, so the service only logs that the data is incomplete.
        servico.onNewToken("token-sem-usuario");
        Navegar.esperar(1);
        assertTrue(logou("incompletos"));
        assertFalse(logou("sucesso"));

        // Registers directly on the backend to get a real id and token for the preferences below.
        JSONObject conta = registrar("Dora Lima", "dora@exemplo.com", "g-dora");
        Preferencias prf = new Preferencias(app);
        prf.setString("ID_USER", conta.getString("id"));
        prf.setString("TOKEN_USER", conta.getString("token"));
        prf.setString("NAME_USER", "Dora Lima");
        prf.setString("LOGGED", "TRUE");
        servico.onNewToken("token-novo");
        // Waits up to ten rounds for the upload to log its result.
        for (int i = 0; i < 10 && !logou("sucesso"); i++) Navegar.esperar(1);
        assertTrue(logou("Token FCM atualizado com sucesso"));
    }

    // ---- helpers ----

    private static Notification receber(String... pares) {
        Map<String, String> dados = new HashMap<>();
        // Keys sit at even indexes with their values after them; an odd count would throw at
        // pares[i + 1].
        for (int i = 0; i < pares.length; i += 2) dados.put(pares[i], pares[i + 1]);
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        NotifFirebaseMessagingService servico = Robolectric.setupService(NotifFirebaseMessagingService.class);
        servico.onMessageReceived(new RemoteMessage.Builder("remetente@fcm.googleapis.com").setData(dados).build());
        // Notifications posted by earlier calls are set aside so only this message's one is
        // returned.
        List<Notification> vistas = Shadows.shadowOf(nm).getAllNotifications();
        // Posting may finish after onMessageReceived returns, so it waits up to ten rounds for the
        // count to change.
        for (int i = 0; i < 10 && Shadows.shadowOf(nm).size() == vistas.size(); i++) Navegar.esperar(1);
        List<Notification> todas = Shadows.shadowOf(nm).getAllNotifications();
        todas.removeAll(vistas);
        // Exactly one new notification per message.
        assertEquals(1, todas.size());
        return todas.get(0);
    }

    /** Taps the notification: starts its Intent (the splash) and returns the screen the splash opens. */
    private static Activity tocar(Notification n) {
        PendingIntent pi = n.contentIntent;
        Intent intent = Shadows.shadowOf(pi).getSavedIntent();
        assertEquals(MinhaSplashActivity.class.getName(), intent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(MinhaSplashActivity.class, intent).setup().get();
        // The splash may route after a delay, so it polls up to twenty rounds before failing.
        for (int i = 0; i < 20; i++) {
            Navegar.esperar(1);
            // Navegar.seguir gives null until the splash has started its next screen.
            Activity proxima = Navegar.seguir(splash);
            if (proxima != null) return proxima;
        }
        throw new AssertionError("a splash não abriu a tela da notificação");
    }

    private static boolean logou(String trecho) {
        // Service log lines are read under the FCM tag, and a match on part of the message is
        // enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FCM")) {
            if (item.msg.contains(trecho)) return true;
        }
        return false;
    }

    private static JSONObject registrar(String nome, String email, String googleId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BACKEND
                + "user/register/API_KEY_PLACEHOLDER/API_SECRET_PLACEHOLDER/").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // Form-encoded body; spaces in the name become "+", the only character encoded here.
            out.write(("name=" + nome.replace(" ", "+") + "&username=" + email + "&password=" + googleId
                    + "&type=google&image=").getBytes(StandardCharsets.UTF_8));
        }
        String corpo;
        try (InputStream in = c.getInputStream()) {
            corpo = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONObject r = new JSONObject(corpo);
        JSONObject valores = new JSONObject();
        // The response holds its fields as a values array of name/value objects, flattened into
        // one object keyed by name from which the caller reads id and token.
        org.json.JSONArray lista = r.getJSONArray("values");
        for (int i = 0; i < lista.length(); i++) {
            valores.put(lista.getJSONObject(i).getString("name"), lista.getJSONObject(i).getString("value"));
        }
        return valores;
    }
}
