package com.galnetra.frasesparastatus.criadorfrasesdemaloka.notificacoes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.Navegar;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MinhaSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import servidores.Servidores;

/** Job 21: the daily phrase notification and the come-back notification after two days away. */
@RunWith(RobolectricTestRunner.class)
public class NotificacoesAgendadasTest {

    @Before
    public void iniciarWorkManager() {
        // Under Robolectric androidx.startup's InitializationProvider doesn't run: WorkManager is set
        // up as it would be, with its own background thread.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(),
                    new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
    }

    @Test
    public void permitirNotificacoesAgendaAsDuasEGuardaAUltimaAbertura() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = abrirMainComControle();
        // The user allows notifications in the app's dialog, then in the system's prompt.
        Dialog dialogo = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btnApoiar) != null
                    && d.findViewById(R.id.btnDepois) != null) dialogo = d;
        }
        assertNotNull("o diálogo de notificações aparece", dialogo);
        WorkManager wm = WorkManager.getInstance(app);
        int antes = wm.getWorkInfosByTag(NotificationWorker.class.getName()).get().size();
        Shadows.shadowOf((Application) app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        dialogo.findViewById(R.id.btnApoiar).performClick();
        Navegar.esperar(1);
        List<WorkInfo> diarias = wm.getWorkInfosByTag(NotificationWorker.class.getName()).get();
        assertEquals(antes + 1, diarias.size());
        List<WorkInfo> recuperacao = wm.getWorkInfosForUniqueWork("user_recovery").get();
        assertEquals(1, recuperacao.size());

        // Leaving the app records the time of its last open, which the come-back worker reads.
        long agora = System.currentTimeMillis();
        main.pause().stop();
        long ultima = new Preferencias(app).getLong("last_open_time");
        assertTrue(ultima >= agora && ultima <= System.currentTimeMillis());
    }

    @Test
    public void fraseDoDiaNotificaEAgendaAProxima() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WorkManager wm = WorkManager.getInstance(app);
        int agendadas = wm.getWorkInfosByTag(NotificationWorker.class.getName()).get().size();
        assertEquals(Worker.Result.success(), executar(NotificationWorker.class));
        Notification n = Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getNotification(100);
        assertNotNull(n);
        List<String> titulos = Arrays.asList(app.getResources().getStringArray(R.array.titulo_notificacoes_frase_dia));
        assertTrue(titulos.contains(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()));
        Intent toque = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MinhaSplashActivity.class.getName(), toque.getComponent().getClassName());
        assertEquals(agendadas + 1, wm.getWorkInfosByTag(NotificationWorker.class.getName()).get().size());
    }

    @Test
    public void voltaSoDepoisDeDoisDiasLonge() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Preferencias prf = new Preferencias(app);
        long dia = 24 * 60 * 60 * 1000L;

        executar(UserRecoveryWorker.class); // never opened: nothing
        assertNull(Shadows.shadowOf(nm).getNotification(300));
        prf.setLongData("last_open_time", System.currentTimeMillis() - dia - dia / 2);
        executar(UserRecoveryWorker.class);
        assertNull(Shadows.shadowOf(nm).getNotification(300));
        prf.setLongData("last_open_time", System.currentTimeMillis() - 2 * dia - 1000);
        executar(UserRecoveryWorker.class);
        Notification n = Shadows.shadowOf(nm).getNotification(300);
        assertNotNull(n);
        assertEquals(app.getString(R.string.notificacao_mensagem_inicial), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        List<String> textos = Arrays.asList(app.getResources().getStringArray(R.array.mensagens_recuperacao_app));
        assertTrue(textos.contains(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
    }

    // ---- helpers ----

    /** Runs a worker once, as WorkManager would, with parameters built from WorkManager's own classes. */
    private static Worker.Result executar(Class<? extends Worker> classe) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        Worker worker = classe.getConstructor(Context.class, WorkerParameters.class).newInstance(app, params);
        return worker.doWork();
    }

    /** The splash, then MainActivity with its controller kept (to take it through the lifecycle). */
    private static ActivityController<MainActivity> abrirMainComControle() {
        Servidores.iniciar();
        MinhaSplashActivity splash = Robolectric.buildActivity(MinhaSplashActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            Navegar.esperar(1);
            Intent proxima = Shadows.shadowOf(splash).getNextStartedActivity();
            if (proxima != null) {
                assertEquals(MainActivity.class.getName(), proxima.getComponent().getClassName());
                ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, proxima).setup();
                Navegar.esperar(1);
                return main;
            }
        }
        throw new AssertionError("a splash não abriu a MainActivity");
    }
}
