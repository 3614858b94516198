/*
 * Binds a list of Idioma objects to rows that show each language's name and a Glide-loaded icon.
 * Tapping a row opens a confirmation dialog, and only its positive button hands that Idioma to the
 * supplied listener; cancelling does nothing.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemIdiomaBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Idioma;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.OnItemClickListener;

import java.util.List;

public class IdiomasAdaptador extends RecyclerView.Adapter<IdiomasAdaptador.IdiomasHolder> {

    /**
     * Raw list read by position; every element must be an Idioma or the cast in onBindViewHolder
     * throws ClassCastException.
     */
    private final List listaIdiomas;
    private final OnItemClickListener listener;

    public IdiomasAdaptador(List listaIdiomas, OnItemClickListener listener) {
        this.listaIdiomas = listaIdiomas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public IdiomasHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemIdiomaBinding binding = ItemIdiomaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new IdiomasHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IdiomasHolder holder,int position) {
        Idioma idioma = (Idioma) listaIdiomas.get(position);
        holder.binding.txtIdioma.setText(idioma.getLanguage());

        Ajuda.getShimmerPlaceholder(holder.itemView.getContext());
        // override(80) asks Glide for an 80 by 80 pixel image, and the placeholder drawable shows
        // until loading ends.
        Glide.with(holder.itemView.getContext()).load(idioma.getImage())
                .override(80).placeholder(R.drawable.placeholder_imagem)
                .into(holder.binding.iconeIdioma);

        holder.itemView.setOnClickListener(v ->{

            // The title takes the idioma_alertar text and replaces every % character with the
            // language name, so a text like "Switch to %?" would read "Switch to English?" for an
            // English entry.
            new MaterialAlertDialogBuilder(holder.itemView.getContext(), R.style.ErrorAlertDialog)
                    .setTitle(holder.itemView.getContext().getString(R.string.idioma_alertar).replace("%",((Idioma) listaIdiomas.get(position)).getLanguage()))
                    .setPositiveButton(R.string.confirmar, (dialog, which) -> {
                        // Runs only on confirmation; the negative button has no listener, so it
                        // just dismisses the dialog.
                        listener.onItemClick((Idioma) listaIdiomas.get(position));
                    })
                    .setNegativeButton(R.string.cancelar, null)
                    .create().show();
        });
    }

    @Override
    public int getItemCount() {
        return listaIdiomas.size();
    }


    static class IdiomasHolder extends RecyclerView.ViewHolder {
        private final ItemIdiomaBinding binding;

        IdiomasHolder(ItemIdiomaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
