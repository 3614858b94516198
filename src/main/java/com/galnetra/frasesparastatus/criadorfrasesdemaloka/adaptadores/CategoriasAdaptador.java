/*
 * Fills a RecyclerView from a shared list of Categoria items, where an item holding a NativeAd is
 * drawn with an ad layout and every other item becomes a coloured category card that opens
 * FrasesActivity when tapped. getItemViewType chooses the row kind. It always returns 0 when
 * Preferencias reports Pro, so ad items then show as ordinary cards. The list given to the
 * constructor is kept by reference and changed in place by atualizarCategorias, which runs
 * DiffUtil over the old and new contents before swapping them. destroyNativeAds calls destroy on
 * every ad still held in the list.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.CategoriasDiffCallback;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemCategoriaBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Categoria;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.FrasesActivity;

import java.util.List;
import java.util.Objects;

public class CategoriasAdaptador extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list shared with the caller. Each read casts the element to Categoria, so an element of
     * any other type throws ClassCastException.
     */
    private final List listaCategorias;
    private Preferencias preferencias;
    private final Activity activity;

    public void atualizarCategorias(List novaLista) {
        // The diff is computed before clear because the callback is handed this same list object,
        // and it must still see the old contents.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new CategoriasDiffCallback(listaCategorias, novaLista));
        listaCategorias.clear();
        listaCategorias.addAll(novaLista);
        // Updates are sent only after the contents are replaced, so getItemCount already returns
        // the new size when the RecyclerView reacts.
        diff.dispatchUpdatesTo(this);
    }

    public CategoriasAdaptador(List listaCategorias, Activity activity, Preferencias preferencias) {
        this.listaCategorias = listaCategorias;
        this.activity = activity;
        this.preferencias = preferencias;
    }

    @Override
    public int getItemViewType(int pos) {
        // The bounds check avoids an IndexOutOfBoundsException for a position past the end, and
        // that position is treated as a normal row.
        if (preferencias.eProE() || pos >= listaCategorias.size()) {
            return 0; // Tipo de item normal
        }
        Categoria item = (Categoria) listaCategorias.get(pos);
        // A null item, or one with no ad, is rendered as a category card.
        return (item != null && item.getNativeAd() != null) ? 1 : 0;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            View adLayout = inflater.inflate(R.layout.item_novo_anuncio, parent, false);
            return new AdViewHolder(adLayout);
        }
        ItemCategoriaBinding binding = ItemCategoriaBinding.inflate(inflater, parent, false);
        return new CategoriasHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row kind is recomputed with the same rule that created the holder, so the cast below
        // matches the holder's class.
        int viewType = getItemViewType(position);

        if (viewType == 1) {
            NativeAd nativeAd = ((Categoria) listaCategorias.get(position)).getNativeAd();
            ((AdViewHolder) holder).bind(nativeAd);
        } else {
            CategoriasHolder categoriasHolder = (CategoriasHolder) holder;
            int[] cores = activity.getResources().getIntArray(R.array.colors);
            // The colour index wraps around the array. With 5 colours, position 7 uses cores[2].
            // Ad rows also count toward the position.
            categoriasHolder.binding.cardCategoria.setCardBackgroundColor(cores[position % cores.length]);

            Categoria item = (Categoria) listaCategorias.get(position);
            categoriasHolder.binding.txtCategoria.setText(item.getTitulo());

            // The position is read when the tap happens, not when the row is bound, so a row moved
            // by a later diff still opens its current item.
            categoriasHolder.itemView.setOnClickListener(v -> {
                // Verifica se a posição do item é válida
                int pos = categoriasHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    Categoria itemClicado = (Categoria) listaCategorias.get(pos);
                    Intent it = new Intent(activity, FrasesActivity.class);
                    it.putExtra("titulo", itemClicado.getTitulo());
                    it.putExtra("categoria", itemClicado.getCategoria());
                    activity.startActivity(it);
                }
            });

            // Esconder o ImageView "NOVO" nas categorias
            categoriasHolder.binding.imgNovo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listaCategorias.size();
    }

    public void destroyNativeAds() {
        // Every element is cast, ad entries and plain categories alike, so a null element would
        // throw a NullPointerException here.
        for (Object item : listaCategorias) {
            Categoria categoria = (Categoria) item;
            if (categoria.getNativeAd() != null) {
                categoria.getNativeAd().destroy();
            }
        }
    }

    // ViewHolder da categoria
    static class CategoriasHolder extends RecyclerView.ViewHolder {
        private final ItemCategoriaBinding binding;

        CategoriasHolder(ItemCategoriaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    // Classe ViewHolder para o anúncio
    static class AdViewHolder extends RecyclerView.ViewHolder {
        private final NativeAdView adView;

        AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.native_ad_view);
        }

        void bind(NativeAd nativeAd) {
            // Configuração básica para anúncio nativo
            TextView headlineView = adView.findViewById(R.id.ad_headline);
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setHeadlineView(headlineView);

            // Preencher o ícone, se estiver disponível
            if (nativeAd.getIcon() == null) {
                if (adView.getIconView() != null) {
                    adView.getIconView().setVisibility(View.GONE);
                }
            } else {
                ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // Definir o texto do título ou corpo do anúncio
            if (nativeAd.getHeadline() == null) {
                if (nativeAd.getBody() != null) {
                    headlineView.setText(nativeAd.getBody());
                }
            } else {
                headlineView.setText(nativeAd.getHeadline());
            }

            // The ad is attached only after the icon and headline views are registered on the
            // NativeAdView.
            adView.setNativeAd(nativeAd);
        }
    }
}
