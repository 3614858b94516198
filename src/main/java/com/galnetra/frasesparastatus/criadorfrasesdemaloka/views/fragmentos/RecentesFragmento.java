/*
 * Shows a paged feed of images in a vertical list, with tabs that switch the server-side filter
 * between "created", "seguindo" and "like". Each request goes through loadData. It first makes
 * sure a language has been chosen and otherwise opens the language picker. It then enqueues a
 * Retrofit call for the current page and filter and keeps it in chamadaAtual, so only the latest
 * call's callbacks touch the list. Results are filtered locally, appended to statusList and handed
 * to the adapter as a fresh copy. Page and loading then advance so the scroll listener can request
 * the next page, while native ads load in parallel.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.IdiomasAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.ImagensAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.FragmentoRecentesBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Idioma;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragmento para exibir imagens recentes ou filtradas.
 */
public class RecentesFragmento extends Fragment {
    private FragmentoRecentesBinding binding;
    private apiRest service;
    private LinearLayoutManager layoutManager;
    private Preferencias preferencias;
    /**
     * Holds every page loaded so far for the current filter; it is cleared whenever the tab
     * changes or a refresh starts, so pages of different filters never mix.
     */
    private final List statusList = new ArrayList<>();
    private ImagensAdaptador statusAdapter;
    /**
     * Gate for the scroll listener: set to false when the next page is requested and back to true
     * only after a successful response, so further scrolling cannot fire duplicate requests for
     * the same page.
     */
    private boolean loading = true;
    /**
     * Zero-based page index sent to the API; it is incremented only after a successful page, so a
     * failed page is asked for again at the same index.
     */
    private int page = 0;
    private String filter = "created";
    /**
     * Latest enqueued feed call; callbacks compare their own call against it and return early when
     * a newer request has replaced them.
     */
    private Call<List<Imagem>> chamadaAtual;
    /**
     * Filled by carregarAnunciosNativos and passed to the adapter once it holds three ads.
     */
    List nativeAds = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentoRecentesBinding.inflate(inflater, container, false);
        service = apiClient.getClient().create(apiRest.class);
        // Must run before checkAndChangeLanguage, which reads preferencias and fills the adapter
        // that initViews creates.
        initViews();
        setupActions();
        checkAndChangeLanguage();
        return binding.getRoot();
    }

    private void initViews() {
        preferencias = new Preferencias(requireContext());
        statusAdapter = new ImagensAdaptador(new ArrayList<>(), requireActivity());

        layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        binding.rvRecentes.setLayoutManager(layoutManager);
        binding.rvRecentes.setAdapter(statusAdapter);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each branch clears the accumulated list before the filter changes, so the new
                // filter starts from an empty feed.
                switch (tab.getPosition()) {
                    case 0:
                        statusList.clear();
                        statusAdapter.notifyDataSetChanged();
                        filter = "created";
                        break;
                    case 1:
                        // With a stored user id the second tab is the following feed; without one
                        // that tab is removed below, so position 1 is the former third tab and
                        // gets the same "like" filter as case 2.
                        if (preferencias.getString("ID_USER") != null && !preferencias.getString("ID_USER").isEmpty()) {
                            statusList.clear();
                            filter = "seguindo";
                        } else {
                            statusList.clear();
                            filter = "like";
                        }
                        break;
                    case 2:
                        statusList.clear();
                        statusAdapter.notifyDataSetChanged();
                        filter = "like";
                        break;
                }
                // Any tab change restarts paging at page 0 of the new filter.
                page = 0;
                loadData(filter);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Dropping the following tab shifts later tabs down by one position, which is why case 1
        // also handles the "like" filter.
        if (preferencias.getString("ID_USER").isEmpty()) {
            binding.tabLayout.removeTabAt(1);  // Removendo a aba de seguindo
        }

        // Registrando o evento de visualização da tela no Firebase Analytics
        FirebaseAnalytics.getInstance(requireActivity()).logEvent("screen_view", createAnalyticsBundle());
    }

    private void setupActions() {
        // A pull-to-refresh and the retry button both go through the language check, so native ads
        // are reloaded too. A refresh starts again from the first page.
        binding.swipeRecentes.setOnRefreshListener(() -> {
            page = 0;
            statusList.clear();
            checkAndChangeLanguage();
        });
        binding.icErro.buttonTryAgain.setOnClickListener(view -> checkAndChangeLanguage());
    }

    private void checkAndChangeLanguage() {
        // The flag means a language has already been chosen; it is set by the picker callback in
        // showLanguageSelection.
        if (preferencias.getMudarIdioma()) {
            carregarAnunciosNativos();
            loadData(filter);
        } else {
            showLanguageSelection();
        }
    }

    /**
     * Shows the language picker and fills it asynchronously; the adapter keeps a reference to
     * languageList, so clearing and refilling that list and then notifying is enough to redraw it.
     */
    private void showLanguageSelection() {
        List<Idioma> languageList = new ArrayList<>();
        // Choosing a language stores its id as a string under "idioma", marks the choice as made,
        // loads the feed for the current filter and hides the picker.
        IdiomasAdaptador adapter = new IdiomasAdaptador(languageList, idioma -> {
            preferencias.setString("idioma", Integer.toString(idioma.getId()));
            preferencias.setMudarIdioma(true);
            loadData(filter);
            binding.icIdiomas.getRoot().setVisibility(View.GONE);
        });

        binding.icIdiomas.rvIdiomas.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        // Guard so repeated calls do not stack extra spacing decorations on the same grid.
        if (binding.icIdiomas.rvIdiomas.getItemDecorationCount() == 0) {
            binding.icIdiomas.rvIdiomas.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        }
        binding.icIdiomas.rvIdiomas.setAdapter(adapter);
        binding.icIdiomas.getRoot().setVisibility(View.VISIBLE);

        service.obterIdiomas().enqueue(new Callback<List<Idioma>>() {
            @Override
            public void onResponse(@NonNull Call<List<Idioma>> call, @NonNull Response<List<Idioma>> response) {
                // The UI is only updated while the fragment is still attached; other outcomes show
                // the error view.
                if (isAdded() && response.isSuccessful() && response.body() != null) {
                    languageList.clear();
                    languageList.addAll(response.body());
                    // The first entry of the response is dropped before the list is shown.
                    languageList.remove(0);
                    adapter.notifyDataSetChanged();
                    binding.icIdiomas.getRoot().setVisibility(View.VISIBLE);
                    showLoading(false);
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Idioma>> call, @NonNull Throwable t) {
                showLoading(false);
                showError();
            }
        });
    }

    /**
     * Requests the next page for the given filter, or opens the language picker if no language has
     * been chosen yet.
     */
    private void loadData(String filter) {
        if (!preferencias.getMudarIdioma()) {
            showLanguageSelection();
            return;
        }

        showLoading(true);

        // "downloads" resets the feed and removes the scroll listener, so only page 0 is ever
        // requested for it.
        if (filter.equalsIgnoreCase("downloads")) {
            page = 0;
            statusList.clear();
            statusAdapter.updateList(new ArrayList<>());
            binding.rvRecentes.clearOnScrollListeners();
        } else {
            // One listener at a time, so a page is requested once and for the current filter.
            binding.rvRecentes.clearOnScrollListeners();
            binding.rvRecentes.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Only downward scrolls count, and only when no page request is in flight.
                    if (dy > 0 && loading) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                        // Reached the end when visible rows plus the first visible position cover
                        // the whole count, e.g. 5 visible + first at 15 >= 20 items triggers the
                        // next page.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            loading = false;
                            // Uses the filter this listener was registered with, not the field.
                            loadData(filter);
                        }
                    }
                }
            });
        }

        // Clearing first makes callbacks of any earlier call stale; for "seguindo" without a user
        // id it stays null and no request is made.
        chamadaAtual = null;
        if (filter.equalsIgnoreCase("seguindo")) {
            if (preferencias.getString("ID_USER") != null && !preferencias.getString("ID_USER").isEmpty()) {
                // The stored user id must parse as an integer; Integer.parseInt throws otherwise.
                chamadaAtual = service.followImage(page, preferencias.getString("idioma"), Integer.parseInt(preferencias.getString("ID_USER")));
                chamadaAtual.enqueue(new Callback<List<Imagem>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Imagem>> call, @NonNull Response<List<Imagem>> response) {
                        if (call != chamadaAtual) return;
                        if (isAdded() && response.isSuccessful() && response.body() != null) {
                            List<Imagem> filteredImages = filterImages(response.body());
                            statusList.addAll(filteredImages);
                            // The adapter gets a copy, so later additions to statusList do not
                            // change the adapter's list until the next update.
                            statusAdapter.updateList(new ArrayList<>(statusList));
                            page++;
                            loading = true;
                            showLoading(false);
                        } else {
                            showLoading(false);
                            showError();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<Imagem>> call, @NonNull Throwable t) {
                        if (call != chamadaAtual) return;
                        showLoading(false);
                        showError();
                    }
                });
            }
        } else {
            // All filters other than "seguindo" use the same endpoint, with the filter name sent
            // as a parameter.
            chamadaAtual = service.imageAll(page, filter, preferencias.getString("idioma"));
            chamadaAtual.enqueue(new Callback<List<Imagem>>() {
                @Override
                public void onResponse(@NonNull Call<List<Imagem>> call, @NonNull Response<List<Imagem>> response) {
                    // Ignores responses from a call that has since been replaced by a newer
                    // request.
                    if (call != chamadaAtual) return;
                    if (isAdded() && response.isSuccessful() && response.body() != null) {
                        List<Imagem> filteredImages = filterImages(response.body());
                        statusList.addAll(filteredImages);
                        statusAdapter.updateList(new ArrayList<>(statusList));
                        page++;
                        loading = true;
                        showLoading(false);
                    } else {
                        showLoading(false);
                        showError();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<Imagem>> call, @NonNull Throwable t) {
                    if (call != chamadaAtual) return;
                    showLoading(false);
                    showError();
                }
            });
        }
    }

    /**
     * Removes items of view type 4 and items posted by blocked user ids; those ids are stored as
     * strings, so each user id is converted before the lookup.
     */
    private List<Imagem> filterImages(List<Imagem> images) {
        List<String> blockedIds = preferencias.getStringArrayPref();
        List<Imagem> filtered = new ArrayList<>();
        for (Imagem img : images) {
            if (img.getViewType() == 4) continue;
            if (blockedIds.contains(String.valueOf(img.getUserid()))) continue;
            filtered.add(img);
        }
        return filtered;
    }

    /**
     * Hides the error view and keeps the list visible in both states; the shimmer and the refresh
     * spinner follow isLoading.
     */
    private void showLoading(boolean isLoading) {
        // Callbacks can arrive after the view binding is gone, so each view update checks it
        // first.
        if (binding == null) return;
        binding.icErro.getRoot().setVisibility(View.GONE);
        binding.swipeRecentes.setRefreshing(isLoading);
        binding.shimmerLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.rvRecentes.setVisibility(View.VISIBLE);
        if (isLoading) {
            binding.shimmerLayout.startShimmer();
        } else {
            binding.shimmerLayout.stopShimmer();
        }
    }

    /**
     * Shows the error panel in place of the list; its retry button goes back through
     * checkAndChangeLanguage.
     */
    private void showError() {
        if (binding == null) return;
        binding.icErro.getRoot().setVisibility(View.VISIBLE);
        binding.rvRecentes.setVisibility(View.GONE);
    }

    private Bundle createAnalyticsBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "RecentesFragmento");
        bundle.putString("screen_class", "RecentesFragmento");
        return bundle;
    }

    /**
     * Clears the previous ads and issues three independent loads; the adapter receives the list
     * only when the third ad arrives, so if fewer succeed it is not updated with the new ads.
     */
    private void carregarAnunciosNativos() {
        nativeAds.clear();

        AdLoader adLoader = new AdLoader.Builder(requireActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forNativeAd(nativeAd -> {
                    nativeAds.add(nativeAd);
                    if (nativeAds.size() == 3) {
                        statusAdapter.setNativeAds(nativeAds);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Failures are only logged; the feed still loads without ads.
                        Log.e("ADMOB", "Falha ao carregar anúncio: " + error.getMessage());
                    }
                })
                .build();

        for (int i = 0; i < 3; i++) {
            adLoader.loadAd(preferencias.getAdRequest());
        }
    }
}
