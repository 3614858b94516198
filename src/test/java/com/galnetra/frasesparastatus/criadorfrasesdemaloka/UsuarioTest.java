/*
 * Covers another user's profile screen. The first test builds its data through the Backend helper
 * (three users, a bio, sixteen posts and two follows) and signs in. It then opens the profile from
 * the recent feed and checks the header counts, paging of the posts grid, the follow button
 * toggling both ways and the two lists of people. The second test opens the profile from an Intent
 * several times, each time as a fresh activity through abrir. It shows that following needs a real
 * sign-in, that reporting and blocking share one sheet, and that a block still holds when the
 * profile is reopened.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EntrarActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.UsuarioActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import okhttp3.MultipartBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Another user's profile (UsuarioActivity + UsuarioFragmento) and SeguidoresActivity. */
@RunWith(RobolectricTestRunner.class)
public class UsuarioTest {

    @Test
    public void perfilDeOutro_posts_seguir_e_listas() throws Exception {
        MainActivity main = Navegar.abrirMain();
        // The nanoTime suffix gives each run fresh usernames, so users registered by other tests
        // on the same backend stay out of the counts.
        String tag = "u" + System.nanoTime();
        int eu = Backend.registrar(tag + "eu");
        int autor = Backend.registrar(tag + "autor");
        int fa = Backend.registrar(tag + "fa");
        MultipartBody.Part semFoto = null;
        Backend.api().editUser(semFoto, autor, "", tag + "autor", "", "Escrevo no fim da tarde", "", "", "").execute();
        // Sixteen posts is one more than a page of 15, so the second page brings exactly one.
        for (int i = 0; i < 16; i++) Backend.enviarPost(autor, "legenda");
        // As the counts and lists below show, this makes fa a follower of autor, and the next call
        // makes autor follow eu: one follower and one followed account before the test acts.
        Backend.api().follow(autor, fa, "").execute();
        Backend.api().follow(eu, autor, "").execute();
        // Signs in as eu, whose follow of autor the test then toggles.
        Backend.entrarComo(main, eu, "t", null, "0");

        // from the feed, the author's name opens the profile
        main.findViewById(R.id.menu_recentes).performClick();
        Navegar.esperar(2);
        RecyclerView feed = main.findViewById(R.id.rvRecentes);
        // The newest post, one of autor's just sent, sits at position 0 of the feed.
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_usuario).performClick();
        Activity perfil = Navegar.seguir(main);
        assertTrue(perfil instanceof UsuarioActivity);
        assertEquals(tag + "autor", Navegar.texto(perfil, R.id.user_name_text_view));
        assertEquals("Escrevo no fim da tarde", Navegar.texto(perfil, R.id.bio_text_view));
        assertEquals("16", Navegar.texto(perfil, R.id.photos_count_text_View));
        assertEquals("1", Navegar.texto(perfil, R.id.seguidorestv));
        assertEquals("1", Navegar.texto(perfil, R.id.collections_count_text_view));

        // posts grid: first page of 15, the rest on scrolling
        RecyclerView grade = perfil.findViewById(R.id.recyclerViewSearchFragment);
        assertEquals(15, grade.getAdapter().getItemCount());
        // Scrolls far past the end so the grid asks for its next page.
        grade.scrollBy(0, 100000);
        Navegar.esperar(2);
        assertEquals(16, grade.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grade.getVisibility());

        Button seguir = perfil.findViewById(R.id.btn_seguir);
        assertEquals(perfil.getString(R.string.seguir), seguir.getText().toString());
        seguir.performClick();
        Navegar.esperar(2);
        assertEquals(perfil.getString(R.string.seguindo), seguir.getText().toString());
        // Two followers now, fa and the signed-in eu, and the backend's own list agrees.
        assertEquals("2", Navegar.texto(perfil, R.id.seguidorestv));
        assertEquals(2, Backend.api().getFollowers(autor).execute().body().size());
        // A second click unfollows, bringing the count back to 1.
        seguir.performClick();
        Navegar.esperar(2);
        assertEquals(perfil.getString(R.string.seguir), seguir.getText().toString());
        assertEquals("1", Navegar.texto(perfil, R.id.seguidorestv));

        // the followers block lists the follower, the following block the followed account
        perfil.findViewById(R.id.likes_count_container).performClick();
        assertEquals(tag + "fa", primeiroDaLista(Navegar.seguir(perfil)));
        perfil.findViewById(R.id.ll_count_seguidores).performClick();
        assertEquals(tag + "eu", primeiroDaLista(Navegar.seguir(perfil)));
    }

    @Test
    public void bloquear_valeAoReabrir_e_seguirSemEntrarPedeEntrada() throws Exception {
        MainActivity main = Navegar.abrirMain();
        String tag = "b" + System.nanoTime();
        int eu = Backend.registrar(tag + "eu");
        int autor = Backend.registrar(tag + "autor");
        Backend.enviarPost(autor, "legenda");
        Intent intent = new Intent(main, UsuarioActivity.class)
                .putExtra("id", autor).putExtra("name", tag + "autor").putExtra("image", "");

        // signed out: following asks for sign-in
        Activity perfil = abrir(intent);
        // With no sign-in stored, tapping follow starts EntrarActivity instead of following.
        perfil.findViewById(R.id.btn_seguir).performClick();
        assertEquals(EntrarActivity.class.getName(),
                shadowOf(perfil).getNextStartedActivity().getComponent().getClassName());
        // flagged as signed in but with no user id stored: the profile opens and asks for sign-in
        new Preferencias(main).setString("LOGGED", "TRUE");
        // LOGGED alone, without a stored user id, still isn't enough to follow.
        perfil = abrir(intent);
        perfil.findViewById(R.id.btn_seguir).performClick();
        assertEquals(EntrarActivity.class.getName(),
                shadowOf(perfil).getNextStartedActivity().getComponent().getClassName());

        Backend.entrarComo(main, eu, "t", null, "0");
        perfil = abrir(intent);
        // report: picking a reason closes the sheet
        perfil.findViewById(R.id.reportar).performClick();
        BottomSheetDialog folha = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ListView motivos = folha.findViewById(R.id.editTextFeedBack);
        // Picking the first reason, with no row view passed, is enough to close the sheet.
        motivos.performItemClick(null, 0, 0);
        assertFalse(folha.isShowing());
        // block, from the same sheet, after confirming
        perfil.findViewById(R.id.reportar).performClick();
        folha = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        folha.findViewById(R.id.bloquear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Navegar.esperar(1);
        assertEquals(perfil.getString(R.string.usuario_bloqueado), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, perfil.findViewById(R.id.aviso).getVisibility());
        // A blocked profile hides its fragment and shows the warning in its place.
        assertEquals(View.GONE, perfil.findViewById(R.id.fragmento).getVisibility());

        // opened again later, the profile stays blocked: warning, no posts
        perfil = abrir(intent);
        // Reopened as a new activity, the profile still shows the block, so it outlasts the
        // activity that made it.
        assertEquals(View.VISIBLE, perfil.findViewById(R.id.aviso).getVisibility());
        assertTrue(Navegar.texto(perfil, R.id.aviso).contains(tag + "autor"));
        assertFalse(perfil.findViewById(R.id.btn_seguir).isEnabled());
        // The posts grid isn't in the view tree at all, rather than merely hidden.
        assertNull(perfil.findViewById(R.id.recyclerViewSearchFragment));
    }

    private static Activity abrir(Intent intent) {
        Activity activity = Robolectric.buildActivity(UsuarioActivity.class, intent).setup().get();
        // Gives the profile's loading work time to run before the caller reads the screen.
        Navegar.esperar(2);
        return activity;
    }

    private static String primeiroDaLista(Activity seguidores) {
        // Lets the list screen load before its first row is read.
        Navegar.esperar(1);
        RecyclerView lista = seguidores.findViewById(R.id.rv_seguidores);
        return Navegar.texto(lista.findViewHolderForAdapterPosition(0).itemView, R.id.textViewNameItemUser);
    }
}
