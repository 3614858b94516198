package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.FavoritasViewModel;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.LiveDataUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityFraseBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Favorita;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;

public class FraseActivity extends AppCompatActivity {
    private String frase = "";
    private final int[] fontes = {
            R.font.fonte_frase_1,
            R.font.fonte_frase_2,
            R.font.fonte_frase_3,
            R.font.fonte_frase_4,
            R.font.fonte_frase_5,
            R.font.fonte_frase_6,
            R.font.fonte_frase_7,
            R.font.fonte_frase_8
    };
    private ActivityFraseBinding binding;
    private FavoritasViewModel favoritePhraseViewModel;
    /**
     * Stays null for the normal in-app flow; any value changes how back and up navigate.
     */
    String from;

    private void aplicarFonteAleatoria() {
        // Math.random() is in [0, 1), so the index stays within 0..7. For example, 0.99 * 8 = 7.92
        // becomes 7.
        int randomIndex = (int) (Math.random() * fontes.length);
        binding.txtFrase.setTypeface(ResourcesCompat.getFont(this, fontes[randomIndex]));
    }


    InterstitialHelper interstitialHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFraseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Recuperar a frase do Intent
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            frase = bundle.getString("frase", "");
            from = bundle.getString("from", null);
        }

        // The frase read from the bundle is always replaced below. Only "from" keeps its bundle
        // value, unless a text share sets it to "intent".
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // A plain-text share from another app. An empty or missing EXTRA_TEXT falls back to the
        // default phrase, not "".
        if (Intent.ACTION_SEND.equals(action) && "text/plain".equals(type)) {
            // Obtém o texto compartilhado
            String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (sharedText != null && !sharedText.isEmpty()) {
                frase = sharedText;
                from = "intent";
            } else {
                frase = getString(R.string.frase_padrao);
            }
        } else {
            // Obtém o texto do fluxo normal do app
            frase = getIntent().getStringExtra("frase");
            if (frase == null || frase.isEmpty()) {
                frase = getString(R.string.frase_padrao);
            }
        }

        // Loaded as the screen opens so the copy, share, template and back actions can show it.
        interstitialHelper = new InterstitialHelper(this, "YOUR_AD_UNIT_ID");
        interstitialHelper.loadAd();
        // Configurando a Toolbar
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Inicializando o ViewModel
        favoritePhraseViewModel = new ViewModelProvider(this)
                .get(FavoritasViewModel.class);

        // Exibir a frase com animação
        animateTextWriting();

        // Checar se a frase já foi favoritada

        favoritePhraseViewModel.isPhraseFavorited(frase).observe(this, isFavorited -> {
            if (isFavorited != null && isFavorited) {
                binding.btnFavoritar.setImageResource(R.drawable.favorito_cheio); // Ícone de favorito preenchido
            } else {
                binding.btnFavoritar.setImageResource(R.drawable.favorito_vazio); // Ícone de favorito vazio
            }
        });

        // Favoritar/desfavoritar a frase
        binding.btnFavoritar.setOnClickListener(v -> {
            // Verificar novamente se a frase já foi favoritada
            LiveDataUtils.observeOnce(favoritePhraseViewModel.isPhraseFavorited(frase), (LifecycleOwner) v.getContext(), isFavorited -> {
                if (isFavorited != null && isFavorited) {
                    // Se já estiver favoritada, remover dos favoritos
                    favoritePhraseViewModel.removeFavorite(frase);
                    binding.btnFavoritar.setImageResource(R.drawable.favorito_vazio);  // Ícone de favorito vazio
                } else {
                    // Se não estiver favoritada, adicionar aos favoritos
                    favoritePhraseViewModel.addFavorite(new Favorita(frase, ""));
                    binding.btnFavoritar.setImageResource(R.drawable.favorito_cheio);  // Ícone de favorito preenchido

                    // Inicia a animação de aumento
                    binding.btnFavoritar.animate()
                            .scaleX(1.5f)  // Aumentar a escala em 50%
                            .scaleY(1.5f)  // Aumentar a escala em 50%
                            .setDuration(200)  // Duração da animação de aumento (200ms)
                            .withEndAction(() -> {
                                // Depois de aumentar, volta ao tamanho original
                                binding.btnFavoritar.animate()
                                        .scaleX(1f)  // Voltar ao tamanho original
                                        .scaleY(1f)  // Voltar ao tamanho original
                                        .setDuration(200);  // Duração da animação de volta (200ms)
                            });
                }
            });
        });

        // Copiar a frase para a área de transferência
        binding.btncopiar.setOnClickListener(v -> {
            // The copy, share and template actions run only when showAd invokes its callback,
            // never directly on the click.
            interstitialHelper.showAd(() -> {
                Ajuda.logEvento(getApplicationContext(), "FRASE_COPIAR");
                Ajuda.copiarFrase(getApplicationContext(), frase, binding.carddia);
            });
        });

        // Compartilhar a frase
        binding.btncompartilhar.setOnClickListener(v -> {
            interstitialHelper.showAd(() -> {
                Ajuda.logEvento(getApplicationContext(), "FRASE_COMPARTILHAR");
                Ajuda.compartilharTexto(this, frase);
            });
        });

        // Usar a frase no template
        binding.usarFrase.setOnClickListener(v -> {
            interstitialHelper.showAd(() -> {
                Ajuda.logEvento(getApplicationContext(), "FRASE_CRIAR");
                Intent intent2 = new Intent(this, EscolherActivity.class);
                // Passes the resolved phrase; EscolherActivity applies the same default if this is
                // empty.
                intent2.putExtra("frase", frase);
                startActivity(intent2); // Iniciar a EscolherActivity
                overridePendingTransition(2130771998, 2130771999);
            });
        });

        // Handle back button press
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button press
                if (from != null) {
                    Intent intentback = new Intent(FraseActivity.this, MainActivity.class);
                    startActivity(intentback);
                    overridePendingTransition(2130771980, 2130771981);
                    finish();
                } else {
                    interstitialHelper.showAd(() -> {
                        // overridePendingTransition goes right after finish so the exit animation
                        // applies to this close.
                        finish();
                        overridePendingTransition(2130771980, 2130771981);
                    });
                }

            }
        });
    }

    // Exibe o texto com animação de escala
    private void animateTextWriting() {
        binding.txtFrase.setText(frase); // Primeiro, definir o texto real da frase

        // Aplica uma fonte aleatória
        aplicarFonteAleatoria();

        // Após definir o texto, inicia a animação
        binding.txtFrase.setScaleX(0);  // Começa com escala 0 (invisível)
        binding.txtFrase.setScaleY(0);

        binding.txtFrase.animate()
                .scaleX(1f) // Aumenta até o tamanho original
                .scaleY(1f)
                .setDuration(500)  // Duração da animação
                .start();
    }

    // Lidar com o clique no botão de voltar na Toolbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Same rule as the back callback in onCreate; change both together.
            if (from != null) {
                Intent intentback = new Intent(FraseActivity.this, MainActivity.class);
                startActivity(intentback);
                overridePendingTransition(2130771980, 2130771981);
                finish();
            } else {
                interstitialHelper.showAd(() -> {
                    finish();
                    overridePendingTransition(2130771980, 2130771981);
                });
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
