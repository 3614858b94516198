/*
 * Launches the main screen twice and reads the captured logs. On the first launch the install
 * referrer client starts, reports the service unavailable, no analytics event is logged and
 * primeira_instalacao is left set. On the second launch no setup starts at all.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.notificacoes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.Navegar;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The first launch asks the Play install referrer service for the install's origin; later
 * launches don't. No Play Store here: the client answers SERVICE_UNAVAILABLE and no analytics
 * event is logged.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    @Test
    public void primeiraInstalacaoPedeAOrigemUmaVez() {
        // Without this the client's verbose setup lines wouldn't be captured.
        ShadowLog.setLoggable("InstallReferrerClient", Log.VERBOSE);
        Navegar.abrirMain();
        assertTrue(logou("InstallReferrerClient", "Starting install referrer service setup."));
        assertTrue(logou("InstallReferrerClient", "Install Referrer service unavailable on device."));
        assertFalse(logou("InstallReferrer", "Evento enviado para Firebase"));
        assertTrue(new Preferencias(RuntimeEnvironment.getApplication()).getBooleanF("primeira_instalacao"));

        // Drops the first launch's lines so the last check sees only the second launch.
        ShadowLog.clear();
        Navegar.abrirMain();
        assertFalse(logou("InstallReferrerClient", "Starting install referrer service setup."));
    }

    private static boolean logou(String tag, String trecho) {
        // A match on part of a message under the tag is enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(trecho)) return true;
        }
        return false;
    }
}
