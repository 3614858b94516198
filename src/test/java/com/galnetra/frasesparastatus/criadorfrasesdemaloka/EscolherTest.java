/*
 * Opens the Criar entry of the main navigation drawer and checks the style list that appears: a
 * plans banner at position 0, then one row for each entry of Constantes.titulosArray, with the
 * premium badge shown only on four locked titles. The item helper scrolls the RecyclerView before
 * reading a holder. The test then follows the IOS style through its offer dialog, first with the
 * neutral button and then with the positive one, which ends in CriarIOSActivity. It runs with the
 * w400dp-h1400dp screen qualifier.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.Constantes;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarIOSActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.IABActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The 14 styles; the four locked ones open for a non-pro user after the rewarded ad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class EscolherTest {

    @Test
    public void estilosEBloqueadosDepoisDoAnuncio() {
        MainActivity main = Navegar.abrirMain();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.menu_criar, 0);
        Activity escolher = Navegar.seguir(main);
        RecyclerView lista = escolher.findViewById(R.id.rvEstilo);
        // the plans banner, then the 14 styles; only the four locked ones wear the badge
        assertEquals(15, lista.getAdapter().getItemCount());
        List<String> bloqueados = List.of("IOS", "ESQUERDA", "CENTRO", "WAVE");
        // Adapter positions are one ahead of titulosArray indexes because the banner takes
        // position 0.
        for (int i = 0; i < Constantes.titulosArray.length; i++) {
            View premium = item(lista, i + 1).findViewById(R.id.img_premium);
            // The title is passed as the assertion message, so a failure names the style whose
            // badge is wrong.
            assertEquals(Constantes.titulosArray[i],
                    bloqueados.contains(Constantes.titulosArray[i]) ? View.VISIBLE : View.GONE, premium.getVisibility());
        }
        item(lista, 0).findViewById(R.id.btn_ver_planos).performClick();
        assertEquals(IABActivity.class.getName(), Shadows.shadowOf(escolher).getNextStartedActivity().getComponent().getClassName());

        // IOS: nothing opens before the ad; "details" shows the plans, "watch" opens the style
        int ios = List.of(Constantes.titulosArray).indexOf("IOS") + 1;
        item(lista, ios).performClick();
        Navegar.esperar(1);
        // The dialog is taken from ShadowDialog.getLatestDialog, the most recent dialog shown.
        assertNull(Shadows.shadowOf(escolher).getNextStartedActivity());
        AlertDialog oferta = (AlertDialog) ShadowDialog.getLatestDialog();
        oferta.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Navegar.esperar(1);
        assertEquals(IABActivity.class.getName(), Shadows.shadowOf(escolher).getNextStartedActivity().getComponent().getClassName());
        // The style is tapped a second time because the neutral choice left it closed; a new
        // dialog appears, and its positive button is used.
        item(lista, ios).performClick();
        Navegar.esperar(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Navegar.esperar(2);
        Activity criar = Navegar.seguir(escolher);
        assertEquals(CriarIOSActivity.class, criar.getClass());
        // The opened creator receives the frase_padrao string as its "frase" extra.
        assertEquals(escolher.getString(R.string.frase_padrao), criar.getIntent().getStringExtra("frase"));
    }

    private static View item(RecyclerView lista, int posicao) {
        // Scrolling alone does not bind the row; findViewHolderForAdapterPosition returns null for
        // a position that is not laid out, so the Navegar.esperar call must come before it.
        lista.scrollToPosition(posicao);
        Navegar.esperar(1);
        return lista.findViewHolderForAdapterPosition(posicao).itemView;
    }
}
