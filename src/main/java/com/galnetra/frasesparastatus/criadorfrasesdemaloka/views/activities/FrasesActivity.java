/*
 * Shows the phrases of the category named in the launching intent, loaded off the main thread from
 * the database into the list the RecyclerView adapter draws. Leaving the screen by Back or the
 * toolbar Up arrow goes through carregarAd. For non-pro users who are online, carregarAd uses a
 * counter stored in Preferencias to show an interstitial ad on every second exit. Every exit path
 * either finishes the activity or, when the "from" extra was given, first starts MainActivity.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.FrasesAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.DataBaseHandler;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.FavoritasViewModel;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityFrasesBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.NetworkUtil;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import java.util.ArrayList;
import java.util.List;

public class FrasesActivity extends AppCompatActivity {

    ActivityFrasesBinding binding;
    /**
     * Raw list passed to the adapter at construction; the async query appends its results here
     * before notifying the adapter.
     */
    final List recyclerViewItems = new ArrayList<>();
    FrasesAdaptador frasesAdaptador;
    private FavoritasViewModel favoritePhraseViewModel;
    private String categoria;
    private String titulo;
    private String from;
    private Preferencias preferencias;
    /**
     * Holds a loaded ad until mostrarAd shows it; mostrarAd then sets it back to null, so each
     * loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFrasesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without extras, titulo, categoria and from all stay null, and the missing "from" makes
        // every exit a plain finish.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            titulo = extras.getString("titulo");
            categoria = extras.getString("categoria");
            from = extras.getString("from");
        }

        preferencias = new Preferencias(getApplicationContext());

        // Toolbar

        binding.toolbar.setTitle(titulo);
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            (getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        }

        favoritePhraseViewModel = new ViewModelProvider(this).get(FavoritasViewModel.class);

        LinearLayoutManager verticalLayout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        frasesAdaptador = new FrasesAdaptador(recyclerViewItems, this, favoritePhraseViewModel, preferencias);

        binding.recycleviewFrases.setHasFixedSize(true);
        binding.recycleviewFrases.setLayoutManager(verticalLayout);
        binding.recycleviewFrases.setAdapter(frasesAdaptador);

        binding.progresso2.show();

        // The query result arrives on a callback, so the progress indicator stays visible until it
        // succeeds or fails.
        DataBaseHandler.getInstance(getApplicationContext()).getQuotesByCategoryAsync(categoria, new DataBaseHandler.Callback<List<Imagem>>() {
            @Override
            public void onSuccess(List<Imagem> result) {
                // The list and adapter are touched only inside runOnUiThread, because the success
                // callback is not assumed to run on the main thread.
                runOnUiThread(() -> {
                    recyclerViewItems.addAll(result);
                    frasesAdaptador.notifyDataSetChanged();
                    binding.progresso2.hide();
                });
            }

            @Override
            public void onError(Exception e) {
                binding.progresso2.hide();
            }
        });

        // Back presses are routed through the same ad logic as the Up arrow instead of closing the
        // screen directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                carregarAd();
            }
        });
    }

    private void carregarAd() {

        // Pro users, offline devices, or a screen already finishing skip the ad logic and close at
        // once, without the custom transition.
        if (!preferencias.eProE() && NetworkUtil.isNetworkAvailable(this) && !isFinishing()) {

            // Unless the last branch below replaces it, this 0 is written back as the counter, so
            // both ad branches reset it.
            long contadorVolta = 0;

            // Counter cycle: -1 tries mostrarAd; 1 or more loads a fresh ad; 0 closes without an
            // ad and stores 1. From 0, the first exit stores 1, and the next computes 1 + 1 = 2 >=
            // 2, loads an ad and stores 0 again.
            if (preferencias.getVoltou() == -1) {

                mostrarAd();

            } else if (preferencias.getVoltou() + 1 >= 2) {

                // The progress view stays visible while the ad loads, because the screen only
                // closes from the load callbacks.
                binding.progresso.setVisibility(View.VISIBLE);

                InterstitialAd.load(
                        getApplicationContext(),
                        "ca-app-pub-0000000000000000/1111111111",
                        preferencias.getAdRequest(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd ad) {

                                super.onAdLoaded(ad);

                                interstitialAd = ad;

                                // If the activity started finishing while the ad loaded, the ad is
                                // not shown and the screen just navigates away.
                                if (!isFinishing()) {

                                    mostrarAd();

                                } else {

                                    if (from != null) {
                                        Intent intent = new Intent(FrasesActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        overridePendingTransition(2130771980, 2130771981);
                                        finish();
                                    } else {
                                        finish();
                                        overridePendingTransition(2130771980, 2130771981);
                                    }

                                }

                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError erro) {

                                super.onAdFailedToLoad(erro);

                                // When loading fails, the user still leaves the screen, the same
                                // way as when no ad is due.
                                if (from != null) {
                                    Intent intent = new Intent(FrasesActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(2130771980, 2130771981);
                                    finish();
                                } else {
                                    finish();
                                    overridePendingTransition(2130771980, 2130771981);
                                }

                            }

                        });

            } else {

                // Volte
                if (from != null) {
                    Intent intent = new Intent(FrasesActivity.this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(2130771980, 2130771981);
                    finish();
                } else {
                    finish();
                    overridePendingTransition(2130771980, 2130771981);
                }

                // Counts this ad-free exit so that the next exit reaches the load branch.
                contadorVolta = preferencias.getVoltou() + 1;

            }

            // Runs before the asynchronous load completes, so the reset to 0 is stored even when
            // the ad later fails.
            preferencias.setVoltou(contadorVolta);

        } else {

            fecharVoltandoAoMain();

        }

    }

    /** A screen opened with "from" (a notification) goes back to MainActivity as it closes. */
    private void fecharVoltandoAoMain() {
        if (from != null) {
            startActivity(new Intent(FrasesActivity.this, MainActivity.class));
        }
        finish();
    }

    private void mostrarAd() {

        // When no ad is held, as on the -1 branch before any load, the screen closes immediately
        // instead.
        if (interstitialAd != null && !preferencias.eProE()) {

            interstitialAd.show(FrasesActivity.this);
            // The screen closes only from these callbacks, once the ad is dismissed or fails to
            // show.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    fecharVoltandoAoMain();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError erro) {
                    // Called when ad fails to show.
                    fecharVoltandoAoMain();
                }
            });

            interstitialAd = null;

        } else {

            fecharVoltandoAoMain();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow uses the same ad-gated exit as Back.
        if (item.getItemId() == android.R.id.home) {
            carregarAd();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
