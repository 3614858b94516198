/*
 * Drives the settings screen, opened from the main screen's drawer, and checks what its options do
 * to files, stored preferences, started screens and the backend. Each test reaches the screen
 * through abrirConfiguracoes, and the tests that need an account first call entrar, which
 * registers with the backend and stores the session before the main screen opens. Results are read
 * back through Preferencias, the latest dialog and toast, and the intents the screen started.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiValue;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.ConfiguracoesActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.PoliticasActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.ReportarBugActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import servidores.Servidores;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracoesTest {

    /**
     * With no stored session: clears a cache file, changes the language, then opens the policy,
     * Instagram and feedback entries in turn on the same screen.
     */
    @Test
    public void cacheIdiomaPoliticasLinksEFeedback() throws Exception {
        // The junk file is written before the settings screen opens, so the size shown when it
        // opens already counts its 3000 bytes.
        MainActivity main = Navegar.abrirMain();
        File lixo = new File(main.getCacheDir(), "lixo.bin");
        Files.write(lixo.toPath(), new byte[3000]);
        ConfiguracoesActivity tela = abrirConfiguracoes(main);

        // No session was stored in this test, so the sign-out row is hidden.
        assertEquals(View.GONE, tela.findViewById(R.id.sairConta).getVisibility());
        TextView cache = tela.findViewById(R.id.textViewCacheValue);
        // The label text after clearing: the used-space string followed by "0 Bytes".
        String vazio = tela.getString(R.string.txt_used_space) + "0 Bytes";
        assertNotEquals(vazio, cache.getText().toString());
        tela.findViewById(R.id.linearLayoutCleaCache).performClick();
        assertFalse(lixo.exists());
        assertEquals(vazio, cache.getText().toString());

        // language: the sheet lists the backend's languages; a confirmed choice is stored
        tela.findViewById(R.id.tv_idioma).performClick();
        Navegar.esperar(2);
        Dialog folha = ShadowDialog.getLatestDialog();
        RecyclerView idiomas = folha.findViewById(R.id.rvIdiomas);
        // The sheet's list is measured and laid out by hand at 1080x1920; without a layout pass
        // findViewHolderForAdapterPosition returns null and the click below could not run.
        idiomas.measure(0, 0);
        idiomas.layout(0, 0, 1080, 1920);
        assertTrue(idiomas.getAdapter().getItemCount() > 0);
        // Picking the first language opens a confirmation dialog; its positive button is what
        // stores the choice.
        idiomas.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Navegar.esperar(1);
        Preferencias preferencias = new Preferencias(tela);
        assertTrue(preferencias.getMudarIdioma());
        assertFalse(preferencias.getString("idioma").isEmpty());
        assertFalse(folha.isShowing());

        tela.findViewById(R.id.linearLayoutPolicyPrivacy).performClick();
        // Navegar.seguir returns the screen the settings screen started, here the privacy policy.
        PoliticasActivity politica = (PoliticasActivity) Navegar.seguir(tela);
        assertEquals(tela.getString(R.string.politica_titulo), politica.getSupportActionBar().getTitle());
        assertTrue(Shadows.shadowOf((WebView) politica.findViewById(R.id.webview)).getLastLoadedUrl().startsWith("https://"));

        tela.findViewById(R.id.instagram).performClick();
        // The Instagram entry starts no screen of the app; it fires an ACTION_VIEW intent whose
        // host is checked.
        Intent link = Shadows.shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("www.instagram.com", link.getData().getHost());

        tela.findViewById(R.id.tvFeedback).performClick();
        assertEquals(ReportarBugActivity.class.getName(),
                Shadows.shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Signing out asks first, naming the user, and then clears the session and closes the screen.
     */
    @Test
    public void sairDaConta() {
        entrar("Bia Lima");
        ConfiguracoesActivity tela = abrirConfiguracoes(Navegar.abrirMain());

        tela.findViewById(R.id.sairConta).performClick();
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialogo.findViewById(android.R.id.message)).getText().toString().contains("Bia Lima"));
        // In this dialog the negative button is the one that confirms signing out.
        dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Navegar.esperar(3);

        Preferencias preferencias = new Preferencias(tela);
        // After signing out both keys read back as empty strings, while the "saiu" flag is set.
        assertEquals("", preferencias.getString("LOGGED"));
        assertEquals("", preferencias.getString("ID_USER"));
        assertTrue(preferencias.getBooleanF("saiu"));
        assertEquals(tela.getString(R.string.txt_info_sair), ShadowToast.getTextOfLatestToast());
        assertTrue(tela.isFinishing());
    }

    /**
     * Deleting the account removes it on the backend too, not only the local session.
     */
    @Test
    public void apagarContaNoBackend() throws Exception {
        int id = entrar("Caio Reis");
        ConfiguracoesActivity tela = abrirConfiguracoes(Navegar.abrirMain());

        tela.findViewById(R.id.removerConta).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Navegar.esperar(2);

        assertEquals(tela.getString(R.string.txt_info_remover), ShadowToast.getTextOfLatestToast());
        assertEquals("", new Preferencias(tela).getString("LOGGED"));
        assertTrue(tela.isFinishing());
        // The backend answers the user lookup for the deleted id with HTTP 404.
        assertEquals(404, Backend.api().getUser(id, id).execute().code());
    }

    /**
     * Covers two refusals in one screen: no network, then a delete the backend rejects.
     */
    @Test
    public void apagarContaSemRedeOuRecusadaMantemASessao() {
        entrar("Duda Melo");
        // Overwrites the stored id after entrar with one the backend was not given, so the delete
        // request is refused while the rest of the session stays stored.
        new Preferencias(RuntimeEnvironment.getApplication()).setString("ID_USER", "987654");
        ConfiguracoesActivity tela = abrirConfiguracoes(Navegar.abrirMain());
        ConnectivityManager cm = (ConnectivityManager) tela.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // offline: nothing is asked
        Shadows.shadowOf(cm).setDefaultNetworkActive(false);
        // Kept to show the click opens no new dialog while offline.
        Dialog antes = ShadowDialog.getLatestDialog();
        tela.findViewById(R.id.removerConta).performClick();
        assertEquals(antes, ShadowDialog.getLatestDialog());
        assertEquals(tela.getString(R.string.erro_sem_internet), ShadowToast.getTextOfLatestToast());

        // the backend refuses an account it doesn't hold: the session stays
        Shadows.shadowOf(cm).setDefaultNetworkActive(true);
        // Clears earlier toasts so the next assertion sees only the toast from the refused delete.
        ShadowToast.reset();
        tela.findViewById(R.id.removerConta).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Navegar.esperar(2);
        assertEquals(tela.getString(R.string.erro_sem_internet), ShadowToast.getTextOfLatestToast());
        assertEquals("TRUE", new Preferencias(tela).getString("LOGGED"));
        assertFalse(tela.isFinishing());
    }

    /**
     * Fires the drawer's settings item as if tapped, then takes the screen the main screen
     * started.
     */
    private static ConfiguracoesActivity abrirConfiguracoes(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.menu_configuracoes, 0);
        return (ConfiguracoesActivity) Navegar.seguir(main);
    }

    /** Registers a new account with the backend and stores the session as the sign-in screen does. */
    private static int entrar(String nome) {
        // Servidores.iniciar is called before the backend is contacted.
        Servidores.iniciar();
        try {
            // A random UUID as the third argument gives every call a different value, even when
            // the same name is registered twice.
            ApiResponse r = Backend.api().register(nome, "u@exemplo.com", UUID.randomUUID().toString(), "google", "")
                    .execute().body();
            Preferencias preferencias = new Preferencias(RuntimeEnvironment.getApplication());
            // Only the "id" and "token" values of the answer are stored; other values are skipped.
            for (ApiValue v : r.getValues()) {
                if (v.getName().equals("id")) preferencias.setString("ID_USER", v.getValue());
                if (v.getName().equals("token")) preferencias.setString("TOKEN_USER", v.getValue());
            }
            preferencias.setString("NAME_USER", nome);
            preferencias.setString("LOGGED", "TRUE");
            // The id is read back from the preferences, so the returned number is the one the
            // session holds.
            return Integer.parseInt(preferencias.getString("ID_USER"));
        } catch (java.io.IOException e) {
            // execute() may throw IOException; wrapping it in AssertionError fails the test
            // without the method declaring a checked exception.
            throw new AssertionError(e);
        }
    }
}
