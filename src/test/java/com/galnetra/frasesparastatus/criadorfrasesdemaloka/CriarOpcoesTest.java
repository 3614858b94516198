/*
 * Checks the options of nine creation screens by driving each screen's tool strip as a user would.
 * Each test opens one screen through abrir with the Intent carrying FRASE, taps strip items
 * through tocar or tocarRotulo, answers the sheet or dialog each tap opens with escolher, clicar
 * or escolherNaLista, then reads the result off views, preferences, fields reached by reflection
 * or started intents. Every helper waits through Navegar.esperar after it acts, so the next step
 * sees what the tap caused. The class configuration gives every test a 400dp-wide, 1400dp-tall
 * window.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarBordadoActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarEsquerdaActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarLembreteActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarMemeActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarMinimalistaActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarSimplesActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarStrokeActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarWPActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarWaveActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.IABActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import servidores.Servidores;

/** The own options of 9 Criar screens, each opened as EscolherActivity opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CriarOpcoesTest {

    /**
     * abrir checks this text is shown, which confirms the extra reached the phrase view.
     */
    private static final String FRASE = "Quem planta paciência colhe paz";

    /**
     * Tapping the align tool twice steps the text from centre to end; the shadow sheet then
     * colours the text's shadow.
     */
    @Test
    public void simples_alinhamentoESombra() {
        Activity a = abrir(CriarSimplesActivity.class);
        TextView frase = a.findViewById(R.id.fraseTexto);
        RecyclerView barra = a.findViewById(R.id.horizontalScrollView);
        tocar(barra, 2);
        // CENTER_HORIZONTAL (0x01) fits inside HORIZONTAL_GRAVITY_MASK (0x07), so this mask
        // suffices for the first step.
        assertEquals(Gravity.CENTER_HORIZONTAL, frase.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        tocar(barra, 2);
        // END is 0x00800005, the relative bit plus RIGHT; masking with 0x07 would leave 5, equal
        // to RIGHT and not END, so the relative mask 0x00800007 is used.
        assertEquals(Gravity.END, frase.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        tocar(barra, 6);
        Dialog sombra = ShadowDialog.getLatestDialog();
        escolher(sombra.findViewById(R.id.recycler_cores_sombra), 3);
        assertEquals(Color.parseColor("#F44336"), frase.getShadowColor());
    }

    /**
     * Colour and width of the outline are read from the phrase view's own fields by reflection,
     * since they are not TextView properties.
     */
    @Test
    public void stroke_corELarguraDoContorno() {
        Activity a = abrir(CriarStrokeActivity.class);
        View frase = a.findViewById(R.id.fraseTexto);
        tocar(a.findViewById(R.id.horizontalScrollView), 4);
        Dialog folha = ShadowDialog.getLatestDialog();
        escolher(folha.findViewById(R.id.rvCores), 2);
        ((Slider) folha.findViewById(R.id.seekTexto)).setValue(8f);
        assertEquals(Color.parseColor("#F44336"), (int) ReflectionHelpers.getField(frase, "corContorno"));
        assertEquals(8f, (float) ReflectionHelpers.getField(frase, "larguraContorno"), 0f);
        // The default 3 passed here would be returned if the key were absent, so reading 8 shows
        // the sheet stored the width.
        assertEquals(8f, new Preferencias(a).getFloat("valor_stroke", 3), 0f);
    }

    /**
     * One tap on position 1 already gives end alignment here; position 2 opens the frequency
     * slider.
     */
    @Test
    public void wave_frequenciaEAlinhamento() {
        Activity a = abrir(CriarWaveActivity.class);
        TextView frase = a.findViewById(R.id.fraseTexto);
        RecyclerView barra = a.findViewById(R.id.linearLayout);
        tocar(barra, 1);
        assertEquals(Gravity.END, frase.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        tocar(barra, 2);
        ((Slider) ShadowDialog.getLatestDialog().findViewById(R.id.seek_texto)).setValue(75f);
        assertEquals(75f, (float) ReflectionHelpers.getField(frase, "frequencia"), 0f);
        // The frequency is kept: a new Wave screen starts with it.
        Activity outra = abrir(CriarWaveActivity.class);
        assertEquals(75f, (float) ReflectionHelpers.getField(outra.findViewById(R.id.fraseTexto), "frequencia"), 0f);
    }

    /**
     * Checks the verified seal unlocked by an ad, the subscriber lock on the background, a preset,
     * the border slider and that saving needs a picture.
     */
    @Test
    public void meme_seloPorAnuncioPredefinidaBordasEImagemObrigatoria() {
        Activity a = abrir(CriarMemeActivity.class);
        RecyclerView barra = a.findViewById(R.id.linearLayout);
        View selo = a.findViewById(R.id.img_verificado);
        seloPorAnuncio(barra, 0, selo);
        // Background colour is for subscribers: the lock dialog leads to the store.
        levaALoja(a, barra, 1);
        tocar(barra, 6);
        // Item 1 of the preset list sets both the frame background and the text colour checked
        // below.
        escolherNaLista(ShadowDialog.getLatestDialog(), 1);
        assertEquals(Color.parseColor("#131313"), ((ColorDrawable) a.findViewById(R.id.rlImagem).getBackground()).getColor());
        assertEquals(Color.parseColor("#f4f9fd"), ((TextView) a.findViewById(R.id.fraseTexto)).getCurrentTextColor());
        tocar(barra, 7);
        ((Slider) ShadowDialog.getLatestDialog().findViewById(R.id.seekTexto)).setValue(40f);
        // The border value is kept as a view tag on the picture, under the key R.id.seekTexto.
        assertEquals(40f, (Float) a.findViewById(R.id.img).getTag(R.id.seekTexto), 0f);
        // Without a picture the meme is not saved.
        a.findViewById(R.id.btnBaixar).performClick();
        Navegar.esperar(2);
        // The error is looked for as exact text anywhere in the window, not as a toast.
        assertTrue(naTela(a, a.getString(R.string.erro_alterar_imagem)));
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }

    /**
     * The background colour, the logo's text colour and the frame's aspect ratio each come from a
     * different strip position.
     */
    @Test
    public void minimalista_fundoCorEProporcao() {
        Activity a = abrir(CriarMinimalistaActivity.class);
        RecyclerView barra = a.findViewById(R.id.linearLayout);
        View imagem = a.findViewById(R.id.rlImagem);
        tocar(barra, 0);
        escolher(ShadowDialog.getLatestDialog().findViewById(R.id.rvCores), 2);
        assertEquals(Color.parseColor("#F44336"), ((ColorDrawable) imagem.getBackground()).getColor());
        tocar(barra, 3);
        escolher(ShadowDialog.getLatestDialog().findViewById(R.id.rvCores), 1);
        assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.logo)).getCurrentTextColor());
        tocar(barra, 4);
        escolher(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_proporcao), 0);
        // Proportion item 0 sets the frame's ConstraintLayout dimensionRatio to "1:1".
        assertEquals("1:1", ((ConstraintLayout.LayoutParams) imagem.getLayoutParams()).dimensionRatio);
    }

    @Test
    public void lembrete_temaBordaETituloVip() {
        Activity a = abrir(CriarLembreteActivity.class);
        RecyclerView barra = a.findViewById(R.id.recycler_horizontal);
        MaterialCardView card = a.findViewById(R.id.cardview_frase);
        tocar(barra, 7);
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radio_group_temas)).check(1);
        assertEquals(Color.parseColor("#16202a"), card.getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.parseColor("#f4f9fd"), ((TextView) a.findViewById(R.id.titulo)).getCurrentTextColor());
        tocar(barra, 5);
        Dialog bordas = ShadowDialog.getLatestDialog();
        escolher(bordas.findViewById(R.id.rvCores), 2);
        ((Slider) bordas.findViewById(R.id.seekTexto)).setValue(4f);
        assertEquals(Color.parseColor("#F44336"), card.getStrokeColorStateList().getDefaultColor());
        // Only a nonzero stroke width is checked, not the slider's 4.
        assertTrue(card.getStrokeWidth() > 0);
        // The title is VIP-only: a non-subscriber is sent to the store.
        levaALoja(a, barra, 0);
    }

    /**
     * The theme tints the speech bubble and the card; a later colour from the bubble sheet
     * replaces the theme's tint.
     */
    @Test
    public void wp_temaCorDoBalaoESeloPorAnuncio() {
        Activity a = abrir(CriarWPActivity.class);
        RecyclerView barra = a.findViewById(R.id.linearLayout2);
        View frase = a.findViewById(R.id.fraseTexto);
        tocar(barra, 3);
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radio_group_temas)).check(1);
        assertEquals(Color.parseColor("#005146"), frase.getBackgroundTintList().getDefaultColor());
        // The card colour carries an alpha byte of dd as well as the theme's colour.
        assertEquals(Color.parseColor("#dd16202a"), ((CardView) a.findViewById(R.id.cardviewFrase)).getCardBackgroundColor().getDefaultColor());
        tocar(barra, 5);
        escolher(ShadowDialog.getLatestDialog().findViewById(R.id.rvCores), 2);
        assertEquals(Color.parseColor("#F44336"), frase.getBackgroundTintList().getDefaultColor());
        View selo = a.findViewById(R.id.imgVerificado);
        seloPorAnuncio(barra, 0, selo);
    }

    /**
     * This screen's phrase view has the id frase_texto, so abrir is given that id; tools are found
     * by their labels rather than by position.
     */
    @Test
    public void bordado_corETamanhoDaFonteESairComSim() {
        Activity a = abrir(CriarBordadoActivity.class, R.id.frase_texto);
        TextView frase = a.findViewById(R.id.frase_texto);
        RecyclerView barra = a.findViewById(R.id.linearLayout);
        tocarRotulo(barra, a.getString(R.string.main_cor_fonte));
        escolher(ShadowDialog.getLatestDialog().findViewById(R.id.rvCores), 2);
        assertEquals(Color.parseColor("#F44336"), frase.getCurrentTextColor());
        tocarRotulo(barra, a.getString(R.string.fontes_tamanho));
        ((Slider) ShadowDialog.getLatestDialog().findViewById(R.id.seek_texto)).setValue(30f);
        // getTextSize is in pixels; dividing by scaledDensity gives sp back, e.g. 30sp at a
        // scaledDensity of 2 is 60px, and 60 / 2 = 30.
        assertEquals(30f, frase.getTextSize() / a.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // "Deseja sair sem salvar a imagem?": "Sim" leaves the screen
        ((ComponentActivity) a).getOnBackPressedDispatcher().onBackPressed();
        Dialog sair = ShadowDialog.getLatestDialog();
        // In the leave dialog the negative button carries the "sim" label, so it is the one that
        // leaves.
        assertEquals(a.getString(R.string.sim), ((AlertDialog) sair).getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        clicar(sair, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
    }

    /**
     * Two taps on the align tool give end alignment, and aligning starts no other screen.
     */
    @Test
    public void esquerda_alinharTexto() {
        Activity a = abrir(CriarEsquerdaActivity.class);
        TextView frase = a.findViewById(R.id.fraseTexto);
        RecyclerView barra = a.findViewById(R.id.linearLayout);
        tocarRotulo(barra, a.getString(R.string.alinhar_texto));
        tocarRotulo(barra, a.getString(R.string.alinhar_texto));
        assertEquals(Gravity.END, frase.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        // No screen was started by the taps.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }

    /**
     * Most screens name their phrase view fraseTexto.
     */
    private static Activity abrir(Class<? extends Activity> tela) {
        return abrir(tela, R.id.fraseTexto);
    }

    /** Opens the screen with the Intent EscolherAdaptador builds; idFrase is its phrase view. */
    private static Activity abrir(Class<? extends Activity> tela, int idFrase) {
        // Servidores and the network state are set before the screen is built, as setup() then
        // runs it through create, start and resume.
        Servidores.iniciar();
        Navegar.conectar();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), tela).putExtra("frase", FRASE);
        Activity a = Robolectric.buildActivity(tela, intent).setup().get();
        Navegar.esperar(1);
        assertEquals(FRASE, ((TextView) a.findViewById(idFrase)).getText().toString());
        return a;
    }

    /** A finger tap on an item of the tool strip (the screens read taps from touch events). */
    private static void tocar(RecyclerView barra, int posicao) {
        // Scrolling first brings the item into the layout; after the wait findViewByPosition can
        // return its view.
        barra.scrollToPosition(posicao);
        Navegar.esperar(1);
        View item = barra.getLayoutManager().findViewByPosition(posicao);
        // The tap lands on the item's centre in the strip's coordinates, e.g. an item at left 200
        // with width 100 gives x = 250.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        barra.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 40 ms after the down at the same point, a short tap rather than a
        // drag or long press.
        barra.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        Navegar.esperar(1);
    }

    /** A tap on the item of the tool strip that shows this label. */
    private static void tocarRotulo(RecyclerView barra, String rotulo) {
        // Positions are tried in order and the first item whose text matches is tapped; an item
        // with no laid-out view gives null, which contem treats as no match.
        for (int i = 0; i < barra.getAdapter().getItemCount(); i++) {
            barra.scrollToPosition(i);
            Navegar.esperar(1);
            if (contem(barra.getLayoutManager().findViewByPosition(i), rotulo)) {
                tocar(barra, i);
                return;
            }
        }
        // The AssertionError carries the label that was not found.
        throw new AssertionError(rotulo);
    }

    /** The item is for subscribers: tapping it opens a lock dialog whose neutral button leads to the store. */
    private static void levaALoja(Activity a, RecyclerView barra, int posicao) {
        tocar(barra, posicao);
        // The lock dialog's neutral button is the path to the store.
        clicar(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(IABActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The seal is hidden until the item's dialog is accepted (an ad watched); then it shows. */
    private static void seloPorAnuncio(RecyclerView barra, int posicao, View selo) {
        // The seal must start hidden, so showing it afterwards is due to the accepted dialog.
        assertEquals(View.GONE, selo.getVisibility());
        tocar(barra, posicao);
        // The positive button accepts the ad; the longer wait gives the reward time to land before
        // the seal is checked.
        clicar(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        Navegar.esperar(2);
        assertEquals(View.VISIBLE, selo.getVisibility());
    }

    private static void escolher(RecyclerView lista, int posicao) {
        // The list is scrolled and laid out before asking for the holder, which is null for a
        // position not laid out.
        lista.scrollToPosition(posicao);
        Navegar.esperar(1);
        lista.findViewHolderForAdapterPosition(posicao).itemView.performClick();
        Navegar.esperar(1);
    }

    private static void clicar(Dialog dialogo, int botao) {
        ((AlertDialog) dialogo).getButton(botao).performClick();
        Navegar.esperar(1);
    }

    private static void escolherNaLista(Dialog dialogo, int posicao) {
        ListView lista = ((AlertDialog) dialogo).getListView();
        // The row view is freshly built from the adapter, and the position doubles as the item id.
        lista.performItemClick(lista.getAdapter().getView(posicao, null, lista), posicao, posicao);
        Navegar.esperar(1);
    }

    /**
     * Searches the whole window, dialogs excluded, from the decor view down.
     */
    private static boolean naTela(Activity a, String texto) {
        return contem(a.getWindow().getDecorView(), texto);
    }

    /**
     * A depth-first search that stops at the first TextView whose whole text equals texto; a
     * partial match does not count, and a null view returns false.
     */
    private static boolean contem(View v, String texto) {
        if (v instanceof TextView && texto.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contem(((ViewGroup) v).getChildAt(i), texto)) return true;
            }
        }
        return false;
    }
}
