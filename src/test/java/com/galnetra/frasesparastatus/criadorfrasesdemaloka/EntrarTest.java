package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EditarActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign in with Google from the profile tab (test account of conta_teste_google). */
@RunWith(RobolectricTestRunner.class)
public class EntrarTest {

    @Test
    public void entrarComGoogle_novoVaiParaEditar_conhecidoRecebeLogin() throws Exception {
        MainActivity main = Navegar.abrirMain();
        Preferencias prf = new Preferencias(main);

        // The backend keeps accounts for the whole JVM: sign in once, then drop the account so the
        // next sign-in registers it anew.
        entrar(main);
        apiRest api = Backend.api();
        assertEquals(200, (int) api.removerConta(prf.getString("ID_USER")).execute().body().getCode());
        prf.remove("LOGGED");
        shadowOf(main).clearNextStartedActivities();

        Activity entrar = entrar(main);
        assertEquals("TRUE", prf.getString("LOGGED"));
        assertEquals("Teste", prf.getString("NAME_USER"));
        assertTrue(entrar.isFinishing());
        Activity editar = Navegar.seguir(entrar);
        assertTrue(editar instanceof EditarActivity);
        assertEquals("Teste", ((EditText) editar.findViewById(R.id.edit_input_name)).getText().toString());

        // Known user: same account again gives "login", a toast and no editor.
        String id = prf.getString("ID_USER");
        prf.remove("LOGGED");
        entrar = entrar(main);
        assertEquals(main.getString(R.string.logando_sucesso), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entrar).getNextStartedActivity());
        assertTrue(entrar.isFinishing());
        assertEquals(id, prf.getString("ID_USER"));
    }

    /** Taps the profile tab while signed out, then the Google button on the sign-in screen. */
    private static Activity entrar(MainActivity main) {
        main.findViewById(R.id.menu_perfil).performClick();
        Activity entrar = Navegar.seguir(main);
        entrar.findViewById(R.id.btn_login).performClick();
        Navegar.esperar(3);
        return entrar;
    }
}
