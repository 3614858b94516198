/*
 * Shows, for the user given by the Intent extras, either that user's followers or the users they
 * follow, switched by two tabs, in a list fed by Retrofit calls. onCreate reads the extras, builds
 * the API service, sets up the toolbar and tabs (which also starts the first request), then
 * creates the adapter. The callback runs later on the main thread, so the adapter exists by then.
 * Each request is kept in chamadaAtual, and a callback for any other call is dropped, so switching
 * tabs mid-request can't show the older list.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.PesquisaAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivitySeguidoresBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeguidoresActivity extends AppCompatActivity {
    private ActivitySeguidoresBinding binding;
    private final ArrayList listEstilos = new ArrayList();
    /**
     * These defaults stay in place when the Intent has no extras or lacks a key; posicao 0 opens
     * the followers tab and any other value opens the following tab.
     */
    private int posicao = 0, id = 22;
    private String name = "Criador de Frases";
    private apiRest service;
    private PesquisaAdaptador pesquisaAdaptador;
    private int currentPage = 0;
    private boolean isLoading = false, isLastPage = false, carregandoSeguidores = true;
    /**
     * Most recent request, and the only one whose callbacks may touch the UI.
     */
    private Call<List<Usuario>> chamadaAtual;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeguidoresBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Recuperar dados da Intent
        recuperarDadosIntent();

        // Inicializar serviço da API
        inicializarServicoApi();

        // Configurar componentes da UI
        setupActionBar();
        setupRecyclerView();

        // Configurar botão de voltar
        configurarBotaoVoltar();
    }

    /**
     * Each key falls back to the field's current value, so a missing "name" leaves the default
     * title.
     */
    private void recuperarDadosIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            posicao = bundle.getInt("posicao", posicao);
            id = bundle.getInt("id", id);
            name = bundle.getString("name", name);
        }
    }

    private void inicializarServicoApi() {
        service = apiClient.getClient().create(apiRest.class);
    }

    private void configurarBotaoVoltar() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    private void carregarListaSeguidores() {
        Call<List<Usuario>> call = service.getFollowers(id);
        carregarLista(call);
    }

    private void carregarListaSeguindo() {
        Call<List<Usuario>> call = service.getFollowing(id);
        carregarLista(call);
    }

    private void carregarLista(Call<List<Usuario>> call) {
        chamadaAtual = call;
        call.enqueue(new Callback<List<Usuario>>() {
            @Override
            public void onResponse(Call<List<Usuario>> call, Response<List<Usuario>> response) {
                if (call != chamadaAtual) {
                    return;
                }
                // An unsuccessful response or one with no body changes nothing, so the list keeps
                // whatever the previous tab showed.
                if (response.isSuccessful() && response.body() != null) {
                    // Reverses the server's list in place before handing it to the adapter, e.g.
                    // [A, B, C] is shown as C, B, A.
                    Collections.reverse(response.body());
                    pesquisaAdaptador.updateList(response.body());
                    // The error layout doubles as the empty state: it is shown for an empty list
                    // and hidden otherwise.
                    binding.llErro.setVisibility(response.body().isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<Usuario>> call, Throwable t) {
                if (call != chamadaAtual) {
                    return;
                }
                // On failure the error layout is shown, but the adapter keeps its old items.
                binding.llErro.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupActionBar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(name);
        }

        // Tab index 0 loads followers and any other index loads following; reselecting the current
        // tab starts no request.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    if (tab.getPosition() == 0) {
                        carregarListaSeguidores();
                    } else {
                        carregarListaSeguindo();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The load starts before the tab is selected. With posicao not 0, selecting tab 1 also
        // fires onTabSelected, which starts a second following request and replaces chamadaAtual,
        // so only that second response is used. If tab 0 is already selected, selectTab only
        // reselects it, which does nothing.
        if (posicao == 0) {
            carregarListaSeguidores();
            binding.tabs.selectTab(binding.tabs.getTabAt(0));
        } else {
            carregarListaSeguindo();
            binding.tabs.selectTab(binding.tabs.getTabAt(1));
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.rvSeguidores.setLayoutManager(layoutManager);
        binding.rvSeguidores.setHasFixedSize(true);
        // The adapter starts from the empty listEstilos; data arrives later through updateList.
        pesquisaAdaptador = new PesquisaAdaptador(listEstilos);
        binding.rvSeguidores.setAdapter(pesquisaAdaptador);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow closes the screen, the same as the back callback.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
