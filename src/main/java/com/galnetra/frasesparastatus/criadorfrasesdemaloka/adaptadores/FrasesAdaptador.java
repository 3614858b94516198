/*
 * Lists phrases in a RecyclerView, one row per item, where each item is an Imagem and the row
 * shows its frase text. FraseHolder binds a row in several steps. It shows the text and observes
 * the phrase's favourite flag in Room through FavoritasViewModel, so the star icon follows the
 * stored state. It also wires the row and its buttons to open FraseActivity, toggle the favourite,
 * copy, share or open EscolherActivity. Each holder keeps at most one live observer, and that
 * observer is dropped whenever the row is rebound or recycled. The activity passed in is used to
 * start screens and, cast, as the LifecycleOwner for every observation.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.FavoritasViewModel;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.LiveDataUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemFrasesBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Favorita;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EscolherActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.FraseActivity;

import java.util.List;

/**
 * Frases de uma categoria (itens Imagem com a frase). Cada linha abre a FraseActivity e tem os
 * botões de favoritar, copiar, compartilhar e criar imagem.
 */
public class FrasesAdaptador extends RecyclerView.Adapter<FrasesAdaptador.FraseHolder> {

    /**
     * Raw list read by position. Every element must be an Imagem, because onBindViewHolder casts
     * it. A null list shows no rows.
     */
    private final List listaFrases;
    /**
     * Must also be a LifecycleOwner, as any ComponentActivity is, because bind casts it for the
     * observers. A plain Activity fails with ClassCastException on the first bind.
     */
    private final Activity activity;
    private final FavoritasViewModel favoritasViewModel;
    private final Preferencias preferencias;

    public FrasesAdaptador(List listaFrases, Activity activity, FavoritasViewModel favoritasViewModel, Preferencias preferencias) {
        this.listaFrases = listaFrases;
        this.activity = activity;
        this.favoritasViewModel = favoritasViewModel;
        this.preferencias = preferencias;
    }

    @NonNull
    @Override
    public FraseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFrasesBinding binding = ItemFrasesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FraseHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FraseHolder holder, int position) {
        String frase = ((Imagem) listaFrases.get(position)).getFrase();
        holder.bind(frase);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return listaFrases != null ? listaFrases.size() : 0;
    }

    @Override
    public void onViewRecycled(@NonNull FraseHolder holder) {
        // Detaches the favourite observer before the view is reused, so a LiveData for the old
        // phrase can no longer change this row's star.
        holder.pararDeObservar();
        super.onViewRecycled(holder);
    }

    class FraseHolder extends RecyclerView.ViewHolder {
        private final ItemFrasesBinding binding;
        /**
         * The favourite query and observer attached for this row, or both null when nothing is
         * observed. They are kept together so pararDeObservar removes exactly this pair.
         */
        private LiveData<Boolean> favoritaLiveData;
        private Observer<Boolean> favoritaObserver;

        FraseHolder(ItemFrasesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(String frase) {
            binding.txtFrase.setText(frase);
            binding.txtAutor.setVisibility(View.GONE);

            // O ícone acompanha o estado guardado no Room enquanto a linha mostra esta frase.
            pararDeObservar();
            // The pararDeObservar call above is needed because a holder can be bound again without
            // being recycled. A leftover observer for the old phrase would otherwise keep driving
            // this icon. The icon is then reset to the unfavourited state so the previous phrase's
            // star never shows while the new query has not answered yet.
            binding.btnFavoritar.setImageResource(R.drawable.benfavoritar);
            favoritaLiveData = favoritasViewModel.isPhraseFavorited(frase);
            // A null value is treated as not favourited.
            favoritaObserver = favoritada -> binding.btnFavoritar.setImageResource(
                    favoritada != null && favoritada ? R.drawable.estrela : R.drawable.benfavoritar);
            // With the activity as owner, LiveData delivers only while the activity is started and
            // drops the observer when it is destroyed.
            favoritaLiveData.observe((LifecycleOwner) activity, favoritaObserver);

            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(activity, FraseActivity.class);
                intent.putExtra("frase", frase);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            });

            // Reads the stored state once from a fresh query, then removes or adds. The write runs
            // on the database's single-thread executor. The Room query observed above then updates
            // the icon, so the click itself never sets the image.
            binding.btnFavoritar.setOnClickListener(v ->
                    LiveDataUtils.observeOnce(favoritasViewModel.isPhraseFavorited(frase), (LifecycleOwner) activity, favoritada -> {
                        if (favoritada != null && favoritada) {
                            favoritasViewModel.removeFavorite(frase);
                        } else {
                            // New favourites get an empty author.
                            favoritasViewModel.addFavorite(new Favorita(frase, ""));
                        }
                    }));

            binding.btnCopiar.setOnClickListener(v -> Ajuda.copiarFrase(activity, frase));

            binding.btnCompartilhar.setOnClickListener(v -> Ajuda.compartilharTexto(activity, frase));

            binding.btnCriarimagem.setOnClickListener(v -> {
                Intent intent = new Intent(activity, EscolherActivity.class);
                intent.putExtra("frase", frase);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            });
        }

        /**
         * Can be called with nothing observed. The null checks skip the removal, and both fields
         * end up null either way.
         */
        void pararDeObservar() {
            if (favoritaLiveData != null && favoritaObserver != null) {
                favoritaLiveData.removeObserver(favoritaObserver);
            }
            favoritaLiveData = null;
            favoritaObserver = null;
        }
    }
}
