/*
 * Shows the signed-in user's profile: a header filled from Preferencias, follower, following and
 * status counts, and a three-column grid of status items fed by MeuPerfilViewModel LiveData.
 * onCreate builds the preferences and the view model, onCreateView inflates the binding, reads the
 * user id and wires the grid and buttons, and onViewCreated fills the header, registers observers
 * and only then starts requests. The isLoading flag is shared by the scroll listener and two
 * observers, and it decides whether another page may be requested. onResume reloads the header
 * when the EDITOU_PERFIL flag is set.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.GridAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.FragmentoPerfilBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EditarActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.SeguidoresActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.viewmodels.MeuPerfilViewModel;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PerfilFragmento extends Fragment {

    private FragmentoPerfilBinding binding;
    private GridAdaptador statusAdapter;
    private MeuPerfilViewModel perfilViewModel;
    private Preferencias preferencias;
    /**
     * This same list instance is handed to GridAdaptador, so the image observer refills it in
     * place rather than replacing the reference, which the adapter would not see.
     */
    private final List statusList = new ArrayList<>();
    /**
     * Starts true so downward scrolls before the first result arrive cannot request another page;
     * the image and loading observers set it back.
     */
    private boolean isLoading = true;

    /**
     * Id of the signed-in user, or 0 when none is stored; passed to every view model load and to
     * both launched activities.
     */
    private int me;

    /* -------------------------------------------------------------------------
       CICLO DE VIDA
       ------------------------------------------------------------------------- */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferencias = new Preferencias(requireContext().getApplicationContext());
        // Scoped to the fragment rather than to its view, so loaded data outlives view recreation,
        // which is what the getImagens check in onViewCreated relies on.
        perfilViewModel = new ViewModelProvider(this).get(MeuPerfilViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentoPerfilBinding.inflate(inflater, container, false);

        // Must run before onViewCreated calls carregarDados, which sends me to the view model.
        inicializarViewModel();
        configurarRecyclerView();
        iniciarAcoes();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initUser();
        // Prepara os observadores antes de iniciar o download
        observarDados();
        // The first page is requested only while the LiveData is empty; when the view is rebuilt
        // with data already held, the observer just redelivers it.
        if (perfilViewModel.getImagens().getValue() == null) {
            carregarCacheLocalOuChamarApi();
        }

        // Unlike the page request, details and follower counts are reloaded on every view
        // creation.
        carregarDados();
    }

    /* -------------------------------------------------------------------------
       ARQUITETURA / DADOS
       ------------------------------------------------------------------------- */

    private void inicializarViewModel() {
        // ID do usuário logado, 0 se não houver
        String meParam = preferencias.getString("ID_USER");
        // An empty stored value gives 0 and "42" gives 42; a non-numeric value makes parseInt
        // throw NumberFormatException.
        me = meParam.isEmpty() ? 0 : Integer.parseInt(meParam);
    }

    private void configurarRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);

        statusAdapter = new GridAdaptador(statusList, requireActivity());
        // Kept equal to the layout manager's span count of 3 so the decoration spaces the same
        // columns the grid lays out.
        int spanCount = 3;
        int spacing = 10;
        boolean includeEdge = false;

        binding.recyclerViewSearchFragment.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        binding.recyclerViewSearchFragment.setHasFixedSize(true);
        binding.recyclerViewSearchFragment.setLayoutManager(layoutManager);
        binding.recyclerViewSearchFragment.setAdapter(statusAdapter);

        // Scroll infinito: carrega a próxima página ao rolar para baixo
        binding.recyclerViewSearchFragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any downward scroll qualifies, with no check of distance to the end, so the gate
                // below is what prevents repeated requests.
                if (dy > 0) {
                    if (!isLoading && !perfilViewModel.isLastPage()) {
                        // Set before the call so further scroll events are ignored until an
                        // observer clears the flag.
                        isLoading = true;
                        perfilViewModel.carregarProximaPagina(me);
                    }
                }
            }
        });
    }

    private void carregarCacheLocalOuChamarApi() {
        // Shared by the first load and the retry button; it raises the loading gate and asks for
        // the next page of the user's statuses.
        isLoading = true;
        perfilViewModel.carregarProximaPagina(me);
    }

    private void observarDados() {
        perfilViewModel.getImagens().observe(getViewLifecycleOwner(), status -> {
            // A null value leaves the screen untouched; any other list hides the spinner and error
            // panel and shows the grid.
            if (status == null) return;
            binding.clProgress.hide();
            binding.idIncludeErro.getRoot().setVisibility(View.GONE);
            binding.recyclerViewSearchFragment.setVisibility(View.VISIBLE);

            // The grid's contents become exactly the emitted list, and notifyDataSetChanged
            // redraws every cell because no diff is computed.
            statusList.clear();
            statusList.addAll(status);

            statusAdapter.notifyDataSetChanged();

            isLoading = false;
        });

        perfilViewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoadingState -> {
            binding.clProgress.setVisibility(isLoadingState ? View.VISIBLE : View.GONE);
            // The view model's own loading state drives the gate too, so while it reports true no
            // scroll can start a page request.
            isLoading = isLoadingState;
        });

        perfilViewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::mostrarErro);

        perfilViewModel.getBio().observe(getViewLifecycleOwner(), bio -> {
            // A null or empty bio keeps the text initUser took from preferences; a non-empty one
            // is also stored as BIO_USER so the next initUser shows it at once.
            if (bio != null && !bio.isEmpty()) {
                binding.txtBiografia.setVisibility(View.VISIBLE);
                binding.txtBiografia.setText(bio);
                preferencias.setString("BIO_USER", bio);
            }
        });

        perfilViewModel.getSeguidoresCount().observe(getViewLifecycleOwner(), count ->
                binding.txtSeguidoresUsuario.setText(String.valueOf(count)));

        perfilViewModel.getSeguindoCount().observe(getViewLifecycleOwner(), count ->
                binding.textViewFollowingCountActivityUser.setText(String.valueOf(count)));

        perfilViewModel.getStatusCount().observe(getViewLifecycleOwner(), count ->
                binding.textViewStatusCountActivityUser.setText(String.valueOf(count)));
    }

    /**
     * The three requests are independent; their results reach the screen only through the
     * observers registered in observarDados.
     */
    private void carregarDados() {
        perfilViewModel.carregarDetalhesUsuario(me);
        perfilViewModel.carregarSeguidores(me);
        perfilViewModel.carregarSeguindo(me);
    }

    /* -------------------------------------------------------------------------
       UI INIT
       ------------------------------------------------------------------------- */

    private void initUser() {
        binding.txtNome.setText(preferencias.getString("NAME_USER"));
        binding.txtBiografia.setText(preferencias.getString("BIO_USER"));

        // The badge is only ever made visible here, never hidden.
        if (preferencias.eProE()) {
            binding.imgVerificado.setVisibility(View.VISIBLE);
        }

        String urlImagem = preferencias.getString("IMAGE_USER");
        String timestamp = preferencias.getString("IMAGE_UPDATE_TIMESTAMP");

        // The ObjectKey built from the stored timestamp is part of Glide's cache key, so a new
        // timestamp forces a fresh load even with DiskCacheStrategy.ALL, while the same URL and
        // timestamp reuse the cached image.
        Glide.with(requireContext())
                .load(urlImagem)
                .placeholder(R.drawable.ic_back_mi)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ObjectKey(timestamp))
                .into(binding.imgUsuario);
    }

    private void iniciarAcoes() {
        binding.idIncludeErro.buttonTryAgain.setOnClickListener(v -> {
            // Retry turns off USAR_CACHE before asking again.
            preferencias.setBoolean("USAR_CACHE", false);
            carregarCacheLocalOuChamarApi();
        });

        // Position 1 opens the following view and 0 the followers view, sent as the "posicao"
        // extra.
        binding.linearLayoutFollowing.setOnClickListener(v -> abrirSeguidoresActivity(1));
        binding.linearLayoutFollowers.setOnClickListener(v -> abrirSeguidoresActivity(0));
        binding.buttonEditUserActivity.setOnClickListener(v -> abrirEditarActivity());
    }

    private void abrirSeguidoresActivity(int posicao) {
        Intent intent = new Intent(requireActivity(), SeguidoresActivity.class);
        intent.putExtra("posicao", posicao);
        intent.putExtra("id", me);
        intent.putExtra("name", preferencias.getString("NAME_USER"));
        startActivity(intent);
    }

    private void abrirEditarActivity() {
        Intent intent = new Intent(requireActivity(), EditarActivity.class);
        intent.putExtra("id", me);
        intent.putExtra("name", preferencias.getString("NAME_USER"));
        intent.putExtra("image", preferencias.getString("IMAGE_USER"));
        startActivity(intent);
    }

    private void mostrarErro(String msgErro) {
        // Also returns after onDestroyView has cleared the binding; any other message swaps the
        // grid for the error panel.
        if (msgErro.isEmpty() || binding == null) return;

        binding.recyclerViewSearchFragment.setVisibility(View.GONE);
        binding.idIncludeErro.getRoot().setVisibility(View.VISIBLE);

        // "vazio", compared case-insensitively, means the user has no statuses, so the spinner,
        // retry button and error image are hidden and the nao_tem_status text is shown.
        if (msgErro.equalsIgnoreCase("vazio")) {
            binding.clProgress.hide();
            binding.recyclerViewSearchFragment.setVisibility(View.GONE);
            binding.idIncludeErro.getRoot().setVisibility(View.VISIBLE);
            binding.idIncludeErro.buttonTryAgain.setVisibility(View.GONE);
            binding.idIncludeErro.imagemErro.setVisibility(View.GONE);
            binding.idIncludeErro.msgErro.setText(getString(R.string.nao_tem_status));
        }
    }

    /* -------------------------------------------------------------------------
       LIFECYCLE EXTRA
       ------------------------------------------------------------------------- */

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null; // Evita memory leak
    }

    @Override
    public void onResume() {
        super.onResume();
        if (preferencias != null && preferencias.getBooleanF("EDITOU_PERFIL")) {

            // Cleared before the header is reloaded so the snackbar appears only once per edit.
            preferencias.setBoolean("EDITOU_PERFIL", false);
            initUser();

            // The binding is safe to use here because onResume runs after onCreateView and before
            // onDestroyView.
            Ajuda.showSnackSucessoNoAnchor(requireContext().getApplicationContext(), R.string.nome_trocado_sucesso, binding.recyclerViewSearchFragment);
        }
    }
}
