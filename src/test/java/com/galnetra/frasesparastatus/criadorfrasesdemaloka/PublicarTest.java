/*
 * Tests publishing an image through EnviarImagemActivity, opened from the "Mais" sheet after a
 * fresh user is registered and signed in. The imagem helper writes JPEG files to the cache dir,
 * with the EXIF tags of the app's own images when asked, and padded with extra bytes when asked.
 * escolher answers the screen's photo picker with such a file. The first test publishes a valid
 * image and follows it to the server, the feed and the profile grid. The second test runs the
 * refusals in sequence on one screen: an unmarked image, a long caption, an oversized image and an
 * account the backend does not know.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EnviarImagemActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import javax.imageio.ImageIO;

/** Publish an image the app made, from the "Mais" sheet (EnviarImagemActivity). */
@RunWith(RobolectricTestRunner.class)
public class PublicarTest {

    @Test
    public void publicar_imagemDoApp_apareceNoFeedENoPerfil() throws Exception {
        MainActivity main = Navegar.abrirMain();
        // entrar returns the id as a String; it is parsed back to an int for the API call below.
        String eu = entrar(main);
        String legenda = "legenda " + System.nanoTime();

        EnviarImagemActivity enviar = abrirEnviar(main);
        escolher(enviar, imagem(enviar, true, 0));
        // The "mais" view is GONE when the image is accepted and VISIBLE when it is refused.
        assertEquals(View.GONE, enviar.findViewById(R.id.mais).getVisibility());
        ((EditText) enviar.findViewById(R.id.edit_legenda)).setText(legenda);
        enviar.findViewById(R.id.btnPublicar).performClick();
        Navegar.esperar(3);

        // A finished upload leaves the progress bar at 100 and the screen finishing.
        assertEquals(100, ((ProgressBar) enviar.findViewById(R.id.progressBar)).getProgress());
        assertTrue(enviar.isFinishing());
        // peek leaves the intent queued, so Navegar.seguir can still build MainActivity from it
        // below.
        Intent volta = shadowOf(enviar).peekNextStartedActivity();
        assertTrue(volta.getBooleanExtra("imagem_enviada", false));
        // The user is new, so the first entry of its own posts is the one just published.
        List<Imagem> meus = Backend.api().meImage(0, Integer.parseInt(eu)).execute().body();
        assertEquals(legenda, meus.get(0).getDescription());
        assertEquals("padrao", meus.get(0).getModelo());

        // the new post heads the feed and is in the own profile's grid
        MainActivity depois = (MainActivity) Navegar.seguir(enviar);
        depois.findViewById(R.id.menu_recentes).performClick();
        Navegar.esperar(2);
        RecyclerView feed = depois.findViewById(R.id.rvRecentes);
        // The new post is at position 0, the top of the feed.
        assertTrue(Navegar.textos(feed.findViewHolderForAdapterPosition(0).itemView).contains(legenda));
        depois.findViewById(R.id.menu_perfil).performClick();
        Navegar.esperar(2);
        RecyclerView grade = depois.findViewById(R.id.recyclerViewSearchFragment);
        // The grid holds exactly one item, the fresh user's only post.
        assertEquals(1, grade.getAdapter().getItemCount());
    }

    @Test
    public void publicar_recusas() throws Exception {
        MainActivity main = Navegar.abrirMain();
        entrar(main);
        EnviarImagemActivity enviar = abrirEnviar(main);

        // an image the app did not make is refused
        escolher(enviar, imagem(enviar, false, 0));
        // An image without the EXIF tags shows the unsupported message in the window and disables
        // the publish button.
        assertTrue(Navegar.textos(enviar.getWindow().getDecorView()).contains(enviar.getString(R.string.imagem_nao_suportada)));
        assertFalse(enviar.findViewById(R.id.btnPublicar).isEnabled());
        assertEquals(View.VISIBLE, enviar.findViewById(R.id.mais).getVisibility());

        // a caption over 120 characters is refused
        File boa = imagem(enviar, true, 0);
        escolher(enviar, boa);
        ((EditText) enviar.findViewById(R.id.edit_legenda)).setText("x".repeat(121));
        // A 121-character caption is one over the 120 limit.
        enviar.findViewById(R.id.btnPublicar).performClick();
        Navegar.esperar(1);
        assertTrue(Navegar.textos(enviar.getWindow().getDecorView()).contains(enviar.getString(R.string.muitos_caracteres)));
        // The progress bar stays GONE, so no upload started.
        assertEquals(View.GONE, enviar.findViewById(R.id.progressBar).getVisibility());

        // an image over 20 MB: a message and no upload
        escolher(enviar, imagem(enviar, true, 21 * 1024 * 1024));
        ((EditText) enviar.findViewById(R.id.edit_legenda)).setText("grande");
        // The file picked just above was padded by 21 × 1024 × 1024 = 22,020,096 bytes beyond the
        // JPEG, which is past 20 MB.
        enviar.findViewById(R.id.btnPublicar).performClick();
        Navegar.esperar(2);
        // This message is compared as a literal rather than a string resource.
        assertEquals("Imagem muito grande!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, enviar.findViewById(R.id.progressBar).getVisibility());
        assertFalse(enviar.isFinishing());

        // the backend refuses an unknown account (404): the bar goes away and a message shows
        new Preferencias(enviar).setString("ID_USER", "999999");
        // After ID_USER is changed to an id the backend does not know, the accepted image is
        // picked again so publishing is enabled.
        escolher(enviar, boa);
        enviar.findViewById(R.id.btnPublicar).performClick();
        Navegar.esperar(1);
        // On the refusal the bar is hidden again, the retry message shows and the screen stays
        // open.
        assertEquals(View.GONE, enviar.findViewById(R.id.progressBar).getVisibility());
        assertTrue(Navegar.textos(enviar.getWindow().getDecorView()).contains(enviar.getString(R.string.erro_tente_novamente)));
        assertFalse(enviar.isFinishing());
    }

    /** Registers a user with the backend and stores the session as EntrarActivity does; returns its id. */
    private static String entrar(Activity activity) throws Exception {
        // A nanoTime name keeps each registered user unique.
        String nome = "p" + System.nanoTime();
        int id = Backend.registrar(nome);
        // The session gets an empty token, the user's name and feed language "1".
        Backend.entrarComo(activity, id, "", nome, "1");
        return String.valueOf(id);
    }

    /** Taps "Mais" in the bottom bar, then "Enviar" in its sheet. */
    private static EnviarImagemActivity abrirEnviar(MainActivity main) {
        // The sheet needs a second of looper time to show before getLatestDialog can return it.
        main.findViewById(R.id.menu_mais).performClick();
        Navegar.esperar(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_enviar).performClick();
        return (EnviarImagemActivity) Navegar.seguir(main);
    }

    /** Taps the preview and answers the photo picker with the given file. */
    private static void escolher(Activity enviar, File arquivo) {
        // The preview tap starts the picker; its request intent is the key receiveResult uses to
        // route the answer.
        enviar.findViewById(R.id.previaImagem).performClick();
        Intent pedido = shadowOf(enviar).getNextStartedActivityForResult().intent;
        shadowOf(enviar).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(arquivo)));
        // One second lets the screen read and check the chosen file.
        Navegar.esperar(1);
    }

    /** A JPEG; when feito, with the EXIF tags ImagemUtils writes on the app's images; padded to extra bytes. */
    private static File imagem(Activity activity, boolean feito, int extra) throws Exception {
        // A nanoTime file name keeps every call from overwriting an earlier image.
        File arquivo = new File(activity.getCacheDir(), "img" + System.nanoTime() + ".jpg");
        BufferedImage img = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        // One pixel set from nanoTime makes the contents of images made in the same test differ.
        img.setRGB(1, 1, (int) System.nanoTime());
        ImageIO.write(img, "jpg", arquivo);
        if (feito) {
            ExifInterface exif = new ExifInterface(arquivo.getPath());
            exif.setAttribute(ExifInterface.TAG_ARTIST, "CriadorMaloka");
            exif.setAttribute(ExifInterface.TAG_COPYRIGHT, "criadordefrases-padrao");
            exif.saveAttributes();
        }
        if (extra > 0) {
            // Growing the file's length adds the extra bytes after the JPEG data, so only its size
            // changes for the size check.
            try (RandomAccessFile f = new RandomAccessFile(arquivo, "rw")) {
                f.setLength(f.length() + extra);
            }
        }
        return arquivo;
    }
}
