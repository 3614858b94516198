/*
 * Shows a grid of Imagem photos, each loaded by Glide from its original URL with a shimmer
 * placeholder while it loads. A tap on a photo is passed to the OnItemClickListener given at
 * construction. The list is untyped, so each element is cast to Imagem when bound and must be one.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;

import java.util.List;

public class PexelsAdapter extends RecyclerView.Adapter<PexelsAdapter.ImageViewHolder> {

    /**
     * Raw list; a null list is tolerated and shows as zero items.
     */
    private List photos;
    private OnItemClickListener listener;

    public PexelsAdapter(List photos, OnItemClickListener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Imagem photo);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pexels_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Skips binding when the list is null or shorter than the requested position, e.g. if it
        // shrank without a notify.
        if (photos == null || position >= photos.size()) return;

        Imagem photo = (Imagem) photos.get(position);
        Glide.with(holder.itemView.getContext())
                .load(photo.getOriginal())
                .placeholder(Ajuda.getShimmerPlaceholder(holder.itemView.getContext()))
                .into(holder.imageView);

        holder.imageView.setOnClickListener(v -> {
            // The listener must be non-null; it receives the Imagem bound to this row.
            listener.onItemClick(photo);
        });
    }

    @Override
    public int getItemCount() {
        return (photos != null) ? photos.size() : 0;
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
