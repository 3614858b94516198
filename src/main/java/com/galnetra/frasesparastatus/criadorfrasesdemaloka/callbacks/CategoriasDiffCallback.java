/*
 * Tells DiffUtil how to match rows of two category lists that may include native-ad entries. Ad
 * entries match only the very same NativeAd object, and ordinary entries match by their categoria
 * name. A matched pair counts as unchanged when the titles are equal and the ad references are
 * identical. Every element must be a Categoria, since both checks cast.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks;

import androidx.recyclerview.widget.DiffUtil;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Categoria;

import java.util.List;
import java.util.Objects;

/**
 * Compara duas listas de Categoria (as entradas com anúncio nativo incluídas).
 */
public class CategoriasDiffCallback extends DiffUtil.Callback {

    private final List<?> listaAntiga;
    private final List<?> listaNova;

    public CategoriasDiffCallback(List<?> listaAntiga, List<?> listaNova) {
        this.listaAntiga = listaAntiga;
        this.listaNova = listaNova;
    }

    @Override
    public int getOldListSize() {
        return listaAntiga.size();
    }

    @Override
    public int getNewListSize() {
        return listaNova.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Categoria antiga = (Categoria) listaAntiga.get(oldItemPosition);
        Categoria nova = (Categoria) listaNova.get(newItemPosition);
        // If either side carries an ad, identity decides. An ad against a plain category gives
        // false, and so does a different NativeAd object.
        if (antiga.getNativeAd() != null || nova.getNativeAd() != null) {
            return antiga.getNativeAd() == nova.getNativeAd();
        }
        return Objects.equals(antiga.getCategoria(), nova.getCategoria());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Categoria antiga = (Categoria) listaAntiga.get(oldItemPosition);
        Categoria nova = (Categoria) listaNova.get(newItemPosition);
        // Comparing the ad by reference keeps a swapped ad object from looking unchanged.
        return Objects.equals(antiga.getTitulo(), nova.getTitulo())
                && antiga.getNativeAd() == nova.getNativeAd();
    }
}
