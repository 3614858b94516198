/*
 * Exercises a single post's screen, ImagemActivity, against the backend. Each test starts the
 * servers, creates users and posts through Backend, signs in by writing the session to
 * Preferencias, and opens the post with abrirNoFeed, which starts the app fresh, opens the recent
 * tab and scrolls until a row shows the caption. The first test covers another user's post: the
 * view count, toggling like and follow, download and share, report, the template link and the
 * author link. The second covers the user's own post, deleted and then refused, and a signed-out
 * session. Menus appear in windows of their own, so naJanela and achar search every window's view
 * tree rather than the activity's.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EntrarActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.ImagemActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.UsuarioActivity;
import com.like.LikeButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import servidores.Servidores;

/** One post's screen (ImagemActivity), opened from the feed. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    @Test
    public void post_deOutro_visto_curtido_seguido_baixado_denunciado() throws Exception {
        // The servers must be up before the Backend calls below, which run before abrirMain would
        // start them.
        Servidores.iniciar();
        String tag = "d" + System.nanoTime();
        int autor = Backend.registrar(tag + "autor");
        int post = Backend.postar(autor, tag + " legenda");
        int eu = entrar(tag + "eu");

        ImagemActivity tela = abrirNoFeed(tag + " legenda");
        assertEquals(tag + "autor", ((TextView) tela.findViewById(R.id.user_textView)).getText().toString());
        assertEquals(View.GONE, tela.findViewById(R.id.btnMenu).getVisibility());
        // Opening the screen counts one view on the post, read back from the feed listing through
        // doFeed.
        assertEquals(1, (int) doFeed(post).getViews());

        LikeButton curtir = tela.findViewById(R.id.btnCurtir);
        // Like then unlike: the counter goes 1 and back to 0, with a second of looper time after
        // each tap for the request.
        curtir.performClick();
        Navegar.esperar(1);
        assertEquals("1", ((TextView) tela.findViewById(R.id.txtCurtidas)).getText().toString());
        curtir.performClick();
        Navegar.esperar(1);
        assertEquals("0", ((TextView) tela.findViewById(R.id.txtCurtidas)).getText().toString());

        TextView seguir = tela.findViewById(R.id.btnSeguir);
        seguir.performClick();
        Navegar.esperar(1);
        assertEquals(tela.getString(R.string.seguindo), seguir.getText().toString());
        // After following, the server lists exactly one account followed by eu.
        assertEquals(1, Backend.api().getFollowing(eu).execute().body().size());
        seguir.performClick();
        Navegar.esperar(1);
        assertEquals(tela.getString(R.string.seguir), seguir.getText().toString());

        // download: saved and shared, counted once on the post
        tela.findViewById(R.id.imgBaixar).performClick();
        Navegar.esperar(2);
        assertEquals(1, (int) doFeed(post).getDownloads());
        assertEquals("1", ((TextView) tela.findViewById(R.id.tvDownloads)).getText().toString());
        // Downloading starts a share chooser, and the post's download count goes up by one.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(tela).getNextStartedActivity().getAction());

        // report: the sheet lists the reasons, a tap sends one and closes it
        tela.findViewById(R.id.btnReportar).performClick();
        Dialog folha = ShadowDialog.getLatestDialog();
        ListView motivos = folha.findViewById(R.id.editTextFeedBack);
        // The report sheet lists six reasons; tapping position 1 sends it, shows the saved toast
        // and dismisses the sheet.
        assertEquals(6, motivos.getAdapter().getCount());
        motivos.performItemClick(null, 1, 1);
        Navegar.esperar(1);
        assertEquals(tela.getString(R.string.motivo_salvo), ShadowToast.getTextOfLatestToast());
        assertFalse(folha.isShowing());

        // The template link starts CriarActivity.
        tela.findViewById(R.id.tvUsarTemplate).performClick();
        assertEquals(CriarActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        tela.findViewById(R.id.user_textView).performClick();
        Intent perfil = shadowOf(tela).getNextStartedActivity();
        assertEquals(UsuarioActivity.class.getName(), perfil.getComponent().getClassName());
        // The author link passes the author's id in the "id" extra; the default of 0 would show up
        // as a mismatch.
        assertEquals(autor, perfil.getIntExtra("id", 0));
    }

    @Test
    public void post_proprio_apagado_recusado_e_semLogin() throws Exception {
        Servidores.iniciar();
        String tag = "e" + System.nanoTime();
        int eu = entrar(tag + "eu");
        int meu = Backend.postar(eu, tag + " meu");
        int outroMeu = Backend.postar(eu, tag + " outro meu");

        // own post: no follow button; the menu deletes it
        ImagemActivity tela = abrirNoFeed(tag + " meu");
        // On the user's own post the follow button is GONE.
        assertEquals(View.GONE, tela.findViewById(R.id.btnSeguir).getVisibility());
        apagarPeloMenu(tela);
        assertEquals(tela.getString(R.string.deletado), ShadowToast.getTextOfLatestToast());
        assertTrue(tela.isFinishing());
        // No post on page 0 of the user's own posts has the deleted id.
        for (Imagem i : Backend.api().meImage(0, eu).execute().body()) assertFalse(i.getId() == meu);

        // a delete the backend refuses (post already gone): a message, the screen stays
        tela = abrirNoFeed(tag + " outro meu");
        // Deleting through the API first makes the app's own delete fail afterwards.
        Backend.api().deletePost(outroMeu, eu, "").execute();
        apagarPeloMenu(tela);
        // The refusal message is looked up among the texts of the window's views, and the screen
        // stays open.
        assertTrue(Navegar.textos(tela.getWindow().getDecorView()).contains(tela.getString(R.string.deletar_erro)));
        assertFalse(tela.isFinishing());

        // signed out: no menu; like and follow lead to the sign-in screen, the like is undone
        int autor = Backend.registrar(tag + "autor");
        Backend.postar(autor, tag + " alheio");
        // Removing the LOGGED key signs the session out for the next app start.
        new Preferencias(RuntimeEnvironment.getApplication()).remove("LOGGED");
        tela = abrirNoFeed(tag + " alheio");
        assertEquals(View.GONE, tela.findViewById(R.id.btnMenu).getVisibility());
        LikeButton curtir = tela.findViewById(R.id.btnCurtir);
        curtir.performClick();
        // A signed-out like is undone at once and opens the sign-in screen; follow opens it too.
        assertFalse(curtir.isLiked());
        assertEquals(EntrarActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        tela.findViewById(R.id.btnSeguir).performClick();
        assertEquals(EntrarActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the post's menu, its only entry (delete) and the confirm button. */
    private static void apagarPeloMenu(ImagemActivity tela) throws Exception {
        // The menu button must be visible, which holds only on the user's own post while signed
        // in.
        assertEquals(View.VISIBLE, tela.findViewById(R.id.btnMenu).getVisibility());
        tela.findViewById(R.id.btnMenu).performClick();
        Navegar.esperar(1);
        // The menu's list lives in a popup window, so it is found through naJanela rather than
        // findViewById.
        ListView menu = naJanela(ListView.class);
        // Position 0 is the menu's only entry; the confirm dialog's positive button then runs the
        // delete.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Navegar.esperar(2);
    }

    /** The view of the given type in the window shown last that holds one (popups, drop-downs and sheets are windows of their own). */
    private static <T extends View> T naJanela(Class<T> tipo) throws Exception {
        // Reflection reads the private mViews list of root views that WindowManagerGlobal keeps
        // for every window on screen.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> raizes = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
        // The list is walked from its end because the window shown last is searched first.
        for (int i = raizes.size() - 1; i >= 0; i--) {
            T t = achar((View) raizes.get(i), tipo);
            if (t != null) return t;
        }
        // Null means no open window holds a view of that type.
        return null;
    }

    /**
     * Depth-first search that returns the first match in child order, or the given view itself if
     * it already matches.
     */
    private static <T extends View> T achar(View v, Class<T> tipo) {
        if (tipo.isInstance(v)) return tipo.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = achar(((ViewGroup) v).getChildAt(i), tipo);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Starts the app, opens the feed tab (language already chosen) and taps the post with the given caption. A fresh
     * start each time: the shared-element exit of an earlier tap never ends under Robolectric and keeps the old list
     * from laying out.
     */
    private static ImagemActivity abrirNoFeed(String legenda) {
        // Each call starts the app anew, opens the recent tab and gives the list two seconds to
        // load.
        MainActivity main = Navegar.abrirMain();
        main.findViewById(R.id.menu_recentes).performClick();
        Navegar.esperar(2);
        RecyclerView rv = main.findViewById(R.id.rvRecentes);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Only rows of view type 1 are checked; rows of other types are skipped.
            if (rv.getAdapter().getItemViewType(i) != 1) continue;
            // Scrolling binds the row, so its holder exists for findViewHolderForAdapterPosition;
            // a null holder is skipped.
            rv.scrollToPosition(i);
            Navegar.esperar(1);
            RecyclerView.ViewHolder linha = rv.findViewHolderForAdapterPosition(i);
            if (linha != null && Navegar.textos(linha.itemView).contains(legenda)) {
                linha.itemView.performClick();
                return (ImagemActivity) Navegar.seguir(main);
            }
        }
        // The failure reports the adapter's item count and the laid-out row count to help tell an
        // unloaded list from a missing post.
        throw new AssertionError(legenda + " fora do feed: " + rv.getAdapter().getItemCount() + " itens, "
                + rv.getChildCount() + " linhas");
    }

    private static Imagem doFeed(int post) throws Exception {
        // The post is looked up in what imageAll returns for these arguments; not finding it fails
        // the test.
        for (Imagem i : Backend.api().imageAll(0, "created", "1").execute().body()) {
            if (i.getId() == post) return i;
        }
        throw new AssertionError("post " + post + " fora do feed");
    }

    /** Registers a user and stores its session as EntrarActivity does; the feed language as its picker does. */
    private static int entrar(String nome) throws Exception {
        // The session has an empty token and no name, and "1" is written as the feed language so
        // the app skips the language picker.
        int id = Backend.registrar(nome);
        Backend.entrarComo(RuntimeEnvironment.getApplication(), id, "", null, "1");
        return id;
    }
}
