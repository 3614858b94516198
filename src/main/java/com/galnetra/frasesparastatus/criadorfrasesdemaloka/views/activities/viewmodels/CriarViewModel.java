/*
 * Holds the phrase being written as LiveData and offers helpers to check a phrase and to paint the
 * creation screen's preview area in a light or dark color scheme. The theme methods write colors
 * straight into the binding they receive and keep no reference to it.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.viewmodels;

import android.graphics.Color;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarCentroBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

public class CriarViewModel extends ViewModel {

    private final MutableLiveData<String> frase = new MutableLiveData<>("");
    private String scroll = "";

    private Preferencias preferencias; // Instância de Preferencias

    public void setPreferencias(Preferencias preferencias) {
        this.preferencias = preferencias;
    }

    public LiveData<String> getFrase() {
        return frase;
    }

    /**
     * setValue must be called on the main thread; observers of getFrase then receive the new text.
     */
    public void setFrase(String novaFrase) {
        this.frase.setValue(novaFrase);
    }

    /**
     * Valida se a frase é válida.
     */
    public boolean isFraseValida(String frase) {
        // trim() makes whitespace-only text invalid: null, "" and "   " give false, while " a b "
        // gives true.
        return frase != null && !frase.trim().isEmpty();
    }

    /**
     * Aplica as configurações de tema claro.
     */
    public void aplicarTemaClaro(ActivityCriarCentroBinding binding) {
        binding.rlImagem.setBackgroundColor(Color.parseColor("#FFFFFF"));
        binding.textoUsuario.setTextColor(Color.parseColor("#000000"));
        binding.fraseTexto.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Aplica as configurações de tema escuro.
     */
    public void aplicarTemaEscuro(ActivityCriarCentroBinding binding) {
        binding.rlImagem.setBackgroundColor(Color.parseColor("#111111"));
        binding.textoUsuario.setTextColor(Color.parseColor("#92a0ab"));
        binding.fraseTexto.setTextColor(Color.parseColor("#f4f9fd"));
    }
}
