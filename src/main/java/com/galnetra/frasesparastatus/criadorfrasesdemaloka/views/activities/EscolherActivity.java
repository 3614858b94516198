/*
 * Shows a two-column staggered grid of styles for the phrase passed in the "frase" extra, or a
 * default phrase when none is given. onCreate builds the view, gets the ViewModel, registers the
 * observer, sets up the toolbar and list, and only then asks the ViewModel to load templates. Each
 * style list the ViewModel's LiveData emits is pushed into the adapter. The system back button and
 * the toolbar up arrow both close the activity.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.EscolherAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityEscolherBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.viewmodels.EscolherViewModel;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EscolherActivity extends AppCompatActivity {
    private EscolherViewModel viewModel;
    private ActivityEscolherBinding binding;
    private EscolherAdaptador categoriasAdaptador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEscolherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(EscolherViewModel.class);

        // Observar alterações no ViewModel
        observarViewModel();

        // Configuração da ActionBar
        setupActionBar();

        // Configuração do RecyclerView
        setupRecyclerView();

        // Carrega os templates
        viewModel.carregarTemplates();

        // Handle back button
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button press
                finish();  // Close the activity
            }
        });
    }

    // Observa as alterações no ViewModel e atualiza a UI automaticamente
    private void observarViewModel() {
        // The observer is registered before setupRecyclerView creates the adapter. LiveData only
        // delivers to observers once the activity is started, which is after onCreate returns, so
        // the adapter exists by the first callback.
        viewModel.getEstilos().observe(this, estilos -> {
            categoriasAdaptador.setEstilos(estilos);
        });
    }

    private void setupActionBar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.escolha_um_estilo));
        }
    }

    private void setupRecyclerView() {
        // The list starts empty; real items reach the adapter later through setEstilos when the
        // LiveData emits.
        List lista = new ArrayList<>(); // Lista vazia inicialmente
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.rvEstilo.setLayoutManager(layoutManager);
        binding.rvEstilo.addItemDecoration(new SpacesItemDecoration(40));
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of the list itself.
        binding.rvEstilo.setHasFixedSize(true);

        String frase = getIntent().getStringExtra("frase");
        // A missing extra and an empty string are treated alike; both fall back to frase_padrao.
        if (frase == null || frase.isEmpty()) {
            frase = getString(R.string.frase_padrao);
        }

        categoriasAdaptador = new EscolherAdaptador(lista, this, frase);

        binding.rvEstilo.setAdapter(categoriasAdaptador);
    }

    // Handle back button press
    @Override
    public void onBackPressed() {
        // super routes through OnBackPressedDispatcher, which runs the enabled callback registered
        // in onCreate.
        super.onBackPressed();
        finish();  // Close the activity
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    // Handle Action Bar back button (up button)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setupActionBar; returning true marks the
        // event handled.
        if (item.getItemId() == android.R.id.home) {
            finish(); // Close activity when back button in ActionBar is clicked
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
