/*
 * Lists saved favorite phrases from a fragment-scoped view model and lets the user add a phrase
 * through EditarFraseActivity. Only the LiveData observer fills the list, and it also toggles the
 * empty-state layout. The floating button opens the editor, and a confirmed non-empty result is
 * stored as a new Favorita, which the observer then shows.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.FavoritasAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.FavoritasViewModel;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.FragmentoFavoritasBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Favorita;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EditarFraseActivity;

public class FavoritasFragmento extends Fragment {
    private Activity activity;
    private FragmentoFavoritasBinding binding;
    private FavoritasAdaptador adapter;
    private FavoritasViewModel favoritePhraseViewModel;
    /**
     * Registration happens during construction because the Activity Result API requires it before
     * the fragment is created.
     */
    private final ActivityResultLauncher<Intent> editTextLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String savedText = data.getStringExtra("result_text");
                        // A favorite is added only for RESULT_OK with a non-null, non-empty
                        // "result_text"; whitespace-only text still passes because it is not
                        // trimmed.
                        if (savedText != null && !savedText.isEmpty()) {
                            favoritePhraseViewModel.addFavorite(new Favorita(savedText, ""));
                        }
                    }
                }
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Usando o contexto da Activity pai
        activity = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentoFavoritasBinding.inflate(inflater, container, false);
        binding.rvFavs.setLayoutManager(new LinearLayoutManager(activity));

        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
        // recreation such as a rotation.
        favoritePhraseViewModel = new ViewModelProvider(this).get(FavoritasViewModel.class);
        // The adapter starts with no list; the observer supplies one through setPhrases.
        adapter = new FavoritasAdaptador(null, favoritePhraseViewModel);
        binding.rvFavs.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The observer below is bound to the view lifecycle, so it stops before binding is cleared
        // in onDestroyView; each emission replaces the adapter's whole list.
        super.onViewCreated(view, savedInstanceState);

        // Observa a mudança na lista de favoritos
        favoritePhraseViewModel.getFavoritePhrases().observe(getViewLifecycleOwner(), favoritas -> {
            // Atualiza a UI baseada nos dados observados
            if (favoritas.isEmpty()) {
                binding.llErro.setVisibility(View.VISIBLE);
            } else {
                binding.llErro.setVisibility(View.GONE);
            }
            adapter.setPhrases(favoritas);
        });

        // Adiciona a ação de clique para adicionar novos favoritos
        binding.fab.setOnClickListener(view1 -> {
            // Opens the editor with empty starting text; its result comes back through
            // editTextLauncher.
            Intent intent = new Intent(requireActivity(), EditarFraseActivity.class);
            intent.putExtra("initial_text", "");
            editTextLauncher.launch(intent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null; // Limpa a referência ao binding para evitar vazamentos de memória
    }
}
