/*
 * Walks MainActivity's navigation. It covers the categories fragment at start, the drawer and each
 * item, the bottom tabs, the "Mais" sheet and the exit dialog. It also counts which of fifteen
 * launches show the rating dialog and which start the premium screen. The helpers tap a drawer
 * item or tab and return the next started intent. Robolectric hands that intent out only once, so
 * each call sees only what its own tap started, and null when the tap only changed the current
 * screen or opened a dialog.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.ConfiguracoesActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EntrarActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EscolherActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.IABActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.InformacoesActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.CategoriasFragmento;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.FavoritasFragmento;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.RecentesFragmento;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import servidores.Servidores;

/** From the launcher through the splash to MainActivity; drawer, tabs, "Mais" sheet, exit and launch dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class InicioTest {

    @Test
    public void doLancadorAoMainGavetaAbasEMais() {
        MainActivity main = Navegar.abrirMain();
        Navegar.esperar(1);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The app starts on the categories fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CategoriasFragmento);

        // Drawer: the toolbar's menu icon opens it, each item opens its screen or link
        DrawerLayout gaveta = (DrawerLayout) main.findViewById(R.id.navigationView).getParent();
        botaoNavegacao(toolbar).performClick();
        Navegar.esperar(1);
        gaveta.computeScroll(); // the slide-in settles on the next frame
        assertTrue(gaveta.isDrawerVisible(GravityCompat.START));
        // Choosing an item also closes the drawer, seen once the slide settles.
        assertEquals(EscolherActivity.class.getName(), itemGaveta(main, R.id.menu_criar).getComponent().getClassName());
        gaveta.computeScroll();
        assertFalse(gaveta.isDrawerVisible(GravityCompat.START));
        assertEquals(InformacoesActivity.class.getName(), itemGaveta(main, R.id.menu_informacoes).getComponent().getClassName());
        assertEquals(ConfiguracoesActivity.class.getName(), itemGaveta(main, R.id.menu_configuracoes).getComponent().getClassName());
        assertEquals("https://www.instagram.com/perfil.exemplo/", itemGaveta(main, R.id.menu_instagram).getDataString());
        // Sharing the app goes through a chooser whose wrapped intent carries
        // texto_compartilhar_app.
        Intent compartilhar = itemGaveta(main, R.id.menu_compartilhar);
        assertEquals(Intent.ACTION_CHOOSER, compartilhar.getAction());
        assertEquals(main.getString(R.string.texto_compartilhar_app),
                ((Intent) compartilhar.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The rate item starts nothing itself and shows a titled dialog. Its positive button opens
        // the store page and stores "TRUE" under nao_mostrar_classificar.
        assertNull(itemGaveta(main, R.id.menu_avaliar));
        AlertDialog avaliar = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.titulo_avaliar), ((TextView) avaliar.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        avaliar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Navegar.esperar(1);
        assertTrue(Shadows.shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://details?id="));
        assertEquals("TRUE", new Preferencias(main).getString("nao_mostrar_classificar"));

        // Bottom tabs
        assertNull(aba(main, R.id.menu_favoritas));
        // The favourites and recents tabs replace the fragment in place and set the toolbar title,
        // starting no activity.
        assertEquals(main.getString(R.string.tfavorita), toolbar.getTitle().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FavoritasFragmento);
        assertNull(aba(main, R.id.menu_recentes));
        assertEquals(main.getString(R.string.documenta), toolbar.getTitle().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RecentesFragmento);
        // Not signed in: the profile tab opens the sign-in
        assertEquals(EntrarActivity.class.getName(), aba(main, R.id.menu_perfil).getComponent().getClassName());

        // "Mais" sheet: create, publish (sign-in first), Pro
        assertNull(aba(main, R.id.menu_mais));
        // "Mais" opens a dialog sheet instead of a screen.
        Dialog mais = ShadowDialog.getLatestDialog();
        assertTrue(mais.isShowing());
        mais.findViewById(R.id.ll_enviar).performClick();
        // Publishing while not signed in opens EntrarActivity, and the sheet stays open with its
        // Pro row visible.
        assertEquals(EntrarActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, mais.findViewById(R.id.ll_pro).getVisibility());
        mais.findViewById(R.id.ll_pro).performClick();
        assertEquals(IABActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(mais.isShowing());
        // The Pro tap closed the sheet, so the tab is tapped again to get a new sheet for the
        // create row.
        aba(main, R.id.menu_mais);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_criar).performClick();
        Intent criar = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(EscolherActivity.class.getName(), criar.getComponent().getClassName());
        // Creating from the sheet starts EscolherActivity with an empty "frase".
        assertEquals("", criar.getStringExtra("frase"));

        // Back asks before leaving: cancel stays, "Sair" closes the app
        main.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog sair = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back shows the sair_app question. The negative button keeps the app open, and a second
        // back with the positive button finishes it.
        assertEquals(main.getString(R.string.sair_app), ((TextView) sair.findViewById(android.R.id.message)).getText().toString());
        sair.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Navegar.esperar(1);
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Navegar.esperar(1);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aberturasMostramAvaliacaoEPremium() {
        Servidores.iniciar();
        Navegar.conectar();
        List<Integer> avaliacao = new ArrayList<>();
        List<Integer> premium = new ArrayList<>();
        // Each launch builds, starts and then destroys a new MainActivity. Preferencias persist
        // across launches, so launch counts and dialog choices carry over.
        for (int abertura = 1; abertura <= 15; abertura++) {
            // The dialog count before the launch limits the scan below to dialogs this launch
            // showed.
            int antes = ShadowDialog.getShownDialogs().size();
            ActivityController<MainActivity> controle = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
            MainActivity main = controle.get();
            Intent iniciada = Shadows.shadowOf(main).getNextStartedActivity();
            // A launch whose first started screen is IABActivity counts as a premium prompt.
            if (iniciada != null && IABActivity.class.getName().equals(iniciada.getComponent().getClassName())) {
                premium.add(abertura);
            }
            List<Dialog> dialogos = ShadowDialog.getShownDialogs();
            for (Dialog dialogo : dialogos.subList(antes, dialogos.size())) {
                TextView titulo = dialogo.findViewById(R.id.titulo);
                // The rating dialog is recognised by its titulo text and must still be showing.
                if (dialogo.isShowing() && titulo != null && titulo.getText().toString().equals("Gostou do app?")) {
                    avaliacao.add(abertura);
                    // 3rd: "Depois" counts again from zero; 6th: cancel shows it next time; 7th: rate, never again
                    int botao = abertura == 3 ? R.id.btnDepois : abertura == 6 ? R.id.btnCancelar : R.id.btnApoiar;
                    dialogo.findViewById(botao).performClick();
                    assertFalse(dialogo.isShowing());
                }
            }
            if (abertura == 7) {
                // Choosing to rate at launch 7 opens the store page.
                assertTrue(Shadows.shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://"));
            }
            // Ending the activity before the next iteration keeps launches from overlapping.
            controle.pause().stop().destroy();
        }
        // Worked sequence: the prompt appears at launch 3. "Depois" restarts the count, so it
        // appears again three launches later at 6. Cancel there shows it at 7, and rating at 7
        // stops it for launches 8 to 15.
        assertEquals(List.of(3, 6, 7), avaliacao);
        assertEquals(List.of(6, 15), premium);
        // None of these launches or choices makes the user pro.
        assertFalse(new Preferencias(RuntimeEnvironment.getApplication()).eProE());
    }

    /** The navigation (menu) button of the toolbar. */
    private static View botaoNavegacao(Toolbar toolbar) {
        // Returns the first ImageButton child of the toolbar, or fails with AssertionError when
        // there is none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("sem botão de navegação");
    }

    /** Taps a drawer item and returns the screen or link it started (null when none). */
    private static Intent itemGaveta(Activity main, int id) {
        NavigationView gaveta = main.findViewById(R.id.navigationView);
        // performIdentifierAction runs the item's handler as if the item were chosen from the
        // menu.
        gaveta.getMenu().performIdentifierAction(id, 0);
        Navegar.esperar(1);
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** Taps a bottom navigation tab and returns the screen it started (null when none). */
    private static Intent aba(Activity main, int id) {
        ViewGroup abas = main.findViewById(R.id.bnview);
        // The tab is found by its menu id inside the bottom bar and clicked like a user tap.
        abas.findViewById(id).performClick();
        Navegar.esperar(1);
        return Shadows.shadowOf(main).getNextStartedActivity();
    }
}
