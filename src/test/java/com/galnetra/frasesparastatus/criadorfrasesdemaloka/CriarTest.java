/*
 * Creates images in every style and checks the rules of the creation screens and the sheets they
 * open. Tests start either from the main screen through Navegar, following each started screen, or
 * build a creation screen directly with abrirCriar. Tool strips are driven by touch through tocar,
 * sheets through clicarItem, and screens opened for a result are answered by hand with responder
 * or galeriaECorte, since the test plays the part of the screen that would reply. Saving is
 * checked by the screen the creation screen starts next, or by its absence.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.Constantes;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarBordadoActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarCentroActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarCorActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarEsquerdaActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarForteActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarIOSActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarMemeActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EditarFraseActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.IABActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.SalvoActivity;
import com.galnetra.unsplashpicker.UnsplashPickerActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import servidores.Servidores;

/** An image in each of the 14 styles, and the rules of the Criar screens and their sheets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CriarTest {

    /**
     * For each title in Constantes.titulosArray, one screen is opened, saved, and its picture
     * decoded from the Uri the saved-image screen receives.
     */
    @Test
    public void umaImagemEmCadaEstilo() throws Exception {
        MainActivity main = Navegar.abrirMain();
        // The phrase on the main screen is the one every style must receive in its "frase" extra.
        String frase = ((TextView) main.findViewById(R.id.txtFrase)).getText().toString();
        main.findViewById(R.id.usarFrase).performClick();
        Activity escolher = Navegar.seguir(main);
        for (int i = 0; i < Constantes.titulosArray.length; i++) {
            String titulo = Constantes.titulosArray[i];
            Activity criar = abrirEstilo(escolher, i);
            assertNotNull(titulo, criar);
            assertEquals(titulo, frase, criar.getIntent().getStringExtra("frase"));
            if (criar instanceof CriarMemeActivity) {
                // the meme needs its picture first: gallery, then the cropper
                criar.findViewById(R.id.img).performClick();
                galeriaECorte(criar);
            }
            salvar(criar);
            // The save may start the next screen later, so the test waits for it before following.
            Navegar.esperarProxima(criar);
            Activity salvo = Navegar.seguir(criar);
            assertTrue(titulo, salvo instanceof SalvoActivity);
            Uri imagem = Uri.parse(salvo.getIntent().getStringExtra("imagem"));
            // The saved image must decode to a Bitmap, not only exist as a Uri.
            try (InputStream entrada = salvo.getContentResolver().openInputStream(imagem)) {
                assertNotNull(titulo, BitmapFactory.decodeStream(entrada));
            }
            assertNotNull(titulo, ((ImageView) salvo.findViewById(R.id.img_ver)).getDrawable());
        }
    }

    /**
     * Saving is refused both for the placeholder phrase and for a phrase emptied by hand.
     */
    @Test
    public void textoVazioOuPadraoERecusado() {
        // the drawer's "create" gives no phrase: the style opens with the placeholder, which is refused
        MainActivity main = Navegar.abrirMain();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.menu_criar, 0);
        Activity padrao = abrirEstilo(Navegar.seguir(main), 0);
        assertEquals(padrao.getString(R.string.suafrase), Navegar.texto(padrao, R.id.frase_texto));
        salvar(padrao);
        Navegar.esperar(2);
        // A null from seguir means the refused save started no screen.
        assertNull(Navegar.seguir(padrao));
        // an emptied text is refused on every screen
        List<Class<? extends Activity>> minhas = List.of(CriarActivity.class, CriarBordadoActivity.class,
                CriarCentroActivity.class, CriarCorActivity.class, CriarEsquerdaActivity.class,
                CriarForteActivity.class, CriarIOSActivity.class);
        for (Class<? extends Activity> classe : minhas) {
            Activity criar = Robolectric.buildActivity(classe, new Intent().putExtra("frase", "Uma frase")).setup().get();
            TextView frase = criar.findViewById(R.id.fraseTexto);
            (frase != null ? frase : (TextView) criar.findViewById(R.id.frase_texto)).setText("");
            salvar(criar);
            Navegar.esperar(2);
            assertNull(classe.getSimpleName(), Navegar.seguir(criar));
        }
    }

    @Test
    public void ferramentasDoCriar() {
        CriarActivity criar = abrirCriar();
        RecyclerView ferramentas = criar.findViewById(R.id.linearLayout);
        // edit the text: EditarFraseActivity and back
        tocar(ferramentas, 2);
        // The edit tool starts EditarFraseActivity for a result; the test builds that screen from
        // the captured intent and feeds its result back.
        ShadowActivity.IntentForResult pedido = Shadows.shadowOf(criar).getNextStartedActivityForResult();
        Activity editar = Robolectric.buildActivity(EditarFraseActivity.class, pedido.intent).setup().get();
        ((EditText) editar.findViewById(R.id.edit_frase)).setText("Nova frase");
        editar.findViewById(R.id.btnAplicar).performClick();
        responder(criar, pedido.intent, editar);
        assertEquals("Nova frase", Navegar.texto(criar, R.id.frase_texto));
        // Clears the recorded starts, so the store assertion at the end reads the offer's intent
        // and not an earlier one.
        Shadows.shadowOf(criar).clearNextStartedActivities();
        // text size
        TextView frase = criar.findViewById(R.id.frase_texto);
        tocar(ferramentas, 1);
        com.google.android.material.slider.Slider tamanho = ShadowDialog.getLatestDialog().findViewById(R.id.seek_texto);
        // The slider is set to its lowest value; the text size in sp must then match it within
        // 0.5.
        tamanho.setValue(tamanho.getValueFrom());
        assertEquals(tamanho.getValueFrom(), frase.getTextSize() / criar.getResources().getDisplayMetrics().scaledDensity, 0.5f);
        ShadowDialog.getLatestDialog().dismiss();
        // align: centre, then end
        tocar(ferramentas, 8);
        int antes = frase.getGravity();
        // Compared with the gravity after the first tap, so any change of alignment passes.
        tocar(ferramentas, 8);
        assertNotEquals(antes, frase.getGravity());
        // proportion 9:16 reshapes the picture frame
        View quadro = criar.findViewById(R.id.rl_imagem);
        // Height is taken before the proportion changes, so a taller frame after item 3 shows the
        // new ratio applied.
        int alturaAntes = quadro.getHeight();
        tocar(ferramentas, 10);
        RecyclerView proporcoes = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_proporcao);
        Navegar.esperar(1);
        proporcoes.findViewHolderForAdapterPosition(3).itemView.performClick();
        Navegar.esperar(1);
        assertTrue(quadro.getHeight() > alturaAntes);
        // shadow is a pro option: a non-pro user gets the offer
        tocar(ferramentas, 7);
        AlertDialog oferta = (AlertDialog) ShadowDialog.getLatestDialog();
        // The offer's neutral button leads to the plans screen.
        oferta.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Navegar.esperar(1);
        assertEquals(IABActivity.class.getName(), Shadows.shadowOf(criar).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the background sheet anew for each kind of background: colour, gradient, pattern,
     * gallery picture and picker photo.
     */
    @Test
    public void fundos() throws Exception {
        CriarActivity criar = abrirCriar();
        RecyclerView ferramentas = criar.findViewById(R.id.linearLayout);
        View quadro = criar.findViewById(R.id.rl_imagem);
        ImageView fundo = criar.findViewById(R.id.imgfundo);
        // plain colour
        tocar(ferramentas, 3);
        clicarItem(ShadowDialog.getLatestDialog(), R.id.rvCores, 0, 0);
        // The first colour of the sheet is CORES_FUNDO's first entry, and a plain colour hides the
        // picture view.
        assertEquals(Constantes.CORES_FUNDO.get(0).intValue(), ((ColorDrawable) quadro.getBackground()).getColor());
        assertEquals(View.GONE, fundo.getVisibility());
        // gradient
        tocar(ferramentas, 3);
        clicarItem(ShadowDialog.getLatestDialog(), R.id.rvGradientes, 0, R.id.imgTransparencia);
        assertTrue(quadro.getBackground() instanceof GradientDrawable);
        // pattern: pro only, a non-pro user is offered the plans and the sheet stays
        tocar(ferramentas, 3);
        Dialog folha = ShadowDialog.getLatestDialog();
        // The pattern's picture is clicked rather than the row; with no subscription the sheet
        // stays open and no picture appears.
        clicarItem(folha, R.id.rvPatterns, 0, R.id.imageView);
        assertTrue(folha.isShowing());
        assertEquals(View.GONE, fundo.getVisibility());
        folha.dismiss();
        // gallery picture through the cropper
        tocar(ferramentas, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.galeria).performClick();
        galeriaECorte(criar);
        Navegar.esperar(2);
        assertNotNull(fundo.getDrawable());
        // a photo from the picker (backend's photo list)
        fundo.setImageDrawable(null);
        tocar(ferramentas, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.unplash).performClick();
        ShadowActivity.IntentForResult pedido = Shadows.shadowOf(criar).getNextStartedActivityForResult();
        assertEquals(UnsplashPickerActivity.class.getName(), pedido.intent.getComponent().getClassName());
        Activity fotos = Robolectric.buildActivity(UnsplashPickerActivity.class, pedido.intent).setup().get();
        Navegar.esperar(2);
        // The photo list is reached by position in the picker's view tree: the second child of the
        // content view's first child.
        ListView lista = (ListView) ((ViewGroup) ((ViewGroup) fotos.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertTrue(lista.getCount() > 0);
        // performItemClick with a null view and position 0 picks the first photo.
        lista.performItemClick(null, 0, 0);
        responder(criar, pedido.intent, fotos);
        Navegar.esperar(3);
        assertEquals(View.VISIBLE, fundo.getVisibility());
        assertNotNull(fundo.getDrawable());
    }

    @Test
    public void folhaDeFontes() {
        CriarActivity criar = abrirCriar();
        TextView frase = criar.findViewById(R.id.frase_texto);
        tocar(criar.findViewById(R.id.linearLayout), 5);
        Dialog folha = ShadowDialog.getLatestDialog();
        TabLayout abas = folha.findViewById(R.id.tabLayout);
        assertEquals(3, abas.getTabCount());
        // store: fonts from the fonts server; a non-pro user unlocks one with the rewarded ad
        RecyclerView loja = listaDaAba(criar, abas, 0);
        assertTrue(loja.getAdapter().getItemCount() > 0);
        Navegar.esperar(1);
        loja.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Navegar.esperar(3);
        Typeface baixada = frase.getTypeface();
        assertNotEquals(Typeface.DEFAULT, baixada);
        // downloaded: a font unlocked by an ad is for this session only, so none is kept
        assertEquals(0, listaDaAba(criar, abas, 1).getAdapter().getItemCount());
        // offline: the bundled fonts
        RecyclerView offline = listaDaAba(criar, abas, 2);
        // Three bundled fonts; picking the first replaces the typeface taken from the store.
        assertEquals(3, offline.getAdapter().getItemCount());
        offline.findViewHolderForAdapterPosition(0).itemView.performClick();
        Navegar.esperar(1);
        assertNotEquals(baixada, frase.getTypeface());
    }

    /**
     * Network and servers are set before the screen is built, which runs it to the resumed state.
     */
    private static CriarActivity abrirCriar() {
        Navegar.conectar();
        Servidores.iniciar();
        return Robolectric.buildActivity(CriarActivity.class, new Intent().putExtra("frase", "Uma frase")).setup().get();
    }

    private static RecyclerView listaDaAba(FragmentActivity activity, TabLayout abas, int aba) {
        abas.getTabAt(aba).select();
        Navegar.esperar(3);
        // "f" plus the position is the tag ViewPager2's FragmentStateAdapter gives its fragments
        // with default item ids, so tab aba maps to fragment "f" + aba.
        Fragment fragmento = activity.getSupportFragmentManager().findFragmentByTag("f" + aba);
        return fragmento.requireView().findViewById(R.id.rvFonts);
    }

    private static void salvar(Activity criar) {
        View botao = criar.findViewById(R.id.btnBaixar);
        (botao != null ? botao : criar.findViewById(R.id.btn_baixar)).performClick();
    }

    /** Taps an item of a screen's tool strip (the strip reacts to touches, not clicks). */
    private static void tocar(RecyclerView lista, int posicao) {
        lista.scrollToPosition(posicao);
        Navegar.esperar(1);
        // Unlike the strip helper of the options tests, this reads the view through its holder,
        // which is null unless the position was laid out.
        View item = lista.findViewHolderForAdapterPosition(posicao).itemView;
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long agora = SystemClock.uptimeMillis();
        lista.dispatchTouchEvent(MotionEvent.obtain(agora, agora, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so the strip sees a short tap.
        lista.dispatchTouchEvent(MotionEvent.obtain(agora, agora + 50, MotionEvent.ACTION_UP, x, y, 0));
        Navegar.esperar(1);
    }

    private static void clicarItem(Dialog dialogo, int lista, int posicao, int alvo) {
        RecyclerView rv = dialogo.findViewById(lista);
        Navegar.esperar(1);
        View item = rv.findViewHolderForAdapterPosition(posicao).itemView;
        (alvo == 0 ? item : item.findViewById(alvo)).performClick();
        Navegar.esperar(1);
    }

    /** Hands the result of a screen opened for result back to the screen that opened it. */
    private static void responder(Activity tela, Intent pedido, Activity aberta) {
        // Passes the opened screen's recorded result code and intent to the screen that asked, as
        // if the system delivered them.
        Shadows.shadowOf(tela).receiveResult(pedido, Shadows.shadowOf(aberta).getResultCode(),
                Shadows.shadowOf(aberta).getResultIntent());
        Navegar.esperar(1);
    }

    /**
     * Answers the system photo picker with a picture, then the cropper's request as the cropper
     * does: its screen asks EGL for the texture size, which the JVM lacks, so it can't run here.
     */
    private static void galeriaECorte(Activity tela) throws Exception {
        // The gallery request must be the next start recorded; the cropper request is read after
        // answering it.
        Intent galeria = Shadows.shadowOf(tela).getNextStartedActivityForResult().intent;
        File arquivo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "galeria.png");
        // A 300x400 picture filled with one colour is written as PNG to the app's cache and
        // returned as a file Uri.
        Bitmap foto = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        foto.eraseColor(Color.rgb(30, 90, 160));
        try (FileOutputStream saida = new FileOutputStream(arquivo)) {
            foto.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        Shadows.shadowOf(tela).receiveResult(galeria, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(arquivo)));
        Navegar.esperar(1);
        Intent pedidoCorte = Shadows.shadowOf(tela).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), pedidoCorte.getComponent().getClassName());
        // The whole picture as the crop area, so nothing is cut.
        Rect inteira = new Rect(0, 0, 300, 400);
        Shadows.shadowOf(tela).receiveResult(pedidoCorte, Activity.RESULT_OK, new Intent().putExtra(
                CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(arquivo),
                        Uri.fromFile(arquivo), null, new float[0], inteira, 0, inteira, 1)));
        Navegar.esperar(2);
        // Clears the gallery and cropper requests so later assertions on started screens do not
        // see them.
        Shadows.shadowOf(tela).clearNextStartedActivities();
    }

    private static Activity abrirEstilo(Activity escolher, int indice) {
        RecyclerView lista = escolher.findViewById(R.id.rvEstilo);
        // List positions run one ahead of titulosArray indexes: style 0 is at position 1.
        lista.scrollToPosition(indice + 1);
        Navegar.esperar(1);
        lista.findViewHolderForAdapterPosition(indice + 1).itemView.performClick();
        Navegar.esperar(1);
        Activity aberta = Navegar.seguir(escolher);
        // A style that is not locked opens at once, and its screen is returned.
        if (aberta != null) return aberta;
        // a locked style asks first to watch the rewarded ad
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Navegar.esperar(2);
        return Navegar.seguir(escolher);
    }
}
