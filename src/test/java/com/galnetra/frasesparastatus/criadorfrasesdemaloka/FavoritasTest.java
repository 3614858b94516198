/*
 * Exercises the favourites tab end to end through the app's own screens. abrirFavoritas opens the
 * main activity on that tab. editor taps the add button and builds EditarFraseActivity from the
 * very intent the tab asked for. devolver hands the editor's result code and intent back through
 * receiveResult. The first test adds a phrase, uses the row's copy, share and create-image
 * buttons, and then removes it; the second checks that a closed editor leaves the list size
 * unchanged. achar scans the RecyclerView's attached children for a row whose txt_frase equals the
 * phrase.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EditarFraseActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EscolherActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The favourites tab (FavoritasFragmento, Room). */
@RunWith(RobolectricTestRunner.class)
public class FavoritasTest {

    @Test
    public void criarListarUsarERemoverFavorita() {
        MainActivity main = abrirFavoritas();
        // nanoTime makes the phrase unique, so the row that is found belongs to this run and not
        // to one already stored.
        String frase = "Minha frase favorita " + System.nanoTime();
        Activity editor = editor(main);
        ((EditText) editor.findViewById(R.id.edit_frase)).setText(frase);
        editor.findViewById(R.id.btnAplicar).performClick();
        devolver(main, editor);

        View linha = linha(main, frase);
        // llErro is hidden while the new row is listed and becomes visible again after it is
        // removed.
        assertEquals(View.GONE, main.findViewById(R.id.llErro).getVisibility());
        linha.findViewById(R.id.btn_copiar).performClick();
        assertEquals(frase, FrasesTest.areaDeTransferencia(main));
        linha.findViewById(R.id.btn_compartilhar).performClick();
        assertEquals(frase, FrasesTest.textoCompartilhado(main));
        linha.findViewById(R.id.btn_criarimagem).performClick();
        // Create-image is checked by the intent the tab started, without running the next screen:
        // it targets EscolherActivity with the phrase as "frase".
        Intent criar = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(EscolherActivity.class.getName(), criar.getComponent().getClassName());
        assertEquals(frase, criar.getStringExtra("frase"));

        // The favourite toggle on an existing favourite removes it, and achar then returns null
        // because no attached row shows the text.
        linha.findViewById(R.id.btn_favoritar).performClick();
        Navegar.esperar(2);
        assertNull(achar(main, frase));
        assertEquals(View.VISIBLE, main.findViewById(R.id.llErro).getVisibility());
    }

    @Test
    public void editorFechadoNaoCriaFavorita() {
        MainActivity main = abrirFavoritas();
        // The count is taken before the editor opens, so the comparison after devolver shows that
        // the cancelled result added nothing.
        int antes = ((RecyclerView) main.findViewById(R.id.rvFavs)).getAdapter().getItemCount();

        Activity fechado = editor(main);
        ((EditText) fechado.findViewById(R.id.edit_frase)).setText("Não salvar esta");
        fechado.findViewById(R.id.btnFechar).performClick();
        devolver(main, fechado);

        assertEquals(antes, ((RecyclerView) main.findViewById(R.id.rvFavs)).getAdapter().getItemCount());
    }

    private static MainActivity abrirFavoritas() {
        MainActivity main = Navegar.abrirMain();
        main.findViewById(R.id.menu_favoritas).performClick();
        Navegar.esperar(2);
        return main;
    }

    /** Taps the add button and opens the editor it asked for. */
    private static Activity editor(MainActivity main) {
        main.findViewById(R.id.fab).performClick();
        // peek leaves the request queued, so devolver can later take the same request with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult pedido = Shadows.shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(EditarFraseActivity.class.getName(), pedido.intent.getComponent().getClassName());
        return Robolectric.buildActivity(EditarFraseActivity.class, pedido.intent).setup().get();
    }

    /** Gives the editor's result back to the screen that asked for it. */
    private static void devolver(MainActivity main, Activity editor) {
        // The editor must already be finishing, so a result is only passed back after Apply or
        // Fechar has ended it.
        assertTrue(editor.isFinishing());
        ShadowActivity.IntentForResult pedido = Shadows.shadowOf(main).getNextStartedActivityForResult();
        // receiveResult feeds the main activity the original request intent together with the
        // editor's result code and result intent, the same pairing the tab gets on a real return.
        Shadows.shadowOf(main).receiveResult(pedido.intent, Shadows.shadowOf(editor).getResultCode(),
                Shadows.shadowOf(editor).getResultIntent());
        Navegar.esperar(2);
    }

    private static View linha(MainActivity main, String frase) {
        View linha = achar(main, frase);
        // Turns achar's null into a failure that names the phrase.
        if (linha == null) throw new AssertionError("sem a favorita " + frase);
        return linha;
    }

    private static View achar(MainActivity main, String frase) {
        RecyclerView lista = main.findViewById(R.id.rvFavs);
        // Only children attached to the RecyclerView are searched, so a row scrolled off screen
        // would not be found.
        for (int i = 0; i < lista.getChildCount(); i++) {
            TextView texto = lista.getChildAt(i).findViewById(R.id.txt_frase);
            if (frase.contentEquals(texto.getText())) return lista.getChildAt(i);
        }
        return null;
    }
}
