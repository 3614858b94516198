/*
 * Drives the bug-report screen under Robolectric. The first test reaches it the way a user does:
 * from the main screen's drawer, through settings, then the feedback item. It sends a message and
 * checks the toast, that the screen closes, and that the backend's support log got the text with a
 * technical-info block after it. The second test builds the screen directly and checks that text
 * outside the length limits shows an error while typing and sends nothing.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.ReportarBugActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import servidores.ServidorBackend;
import servidores.Servidores;

@RunWith(RobolectricTestRunner.class)
public class ReportarBugTest {

    /**
     * The stored support entry must begin with exactly this text.
     */
    private static final String MENSAGEM = "O app fecha quando salvo a imagem no estilo WhatsApp.";

    @Test
    public void mensagemChegaAoSuporte() {
        MainActivity main = Navegar.abrirMain();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.menu_configuracoes, 0);
        Activity configuracoes = Navegar.seguir(main);
        configuracoes.findViewById(R.id.tvFeedback).performClick();
        ReportarBugActivity tela = (ReportarBugActivity) Navegar.seguir(configuracoes);

        ((EditText) tela.findViewById(R.id.editMensagem)).setText(MENSAGEM);
        tela.findViewById(R.id.btnEnviarBug).performClick();
        // Gives the send time to reach the backend before the checks read its log.
        Navegar.esperar(2);

        assertEquals(tela.getString(R.string.mensagem_enviada), ShadowToast.getTextOfLatestToast());
        assertTrue(tela.isFinishing());
        List<String> recebidas = ServidorBackend.suporteRecebido();
        // Reads the newest entry, so this message must be the last one the backend received; an
        // empty log would throw here.
        String ultima = recebidas.get(recebidas.size() - 1);
        assertTrue(ultima.startsWith(MENSAGEM));
        assertTrue(ultima.contains("INFORMAÇÕES TÉCNICAS"));
    }

    @Test
    public void mensagemCurtaOuLongaNaoSaiENoAvisoAoDigitar() {
        Servidores.iniciar();
        ReportarBugActivity tela = Robolectric.buildActivity(ReportarBugActivity.class).setup().get();
        EditText campo = tela.findViewById(R.id.editMensagem);
        // Entries from earlier tests may remain, so the check below compares against this count
        // rather than zero.
        int antes = ServidorBackend.suporteRecebido().size();

        // the length rule is shown while typing, before send is tapped
        campo.setText("Travou tudo");
        // The 11-character text set above already carries the too-short error, before send is
        // tapped.
        assertEquals(tela.getString(R.string.erro_texto_curto), String.valueOf(campo.getError()));
        tela.findViewById(R.id.btnEnviarBug).performClick();
        // 301 characters is past the upper limit, so the error switches to the too-long one.
        campo.setText("x".repeat(301));
        assertEquals(tela.getString(R.string.erro_texto_longo), String.valueOf(campo.getError()));
        tela.findViewById(R.id.btnEnviarBug).performClick();
        // 20 characters once trimmed: accepted
        Navegar.esperar(1);

        // Neither tap reached the backend, the send button stays enabled and the screen stays
        // open.
        assertEquals(antes, ServidorBackend.suporteRecebido().size());
        assertTrue(tela.findViewById(R.id.btnEnviarBug).isEnabled());
        assertFalse(tela.isFinishing());
    }
}
