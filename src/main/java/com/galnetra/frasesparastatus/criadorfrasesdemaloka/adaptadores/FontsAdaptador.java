/*
 * Lists the .ttf files in assets/fonts, sorted by name without regard to case, and shows each one
 * in its own typeface with a readable name. Tapping a row copies that font from assets into the
 * app's cache directory, only if no file with that name is there yet. It then passes the resulting
 * File to the OnFontSelected callback. Failures while listing or copying are printed and
 * swallowed, so the list may be empty or a tap may do nothing.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Adapter para a lista de fontes
public class FontsAdaptador extends RecyclerView.Adapter<FontsAdaptador.FontViewHolder> {
    private final List fontNames; // lista vai ser de nome de arquivos de fontes
    private final Context context;
    private final OnFontSelected onFontSelected;

    public FontsAdaptador(Context context, OnFontSelected listener) {
        this.context = context;
        this.onFontSelected = listener;
        this.fontNames = new ArrayList<>();

        // If listing the assets throws, fontNames stays empty and the list shows no rows.
        try {
            // Listando fontes da pasta assets/fonts
            String[] fonts = context.getAssets().list("fonts");
            if (fonts != null) {
                for (String font : fonts) {
                    // The match is case-sensitive, so a file ending in ".TTF" is skipped.
                    if (font.endsWith(".ttf")) {
                        fontNames.add(font);
                    }
                }
                // Ignoring case puts "arial.ttf" before "Bebas.ttf". A plain compareTo would put
                // "Bebas.ttf" first, because 'B' sorts before 'a'.
                Collections.sort(fontNames, (a, b) -> ((String) a).compareToIgnoreCase((String) b));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        holder.bind((String) fontNames.get(position));
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    /**
     * A non-static inner class, so bind can reach the adapter's context and listener.
     */
    class FontViewHolder extends RecyclerView.ViewHolder {
        TextView tvFont;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFont = itemView.findViewById(R.id.tvFont);
        }

        public void bind(String fontName) {
            try {
                // Carregando fonte do assets
                Typeface typeface = Typeface.createFromAsset(
                        context.getAssets(),
                        "fonts/" + fontName
                );
                tvFont.setTypeface(typeface);

                // Pegando o nome sem .ttf para mostrar
                String displayName = fontName.replace(".ttf", "")
                        .replace("_", " ")
                        .replace("-", " ");
                // For example, "my_font-Bold.ttf" is shown as "my font Bold".
                tvFont.setText(displayName);
            } catch (Exception e) {
                // Reached when the asset cannot be loaded as a typeface. The row then shows this
                // text instead of the name.
                tvFont.setText("Fonte inv\u00e1lida");
            }

            // Ao clicar, copia a fonte para o cache e avisa o listener
            itemView.setOnClickListener(v -> {
                try {
                    // The cache file takes the asset's name, so only the first tap copies it and
                    // later taps reuse that file.
                    File fontFile = new File(context.getCacheDir(), fontName);
                    if (!fontFile.exists()) {
                        try (InputStream inputStream = context.getAssets().open("fonts/" + fontName);
                             FileOutputStream outputStream = new FileOutputStream(fontFile)) {
                            // Copies in 1 KB chunks until read returns -1 at the end of the
                            // stream.
                            byte[] buffer = new byte[1024];
                            int length;
                            while ((length = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, length);
                            }
                        } catch (Exception e) {
                            // Deletes the partly written file so a later exists() check cannot
                            // accept a truncated font. The rethrow skips the listener.
                            fontFile.delete();
                            throw e;
                        }
                    }
                    // The listener may be null, in which case the font is still copied but nobody
                    // is told.
                    if (onFontSelected != null) {
                        onFontSelected.onFontSelected(fontFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Receives a real file in the cache directory rather than an asset path.
     */
    public interface OnFontSelected {
        void onFontSelected(File fontFile);
    }
}
