/*
 * Shows one user's statuses in a three-column grid with endless scrolling, driven by
 * UsuarioViewModel. Each page is requested with the target user id from the arguments, the
 * viewer's own id from preferences, the stored language and a page counter. Observers on the view
 * model's images, loading and error LiveData switch the screen between the list, the loading panel
 * and the error panel. The scroll listener asks for the next page near the end of the grid.
 * Swipe-to-refresh and the retry button both restart from page 0.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.GridAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.FragmentoUsuarioBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.viewmodels.UsuarioViewModel;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UsuarioFragmento extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView; every observer and listener that touches
     * it runs during that window.
     */
    private FragmentoUsuarioBinding binding;


    /**
     * Despite the name this is a grid with 3 columns, and the scroll listener reads its item
     * positions.
     */
    private GridLayoutManager linearLayoutManager;

    private GridAdaptador statusAdapter;
    private UsuarioViewModel viewModel;
    private Activity activity;
    /**
     * Stays null when the fragment has no arguments, and is passed on as is to getStatus.
     */
    private Integer user;
    /**
     * page is the next page to request: the images observer advances it and carregarPrimeiraPagina
     * resets it to 0. me becomes -1 when the stored id cannot be parsed.
     */
    private int me, page = 0;
    /**
     * Starts true so scroll events before the first result never trigger a page load; the images
     * observer clears it.
     */
    private boolean loading = true;
    private final List statusList = new ArrayList();
    private Preferencias preferencias;

    public UsuarioFragmento() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not keep the destroyed views alive.
        binding = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

        // Scoped to this fragment rather than its view, so the view model outlives view recreation
        // within the same fragment.
        viewModel = new ViewModelProvider(this).get(UsuarioViewModel.class);

        preferencias = new Preferencias(activity.getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflar o layout e inicializar o binding
        if (getArguments() != null) {
            // Bundle.getInt returns 0 if the "user" key is missing from a non-null bundle.
            user = getArguments().getInt("user");
        }

        try {
            // The catch covers both a missing and a non-numeric stored id; for example "42" gives
            // 42, while null or "" gives -1.
            me = Integer.parseInt(preferencias.getString("ID_USER"));
        } catch (Exception e) {
            me = -1;
        }
        binding = FragmentoUsuarioBinding.inflate(inflater, container, false);




        linearLayoutManager = new GridLayoutManager(getContext(), 3);
        statusAdapter = new GridAdaptador(statusList, activity);
        // The span count 3 here must match the 3 columns of the layout manager.
        binding.recyclerViewSearchFragment.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        binding.recyclerViewSearchFragment.setHasFixedSize(true);
        binding.recyclerViewSearchFragment.setAdapter(statusAdapter);
        binding.recyclerViewSearchFragment.setLayoutManager(linearLayoutManager);


        // Initial state: the list is hidden and the loading panel and refresh spinner are shown
        // until the first result or error arrives.
        binding.recyclerViewSearchFragment.setVisibility(View.GONE);
        binding.linearLayoutLoadSearchFragment.setVisibility(View.VISIBLE);
        binding.idIncludeErro.getRoot().setVisibility(View.GONE);
        binding.swipeRefreshlSearchFragment.setRefreshing(true);

        binding.recyclerViewSearchFragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Upward scrolls and layout passes (dy of 0) are ignored.
                if (dy <= 0) return; // Só verifica ao rolar para baixo

                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // Verifica se não está carregando
                if (!loading && (visibleItemCount + pastVisibleItem >= totalItemCount - 3)) {

                    // Verifica se já está carregando no ViewModel
                    if (viewModel.getIsLoading().getValue() != null && viewModel.getIsLoading().getValue()) {
                        // Já está carregando, ignora
                        return;
                    }

                    // Inicia o carregamento
                    Log.d("PAGINATION", "Carregando página: " + page);
                    // page is not advanced here, only when a non-empty list arrives; the isLoading
                    // check above is what stops a repeat request while one is pending.
                    viewModel.getStatus(user, me, preferencias.getString("idioma"), page);
                }
            }
        });

        // Must run after the binding is inflated because it attaches listeners to its views.
        iniciarAcoes();

        // Observar o LiveData de imagens
        viewModel.getImagens().observe(getViewLifecycleOwner(), imagens -> {
            // Null values are ignored, so the list only becomes visible once a real list arrives.
            if (imagens != null) {
                statusAdapter.updateList(imagens);
                binding.recyclerViewSearchFragment.setVisibility(View.VISIBLE);
                binding.linearLayoutLoadSearchFragment.setVisibility(View.GONE);
                binding.idIncludeErro.getRoot().setVisibility(View.GONE);
                // An empty result leaves page unchanged, so the next scroll near the end asks for
                // the same page again.
                if (!imagens.isEmpty()) {
                    page++;
                }
                loading = false;
            }
        });

        // Observar o LiveData de isLoading
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            // Atualizar o UI para refletir o estado de carregamento
            binding.swipeRefreshlSearchFragment.setRefreshing(isLoading);
        });

        // Observar o LiveData de errorMessage
        final CharSequence textoErroPadrao = binding.idIncludeErro.msgErro.getText();
        // textoErroPadrao is read before any error arrives so the generic text can be restored
        // after the "vazio" branch has replaced it.
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), errorMessage -> {
            // Tratar mensagens de erro
            if (errorMessage != null && !errorMessage.isEmpty()) {
                // Exibir o estado de erro na UI
                if (errorMessage.equalsIgnoreCase("vazio")) {
                    // "vazio" means nothing was found: only the not-found message is shown,
                    // without the retry button or error image.
                    binding.recyclerViewSearchFragment.setVisibility(View.GONE);
                    binding.linearLayoutLoadSearchFragment.setVisibility(View.GONE);
                    binding.idIncludeErro.getRoot().setVisibility(View.VISIBLE);
                    binding.idIncludeErro.buttonTryAgain.setVisibility(View.GONE);
                    binding.idIncludeErro.imagemErro.setVisibility(View.GONE);
                    binding.idIncludeErro.msgErro.setText(getString(R.string.desculpeNaoFoiEncontradoUmStatusPesquisado));
                } else {
                    // Any other message shows the layout's default text, not the message itself,
                    // and offers the retry button.
                    binding.recyclerViewSearchFragment.setVisibility(View.GONE);
                    binding.linearLayoutLoadSearchFragment.setVisibility(View.GONE);
                    binding.idIncludeErro.getRoot().setVisibility(View.VISIBLE);
                    binding.idIncludeErro.buttonTryAgain.setVisibility(View.VISIBLE);
                    binding.idIncludeErro.imagemErro.setVisibility(View.VISIBLE);
                    binding.idIncludeErro.msgErro.setText(textoErroPadrao);
                }
            }
        });

        // Iniciar o carregamento da primeira página
        viewModel.getStatus(user, me, preferencias.getString("idioma"), page);

        return binding.getRoot();
    }

    public void iniciarAcoes() {
        // Both actions go through carregarPrimeiraPagina, so retry and pull-to-refresh behave the
        // same.
        binding.idIncludeErro.buttonTryAgain.setOnClickListener(view -> carregarPrimeiraPagina());
        binding.swipeRefreshlSearchFragment.setOnRefreshListener(() -> carregarPrimeiraPagina());
    }

    private void carregarPrimeiraPagina() {
        statusAdapter.clearItems();
        binding.linearLayoutLoadSearchFragment.setVisibility(View.VISIBLE);
        binding.recyclerViewSearchFragment.setVisibility(View.GONE);
        binding.idIncludeErro.getRoot().setVisibility(View.GONE);
        // The fragment's page and the view model's own page state are both reset before the
        // request, so the two stay in step.
        page = 0;
        viewModel.resetPage();
        viewModel.getStatus(user, me, preferencias.getString("idioma"), page);
    }

}
