/*
 * Drives the phrase screens under Robolectric and checks what a user sees and what each tap
 * starts. Each test opens MainActivity and reads the text of the rows the category grid or phrase
 * list has laid out. It then follows the next started activity into FrasesActivity and
 * FraseActivity. The copy, share and use buttons are checked against the clipboard, the chooser
 * intent and the EscolherActivity intent. The helpers textos and linha only see rows attached to
 * the RecyclerView, so the tall-screen qualifier on the class gives the lists room to lay out the
 * rows the assertions expect.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EscolherActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.FraseActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.FrasesActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Categories, search, phrase of the day; a category's phrases and one phrase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class FrasesTest {

    @Test
    public void categoriasBuscaEFraseDoDia() {
        MainActivity main = Navegar.abrirMain();
        Navegar.esperar(2);
        RecyclerView grade = main.findViewById(R.id.recycleview_frases);
        // With no language qualifier the grid shows the English category names. The absence of
        // "Amizade" shows the Portuguese set is not mixed in.
        assertTrue(textos(grade, R.id.txtCategoria).containsAll(List.of("Friendship", "Gratitude", "Love",
                "Motivation", "Reflection", "Good morning")));
        assertFalse(textos(grade, R.id.txtCategoria).contains("Amizade"));

        ((EditText) main.findViewById(R.id.editTextSearch)).setText("grat");
        Navegar.esperar(2);
        // The query "grat" matches "Gratitude" even though the name starts with a capital G, so
        // the filter ignores case. The close icon becomes visible once the field has text.
        assertEquals(List.of("Gratitude"), textos(grade, R.id.txtCategoria));
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgClose).getVisibility());
        ((EditText) main.findViewById(R.id.editTextSearch)).setText("gratx");
        Navegar.esperar(2);
        // A query that matches nothing leaves the grid empty rather than falling back to every
        // category.
        assertTrue(textos(grade, R.id.txtCategoria).isEmpty());
        // The close icon clears the search, so the full grid returns; the count of six matches the
        // six names checked at the start.
        main.findViewById(R.id.imgClose).performClick();
        Navegar.esperar(2);
        assertEquals(6, textos(grade, R.id.txtCategoria).size());

        // The phrase of the day is captured once, and every later check (copy, share, use, open)
        // compares against this same string.
        String frase = ((TextView) main.findViewById(R.id.txtFrase)).getText().toString();
        assertFalse(frase.isEmpty());
        ImageView estrela = main.findViewById(R.id.btn_favoritar);
        // On the main card the favourite star toggles between the estrela and benfavoritar
        // drawables.
        favoritarEDesfazer(estrela, R.drawable.estrela, R.drawable.benfavoritar);

        main.findViewById(R.id.btncopiar).performClick();
        assertEquals(frase, areaDeTransferencia(main));
        main.findViewById(R.id.btncompartilhar).performClick();
        assertEquals(frase, textoCompartilhado(main));
        // "Use phrase" must start EscolherActivity with the shown phrase in the "frase" extra,
        // read from the next started intent.
        main.findViewById(R.id.usarFrase).performClick();
        Intent usar = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(EscolherActivity.class.getName(), usar.getComponent().getClassName());
        assertEquals(frase, usar.getStringExtra("frase"));
        // Tapping the day card opens a screen whose txtFrase holds the same phrase.
        main.findViewById(R.id.carddia).performClick();
        Activity umaFrase = Navegar.seguir(main);
        assertEquals(frase, ((TextView) umaFrase.findViewById(R.id.txtFrase)).getText().toString());
    }

    @Test
    public void frasesDaCategoriaEUmaFrase() {
        MainActivity main = Navegar.abrirMain();
        Navegar.esperar(2);
        // linha finds the attached row whose category text is "Love" and taps it. It throws
        // AssertionError if that row is not laid out.
        linha(main.findViewById(R.id.recycleview_frases), R.id.txtCategoria, "Love").performClick();
        Activity frases = Navegar.seguir(main);
        assertTrue(frases instanceof FrasesActivity);
        Navegar.esperar(2);
        RecyclerView lista = frases.findViewById(R.id.recycleview_frases);
        List<String> textos = textos(lista, R.id.txt_frase);
        // The adapter count checks the whole list, not just the attached rows. The progress view
        // being GONE shows loading has ended.
        assertEquals(8, lista.getAdapter().getItemCount());
        assertEquals(View.GONE, frases.findViewById(R.id.progresso2).getVisibility());
        String frase = textos.get(0);

        // The first row's text is looked up again to get its row view, whose favourite, copy and
        // share buttons belong to that phrase.
        View linha = linha(lista, R.id.txt_frase, frase);
        ImageView estrela = linha.findViewById(R.id.btn_favoritar);
        favoritarEDesfazer(estrela, R.drawable.estrela, R.drawable.benfavoritar);
        linha.findViewById(R.id.btn_copiar).performClick();
        assertEquals(frase, areaDeTransferencia(frases));
        linha.findViewById(R.id.btn_compartilhar).performClick();
        assertEquals(frase, textoCompartilhado(frases));

        linha.performClick();
        Activity umaFrase = Navegar.seguir(frases);
        assertTrue(umaFrase instanceof FraseActivity);
        assertEquals(frase, ((TextView) umaFrase.findViewById(R.id.txtFrase)).getText().toString());
        ImageView favoritar = umaFrase.findViewById(R.id.btnFavoritar);
        // FraseActivity uses different drawables from the list row: favorito_cheio and
        // favorito_vazio.
        favoritarEDesfazer(favoritar, R.drawable.favorito_cheio, R.drawable.favorito_vazio);
        umaFrase.findViewById(R.id.btncopiar).performClick();
        Navegar.esperar(1);
        assertEquals(frase, areaDeTransferencia(umaFrase));
        umaFrase.findViewById(R.id.btncompartilhar).performClick();
        Navegar.esperar(1);
        assertEquals(frase, textoCompartilhado(umaFrase));
        umaFrase.findViewById(R.id.usarFrase).performClick();
        Navegar.esperar(1);
        Intent usar = Shadows.shadowOf(umaFrase).getNextStartedActivity();
        assertEquals(EscolherActivity.class.getName(), usar.getComponent().getClassName());
        assertEquals(frase, usar.getStringExtra("frase"));

        ((FrasesActivity) frases).getOnBackPressedDispatcher().onBackPressed();
        Navegar.esperar(1);
        assertTrue(frases.isFinishing());
    }

    @Test
    public void textoCompartilhadoComOApp() {
        // Text shared into the app from elsewhere arrives as ACTION_SEND with EXTRA_TEXT, and
        // FraseActivity shows it as its phrase.
        Intent envio = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Texto vindo de outro app");
        FraseActivity frase = Robolectric.buildActivity(FraseActivity.class, envio).setup().get();
        assertEquals("Texto vindo de outro app", ((TextView) frase.findViewById(R.id.txtFrase)).getText().toString());
        // After a shared launch, back starts MainActivity and finishes this screen.
        frase.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(frase).getNextStartedActivity().getComponent().getClassName());
        assertTrue(frase.isFinishing());

        // Sem texto: mostra a frase padrão.
        FraseActivity vazia = Robolectric.buildActivity(FraseActivity.class,
                new Intent(Intent.ACTION_SEND).setType("text/plain")).setup().get();
        assertEquals(vazia.getString(R.string.frase_padrao),
                ((TextView) vazia.findViewById(R.id.txtFrase)).getText().toString());
    }

    /**
     * The pt-rBR qualifier makes the device language Brazilian Portuguese, so the grid shows the
     * Portuguese names and not the English ones.
     */
    @Test
    @Config(qualifiers = "pt-rBR-w400dp-h1400dp")
    public void categoriasNoIdiomaDoAparelho() {
        MainActivity main = Navegar.abrirMain();
        Navegar.esperar(2);
        RecyclerView grade = main.findViewById(R.id.recycleview_frases);
        assertTrue(textos(grade, R.id.txtCategoria).containsAll(List.of("Amizade", "Amor", "Gratidão")));
        assertFalse(textos(grade, R.id.txtCategoria).contains("Love"));

        // A language without phrases falls back to English.
        Locale idioma = Locale.getDefault();
        // Locale.setDefault is JVM-wide. The finally block restores it even if the click or wait
        // throws, so the French default cannot leak into other tests. Tapping menu_categorias
        // reloads the grid under the new default.
        Locale.setDefault(Locale.FRANCE);
        try {
            main.findViewById(R.id.menu_categorias).performClick();
            Navegar.esperar(2);
        } finally {
            Locale.setDefault(idioma);
        }
        grade = main.findViewById(R.id.recycleview_frases);
        assertTrue(textos(grade, R.id.txtCategoria).containsAll(List.of("Love", "Friendship")));
    }

    /**
     * Collects, in child order, the text of the given view id from each row currently attached to
     * the list. Rows lacking that view are skipped, and an empty list means no matching rows are
     * laid out.
     */
    private static List<String> textos(RecyclerView lista, int id) {
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            TextView texto = lista.getChildAt(i).findViewById(id);
            if (texto != null) textos.add(texto.getText().toString());
        }
        return textos;
    }

    /**
     * Returns the first attached row whose view with the given id holds exactly the given text.
     * contentEquals compares against the CharSequence directly. A missing row fails the test with
     * an AssertionError naming the text.
     */
    private static View linha(RecyclerView lista, int id, String texto) {
        for (int i = 0; i < lista.getChildCount(); i++) {
            TextView t = lista.getChildAt(i).findViewById(id);
            if (t != null && texto.contentEquals(t.getText())) return lista.getChildAt(i);
        }
        throw new AssertionError("sem linha " + texto);
    }

    /** Taps the favourite button twice: it shows the full icon, then the empty one again. */
    private static void favoritarEDesfazer(ImageView botao, int cheio, int vazio) {
        botao.performClick();
        Navegar.esperar(2);
        // getCreatedFromResId tells which drawable resource the ImageView currently holds, so each
        // tap is checked against an exact icon.
        assertEquals(cheio, Shadows.shadowOf(botao.getDrawable()).getCreatedFromResId());
        botao.performClick();
        Navegar.esperar(2);
        assertEquals(vazio, Shadows.shadowOf(botao.getDrawable()).getCreatedFromResId());
    }

    /**
     * Reads the first item of the primary clip. If nothing was copied, getPrimaryClip returns null
     * and the test fails with an exception here.
     */
    static String areaDeTransferencia(Context context) {
        ClipboardManager area = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return area.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Sharing must go through a chooser, and the text is read from the wrapped EXTRA_INTENT.
     * getNextStartedActivity removes the intent it returns, so each call inspects only the next
     * activity started.
     */
    static String textoCompartilhado(Activity activity) {
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}
