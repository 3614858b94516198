/*
 * Builds the list of templates offered for choosing, pairing each title with the image at the same
 * index in Constantes, and publishes the list as LiveData.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Estilo;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.Constantes;

import java.util.ArrayList;
import java.util.List;

public class EscolherViewModel extends ViewModel {

    private final MutableLiveData<List<Estilo>> estilos = new MutableLiveData<>();

    public LiveData<List<Estilo>> getEstilos() {
        return estilos;
    }

    // Apenas gerencia os dados, sem interação com Context
    public void carregarTemplates() {
        List<Estilo> listaEstilos = new ArrayList<>();

        // The loop runs over the titles, so imagensArray needs at least as many entries or the
        // lookup throws.
        for (int i = 0; i < Constantes.titulosArray.length; i++) {
            Estilo estilo = new Estilo();
            estilo.setTitulo(Constantes.titulosArray[i]);
            estilo.setImagem(Constantes.imagensArray[i]);
            // Even indices get fullSpan true: items 0, 2 and 4 do, while 1 and 3 don't.
            estilo.setFullSpan(i % 2 == 0);

            listaEstilos.add(estilo);
        }

        // Replaces the whole list at once; setValue must run on the main thread.
        estilos.setValue(listaEstilos);
    }
}
