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
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import servidores.Servidores;

/** The daily phrase notification and the come-back notification after two days away. */
// The app's and WorkManager's classes are instrumented so that they read the host's clock, which
// the test moves on.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.galnetra.frasesparastatus.criadorfrasesdemaloka", "androidx.work"})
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
    public void oAppAgendaEOJobSchedulerEntregaFraseDoDiaEVoltaDepoisDeDoisDias() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // JobScheduler starts only a service that the manifest declares with BIND_JOB_SERVICE.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.getPackageManager()
                .getServiceInfo(new ComponentName(app, SystemJobService.class), 0).permission);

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
        assertEquals(antes + 1, wm.getWorkInfosByTag(NotificationWorker.class.getName()).get().size());
        assertEquals(1, wm.getWorkInfosForUniqueWork("user_recovery").get().size());

        // Leaving the app records the time of its last open, which the come-back worker reads.
        long agora = ShadowSystem.currentTimeMillis();
        main.pause().stop();
        long ultima = new Preferencias(app).getLong("last_open_time");
        assertTrue(ultima >= agora && ultima <= ShadowSystem.currentTimeMillis());

        // A day and a half away: the phrase of the day (due within a day) but no come-back yet.
        long hora = 60 * 60 * 1000L;
        passarEExecutarJobs(app, 36 * hora);
        Notification n = Shadows.shadowOf(nm).getNotification(100);
        assertNotNull(n);
        List<String> titulos = Arrays.asList(app.getResources().getStringArray(R.array.titulo_notificacoes_frase_dia));
        assertTrue(titulos.contains(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()));
        Intent toque = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MinhaSplashActivity.class.getName(), toque.getComponent().getClassName());
        assertEquals(antes + 2, wm.getWorkInfosByTag(NotificationWorker.class.getName()).get().size());
        assertNull(Shadows.shadowOf(nm).getNotification(300));

        // Past two days away: the come-back notification.
        passarEExecutarJobs(app, 13 * hora);
        n = Shadows.shadowOf(nm).getNotification(300);
        assertNotNull(n);
        assertEquals(app.getString(R.string.notificacao_mensagem_inicial), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        List<String> textos = Arrays.asList(app.getResources().getStringArray(R.array.mensagens_recuperacao_app));
        assertTrue(textos.contains(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
    }

    // ---- helpers ----

    /**
     * The host's part: the time passes, then Android's JobScheduler starts the app's declared
     * SystemJobService for each pending job that is due by then, one after the other.
     */
    private static void passarEExecutarJobs(Context app, long milissegundos) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(milissegundos));
        JobScheduler js = app.getSystemService(JobScheduler.class);
        int executados = 0;
        for (JobInfo job : js.getAllPendingJobs()) {
            if (job.getMinLatencyMillis() > milissegundos) continue;
            js.cancel(job.getId());
            SystemJobService servico = Robolectric.buildService(SystemJobService.class).create().get();
            servico.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(),
                    null, 0, false, false, false, null, null, null));
            for (int i = 0; i < 50 && !Shadows.shadowOf(servico).getIsJobFinished(); i++) Navegar.esperar(1);
            assertTrue("o job terminou", Shadows.shadowOf(servico).getIsJobFinished());
            Navegar.esperar(1); // WorkManager schedules the next runs
            executados++;
        }
        assertTrue("há jobs a executar", executados > 0);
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
