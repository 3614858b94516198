/*
 * Checks the screen shown after an image is saved. The first test reaches it the way a user does,
 * by choosing the "Simple" style and downloading. It then reads each Intent the screen starts: the
 * share chooser, direct shares to three apps, publishing (sign-in first, then the upload screen
 * once LOGGED is TRUE) and the ebook link. The second test opens the screen repeatedly through
 * visitar and follows the rate dialog: shown on the second opening, restarted by "No" and stopped
 * for good by rating. Each started Intent is taken off the activity's queue by proxima, so clicks
 * and checks must stay paired one to one.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EntrarActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EnviarImagemActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.SalvoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** The saved image screen: shares, publish, ebook banner and the rate dialog's counters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class SalvoTest {

    @Test
    public void imagemSalvaCompartilhaEPublica() {
        MainActivity main = Navegar.abrirMain();
        main.findViewById(R.id.usarFrase).performClick();
        Activity escolher = Navegar.seguir(main);
        RecyclerView estilos = escolher.findViewById(R.id.rvEstilo);
        estilos.findViewHolderForAdapterPosition(3).itemView.performClick(); // "Simple", after the pro banner
        Navegar.esperar(1);
        Activity criar = Navegar.seguir(escolher);
        criar.findViewById(R.id.btnBaixar).performClick();
        // Waits until the creator starts its next screen, because saving finishes after the click
        // returns.
        Navegar.esperarProxima(criar);
        Activity salvo = Navegar.seguir(criar);
        assertTrue(String.valueOf(salvo), salvo instanceof SalvoActivity);
        // The saved image's Uri, passed as a string extra, is the value every share and the
        // publish Intent must carry.
        Uri imagem = Uri.parse(salvo.getIntent().getStringExtra("imagem"));

        salvo.findViewById(R.id.img_compartilhar).performClick();
        Intent escolha = proxima(salvo);
        assertEquals(Intent.ACTION_CHOOSER, escolha.getAction());
        // The chooser wraps the actual send Intent in EXTRA_INTENT.
        Intent envio = escolha.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(imagem, envio.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", envio.getType());

        int[] botoes = {R.id.img_insta, R.id.img_wpp, R.id.img_fb};
        // Same order as the buttons array: index i pairs a button with the package its Intent must
        // target.
        String[] pacotes = {"com.instagram.android", "com.whatsapp", "com.facebook.katana"};
        for (int i = 0; i < botoes.length; i++) {
            salvo.findViewById(botoes[i]).performClick();
            Intent direto = proxima(salvo);
            assertEquals(pacotes[i], direto.getPackage());
            assertEquals(imagem, direto.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        // Not signed in: publishing asks for the sign-in first.
        salvo.findViewById(R.id.publicar).performClick();
        assertEquals(EntrarActivity.class.getName(), proxima(salvo).getComponent().getClassName());
        // Signed in (what EntrarActivity stores): the image goes to the upload screen.
        new Preferencias(salvo).setString("LOGGED", "TRUE");
        salvo.findViewById(R.id.publicar).performClick();
        Intent publicar = proxima(salvo);
        assertEquals(EnviarImagemActivity.class.getName(), publicar.getComponent().getClassName());
        assertEquals(imagem, publicar.getParcelableExtra("imagem"));
        // The style picked on the style list travels on to the upload screen as its model name.
        assertEquals("simples", publicar.getStringExtra("modelo"));

        // The ebook banner (English device) opens the English ebook.
        assertEquals(View.VISIBLE, salvo.findViewById(R.id.ebook_container).getVisibility());
        salvo.findViewById(R.id.botao_ebook).performClick();
        assertEquals("https://livros.example/ebook-ingles/", proxima(salvo).getDataString());
    }

    @Test
    public void avaliarAparecePelaSegundaVezRecusaReiniciaEAvaliarParaDePerguntar() {
        // Each visitar opens the screen once more; the first opening shows no dialog and the
        // second does.
        assertNull(visitar());
        Dialog avaliar = visitar();
        assertNotNull(avaliar);
        ((AlertDialog) avaliar).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Navegar.esperar(1);
        // "No" starts the count again: asked again on the second visit after it.
        assertNull(visitar());
        avaliar = visitar();
        assertNotNull(avaliar);
        ((AlertDialog) avaliar).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Navegar.esperar(1);
        assertEquals("market://details?id=com.galnetra.frasesparastatus.criadorfrasesdemaloka",
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertEquals("TRUE", new Preferencias(RuntimeEnvironment.getApplication()).getString("nao_mostrar_classificar"));
        // Rated: never asked again.
        assertNull(visitar());
        assertNull(visitar());
        // The six visitar calls above are six openings, so the counter reads 6; the French opening
        // below runs after this check.
        assertEquals(6, new Preferencias(RuntimeEnvironment.getApplication()).getInt("total_criacoes", 0));

        // Other languages than pt and en get no ebook banner.
        Locale antes = Locale.getDefault();
        try {
            Locale.setDefault(Locale.FRENCH);
            assertEquals(View.GONE, abrirSalvo().findViewById(R.id.ebook_container).getVisibility());
        } finally {
            // Put back in finally so the default locale is restored even when the check above
            // fails.
            Locale.setDefault(antes);
        }
    }

    /** Opens SalvoActivity as the Criar screens do and returns the dialog it showed, or null. */
    private static Dialog visitar() {
        Dialog antes = ShadowDialog.getLatestDialog();
        abrirSalvo();
        Dialog depois = ShadowDialog.getLatestDialog();
        // A dialog counts only if it is new since the call began and still showing, so a leftover
        // or already dismissed dialog gives null.
        return depois != antes && depois != null && depois.isShowing() ? depois : null;
    }

    private static Activity abrirSalvo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalvoActivity.class)
                .putExtra("imagem", "content://media/external/images/media/1")
                .putExtra("modelo", "simples");
        Activity salvo = Robolectric.buildActivity(SalvoActivity.class, intent).setup().get();
        // Lets work the screen posted during setup run before the caller looks for a dialog.
        Navegar.esperar(1);
        return salvo;
    }

    private static Intent proxima(Activity a) {
        // getNextStartedActivity removes the Intent it returns, so each call sees the next one
        // started; null fails the test.
        Intent intent = Shadows.shadowOf(a).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
