/*
 * Tells DiffUtil how to match two lists of Usuario. Users with the same id are the same item, and
 * the row is unchanged when name and image are equal. Both lists are typed, so no cast is needed,
 * but neither may be null.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks;

import androidx.recyclerview.widget.DiffUtil;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Usuario;

import java.util.List;
import java.util.Objects;

/**
 * Compara duas listas de usuários pelo id e, no conteúdo, pelo nome e pela foto.
 */
public class UsuarioDiffCallback extends DiffUtil.Callback {

    private final List<Usuario> listaAntiga;
    private final List<Usuario> listaNova;

    public UsuarioDiffCallback(List<Usuario> listaAntiga, List<Usuario> listaNova) {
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
        // Objects.equals makes two users with null ids count as the same item.
        return Objects.equals(listaAntiga.get(oldItemPosition).getId(), listaNova.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Usuario antigo = listaAntiga.get(oldItemPosition);
        Usuario novo = listaNova.get(newItemPosition);
        // The ids already match at this point, so name and image cover every other field of
        // Usuario.
        return Objects.equals(antigo.getName(), novo.getName())
                && Objects.equals(antigo.getImage(), novo.getImage());
    }
}
