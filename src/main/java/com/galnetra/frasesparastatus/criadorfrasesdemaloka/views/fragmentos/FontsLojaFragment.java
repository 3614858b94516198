/*
 * Shows a grid of fonts fetched through FontManager and hands them to the adapter ten at a time.
 * onCreateView builds a three-column grid and adds a scroll listener, then starts the fetch. The
 * success callback fills todasAsFontes, resets the paging state, appends the first page to
 * fontesPaginadas, and only then creates the adapter over that same list. carregarMaisFontes
 * appends later pages when scrolling reaches the end, and isLoading and isLastPage stop repeat
 * calls. A tapped font and its file go to the callback given in newInstance.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.GoogleFontsAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.FragmentFontesBaixadasBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.listeners.onFontSelected;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.FontManager;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FontsLojaFragment extends Fragment {

    private FragmentFontesBaixadasBinding binding;
    private FontManager fontManager;
    private List todasAsFontes = new ArrayList(); // Lista completa de fontes
    private GoogleFontsAdaptador adapter;

    /**
     * The adapter is built over this same list object, so a page shows only after it is appended
     * here and the adapter is notified.
     */
    private List fontesPaginadas = new ArrayList(); // Lista exibida no adapter
    /**
     * Counts the pages already appended, so the next page starts at currentPage * 10.
     */
    private int currentPage = 0;
    private boolean isLoading = false;
    private boolean isLastPage = false;

    private onFontSelected onFontSelectedCallback;

    /**
     * The callback is kept in a field, and setOnFontSelectedCallback can replace it later.
     */
    public static FontsLojaFragment newInstance(onFontSelected callback) {
        FontsLojaFragment fragment = new FontsLojaFragment();
        fragment.setOnFontSelectedCallback(callback);
        return fragment;
    }

    public void setOnFontSelectedCallback(onFontSelected callback) {
        this.onFontSelectedCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFontesBaixadasBinding.inflate(inflater, container, false);

        binding.rvFonts.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        int spacing = 30;
        binding.rvFonts.addItemDecoration(new SpacesItemDecoration(spacing));

        binding.rvFonts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager == null) return;

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Carrega a próxima página ao chegar no fim da lista
                    if (firstVisibleItemPosition >= 0 && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                        carregarMaisFontes();
                    }
                }
            }
        });

        fontManager = new FontManager(requireContext());
        carregarFontesDaLoja();

        return binding.getRoot();
    }
    private void carregarFontesDaLoja() {
        // Garanta que o fragmento está anexado e o binding existe
        if (!isAdded() || binding == null) {
            return;
        }

        binding.progressBar.setVisibility(View.VISIBLE);
        // Lembre-se de usar sua chave de API real aqui
        String apiKey = "YOUR_API_KEY";
        fontManager.fetchFonts(apiKey,
                fonts -> {
                    // Verificação dupla para evitar crash no callback
                    if (!isAdded() || getContext() == null || binding == null) return;

                    binding.progressBar.setVisibility(View.GONE);
                    // These resets let a repeated fetch page again from zero instead of appending
                    // to old results.
                    this.todasAsFontes.clear();
                    this.todasAsFontes.addAll((List) fonts);

                    this.fontesPaginadas.clear();
                    this.currentPage = 0;
                    this.isLastPage = false;

                    // The adapter is still null on the first fetch, so no notify happens here. The
                    // adapter created next reads the list with the first page already in it.
                    carregarMaisFontes(); // Carrega a primeira página

                    adapter = new GoogleFontsAdaptador(requireContext(),
                            fontesPaginadas,
                            (font, file) -> {
                                if (onFontSelectedCallback != null) {
                                    onFontSelectedCallback.onFontSelected(font, file);
                                }
                            });
                    binding.rvFonts.setAdapter(adapter);
                },
                errorMsg -> {
                    // On failure the paging state is left as it was, and only the error text is
                    // shown.
                    if (!isAdded() || binding == null) return;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.tvErro.setVisibility(View.VISIBLE);
                    binding.tvErro.setText(getString(R.string.erro_ao_carregar_fontes));
                });
    }

    private void carregarMaisFontes() {
        // A view pode já ter sido destruída
        if (binding == null) return;

        isLoading = true;
        binding.progressBar.show();

        // Example with 25 fonts: page 0 covers [0,10), page 1 covers [10,20), and page 2 covers
        // [20,25), where end equals size and isLastPage is set.
        int start = currentPage * 10;
        int end = Math.min(start + 10, todasAsFontes.size());

        // This is reached for an empty font list, or when a page is requested after the end.
        if (start >= end) {
            isLastPage = true;
            isLoading = false;
            binding.progressBar.hide();
            return;
        }

        // subList is a view of todasAsFontes, and addAll copies its elements into the displayed
        // list.
        List proximaPagina = todasAsFontes.subList(start, end);
        fontesPaginadas.addAll(proximaPagina);

        // Verificação para o adapter também
        if (adapter != null) {
            // start equals the displayed list's size before the append because pages are added in
            // order, so the inserted positions match.
            adapter.notifyItemRangeInserted(start, proximaPagina.size());
        }

        currentPage++;
        isLoading = false;
        binding.progressBar.hide();

        if (end == todasAsFontes.size()) {
            isLastPage = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes the fetch callbacks and carregarMaisFontes return early once
        // the view is gone.
        binding = null;
    }
}
