/*
 * Shows local fonts in a two-column grid through FontsAdaptador and passes the chosen file to an
 * onFontSelected callback with a null font argument. The callback sits in a static field set by
 * newInstance, so every instance uses the one set most recently.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.FontsAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.FragmentFontesBaixadasBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.listeners.onFontSelected;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.SpacesItemDecoration;

public class FontsOfflineFragment extends Fragment {

    private FragmentFontesBaixadasBinding binding;

    private static onFontSelected callback;

    public FontsOfflineFragment() {}

    // Guarda o callback usado quando uma fonte é escolhida
    public static FontsOfflineFragment newInstance(onFontSelected callback) {
        // The field is static, so this replaces the callback for all existing instances as well.
        FontsOfflineFragment.callback = callback;
        return new FontsOfflineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFontesBaixadasBinding.inflate(inflater, container, false);

        // Verificação de segurança
        if (!isAdded() || getContext() == null) {
            return binding.getRoot();
        }

        binding.rvFonts.setLayoutManager(new GridLayoutManager(getContext(), 2));

        int spacing = 30;
        binding.rvFonts.addItemDecoration(new SpacesItemDecoration(spacing));

        // O adaptador repassa o arquivo da fonte escolhida ao callback
        FontsAdaptador adapter = new FontsAdaptador(getContext(), file -> {
            // Only files that are non-null and exist on disk are forwarded. Null is passed as the
            // font because only a file is known here.
            if (callback != null && file != null && file.exists()) {
                callback.onFontSelected(null, file);
            }
        });

        binding.rvFonts.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's lambda uses the static callback, not the binding, so clearing the binding
        // does not affect it.
        binding = null;
    }
}
