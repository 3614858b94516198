/*
 * Shows a list of drawable backgrounds given as resource IDs and reports the tapped ID to a click
 * listener. Each row's view uses the resource as its background.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

import java.util.List;

public class GradientesAdapter extends RecyclerView.Adapter<GradientesAdapter.ImageViewHolder> {

    /**
     * Raw list whose elements must be Integer drawable resource IDs; they are cast both on bind
     * and on click.
     */
    private final List photos;
    private final OnItemClickListener listener;

    public GradientesAdapter(List photos, OnItemClickListener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transparencia, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // The null and bounds check skips binding instead of throwing, so the row keeps whatever
        // background and click handler it had before.
        if (photos != null && position < photos.size()) {
            holder.imageView.setBackgroundResource((Integer) photos.get(position));
            holder.imageView.setOnClickListener(v -> {
                listener.onItemClick((Integer) photos.get(position));
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return photos != null ? photos.size() : 0;
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        View imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgTransparencia);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Integer imagem);
    }
}
