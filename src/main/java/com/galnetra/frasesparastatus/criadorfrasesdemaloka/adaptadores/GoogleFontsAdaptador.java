/*
 * Shows a list of font families, previews each one in its own typeface, and lets the user get a
 * font file that is then passed to a selection listener. When a row is bound, it looks for a saved
 * .ttf in the app's files directory. If the file is there, the row renders from it; otherwise it
 * asks the downloadable-fonts provider for a preview typeface. A tap either returns the saved
 * file, downloads the font into the files directory, or, for users without pro access, opens a
 * dialog where watching a rewarded ad downloads the font into the cache directory. The rewarded ad
 * is created and starts loading when the adapter is built.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemFontBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.listeners.onFontSelected;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.GoogleFont;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.FontManager;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.RecompensaManager;

import java.io.File;
import java.util.List;

public class GoogleFontsAdaptador extends RecyclerView.Adapter<GoogleFontsAdaptador.FontViewHolder> {

    private final List fontList;
    private final Context context;
    private final FontManager fontManager;
    private final onFontSelected onFontSelected;
    private final Preferencias preferencias;
    private final RecompensaManager recompensaManager;
    /**
     * Defaults to true. When false, the download icon stays hidden after binding and after a
     * failed download, but tapping a row can still start a download.
     */
    private boolean mostrarBaixar = true;

    public GoogleFontsAdaptador(Context context, List fontList, onFontSelected listener) {
        this.context = context;
        this.fontList = fontList;
        this.onFontSelected = listener;
        this.fontManager = new FontManager(context);
        this.preferencias = new Preferencias(context);

        // The context is cast to Activity, so both constructors need an Activity context or they
        // throw ClassCastException. Loading starts right away so the ad can be ready before the
        // first tap on a locked font.
        this.recompensaManager = new RecompensaManager((Activity) context, "ca-app-pub-0000000000000000/0000000000");
        recompensaManager.loadAd();
    }

    /**
     * Same setup as the first constructor, plus the flag that controls whether the download icon
     * may be shown.
     */
    public GoogleFontsAdaptador(Context context, List fontList,boolean mostrarBaixar, onFontSelected listener) {
        this.context = context;
        this.fontList = fontList;
        this.onFontSelected = listener;
        this.fontManager = new FontManager(context);
        this.preferencias = new Preferencias(context);
        this.mostrarBaixar = mostrarBaixar;

        this.recompensaManager = new RecompensaManager((Activity) context, "ca-app-pub-0000000000000000/0000000000");
        recompensaManager.loadAd();
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(ItemFontBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        // The list is raw-typed, so each element is cast to GoogleFont here; any other element
        // type throws ClassCastException at bind time.
        holder.bind((GoogleFont) fontList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a crash.
        return fontList != null ? fontList.size() : 0;
    }

    class FontViewHolder extends RecyclerView.ViewHolder {

        ItemFontBinding binding;

        public FontViewHolder(@NonNull ItemFontBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(GoogleFont font) {
            // Every view state is reset first because holders are recycled; without this, a reused
            // row could keep the previous font's typeface, spinner, icons or dimmed alpha.
            binding.tvFont.setText(font.getFamily());
            binding.progressFont.setVisibility(View.GONE);
            binding.imgBaixar.setVisibility(View.GONE);
            binding.imgPRO.setVisibility(View.GONE);
            binding.tvFont.setAlpha(1.0f);
            binding.tvFont.setTypeface(Typeface.DEFAULT);

            // For example, "Open Sans" becomes "open_sans" and is looked up as open_sans.ttf.
            // Names that differ only in case, or in spaces versus underscores, map to the same
            // file.
            String fontFileName = font.getFamily().replace(" ", "_").toLowerCase();
            boolean hasProAccess = preferencias.eProE();
            File savedFile = new File(context.getFilesDir(), fontFileName + ".ttf");
            // Only the files directory is checked here, so files written to the cache directory by
            // the ad path do not count as downloaded.
            boolean isDownloaded = savedFile.exists();

            if (isDownloaded) {
                binding.tvFont.setTypeface(Typeface.createFromFile(savedFile));
            } else {
                aplicarFonteTemporaria(font.getFamily(), binding.tvFont);
            }

            if (hasProAccess) {
                binding.imgBaixar.setVisibility(View.VISIBLE);
                binding.imgBaixar.setOnClickListener(v -> baixarFonte(font, fontFileName, true));
            } else {
                binding.imgPRO.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(v -> {
                // The values are captured when the row is bound, so a change to pro status or to
                // the saved file only takes effect at the next bind.
                if (hasProAccess && isDownloaded) {
                    if (onFontSelected != null) {
                        onFontSelected.onFontSelected(font, savedFile);
                    }
                } else if (hasProAccess) {
                    baixarFonte(font, fontFileName, true);
                } else {
                    // Non-pro users unlock the font for this session by watching a rewarded ad
                    new MaterialAlertDialogBuilder(context, R.style.MyAlertDialogTheme)
                            .setTitle(context.getString(R.string.premium))
                            .setMessage(context.getString(R.string.desbloqueie_gratis))
                            .setPositiveButton(context.getString(R.string.assista_anuncio), (dialog, which) -> {
                                // After a completed reward the font downloads with isPro false, so
                                // it is written to the cache directory. If no ad can be shown, the
                                // second callback shows a toast instead.
                                recompensaManager.showAd(
                                        () -> baixarFonte(font, fontFileName, false),
                                        () -> Ajuda.showToast(context, context.getString(R.string.anuncio_nao_carregado))
                                );
                            })
                            .setNegativeButton(context.getString(R.string.cancelar), null)
                            .create().show();
                }
            });

            // This runs last so it overrides the pro branch above, which made the icon visible.
            if (!mostrarBaixar) {
                binding.imgBaixar.setVisibility(View.GONE);
            }
        }

        /**
         * Asks the Google Play services font provider for the family, checked against the bundled
         * certificate array. The callbacks run on a Handler tied to the calling thread's looper,
         * which is the main thread during binding.
         */
        private void aplicarFonteTemporaria(String fontFamilyName, AppCompatTextView tv) {
            FontRequest request = new FontRequest(
                    "com.google.android.gms.fonts",
                    "com.google.android.gms",
                    "name=" + fontFamilyName,
                    R.array.com_google_android_gms_fonts_certs
            );
            FontsContractCompat.requestFont(context, request, new FontsContractCompat.FontRequestCallback() {
                @Override
                public void onTypefaceRetrieved(Typeface typeface) {
                    // The holder may be rebound to another family before the reply arrives.
                    // Comparing the shown text with the requested name drops stale replies, so a
                    // row never takes another font's typeface.
                    if (!fontFamilyName.equals(tv.getText().toString())) return;
                    tv.setTypeface(typeface);
                }

                @Override
                public void onTypefaceRequestFailed(int reason) {
                    if (!fontFamilyName.equals(tv.getText().toString())) return;
                    // On failure the name stays in the default typeface and is dimmed to 0.7 alpha
                    // to show that no preview is available.
                    tv.setText(fontFamilyName);
                    tv.setAlpha(0.7f);
                }
            }, new Handler());
        }

        /**
         * Swaps the download icon for the spinner while the file is fetched. isPro decides the
         * target directory and whether the icon may come back on failure.
         */
        private void baixarFonte(GoogleFont font, String fontFileName, boolean isPro) {
            binding.imgBaixar.setVisibility(View.GONE);
            binding.progressFont.setVisibility(View.VISIBLE);

            String fontUrl = font.getBestAvailableUrl();
            if (fontUrl == null) {
                Ajuda.showToast(context, context.getString(R.string.erro_baixar_fonte));
                binding.progressFont.setVisibility(View.GONE);
                // With no URL the download is abandoned, and the icon comes back only for pro rows
                // where mostrarBaixar allows it.
                binding.imgBaixar.setVisibility(mostrarBaixar && isPro ? View.VISIBLE : View.GONE);
                return;
            }

            // Pro downloads go to the files directory, which bind checks later; ad-unlocked
            // downloads go to the cache directory.
            File targetFile = new File(isPro ? context.getFilesDir() : context.getCacheDir(), fontFileName + ".ttf");

            fontManager.downloadFont(fontUrl, targetFile,
                    file -> {
                        binding.progressFont.setVisibility(View.GONE);
                        // On success the preview switches to the written file, and the listener
                        // receives that same file.
                        binding.tvFont.setTypeface(Typeface.createFromFile(file));
                        binding.tvFont.setAlpha(1.0f);
                        if (onFontSelected != null) onFontSelected.onFontSelected(font, file);
                    },
                    error -> {
                        binding.progressFont.setVisibility(View.GONE);
                        // Follows the missing-URL path, but shows a toast with a different message
                        // string.
                        binding.imgBaixar.setVisibility(mostrarBaixar && isPro ? View.VISIBLE : View.GONE);
                        Toast.makeText(context, context.getString(R.string.erro_font_backup), Toast.LENGTH_SHORT).show();
                    }
            );
        }
    }
}
