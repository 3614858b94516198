/*
 * Drives the phrase editor through Robolectric: abrir starts it with an "initial_text" extra, and
 * each test then clicks its buttons and reads the EditText, the visibility of the Apply button and
 * the activity's result. The first test runs the Estilo popup through upper case, lower case and
 * restore, then checks that Apply finishes with RESULT_OK and the typed text under "result_text".
 * The second test covers clearing, the refused empty apply and closing. escolherEstilo finds the
 * popup's list with the recursive lista search, and temTexto, which is package-visible, searches a
 * view tree for a TextView with exactly the given text.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EditarFraseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The phrase editor (EditarFraseActivity) as the Criar screens and the favourites open it. */
@RunWith(RobolectricTestRunner.class)
public class EditarFraseTest {

    @Test
    public void maiusculasMinusculasRestaurarEAplicar() {
        EditarFraseActivity editor = abrir("Bom Dia Mundo");
        EditText texto = editor.findViewById(R.id.edit_frase);
        assertEquals("Bom Dia Mundo", texto.getText().toString());

        escolherEstilo(editor, R.string.maiusculas);
        assertEquals("BOM DIA MUNDO", texto.getText().toString());
        escolherEstilo(editor, R.string.minusculas);
        assertEquals("bom dia mundo", texto.getText().toString());
        // Restaurar brings back the text the editor was opened with, not the last styled one:
        // after the lower-case step it yields "Bom Dia Mundo" again.
        escolherEstilo(editor, R.string.restaurar);
        assertEquals("Bom Dia Mundo", texto.getText().toString());

        // Text typed after the styling is what Apply returns, so the result carries the field's
        // current content, not the initial extra.
        texto.setText("Bom dia, mundo!");
        editor.findViewById(R.id.btnAplicar).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());
        assertEquals("Bom dia, mundo!", Shadows.shadowOf(editor).getResultIntent().getStringExtra("result_text"));
    }

    @Test
    public void limparFraseVaziaEFechar() {
        EditarFraseActivity editor = abrir("Bom Dia Mundo");
        EditText texto = editor.findViewById(R.id.edit_frase);
        editor.findViewById(R.id.btnLimpar).performClick();
        assertEquals("", texto.getText().toString());
        // With an empty field the Apply button is hidden and Limpar is dimmed to half alpha;
        // typing one character ("x") is enough to show Apply again.
        assertEquals(View.GONE, editor.findViewById(R.id.btnAplicar).getVisibility());
        assertEquals(0.5f, editor.findViewById(R.id.btnLimpar).getAlpha(), 0.01f);
        texto.setText("x");
        assertEquals(View.VISIBLE, editor.findViewById(R.id.btnAplicar).getVisibility());

        // The default phrase is not put in the editor: applying the empty text is refused.
        EditarFraseActivity padrao = abrir(RuntimeEnvironment.getApplication().getString(R.string.frase_padrao).toUpperCase());
        // The default phrase in upper case still opens with an empty field, so the editor treats
        // it the same way in either letter case.
        assertEquals("", ((EditText) padrao.findViewById(R.id.edit_frase)).getText().toString());
        padrao.findViewById(R.id.btnAplicar).performClick();
        Navegar.esperar(1);
        // The refusal is checked two ways: the activity is not finishing, and some TextView in the
        // window's decor view carries erro_frase.
        assertFalse(padrao.isFinishing());
        assertTrue(temTexto(padrao.getWindow().getDecorView(), padrao.getString(R.string.erro_frase)));

        padrao.findViewById(R.id.btnFechar).performClick();
        assertTrue(padrao.isFinishing());
        // Fechar finishes with RESULT_CANCELED, and FavoritasTest relies on that result to show
        // that nothing gets added.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(padrao).getResultCode());
    }

    private static EditarFraseActivity abrir(String texto) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), EditarFraseActivity.class)
                .putExtra("initial_text", texto);
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the test uses them.
        return Robolectric.buildActivity(EditarFraseActivity.class, it).setup().get();
    }

    /** Taps "Estilo" and the option of its popup menu that has the given label. */
    private static void escolherEstilo(Activity editor, int rotulo) {
        editor.findViewById(R.id.btnEstilo).performClick();
        Navegar.esperar(1);
        // The menu is read from the application shadow's latest PopupWindow, and its content view
        // is searched for the ListView that holds the items.
        ListView lista = lista(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            // Items are matched by comparing the label with String.valueOf of each adapter item,
            // so an item whose toString differs from its label would not match.
            if (editor.getString(rotulo).equals(String.valueOf(lista.getAdapter().getItem(i)))) {
                lista.performItemClick(null, i, lista.getAdapter().getItemId(i));
                Navegar.esperar(1);
                return;
            }
        }
        // Reaching here means no item had the label, so the test fails and names the missing
        // option.
        throw new AssertionError("sem a opção " + editor.getString(rotulo));
    }

    /**
     * Depth-first search that checks the view itself first, then each child in order, and returns
     * the first ListView found, or null when the tree has none.
     */
    private static ListView lista(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView achada = lista(((ViewGroup) view).getChildAt(i));
                if (achada != null) return achada;
            }
        }
        return null;
    }

    /**
     * contentEquals compares against any CharSequence, so styled or spanned text in a TextView
     * still matches when its characters are equal; the search stops at the first hit.
     */
    static boolean temTexto(View view, String texto) {
        if (view instanceof TextView && texto.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (temTexto(((ViewGroup) view).getChildAt(i), texto)) return true;
            }
        }
        return false;
    }
}
