/*
 * Tells DiffUtil how to match rows of two lists that mix Imagem posts with other entries. Posts
 * match by id, and a matched pair counts as unchanged when the displayed fields compared below are
 * equal. Any other entry, or a post without an id, matches only itself by reference. Elements of
 * any type are accepted, because each cast follows an instanceof check.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks;

import androidx.recyclerview.widget.DiffUtil;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;

import java.util.List;
import java.util.Objects;

/**
 * Compara duas listas de publicações (Imagem) pelo id; outras entradas só são iguais a si mesmas.
 */
public class ImagensDiffCallback extends DiffUtil.Callback {

    private final List<?> listaAntiga;
    private final List<?> listaNova;

    public ImagensDiffCallback(List<?> listaAntiga, List<?> listaNova) {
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
        Object antiga = listaAntiga.get(oldItemPosition);
        Object nova = listaNova.get(newItemPosition);
        if (antiga instanceof Imagem && nova instanceof Imagem) {
            Imagem a = (Imagem) antiga;
            Imagem n = (Imagem) nova;
            // A post lacking an id cannot be matched to a new copy, so it is treated as removed
            // and re-added unless the same object is in both lists.
            if (a.getId() == null || n.getId() == null) {
                return a == n;
            }
            return a.getId().equals(n.getId());
        }
        // A non-post entry, or a post paired with a non-post, is the same only when it is the
        // identical object.
        return antiga == nova;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object antiga = listaAntiga.get(oldItemPosition);
        Object nova = listaNova.get(newItemPosition);
        if (antiga instanceof Imagem && nova instanceof Imagem) {
            Imagem a = (Imagem) antiga;
            Imagem n = (Imagem) nova;
            // Only these fields decide a rebind, so a change in title, thumbnail or kind alone
            // leaves the row as it was. Objects.equals lets a null counter match another null.
            return Objects.equals(a.getOriginal(), n.getOriginal())
                    && Objects.equals(a.getDescription(), n.getDescription())
                    && Objects.equals(a.getLike(), n.getLike())
                    && Objects.equals(a.getDownloads(), n.getDownloads())
                    && Objects.equals(a.getViews(), n.getViews())
                    && Objects.equals(a.getUser(), n.getUser())
                    && Objects.equals(a.getUserimage(), n.getUserimage());
        }
        return antiga == nova;
    }
}
