/*
 * Lists plain text options using the platform's single-line list item and reports the tapped
 * string to a listener. Text size, color and padding are set in code on every bind rather than in
 * a layout.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

import java.util.List;

public class OpcoesAdapter extends RecyclerView.Adapter<OpcoesAdapter.OpcoesViewHolder> {

    /**
     * Callback receiving the exact string shown in the tapped row.
     */
    public interface OnOpcaoSelecionadaListener {
        void onSelecionada(String opcao);
    }

    private List opcoes;
    private OnOpcaoSelecionadaListener listener;

    public OpcoesAdapter(List opcoes, OnOpcaoSelecionadaListener listener) {
        this.opcoes = opcoes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OpcoesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);

        return new OpcoesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OpcoesViewHolder holder, int position) {

        String opcao = (String) opcoes.get(position);

        // This cast holds because the root view of simple_list_item_1 is a TextView.
        TextView textView = (TextView) holder.itemView;

        textView.setText(opcao);
        // A bare number here is taken as scaled pixels (sp).
        textView.setTextSize(16);

        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.cardBackground));

        // padding em px
        textView.setPadding(24, 24, 24, 24);

        // The lambda captures the string bound now, so the listener gets that text and not a
        // position.
        textView.setOnClickListener(v ->
                listener.onSelecionada(opcao)
        );
    }

    @Override
    public int getItemCount() {
        return opcoes.size();
    }

    // ViewHolder simples
    static class OpcoesViewHolder extends RecyclerView.ViewHolder {

        /**
         * No child lookups are needed because itemView itself is the TextView.
         */
        public OpcoesViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
