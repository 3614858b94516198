/*
 * Shows the user's favorite phrases in a RecyclerView: each row shows the phrase and author
 * through view binding, and has buttons to remove the favorite, open EscolherActivity with the
 * phrase, copy it or share it. Each holder also watches a LiveData<Boolean> from
 * FavoritasViewModel that tells whether its phrase is favorited. It subscribes with
 * observeForever, which has no lifecycle, so the holder keeps that subscription in fields and
 * removes it when it is rebound to another phrase or when its view detaches from the window.
 * setPhrases swaps the whole list and redraws every row.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.FavoritasViewModel;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemFrasesBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Favorita;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EscolherActivity;

import java.util.List;

public class FavoritasAdaptador extends RecyclerView.Adapter<FavoritasAdaptador.PhraseViewHolder> {

    /**
     * Raw list whose items are cast to Favorita in onBindViewHolder, so any other type throws
     * ClassCastException there. It may be null, which counts as empty.
     */
    private List phraseList;
    private final FavoritasViewModel favoritePhraseViewModel;

    public FavoritasAdaptador(List phraseList, FavoritasViewModel favoritePhraseViewModel) {
        this.phraseList = phraseList;
        this.favoritePhraseViewModel = favoritePhraseViewModel;
    }

    @NonNull
    @Override
    public PhraseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate layout using ViewBinding
        ItemFrasesBinding binding = ItemFrasesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PhraseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhraseViewHolder holder, int position) {
        // Bind the favorita object
        holder.bind((Favorita) phraseList.get(position), favoritePhraseViewModel);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never reads from it.
        return phraseList != null ? phraseList.size() : 0;
    }

    // Method to update the phrase list
    public void setPhrases(List phrases) {
        this.phraseList = phrases;
        // Nothing is diffed: every visible row is rebound, and each bind swaps its LiveData
        // observer.
        notifyDataSetChanged();
    }

    public static class PhraseViewHolder extends RecyclerView.ViewHolder {
        private final ItemFrasesBinding binding;
        /**
         * The LiveData, observer and attach listener from the last bind are kept so the next bind
         * can detach them. Otherwise a recycled holder would still get updates for its previous
         * phrase and change the icon of the wrong row.
         */
        private LiveData<Boolean> boundLiveData;
        private Observer<Boolean> boundObserver;
        private View.OnAttachStateChangeListener boundAttachListener;

        public PhraseViewHolder(ItemFrasesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Favorita favorita, FavoritasViewModel favoritePhraseViewModel) {
            // On a holder's first bind these fields are still null, so nothing is removed.
            if (boundLiveData != null) {
                boundLiveData.removeObserver(boundObserver);
                binding.getRoot().removeOnAttachStateChangeListener(boundAttachListener);
            }

            // Set data to views
            binding.txtFrase.setText(favorita.getPhrase());
            binding.txtAutor.setText(favorita.getAuthor());

            // Handle favorite button click
            binding.btnFavoritar.setOnClickListener(v -> favoritePhraseViewModel.removeFavorite(favorita.getPhrase()));

            // Handle create image button click
            binding.btnCriarimagem.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), EscolherActivity.class);
                // The target activity receives the phrase text under the "frase" key.
                intent.putExtra("frase", favorita.getPhrase());
                v.getContext().startActivity(intent);
            });

            // Handle copy button click
            binding.btnCopiar.setOnClickListener(v -> {
                Ajuda.copiarFrase(v.getContext(), favorita.getPhrase());
            });

            // Handle share button click
            binding.btnCompartilhar.setOnClickListener(v -> {
                Ajuda.compartilharTexto(v.getContext(), favorita.getPhrase());
            });

            // === check if the phrase is in favorites ===
            LiveData<Boolean> isFavoritedLiveData = favoritePhraseViewModel.isPhraseFavorited(favorita.getPhrase());

            // A null value is treated as not favorited. Only true sets the favoritado drawable.
            final Observer<Boolean> observer = isFavorited -> {
                if (isFavorited != null && isFavorited) {
                    binding.btnFavoritar.setImageResource(R.drawable.favoritado);
                }
            };

            // Observa a LiveData
            isFavoritedLiveData.observeForever(observer);
            // These are stored only so the next call to bind can unsubscribe them.
            boundLiveData = isFavoritedLiveData;
            boundObserver = observer;

            // Removendo o observer quando a View for desanexada
            boundAttachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {}

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // observeForever has no lifecycle, so without this removal the LiveData would
                    // keep the observer, and through it the binding, alive after the row leaves
                    // the screen.
                    isFavoritedLiveData.removeObserver(observer);
                }
            };
            // This listener is also saved in a field, because a later bind removes it before
            // adding a new one.
            binding.getRoot().addOnAttachStateChangeListener(boundAttachListener);
        }
    }

}
