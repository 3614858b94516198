/*
 * Delivers search results to the adapter through atualizarCategorias on the UI thread. Unlike the
 * initial load, it leaves categoriaList alone and inserts no ad. A null result is ignored.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.DataBaseHandler;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Categoria;

import java.util.List;

class FiltrarCategoriasCallback implements DataBaseHandler.Callback<List<Categoria>> {

    final CategoriasFragmento categoriasFragmento;
    FiltrarCategoriasCallback(CategoriasFragmento categoriasFragmento){
        this.categoriasFragmento = categoriasFragmento;
    }

    @Override
    public void onSuccess(List<Categoria> categorias) {
        // A query with no matches clears the previous results from the screen.
        if (categorias != null) {
            // Uses the activity captured in the fragment's onCreate to reach the UI thread.
            categoriasFragmento.activity.runOnUiThread(() ->categoriasFragmento.categoriasAdaptador.atualizarCategorias(categorias));
        }
    }

    /**
     * Failures are ignored, so the previous results stay on screen.
     */
    @Override
    public void onError(Exception e) {

    }
}
