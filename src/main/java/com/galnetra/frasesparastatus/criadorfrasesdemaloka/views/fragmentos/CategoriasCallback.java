/*
 * Receives the category list loaded from the database and copies it into the fragment's shared
 * list on the UI thread. Then, unless configs.eProE() returns true, it requests one native ad and
 * inserts it into that same list as an extra Categoria entry. Each step first checks that the
 * fragment is still attached and its activity is alive.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.DataBaseHandler;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Categoria;

import java.util.List;

class CategoriasCallback implements DataBaseHandler.Callback<List<Categoria>> {
    final CategoriasFragmento categoriasFragmento;
    CategoriasCallback(CategoriasFragmento categoriasFragmento) {
        this.categoriasFragmento = categoriasFragmento;
    }

    @Override
    public void onSuccess(List<Categoria> categorias) {
        if (categorias == null || categorias.isEmpty()) return;

        // If the fragment is detached or its activity is finishing or destroyed, the result is
        // dropped. The activity is needed both for runOnUiThread and as the ad loader's context.
        if (!categoriasFragmento.isAdded() || categoriasFragmento.getActivity() == null ||
                categoriasFragmento.getActivity().isFinishing() || categoriasFragmento.getActivity().isDestroyed()) {
            return;
        }
        // The callback thread may not be the UI thread, so the list is updated and the adapter is
        // notified on the main thread.
        categoriasFragmento.getActivity().runOnUiThread(() -> {
            categoriasFragmento.categoriaList.clear();
            categoriasFragmento.categoriaList.addAll(categorias);
            categoriasFragmento.categoriasAdaptador.notifyDataSetChanged();
        });

        // When configs.eProE() returns true, the method stops after the list update and no ad is
        // loaded.
        if(categoriasFragmento.configs.eProE()) return;

        AdLoader.Builder builder = new AdLoader.Builder(categoriasFragmento.getActivity(), "ca-app-pub-0000000000000000/0000000000");
        builder.forNativeAd(nativeAd -> {
            // The ad can arrive after the view is gone; in that case it is destroyed at once
            // instead of being added to a list nothing will show.
            if (categoriasFragmento.getView() == null || !categoriasFragmento.isAdded() || categoriasFragmento.getActivity() == null ||
                    categoriasFragmento.getActivity().isFinishing() || categoriasFragmento.getActivity().isDestroyed()) {
                nativeAd.destroy();
                return;
            }
            Categoria categoriaComAd = new Categoria();
            categoriaComAd.setNativeAd(nativeAd);
            // The ad goes at index 2, or at the end of shorter lists
            final int posicaoAd = Math.min(2, categoriasFragmento.categoriaList.size());
            // With five categories the ad lands at index 2 and shifts the rest down; with one
            // category it goes to index 1, after it.
            categoriasFragmento.categoriaList.add(posicaoAd, categoriaComAd);
            categoriasFragmento.getActivity().runOnUiThread(() -> categoriasFragmento.categoriasAdaptador.notifyItemInserted(posicaoAd));


        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.e("ADMOB", "Erro ao carregar ad: " + adError.getMessage());
            }
        }).build().loadAd((AdRequest) categoriasFragmento.configs.getAdRequest());
    }

    @Override
    public void onError(Exception e) {
        // A failed load is only logged, so the grid keeps what it showed before.
        Log.e("Erro", "Falha ao buscar categorias", e);
    }
}
