/*
 * Shows one swatch per int colour in a list and passes the tapped colour to a listener given at
 * construction. It also exposes two public static byte arrays, SECRET_KEY and IV.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {
    private List colors;
    private OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public ColorPickerAdapter(List colors, OnColorSelectedListener listener) {
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_picker, parent, false);
        return new ColorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // Elements of the raw list are cast to int, so each one must be an Integer.
        int color = (int) colors.get(position);
        holder.colorSquare.setBackgroundColor(color);
        // The listener receives the colour captured at bind time, not a position that is looked up
        // again later.
        holder.itemView.setOnClickListener(v -> listener.onColorSelected(color));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        View colorSquare;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorSquare = itemView.findViewById(R.id.color_square);
        }
    }

    // Chave de 32 bytes (placeholder)
    public static final byte[] SECRET_KEY = new byte[32];

    /**
     * Sixteen bytes. The final modifier fixes only the reference, so the elements can still be
     * overwritten by any code that can reach this field.
     */
    public static final byte[] IV = {
            0x07, 0x2D, (byte) 0xD7, 0x6F, 0x3A, 0x00, 0x20, 0x12,
            0x17, 0x71, 0x31, 0x3D, 0x6A, 0x79, (byte) 0xBB, 0x06
    };

}
