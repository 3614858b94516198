/*
 * Shows a two-column grid of categories with a search box, plus a phrase-of-the-day card that can
 * be favorited, copied, shared or opened in other screens. The unfiltered list is loaded in
 * onCreateView through CategoriasCallback, which writes into categoriaList and may add an ad. Each
 * keystroke runs a new query, whose result FiltrarCategoriasCallback hands straight to the
 * adapter. The phrase comes from CategoriasViewModel, and its favorite state is read once from
 * FavoritasViewModel whenever a new phrase or a tap needs it. binding is cleared in onDestroyView,
 * and the asynchronous handlers check it before touching views.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.CategoriasAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.DataBaseHandler;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.FavoritasViewModel;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.LiveDataUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.FragmentoCategoriasBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Favorita;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EscolherActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.FraseActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.viewmodels.CategoriasViewModel;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.SeparadorCategorias;

import java.util.ArrayList;
import java.util.List;

public class CategoriasFragmento extends Fragment {

    /**
     * The adapter is built on this list, and CategoriasCallback clears, refills and inserts into
     * it, so it must stay the same instance.
     */
    final List categoriaList = new ArrayList();
    CategoriasAdaptador categoriasAdaptador;
    private DataBaseHandler dbHandler;
    /**
     * Captured in onCreate and used as the grid's context and by FiltrarCategoriasCallback for
     * runOnUiThread.
     */
    Activity activity;
    /**
     * Created in onCreateView before the adapter and the first query, since both the adapter and
     * CategoriasCallback read it.
     */
    Preferencias configs;
    private FragmentoCategoriasBinding binding;
    private CategoriasViewModel categoriasViewModel;
    private FavoritasViewModel favoritePhraseViewModel;
    /**
     * Starts empty; the favorite button does nothing until the view model delivers a phrase.
     */
    private String frase = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        // Both view models are scoped to this fragment through ViewModelProvider(this).
        categoriasViewModel = new ViewModelProvider(this).get(CategoriasViewModel.class);
        favoritePhraseViewModel = new ViewModelProvider(this).get(FavoritasViewModel.class);

        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentoCategoriasBinding.inflate(inflater, container, false);

        configs = new Preferencias(requireContext().getApplicationContext());

        GridLayoutManager manager = new GridLayoutManager(activity, 2);

        // The adapter, configs and categoriaList must all exist before the query at the end of
        // this method, because its callback uses all three.
        categoriasAdaptador = new CategoriasAdaptador(categoriaList, activity, configs);

        binding.recycleviewFrases.setAdapter(categoriasAdaptador);
        binding.recycleviewFrases.setHasFixedSize(true);
        binding.recycleviewFrases.addItemDecoration(
                new SeparadorCategorias(2, getResources().getDimensionPixelSize(R.dimen.item_spacing))
        );

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 1 take up both columns
                return categoriasAdaptador.getItemViewType(position) == 1 ? 2 : 1;
            }
        });

        binding.recycleviewFrases.setLayoutManager(manager);
        dbHandler = DataBaseHandler.getInstance(activity);
        // The empty query loads every category for the supported language.
        dbHandler.getAllCategoriesAsync(Ajuda.getSupportedLanguage(), "", new CategoriasCallback(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.imgClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Every text change, including clearing, starts a new database query for the
                // current text.
                filterCategories(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.editTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done action hides the keyboard and consumes the event; any other action
            // returns false and keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm =
                        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        binding.imgClose.setOnClickListener(v -> {
            binding.editTextSearch.setText("");
            filterCategories("");
        });

        binding.btnFavoritar.setOnClickListener(v -> {
            // The current favorite state is read once per tap, then toggled: a favorited phrase is
            // removed, otherwise it is added.
            if (frase.isEmpty()) return;
            LiveData<Boolean> isFavoriteLiveData = favoritePhraseViewModel.isPhraseFavorited(frase);
            LiveDataUtils.observeOnce(isFavoriteLiveData, getViewLifecycleOwner(), isFavorite -> {
                // The view may have been destroyed while the lookup was pending.
                if (binding == null || !isAdded()) return;
                // A null answer counts as not favorited, so the phrase gets added.
                if (isFavorite != null && isFavorite) {
                    favoritePhraseViewModel.removeFavorite(frase);
                    binding.btnFavoritar.setImageResource(R.drawable.benfavoritar);
                } else {
                    favoritePhraseViewModel.addFavorite(new Favorita(frase, ""));
                    binding.btnFavoritar.setImageResource(R.drawable.estrela);
                    // The star grows to 1.5 times its size over 200 ms and then shrinks back over
                    // another 200 ms, 400 ms in total.
                    binding.btnFavoritar.animate()
                            .scaleX(1.5f)
                            .scaleY(1.5f)
                            .setDuration(200)
                            .withEndAction(() -> {
                                // The end action can run after onDestroyView has cleared binding.
                                if (binding != null) {
                                    binding.btnFavoritar.animate()
                                            .scaleX(1f)
                                            .scaleY(1f)
                                            .setDuration(200);
                                }
                            });
                }
            });
        });

        binding.carddia.setOnClickListener(v -> {
            Ajuda.logEvento(activity, "DIA_CARD");
            Intent it = new Intent(requireActivity(), FraseActivity.class);
            // Both FraseActivity and EscolherActivity receive the phrase under the extra key
            // "frase".
            it.putExtra("frase", frase);
            startActivity(it);
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        binding.btncopiar.setOnClickListener(v ->
                Ajuda.copiarFrase(requireContext(), frase, binding.carddia));

        binding.btncompartilhar.setOnClickListener(v ->
                Ajuda.compartilharTexto(requireContext(), frase));

        binding.usarFrase.setOnClickListener(v -> {
            Ajuda.logEvento(activity, "DIA_CRIAR");
            Intent it = new Intent(requireActivity(), EscolherActivity.class);
            it.putExtra("frase", frase);
            startActivity(it);
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        observarViewModel();
        // Runs after configs was set in onCreateView, since the loader takes it.
        categoriasViewModel.carregarFrasesDoDia(getResources(), configs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (categoriasAdaptador != null) {
            // The adapter's native ads are released together with the view.
            categoriasAdaptador.destroyNativeAds();
        }
        // Clearing binding is what makes the binding null checks in the observers and animation
        // bail out after the view is gone.
        binding = null;
    }

    private void filterCategories(String query) {
        // dbHandler is assigned in onCreateView, so this is only reached once the view exists.
        FiltrarCategoriasCallback callback = new FiltrarCategoriasCallback(this);
        dbHandler.getAllCategoriesAsync(Ajuda.getSupportedLanguage(), query,callback);
    }

    private void observarViewModel() {
        categoriasViewModel.getFrases().observe(getViewLifecycleOwner(), frases -> {
            // Only the first phrase of the list is shown and used by the buttons.
            if (binding == null || frases == null || frases.isEmpty()) return;

            frase = frases.get(0);
            binding.txtFrase.setText(frase);

            LiveData<Boolean> isFavoriteLiveData = favoritePhraseViewModel.isPhraseFavorited(frase);
            // The star icon is set once from the stored state each time a new phrase arrives.
            LiveDataUtils.observeOnce(isFavoriteLiveData, getViewLifecycleOwner(), isFavorite -> {
                if (binding == null) return;
                binding.btnFavoritar.setImageResource(
                        isFavorite != null && isFavorite ? R.drawable.estrela : R.drawable.benfavoritar
                );
            });
        });

        categoriasViewModel.getToastMessage().observe(getViewLifecycleOwner(), mensagem -> {
            if (mensagem != null && !mensagem.isEmpty()) {
                Toast.makeText(requireContext(), mensagem, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
