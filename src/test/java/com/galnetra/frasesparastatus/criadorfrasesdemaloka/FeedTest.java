/*
 * Seeds the backend through Backend with a fresh tag: three users, eighteen posts, three like
 * calls on one post and a follow call. It then signs in the first user by writing ID_USER and
 * LOGGED to Preferencias before opening the feed tab. The test steps through the language picker,
 * paging by scrolling, the three tabs, and a refresh after the author's id is put in the blocked
 * list. textos scrolls the RecyclerView to a row before reading it. clicarTexto finds a TextView
 * by its exact text and clicks the row that holds it.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The community feed tab (RecentesFragmento). */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Test
    public void feed_idioma_abas_paginas_bloqueados() throws Exception {
        MainActivity main = Navegar.abrirMain();
        // The nanoTime tag marks this run's users and posts, so the assertions can find them among
        // whatever else the backend returns.
        String tag = "f" + System.nanoTime();
        int eu = Backend.registrar(tag + "eu");
        int autor = Backend.registrar(tag + "autor");
        int curtido = 0;
        for (int i = 0; i < 17; i++) {
            int id = Backend.postar(autor, tag + " post " + i);
            // The id of post 5 is kept for the like calls; the third tab is later expected to show
            // that post first.
            if (i == 5) curtido = id;
        }
        int outro = Backend.registrar(tag + "outro");
        // The other user's post is created after the seventeen author posts, and the first tab
        // shows it at row 0.
        Backend.postar(outro, tag + " do outro");
        for (int i = 0; i < 3; i++) Backend.api().addCurtida(curtido, eu, "").execute();
        Backend.api().follow(autor, eu, "").execute();
        Preferencias prf = new Preferencias(main);
        prf.setString("ID_USER", String.valueOf(eu));
        prf.setString("LOGGED", "TRUE");

        main.findViewById(R.id.menu_recentes).performClick();
        Navegar.esperar(2);
        // first visit: the language picker, then its confirm dialog
        assertTrue(clicarTexto(main.findViewById(R.id.rvIdiomas), "Português"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Navegar.esperar(2);
        assertEquals("1", prf.getString("idioma"));
        RecyclerView rv = main.findViewById(R.id.rvRecentes);
        // The first page holds 15 rows; further rows only come from scrolling.
        assertEquals(15, rv.getAdapter().getItemCount());
        assertTrue(textos(rv, 0).contains(tag + " do outro"));

        // scrolling to the end loads the next page
        rv.scrollBy(0, 100000);
        // The scroll distance is far beyond the list's height, so one step reaches the end and
        // triggers the next page.
        Navegar.esperar(2);
        assertTrue(rv.getAdapter().getItemCount() > 15);
        // Worked example with newest first: the other user's post and posts 16 down to 3 fill rows
        // 0 to 14, so row 15, the first row of the second page, holds post 2.
        assertTrue(textos(rv, 15).contains(tag + " post 2"));

        TabLayout abas = main.findViewById(R.id.tabLayout);
        abas.getTabAt(1).view.performClick();
        Navegar.esperar(2);
        // Tab 1 again shows 15 rows, but with post 16 rather than the other user's post at row 0.
        assertEquals(15, rv.getAdapter().getItemCount());
        assertTrue(textos(rv, 0).contains(tag + " post 16"));

        abas.getTabAt(2).view.performClick();
        Navegar.esperar(2);
        String primeiro = textos(rv, 0);
        assertTrue(primeiro, primeiro.contains(tag + " post 5"));

        // blocking the author (UsuarioActivity keeps the ids as it gets them) hides its posts on refresh
        abas.getTabAt(0).view.performClick();
        Navegar.esperar(2);
        prf.setStringArrayPref(new ArrayList<>(List.of(autor)));
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRecentes);
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field and called directly, so no swipe gesture is needed.
        Field ouvinte = SwipeRefreshLayout.class.getDeclaredField("mListener");
        ouvinte.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) ouvinte.get(swipe)).onRefresh();
        Navegar.esperar(2);
        // After the refresh only the other user's post remains, since all seventeen posts by the
        // blocked author are left out.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(textos(rv, 0).contains(tag + " do outro"));
        // The refresh must also clear the spinner.
        assertFalse(swipe.isRefreshing());
    }

    /** The texts of the feed row at the given position, once scrolled to it. */
    private static String textos(RecyclerView rv, int posicao) {
        rv.scrollToPosition(posicao);
        Navegar.esperar(1);
        return Navegar.textos(rv.findViewHolderForAdapterPosition(posicao).itemView);
    }

    private static boolean clicarTexto(View v, String texto) {
        if (v instanceof TextView && texto.contentEquals(((TextView) v).getText())) {
            // Walks up from the matched TextView to the view whose parent is the RecyclerView,
            // which is the row itself, and clicks that row.
            for (View p = v; p != null; p = (View) p.getParent()) {
                if (p.getParent() instanceof RecyclerView) return p.performClick();
            }
        }
        // With no match at this view, children are searched in order, and the search stops at the
        // first click that succeeds.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clicarTexto(((ViewGroup) v).getChildAt(i), texto)) return true;
            }
        }
        return false;
    }
}
