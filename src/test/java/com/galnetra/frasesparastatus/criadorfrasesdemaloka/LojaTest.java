/*
 * Drives the premium store screen under Robolectric and checks that, when billing answers
 * unavailable, the error view replaces the plan list and Preferencias still reports the user as
 * not premium. The first test reaches the store the way a user does, through MainActivity's "Mais"
 * sheet, after Navegar.abrirMain has started the servers and marked the device online. The second
 * test builds the store directly, offline, with a "from" extra of "notification", and checks where
 * closing it leads. Both tests end their checks in erroDaLoja, which holds the assertions for the
 * error state.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.IABActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The premium store (IABActivity + BillingHelper) with no Play Store: it answers unavailable, the user stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class LojaTest {

    /**
     * Plan selection is checked before the error state, because tapping a plan still toggles its
     * check mark while the store is unavailable.
     */
    @Test
    public void lojaSemPlayMostraErroENaoDaPremium() {
        MainActivity main = Navegar.abrirMain();
        ((ViewGroup) main.findViewById(R.id.bnview)).findViewById(R.id.menu_mais).performClick();
        // One second of looper time lets the bottom sheet show, so getLatestDialog returns it
        // rather than null.
        Navegar.esperar(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pro).performClick();
        // seguir builds the screen the "Pro" tap started; the cast fails the test if that screen
        // is not the store.
        IABActivity loja = (IABActivity) Navegar.seguir(main);
        Navegar.esperar(2);
        // The advantages list has exactly one row per entry of the iab_vantagens string array.
        assertEquals(loja.getResources().getStringArray(R.array.iab_vantagens).length,
                ((ListView) loja.findViewById(R.id.listview)).getAdapter().getCount());
        // The yearly plan's check shows by default; tapping the monthly row moves the check there
        // and makes the yearly one INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, loja.findViewById(R.id.iv_ano).getVisibility());
        loja.findViewById(R.id.ll_mes).performClick();
        assertEquals(View.VISIBLE, loja.findViewById(R.id.iv_mes_check).getVisibility());
        assertEquals(View.INVISIBLE, loja.findViewById(R.id.iv_ano).getVisibility());

        // The store answers unavailable: no plans to buy, the error view instead
        erroDaLoja(loja, R.string.iab_erro_loja);
        // Retrying and then restoring each leave the same error message, so the state is checked
        // again after every tap.
        loja.findViewById(R.id.buttonTryAgain).performClick();
        Navegar.esperar(2);
        erroDaLoja(loja, R.string.iab_erro_loja);
        loja.findViewById(R.id.restaurar).performClick();
        Navegar.esperar(2);
        erroDaLoja(loja, R.string.iab_erro_loja);
        assertFalse(new Preferencias(loja).eProE());

        // The close icon finishes the screen, and premium is still off afterwards.
        loja.findViewById(R.id.img_fechar).performClick();
        assertTrue(loja.isFinishing());
        assertFalse(new Preferencias(loja).eProE());
    }

    @Test
    public void semInternetEAbertaPorNotificacao() {
        // Offline (no Navegar.conectar): the store is not asked
        IABActivity loja = Robolectric.buildActivity(IABActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IABActivity.class).putExtra("from", "notification")).setup().get();
        // With no internet capability on the active network, the screen shows the no-internet
        // message instead of the store error.
        Navegar.esperar(1);
        erroDaLoja(loja, R.string.erro_sem_internet);
        // Opened from a notification, closing goes on to MainActivity
        loja.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(loja.isFinishing());
        // getNextStartedActivity returns the intent that closing queued, which names MainActivity.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(loja).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Asserts the error state: icon visible, message equal to the given string resource, and both
     * the product block and the continue button GONE.
     */
    private static void erroDaLoja(IABActivity loja, int mensagem) {
        assertEquals(View.VISIBLE, loja.findViewById(R.id.icerro).getVisibility());
        assertEquals(loja.getString(mensagem), ((TextView) loja.findViewById(R.id.msg_erro)).getText().toString());
        assertEquals(View.GONE, loja.findViewById(R.id.produtos).getVisibility());
        assertEquals(View.GONE, loja.findViewById(R.id.btn_continuar).getVisibility());
    }
}
