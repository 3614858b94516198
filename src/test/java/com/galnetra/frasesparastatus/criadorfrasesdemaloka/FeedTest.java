package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiValue;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import servidores.Servidores;

/** Job 9: the community feed tab (RecentesFragmento). */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Test
    public void feed_idioma_abas_paginas_bloqueados() throws Exception {
        MainActivity main = Navegar.abrirMain();
        String tag = "f" + System.nanoTime();
        int eu = registrar(tag + "eu");
        int autor = registrar(tag + "autor");
        int curtido = 0;
        for (int i = 0; i < 17; i++) {
            int id = postar(autor, tag + " post " + i);
            if (i == 5) curtido = id;
        }
        int outro = registrar(tag + "outro");
        postar(outro, tag + " do outro");
        for (int i = 0; i < 3; i++) api().addCurtida(curtido, eu, "").execute();
        api().follow(autor, eu, "").execute();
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
        assertEquals(15, rv.getAdapter().getItemCount());
        assertTrue(textos(rv, 0).contains(tag + " do outro"));

        // scrolling to the end loads the next page
        rv.scrollBy(0, 100000);
        Navegar.esperar(2);
        assertTrue(rv.getAdapter().getItemCount() > 15);
        assertTrue(textos(rv, 15).contains(tag + " post 2"));

        TabLayout abas = main.findViewById(R.id.tabLayout);
        abas.getTabAt(1).view.performClick();
        Navegar.esperar(2);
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
        Field ouvinte = SwipeRefreshLayout.class.getDeclaredField("mListener");
        ouvinte.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) ouvinte.get(swipe)).onRefresh();
        Navegar.esperar(2);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(textos(rv, 0).contains(tag + " do outro"));
        assertFalse(swipe.isRefreshing());
    }

    /** The texts of the feed row at the given position, once scrolled to it. */
    private static String textos(RecyclerView rv, int posicao) {
        rv.scrollToPosition(posicao);
        Navegar.esperar(1);
        StringBuilder sb = new StringBuilder();
        juntar(rv.findViewHolderForAdapterPosition(posicao).itemView, sb);
        return sb.toString();
    }

    private static void juntar(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) juntar(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static boolean clicarTexto(View v, String texto) {
        if (v instanceof TextView && texto.contentEquals(((TextView) v).getText())) {
            for (View p = v; p != null; p = (View) p.getParent()) {
                if (p.getParent() instanceof RecyclerView) return p.performClick();
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clicarTexto(((ViewGroup) v).getChildAt(i), texto)) return true;
            }
        }
        return false;
    }

    private static apiRest api() {
        return apiClient.getClient().create(apiRest.class);
    }

    private static int registrar(String nome) throws Exception {
        return id(api().register(nome, nome + "@exemplo.com", "g" + nome, "google", "").execute().body());
    }

    private static int id(ApiResponse resposta) {
        for (ApiValue v : resposta.getValues()) {
            if (v.getName().equals("id")) return Integer.parseInt(v.getValue());
        }
        throw new AssertionError(resposta.getMessage());
    }

    private static int postar(int autor, String legenda) throws Exception {
        BufferedImage img = new BufferedImage(40, 50, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        MultipartBody.Part parte = MultipartBody.Part.createFormData("uploaded_file", "p.png",
                RequestBody.create(png.toByteArray(), MediaType.parse("image/png")));
        return id(api().enviarPost(parte, String.valueOf(autor), "", "p", legenda, "1", "padrao").execute().body());
    }
}
