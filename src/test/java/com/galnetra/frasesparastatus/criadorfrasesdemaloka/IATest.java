/*
 * Exercises the AI phrase generator opened from MainActivity. A theme chip, the language and tone
 * spinners and free text are set before generating. The checks cover the result, the credit
 * counter, the copy, share and create actions, the history dialog and the daily-limit dialog. The
 * counter is formatted through ia_creditos as remaining and total, starting at 3 of 3 and dropping
 * by one per phrase made. History and the credit day are kept in Preferencias under fixed keys,
 * which the second test reads and edits directly.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EscolherActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.IAActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.IABActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The AI phrase generator (IAActivity) opened from MainActivity's criarIA button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class IATest {

    @Test
    public void geraFraseDoTemaCopiaCompartilhaCriaEHistorico() {
        IAActivity ia = abrirIA();
        assertEquals(ia.getString(R.string.ia_creditos, 3, 3), Navegar.texto(ia, R.id.text_creditos));
        ChipGroup temas = ia.findViewById(R.id.chip_group_temas);
        // There are eight theme chips. Child 1 is the theme whose result contains "friendship".
        assertEquals(8, temas.getChildCount());
        temas.getChildAt(1).performClick();
        ((Spinner) ia.findViewById(R.id.spinner_idioma)).setSelection(1);
        ((Spinner) ia.findViewById(R.id.spinner_tom)).setSelection(2);
        ((EditText) ia.findViewById(R.id.input_personalizado)).setText("futebol de domingo com meu pai");
        ia.findViewById(R.id.btn_gerar).performClick();
        Navegar.esperar(2);
        String frase = Navegar.texto(ia, R.id.txt_resultado);
        // The result must carry the theme word and the typed text. The text is compared in lower
        // case, so capitalisation added to the phrase does not matter.
        assertTrue(frase, frase.contains("friendship") && frase.toLowerCase().contains("futebol de domingo com meu pai"));
        assertEquals(View.VISIBLE, ia.findViewById(R.id.layout_resultado).getVisibility());
        // One generated phrase spends one credit: 3 remaining becomes 2.
        assertEquals(ia.getString(R.string.ia_creditos, 2, 3), Navegar.texto(ia, R.id.text_creditos));

        ia.findViewById(R.id.btn_copiar).performClick();
        ClipboardManager clipboard = ia.getSystemService(ClipboardManager.class);
        // Copy puts exactly the shown result on the clipboard, and share sends it inside a
        // chooser's wrapped intent.
        assertEquals(frase, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ia.findViewById(R.id.btn_compartilhar).performClick();
        Intent compartilhar = Shadows.shadowOf(ia).getNextStartedActivity();
        assertEquals(frase, ((Intent) compartilhar.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        ia.findViewById(R.id.btn_criar).performClick();
        Intent criar = Shadows.shadowOf(ia).getNextStartedActivity();
        assertEquals(EscolherActivity.class.getName(), criar.getComponent().getClassName());
        assertEquals(frase, criar.getStringExtra("frase"));

        // Another theme, tone and own text, then the history lists both, newest first; tapping the older one shows it again
        temas.getChildAt(3).performClick();
        ((Spinner) ia.findViewById(R.id.spinner_tom)).setSelection(4);
        ((EditText) ia.findViewById(R.id.input_personalizado)).setText("o grupo da escola");
        // Generating again uses the current chip, tone and text. Theme child 3 with tone 4 yields
        // a phrase containing "reflection" and "deal with it".
        ia.findViewById(R.id.btn_gerar_novamente).performClick();
        Navegar.esperar(2);
        String segunda = Navegar.texto(ia, R.id.txt_resultado);
        assertTrue(segunda, segunda.contains("reflection") && segunda.contains("deal with it")
                && segunda.toLowerCase().contains("o grupo da escola"));
        ia.findViewById(R.id.Historico).performClick();
        Navegar.esperar(1);
        Dialog historico = ShadowDialog.getLatestDialog();
        RecyclerView lista = historico.findViewById(R.id.rvHistorico);
        // The history holds both phrases, and child 0 is the newest one.
        assertEquals(2, lista.getAdapter().getItemCount());
        assertEquals(segunda, ((TextView) lista.getChildAt(0).findViewById(R.id.txt_frase)).getText().toString());
        // The clipboard is emptied first, so the next check proves the older row's copy button
        // wrote that phrase and not the earlier copy.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", ""));
        lista.getChildAt(1).findViewById(R.id.btn_copiar).performClick();
        assertEquals(frase, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping a history row closes the dialog and makes that phrase the current result again.
        lista.getChildAt(1).performClick();
        assertFalse(historico.isShowing());
        assertEquals(frase, Navegar.texto(ia, R.id.txt_resultado));
    }

    @Test
    public void limiteDoDiaAnuncioPlanosEErros() {
        IAActivity ia = abrirIA();
        // Three generations use all of the day's credits: 3, 2, 1, then 0 remaining.
        for (int i = 0; i < 3; i++) {
            ia.findViewById(R.id.btn_gerar).performClick();
            Navegar.esperar(2);
        }
        assertEquals(ia.getString(R.string.ia_creditos, 0, 3), Navegar.texto(ia, R.id.text_creditos));
        // The stored history is captured so that a later unchanged value proves no phrase was
        // produced.
        String historico = new Preferencias(ia).getString("historico_ia");

        // 4th of the day: the limit dialog, no request
        ia.findViewById(R.id.btn_gerar).performClick();
        Navegar.esperar(1);
        Dialog limite = ShadowDialog.getLatestDialog();
        // The limit message is formatted with the daily limit of 3.
        assertEquals(ia.getString(R.string.ia_limite_mensagem, 3), ((TextView) limite.findViewById(R.id.mensagem)).getText().toString());
        assertEquals(historico, new Preferencias(ia).getString("historico_ia"));
        limite.findViewById(R.id.btnVerPlanos).performClick();
        // "See plans" opens IABActivity.
        assertEquals(IABActivity.class.getName(), Shadows.shadowOf(ia).getNextStartedActivity().getComponent().getClassName());

        // A watched rewarded ad gives one more phrase
        ia.findViewById(R.id.btn_gerar).performClick();
        Navegar.esperar(1);
        // The fifth tap shows the limit dialog again, and this time its ad button is used. The
        // changed history shows a phrase was made. Credits stay at 0 and the user is still not
        // pro.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAssistirAnuncio).performClick();
        Navegar.esperar(2);
        assertNotEquals(historico, new Preferencias(ia).getString("historico_ia"));
        assertEquals(ia.getString(R.string.ia_creditos, 0, 3), Navegar.texto(ia, R.id.text_creditos));
        assertFalse(new Preferencias(ia).eProE());

        // A new day gives the credits back
        new Preferencias(ia).setString("ia_data_creditos", "20000101");
        // With the credit day set to an older value, the next generation restores the full 3
        // credits and then spends one, leaving 2.
        ia.findViewById(R.id.btn_gerar).performClick();
        Navegar.esperar(2);
        assertEquals(ia.getString(R.string.ia_creditos, 2, 3), Navegar.texto(ia, R.id.text_creditos));

        // Offline: an error message instead of a phrase
        ConnectivityManager cm = ia.getSystemService(ConnectivityManager.class);
        // An empty NetworkCapabilities on the active network means no internet. Generation then
        // shows erro_sem_internet, hides the result and leaves the credits at 2, so a failed
        // attempt costs nothing.
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        ia.findViewById(R.id.btn_gerar).performClick();
        Navegar.esperar(1);
        assertEquals(View.GONE, ia.findViewById(R.id.layout_resultado).getVisibility());
        assertEquals(ia.getString(R.string.erro_sem_internet), Navegar.texto(ia, R.id.msg_erro));
        assertEquals(ia.getString(R.string.ia_creditos, 2, 3), Navegar.texto(ia, R.id.text_creditos));
    }

    /**
     * Taps criarIA on a fresh MainActivity and casts the next started screen. A different screen
     * fails the cast.
     */
    private static IAActivity abrirIA() {
        MainActivity main = Navegar.abrirMain();
        main.findViewById(R.id.criarIA).performClick();
        return (IAActivity) Navegar.seguir(main);
    }
}
