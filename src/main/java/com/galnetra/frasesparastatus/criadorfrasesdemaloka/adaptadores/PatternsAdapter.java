package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import java.io.IOException;
import java.io.InputStream;

public class PatternsAdapter extends RecyclerView.Adapter<PatternsAdapter.ImageViewHolder> {

    private final String[] photos;
    private final OnItemClickListener listener;
    /**
     * Dereferenced on every bind, so it must not be null.
     */
    private Preferencias preferencias;

    public interface OnItemClickListener {
        void onItemClick(Bitmap bitmap);
    }

    public PatternsAdapter(String[] photos, OnItemClickListener listener, Preferencias preferencias) {
        this.photos = photos;
        this.listener = listener;
        this.preferencias = preferencias;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_padrao, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {

        // Guards a null array or a position past its end, leaving the row unbound.
        if (photos == null || position >= photos.length){
            return;
        }

        if(preferencias.eProE()){
            holder.exclusivo.setVisibility(View.GONE);
            holder.itemView.setAlpha(1f);
        }else{
            holder.itemView.setAlpha(0.6f);
        }

        Context context = holder.itemView.getContext();
        AssetManager assets = context.getAssets();

        // Glide.with refuses a destroyed activity, so loading stops here when the screen is
        // closing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) return;
        }

        String assetUri = "file:///android_asset/" + photos[position];
        Drawable drawable = Ajuda.getShimmerPlaceholder(context);
        Glide.with(context).load(assetUri)
                .placeholder(drawable)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(v -> {
            // try-with-resources closes the stream; an IOException is only printed and the
            // listener is not called, and BitmapFactory returns null for data it cannot decode,
            // which would reach the listener as is.
            try (InputStream inputStream = assets.open(photos[position])) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                listener.onItemClick(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows.
        return photos != null ? photos.length : 0;
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * exclusivo is the badge hidden for pro users in onBindViewHolder.
         */
        ImageView imageView, exclusivo;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            exclusivo = itemView.findViewById(R.id.exclusivo);
        }
    }
}
