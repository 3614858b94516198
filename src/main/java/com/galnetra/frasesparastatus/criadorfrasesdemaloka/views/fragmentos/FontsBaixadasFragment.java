/*
 * Shows the fonts saved as .ttf files in the app's internal files directory in a three-column
 * grid, and reports a tapped font's file through the listener given to newInstance. The list is
 * rebuilt from the directory each time the view is created, and a message is shown when no file is
 * found.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.GoogleFontsAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.FragmentFontesBaixadasBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.listeners.onFontSelected;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.GoogleFont;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.SpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FontsBaixadasFragment extends Fragment {
    /**
     * Because this field is static, every instance shares the listener last given to newInstance;
     * a fragment the system recreates without that call sees whatever the field still holds,
     * possibly null.
     */
    private static onFontSelected callback;
    private FragmentFontesBaixadasBinding binding;

    public static FontsBaixadasFragment newInstance(onFontSelected onFontSelected) {
        callback = onFontSelected;
        return new FontsBaixadasFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFontesBaixadasBinding.inflate(inflater, container, false);
        setupUI();
        carregarFontesBaixadas();
        return binding.getRoot();
    }

    private void setupUI() {
        if (binding != null && isAdded()) {
            // Three columns, with 30 passed as the spacing; this runs once per created view, so
            // each RecyclerView gets one decoration.
            binding.rvFonts.setLayoutManager(new GridLayoutManager(getContext(), 3));
            int spacing = 30;
            binding.rvFonts.addItemDecoration(new SpacesItemDecoration(spacing));
        }
    }

    private void carregarFontesBaixadas() {
        // Returns early while detached or after the view is gone, since requireContext would throw
        // and binding would be null.
        if (!isAdded() || binding == null || getContext() == null) return;

        // Only names ending exactly in ".ttf" match, so ".TTF" is skipped; listFiles returns null
        // if the directory can't be read, which is handled below.
        File[] arquivos = requireContext().getFilesDir().listFiles((dir, name) -> name.endsWith(".ttf"));
        List<GoogleFont> fontesBaixadas = new ArrayList<>();
        if (arquivos != null) {
            for (File arquivo : arquivos) {
                // Derives the family from the file name, e.g. "Open_Sans.ttf" becomes "Open Sans";
                // every ".ttf" and every underscore in the name is replaced, not just the suffix.
                String nomeFonte = arquivo.getName().replace(".ttf", "").replace("_", " ");
                GoogleFont fonte = new GoogleFont();
                fonte.setFamily(nomeFonte);
                fontesBaixadas.add(fonte);
            }
        }

        if (fontesBaixadas.isEmpty()) {
            binding.tvErro.setVisibility(View.VISIBLE);
            binding.tvErro.setText(getString(R.string.nenhuma_fonte_baixada_toque_em_fontes_no_menu_para_baixar));
        } else {
            binding.tvErro.setVisibility(View.GONE);
        }

        GoogleFontsAdaptador adapter = new GoogleFontsAdaptador(requireContext(), fontesBaixadas, false,
                (font, file) -> {
                    // The listener gets only the file, with null for the font, and only when the
                    // file exists and a listener is set.
                    if (file != null && file.exists() && callback != null) {
                        callback.onFontSelected(null, file);
                    }
                });
        binding.rvFonts.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
