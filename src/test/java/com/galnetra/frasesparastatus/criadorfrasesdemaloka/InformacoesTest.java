/*
 * Checks the screen where the user stores a signature (name, user name and avatar) and that
 * CriarActivity shows what was stored. The first test follows the real flow from the drawer. It
 * writes a PNG to app storage and answers the gallery request and then the cropper request by hand
 * with receiveResult. The cropper request only appears after the gallery answer, so that order is
 * required. The second test seeds the stored name and user in Preferencias and checks field
 * validation and when saving is allowed.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.google.android.material.navigation.NavigationView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.InformacoesActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class InformacoesTest {

    @Test
    public void assinaturaSalvaApareceNoCriar() throws Exception {
        MainActivity main = Navegar.abrirMain();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.menu_informacoes, 0);
        InformacoesActivity tela = (InformacoesActivity) Navegar.seguir(main);

        ((EditText) tela.findViewById(R.id.editNome)).setText("Ana Souza");
        ((EditText) tela.findViewById(R.id.editUsuario)).setText("ana.souza");
        // avatar: gallery, then the cropper
        File foto = new File(tela.getFilesDir(), "foto.png");
        // A 60 by 60 blue PNG is written to the app's files directory so the gallery and cropper
        // results can point at a real file Uri.
        Bitmap imagem = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        imagem.eraseColor(Color.BLUE);
        try (FileOutputStream saida = new FileOutputStream(foto)) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        tela.findViewById(R.id.editarImagem).performClick();
        ShadowActivity sombra = Shadows.shadowOf(tela);
        Intent galeria = sombra.getNextStartedActivityForResult().intent;
        sombra.receiveResult(galeria, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(foto)));
        Intent recorte = sombra.getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), recorte.getComponent().getClassName());
        // The crop result reports the same file as both the original and the cropped Uri, with a
        // full 60 by 60 rectangle, so the saved avatar comes from the file written above.
        sombra.receiveResult(recorte, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(foto), Uri.fromFile(foto), null,
                        new float[8], new Rect(0, 0, 60, 60), 0, new Rect(0, 0, 60, 60), 1)));
        tela.findViewById(R.id.btnSalvar).performClick();
        Navegar.esperar(1);
        // A successful save shows the informacoes_salvas toast and finishes the screen.
        assertEquals(tela.getString(R.string.informacoes_salvas), ShadowToast.getTextOfLatestToast());
        assertTrue(tela.isFinishing());

        // a Criar screen, opened as the style list opens it, signs with them
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CriarActivity.class).putExtra("frase", "Bom dia");
        // CriarActivity is built directly with a "frase" extra, the way the style list opens it.
        CriarActivity criar = Robolectric.buildActivity(CriarActivity.class, intent).setup().get();
        Navegar.esperar(1);
        assertEquals("Ana Souza", ((TextView) criar.findViewById(R.id.texto_nome)).getText().toString());
        // The user name typed without "@" is shown with a leading "@".
        assertEquals("@ana.souza", ((TextView) criar.findViewById(R.id.texto_usuario)).getText().toString());
        // infos_imagem holds the path of a file that exists on disk.
        assertTrue(new File(new Preferencias(criar).getString("infos_imagem")).isFile());
    }

    @Test
    public void nomeOuUsuarioInvalidoNaoSalvaEAssinaturaGuardadaSalvaDeNovo() {
        Preferencias preferencias = new Preferencias(RuntimeEnvironment.getApplication());
        preferencias.setString("infos_nome", "Ana Souza");
        preferencias.setString("infos_usuario", "@ana.souza");
        // At setup the screen fills its fields from the stored values.
        InformacoesActivity tela = Robolectric.buildActivity(InformacoesActivity.class).setup().get();
        EditText nome = tela.findViewById(R.id.editNome);
        EditText usuario = tela.findViewById(R.id.editUsuario);
        assertEquals("@ana.souza", usuario.getText().toString());

        nome.setText("Al");
        tela.findViewById(R.id.btnSalvar).performClick();
        // A two-letter name is too short and sets erro_texto_curto on the name field.
        assertEquals(tela.getString(R.string.erro_texto_curto), String.valueOf(nome.getError()));
        // typing the user name checks that field alone, not the short name
        nome.setError(null);
        // Changing the user text validates only the user field, so the cleared name error stays
        // null.
        usuario.setText("@ana");
        assertNull(nome.getError());
        nome.setText("Alice");
        usuario.setText("ali ce!");
        tela.findViewById(R.id.btnSalvar).performClick();
        // Spaces and "!" make the user invalid. The save is refused, the screen stays open and the
        // stored name is unchanged.
        assertEquals(tela.getString(R.string.erro_usuario_invalido), String.valueOf(usuario.getError()));
        Navegar.esperar(1);
        assertFalse(tela.isFinishing());
        assertEquals("Ana Souza", preferencias.getString("infos_nome"));

        // the stored "@user" itself is accepted when saved again
        usuario.setText("@ana.souza");
        // A user typed with a leading "@", as it was stored, is accepted. The save finishes the
        // screen, stores the new name and keeps the user with a single "@".
        tela.findViewById(R.id.btnSalvar).performClick();
        Navegar.esperar(1);
        assertTrue(tela.isFinishing());
        assertEquals("Alice", preferencias.getString("infos_nome"));
        assertEquals("@ana.souza", preferencias.getString("infos_usuario"));
    }
}
