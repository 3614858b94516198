package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.Constantes;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.SalvoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: an image in each of the 14 styles, and the rules of the Criar screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CriarTest {

    @Test
    public void umaImagemEmCadaEstilo() {
        MainActivity main = Navegar.abrirMain();
        main.findViewById(R.id.usarFrase).performClick();
        Activity escolher = Navegar.seguir(main);
        for (int i = 0; i < Constantes.titulosArray.length; i++) {
            String titulo = Constantes.titulosArray[i];
            Activity criar = abrirEstilo(escolher, i);
            assertNotNull(titulo, criar); System.out.println("ABRIU " + criar);
            salvar(criar);
            Navegar.esperar(2);
            Activity salvo = Navegar.seguir(criar);
            assertTrue(titulo + " " + salvo, salvo instanceof SalvoActivity);
            System.out.println("OK " + titulo + " " + salvo.getIntent().getExtras());
        }
    }

    private static void salvar(Activity criar) {
        View botao = criar.findViewById(R.id.btnBaixar);
        (botao != null ? botao : criar.findViewById(R.id.btn_baixar)).performClick();
    }

    private static Activity abrirEstilo(Activity escolher, int indice) {
        RecyclerView lista = escolher.findViewById(R.id.rvEstilo);
        lista.scrollToPosition(indice + 1);
        Navegar.esperar(1);
        lista.findViewHolderForAdapterPosition(indice + 1).itemView.performClick();
        Navegar.esperar(1);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Navegar.esperar(2);
        }
        return Navegar.seguir(escolher);
    }
}
