/*
 * Exercises the user's own profile tab and the profile editor against the backend through
 * Backend's API. Each test registers users whose names carry a System.nanoTime tag so repeated
 * runs against the same server do not collide, then writes the session with Backend.entrarComo
 * before touching the UI. The first test seeds two posts and one follow, checks the counts and
 * grid on the profile tab, then edits name, bio and photo and verifies both the saved Preferencias
 * keys and the server's copy through valor. The second test reaches the editor through the
 * drawer's settings screen and checks its validation messages and that nothing is saved when
 * validation fails. escolherFoto answers the photo picker and the cropper in the order the editor
 * asks for them.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiValue;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EditarActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import okhttp3.MultipartBody;

/** Own profile tab (PerfilFragmento) and editing it (EditarActivity). */
@RunWith(RobolectricTestRunner.class)
public class PerfilTest {

    @Test
    public void perfilProprio_contagensPosts_e_editarNomeBioFoto() throws Exception {
        MainActivity main = Navegar.abrirMain();
        // The nanoTime tag keeps both user names unique across runs against the same server.
        String tag = "p" + System.nanoTime();
        int eu = Backend.registrar(tag + "eu");
        int fa = Backend.registrar(tag + "fa");
        Backend.enviarPost(eu, "legenda");
        Backend.enviarPost(eu, "legenda");
        // The assertions below expect this call to leave eu with one follower and no followed
        // accounts.
        Backend.api().follow(eu, fa, "").execute();
        // The returned Preferencias is kept so the saved profile keys can be read after editing.
        Preferencias prf = Backend.entrarComo(main, eu, "t", tag + "eu", null);

        main.findViewById(R.id.menu_perfil).performClick();
        Navegar.esperar(2);
        assertEquals(tag + "eu", Navegar.texto(main, R.id.txtNome));
        // The post count of 2 matches the two posts sent above, and so does the grid's item count.
        assertEquals("2", Navegar.texto(main, R.id.textViewStatusCountActivityUser));
        assertEquals("1", Navegar.texto(main, R.id.txtSeguidoresUsuario));
        assertEquals("0", Navegar.texto(main, R.id.textViewFollowingCountActivityUser));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recyclerViewSearchFragment)).getAdapter().getItemCount());

        main.findViewById(R.id.buttonEditUserActivity).performClick();
        Activity editar = Navegar.seguir(main);
        assertTrue(editar instanceof EditarActivity);
        ((EditText) editar.findViewById(R.id.edit_input_name)).setText("Ana Nova");
        ((EditText) editar.findViewById(R.id.edit_bio)).setText("Minha bio");
        // The photo is chosen before saving so the save also uploads it.
        escolherFoto(editar);
        editar.findViewById(R.id.edit_button).performClick();
        Navegar.esperar(2);

        assertTrue(editar.isFinishing());
        assertEquals("Ana Nova", prf.getString("NAME_USER"));
        assertEquals("Minha bio", prf.getString("BIO_USER"));
        // The stored image is a URL under the backend's file route, which shows the upload went
        // through.
        assertTrue(prf.getString("IMAGE_USER").startsWith("http://127.0.0.1:18731/api/arquivos/"));
        // The server's copy is read back so the check does not rest on local preferences alone.
        ApiResponse servidor = Backend.api().getUser(eu, eu).execute().body();
        assertEquals("Ana Nova", valor(servidor, "name"));
        // The server keeps the bio under the "facebook" field.
        assertEquals("Minha bio", valor(servidor, "facebook"));
        assertEquals(prf.getString("IMAGE_USER"), valor(servidor, "image"));
    }

    @Test
    public void editarPelasConfiguracoes_precarregaBio_e_recusaNomeCurtoOuInvalido() throws Exception {
        MainActivity main = Navegar.abrirMain();
        String tag = "q" + System.nanoTime();
        int eu = Backend.registrar(tag + "eu");
        // A typed null local passes "no photo" to editUser for this edit.
        MultipartBody.Part semFoto = null;
        // The bio is set only through the API before sign-in, so the editor's prefilled bio
        // checked below comes from the server.
        Backend.api().editUser(semFoto, eu, "", tag + "eu", "", "Bio salva", "", "", "").execute();
        Backend.entrarComo(main, eu, "t", tag + "eu", null);

        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.menu_configuracoes, 0);
        // The drawer action starts the settings screen, which seguir then builds.
        Activity config = Navegar.seguir(main);
        config.findViewById(R.id.editarPerfil).performClick();
        Activity editar = Navegar.seguir(config);
        EditText nome = editar.findViewById(R.id.edit_input_name);
        EditText bio = editar.findViewById(R.id.edit_bio);
        assertEquals("Bio salva", bio.getText().toString());

        // "Al" is too short, and the short-name error appears after the save tap.
        nome.setText("Al");
        editar.findViewById(R.id.edit_button).performClick();
        assertEquals(editar.getString(R.string.err_name_short), nome.getError().toString());
        // The invalid-name error for "Ana 2" shows without another tap, so the name is checked as
        // the text changes.
        nome.setText("Ana 2");
        assertEquals(editar.getString(R.string.err_msg_name), nome.getError().toString());
        nome.setText("Ana Clara");
        // A 151-character bio is refused with err_short_bio.
        bio.setText("x".repeat(151));
        editar.findViewById(R.id.edit_button).performClick();
        assertEquals(editar.getString(R.string.err_short_bio), bio.getError().toString());
        // After two seconds the editor is still open and the server still has the original name,
        // so the refused save sent nothing.
        Navegar.esperar(2);
        assertTrue(!editar.isFinishing());
        assertEquals(tag + "eu", valor(Backend.api().getUser(eu, eu).execute().body(), "name"));
    }

    /** Taps the camera badge, picks a picture in the photo picker and accepts the crop. */
    private static void escolherFoto(Activity editar) throws Exception {
        // A blank 60×60 PNG in the cache dir gives the picker a real file to return.
        File png = new File(editar.getCacheDir(), "avatar.png");
        ImageIO.write(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.fromFile(png);
        ShadowActivity sombra = shadowOf(editar);
        editar.findViewById(R.id.imageViewEditActivityNameEditPhoto).performClick();
        // The first result request is the photo picker; it is answered with the PNG's file URI.
        sombra.receiveResult(sombra.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        // A hand-built crop result uses 0,0–60,60 rectangles that match the image size, with the
        // same URI as source and output.
        Intent recorte = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(uri, uri, null, new float[8], new Rect(0, 0, 60, 60), 0, new Rect(0, 0, 60, 60), 1));
        // The second result request is the cropper, answered with that crop result.
        sombra.receiveResult(sombra.getNextStartedActivityForResult().intent, Activity.RESULT_OK, recorte);
        Navegar.esperar(1);
    }

    /**
     * Scans the response's name/value pairs for the first match; a missing name fails with an
     * AssertionError carrying that name.
     */
    private static String valor(ApiResponse resposta, String nome) {
        for (ApiValue v : resposta.getValues()) {
            if (v.getName().equals(nome)) return v.getValue();
        }
        throw new AssertionError(nome);
    }
}
