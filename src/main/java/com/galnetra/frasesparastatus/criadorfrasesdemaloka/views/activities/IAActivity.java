/*
 * Asks a chat-completions service for one status phrase built from the chosen theme, tone,
 * language and optional free text, then shows it with copy, share and create actions. Users who
 * are not pro get a daily quota, kept in Preferencias as a day key plus a used count. A successful
 * phrase spends one credit, a watched rewarded ad returns one, and the counter on screen is
 * refreshed in onResume. Each phrase from a response is prepended to a JSON history that a bottom
 * sheet lists. Both generate buttons stay disabled while a request is in flight.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.HistoricoAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityFrasesIaBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetHistoricoIaBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.DialogLimiteExcedidoBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.FraseGerada;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.GPTRequest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.GPTResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.GPTService;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.NetworkUtil;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.RecompensaManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IAActivity extends AppCompatActivity {

    // Frases grátis por dia para quem não é pro
    private static final int LIMITE_DIARIO = 3;
    // Quantas frases o histórico guarda
    private static final int MAXIMO_HISTORICO = 50;

    private ActivityFrasesIaBinding binding;
    private Preferencias preferencias;
    private RecompensaManager recompensaManager;
    private GPTService gptService;
    /**
     * One Gson instance both parses and writes the history list for carregarHistorico and
     * salvarNoHistorico.
     */
    private final Gson gson = new Gson();
    /**
     * Starts empty and is replaced only by mostrarResultado, either from a response or from the
     * history sheet. Copy, share and create act on this value rather than on the text view.
     */
    private String fraseAtual = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFrasesIaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preferencias = new Preferencias(getApplicationContext());

        // Anúncio premiado para ganhar mais uma frase quando acabar o limite do dia
        recompensaManager = new RecompensaManager(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Loading now, before the limit is reached, gives the rewarded ad time to be ready when
        // dialogLimite offers it.
        recompensaManager.loadAd();

        // Cliente do endereço de chat-completions
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL whose path does not end in '/', so url_gpt must keep that
        // trailing slash. The OkHttp client above allows 30 s to connect and 60 s to read a reply.
        gptService = new Retrofit.Builder()
                .baseUrl(getString(R.string.url_gpt))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GPTService.class);

        // Configurando a Toolbar
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar can be null; the Up arrow enabled here is handled in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        // Chips and spinners are filled before any click listener exists, so their values are in
        // place before gerar can run.
        montarTemas();
        montarSpinners();
        atualizarCreditos();

        // mostrarResultado and mostrarErro each hide the other panel, so from this all-hidden
        // start at most one of the two is visible.
        binding.layoutResultado.setVisibility(View.GONE);
        binding.includeerro.getRoot().setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);

        iniciarAcoes();

        // Back goes through fechar, so it plays the same exit animation as the Up arrow.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                fechar();
            }
        });
    }

    // Um chip por tema, só um marcado de cada vez
    private void montarTemas() {
        // With both single selection and required selection set, tapping the checked chip cannot
        // clear it, so once the first chip is checked one theme stays selected.
        binding.chipGroupTemas.setSingleSelection(true);
        binding.chipGroupTemas.setSelectionRequired(true);
        String[] temas = getResources().getStringArray(R.array.ia_temas);
        for (int i = 0; i < temas.length; i++) {
            Chip chip = new Chip(this);
            // Each chip needs a unique id so that getCheckedChipId and findViewById in
            // montarPrompt can find it.
            chip.setId(View.generateViewId());
            chip.setText(temas[i]);
            chip.setCheckable(true);
            binding.chipGroupTemas.addView(chip);
            if (i == 0) {
                chip.setChecked(true);
            }
        }
    }

    private void montarSpinners() {
        // Tone and language come from string arrays; until the user picks something, each spinner
        // reports the first item of its array.
        ArrayAdapter<CharSequence> tons = ArrayAdapter.createFromResource(this, R.array.ia_tons, android.R.layout.simple_spinner_item);
        tons.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerTom.setAdapter(tons);

        ArrayAdapter<CharSequence> idiomas = ArrayAdapter.createFromResource(this, R.array.ia_idiomas, android.R.layout.simple_spinner_item);
        idiomas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerIdioma.setAdapter(idiomas);
    }

    private void iniciarAcoes() {
        // Both buttons run the same gerar, so every press goes through the network and quota
        // checks.
        binding.btnGerar.setOnClickListener(v -> gerar());
        binding.btnGerarNovamente.setOnClickListener(v -> gerar());

        binding.btnCopiar.setOnClickListener(v -> {
            Ajuda.logEvento(getApplicationContext(), "IA_COPIAR");
            copiar(fraseAtual);
        });

        binding.btnCompartilhar.setOnClickListener(v -> {
            Ajuda.logEvento(getApplicationContext(), "IA_COMPARTILHAR");
            Ajuda.compartilharTexto(this, fraseAtual);
        });

        binding.btnCriar.setOnClickListener(v -> {
            Ajuda.logEvento(getApplicationContext(), "IA_CRIAR");
            criar(fraseAtual);
        });

        binding.Historico.setOnClickListener(v -> bsHistorico());

        // Retry hides the error panel first; gerar shows it again if the network or the request
        // fails.
        binding.includeerro.buttonTryAgain.setOnClickListener(v -> {
            binding.includeerro.getRoot().setVisibility(View.GONE);
            gerar();
        });
    }

    // Monta o pedido com o tema, o tom, o idioma e o texto próprio
    private String montarPrompt() {
        String tema = "";
        // getCheckedChipId returns View.NO_ID when nothing is checked, and the theme then stays
        // empty.
        int chipId = binding.chipGroupTemas.getCheckedChipId();
        if (chipId != View.NO_ID) {
            Chip chip = binding.chipGroupTemas.findViewById(chipId);
            if (chip != null) {
                tema = chip.getText().toString();
            }
        }
        String tom = String.valueOf(binding.spinnerTom.getSelectedItem());
        String idioma = String.valueOf(binding.spinnerIdioma.getSelectedItem());

        // The ia_prompt format string receives the theme, tone and language in that order.
        // ia_prompt_personalizado then receives the whole base prompt followed by the user's text.
        String prompt = getString(R.string.ia_prompt, tema, tom, idioma);
        // getText can be null; input that is blank after trim adds nothing to the prompt.
        String personalizado = binding.inputPersonalizado.getText() != null
                ? binding.inputPersonalizado.getText().toString().trim() : "";
        if (!personalizado.isEmpty()) {
            prompt = getString(R.string.ia_prompt_personalizado, prompt, personalizado);
        }
        return prompt;
    }

    private void gerar() {
        // The network is checked before the quota, so offline users see the error panel and are
        // never shown the limit dialog.
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            mostrarErro(getString(R.string.erro_sem_internet));
            return;
        }

        // Sem créditos no dia: oferece anúncio, planos ou cancelar
        if (!preferencias.eProE() && creditosRestantes() <= 0) {
            dialogLimite();
            return;
        }

        binding.includeerro.getRoot().setVisibility(View.GONE);
        // Disabling both generate buttons until terminarCarregamento keeps a second request from
        // starting while this one is pending.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnGerar.setEnabled(false);
        binding.btnGerarNovamente.setEnabled(false);

        Ajuda.logEvento(getApplicationContext(), "IA_GERAR");
        // The ia_chave_api value goes into the Authorization header with the Bearer prefix.
        // enqueue runs the call off the main thread and delivers the callbacks back on the main
        // thread.
        gptService.gerarFrase("Bearer " + getString(R.string.ia_chave_api), new GPTRequest(montarPrompt()))
                .enqueue(new Callback<GPTResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<GPTResponse> call, @NonNull Response<GPTResponse> response) {
                        // The response can arrive after the screen has closed; returning early
                        // avoids touching the views of a finished Activity.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        terminarCarregamento();
                        GPTResponse corpo = response.body();
                        // Every level of the body is checked, and the cleaned text must not be
                        // empty. A reply whose content is just two quote marks cleans to "" and
                        // goes to the error branch.
                        if (response.isSuccessful() && corpo != null && corpo.choices != null && !corpo.choices.isEmpty()
                                && corpo.choices.get(0).message != null && corpo.choices.get(0).message.content != null
                                && !limparFrase(corpo.choices.get(0).message.content).isEmpty()) {
                            String frase = limparFrase(corpo.choices.get(0).message.content);
                            // Only a usable phrase spends a credit; HTTP errors, empty replies and
                            // connection failures cost nothing.
                            if (!preferencias.eProE()) {
                                usarCredito();
                            }
                            salvarNoHistorico(frase);
                            mostrarResultado(frase);
                        } else {
                            mostrarErro(getString(R.string.erro_generico));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GPTResponse> call, @NonNull Throwable t) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // Any transport failure, including the connect or read timeouts, shows the
                        // connection message.
                        terminarCarregamento();
                        mostrarErro(getString(R.string.erro_conexao));
                    }
                });
    }

    private void terminarCarregamento() {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnGerar.setEnabled(true);
        binding.btnGerarNovamente.setEnabled(true);
    }

    // Tira espaços e aspas em volta da resposta
    private String limparFrase(String texto) {
        String frase = texto.trim();
        // Each pass strips one pair of surrounding quotes, straight or curly in any mix, and the
        // loop repeats while both ends still carry one. Example: "“Seja forte”" loses the straight
        // pair, then the curly pair, leaving Seja forte. The length check leaves a lone quote
        // character as it is.
        while (frase.length() > 1 && (frase.startsWith("\"") || frase.startsWith("“")) && (frase.endsWith("\"") || frase.endsWith("”"))) {
            frase = frase.substring(1, frase.length() - 1).trim();
        }
        return frase;
    }

    private void mostrarResultado(String frase) {
        fraseAtual = frase;
        binding.includeerro.getRoot().setVisibility(View.GONE);
        binding.layoutResultado.setVisibility(View.VISIBLE);
        binding.txtResultado.setText(frase);
        // Posting defers the scroll until the newly visible result has been laid out, so getTop
        // gives its real position.
        binding.nested.post(() -> binding.nested.smoothScrollTo(0, binding.layoutResultado.getTop()));
    }

    private void mostrarErro(String mensagem) {
        binding.layoutResultado.setVisibility(View.GONE);
        binding.includeerro.getRoot().setVisibility(View.VISIBLE);
        binding.includeerro.msgErro.setText(mensagem);
        binding.nested.post(() -> binding.nested.smoothScrollTo(0, binding.includeerro.getRoot().getTop()));
    }

    private void copiar(String frase) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; in that case nothing is copied and no toast is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("frase", frase));
            Ajuda.showToast(getApplicationContext(), R.string.ia_frase_copiada);
        }
    }

    private void criar(String frase) {
        Intent intent = new Intent(this, EscolherActivity.class);
        // The phrase travels to EscolherActivity under the "frase" extra.
        intent.putExtra("frase", frase);
        startActivity(intent);
    }

    /* -------------------------------------------------------------------------
       CRÉDITOS DO DIA
       ------------------------------------------------------------------------- */

    // Zera a contagem quando muda o dia
    private int creditosRestantes() {
        // The day key is the local date as yyyyMMdd, formatted with Locale.US so its digits stay
        // ASCII. Any mismatch with the stored key, including a missing value, starts the day over
        // with zero used.
        String hoje = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!hoje.equals(preferencias.getString("ia_data_creditos"))) {
            preferencias.setString("ia_data_creditos", hoje);
            preferencias.setInt("ia_frases_usadas", 0);
        }
        // Example: with 1 used, this returns 3 - 1 = 2. Math.max keeps the result at 0 if the
        // stored count ever exceeds the limit.
        return Math.max(0, LIMITE_DIARIO - preferencias.getInt("ia_frases_usadas"));
    }

    private void usarCredito() {
        // The day check runs first, so the first phrase of a new day increments a freshly reset
        // count instead of the previous day's.
        creditosRestantes();
        preferencias.setInt("ia_frases_usadas", preferencias.getInt("ia_frases_usadas") + 1);
        atualizarCreditos();
    }

    // O anúncio assistido devolve uma frase do dia
    private void ganharCredito() {
        creditosRestantes();
        // Never drops below zero: a count of 3 used becomes 2, giving one credit back, while a
        // count of 0 stays 0.
        preferencias.setInt("ia_frases_usadas", Math.max(0, preferencias.getInt("ia_frases_usadas") - 1));
        atualizarCreditos();
    }

    private void atualizarCreditos() {
        if (preferencias.eProE()) {
            binding.progressoCreditos.setVisibility(View.GONE);
            binding.textCreditos.setText(getString(R.string.ia_creditos_ilimitados));
            return;
        }
        int restantes = creditosRestantes();
        binding.progressoCreditos.setVisibility(View.VISIBLE);
        // The bar counts down: its maximum is the daily limit and its progress is what is left, so
        // 2 left out of 3 fills two thirds.
        binding.progressoCreditos.setMax(LIMITE_DIARIO);
        binding.progressoCreditos.setProgress(restantes);
        binding.textCreditos.setText(getString(R.string.ia_creditos, restantes, LIMITE_DIARIO));
    }

    private void dialogLimite() {
        DialogLimiteExcedidoBinding dialogBinding = DialogLimiteExcedidoBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setView(dialogBinding.getRoot())
                .create();

        dialogBinding.mensagem.setText(getString(R.string.ia_limite_mensagem, LIMITE_DIARIO));
        recompensaManager.loadAd();

        dialogBinding.btnAssistirAnuncio.setOnClickListener(v -> {
            dialog.dismiss();
            // On reward, ganharCredito frees one slot and gerar runs at once, spending that slot
            // only if a phrase arrives.
            recompensaManager.showAd(
                    () -> {
                        Ajuda.logEvento(getApplicationContext(), "IA_ANUNCIO_PREMIADO");
                        ganharCredito();
                        gerar();
                    },
                    () -> Ajuda.showToast(IAActivity.this, R.string.msg_anuncio_nao_carregou)
            );
        });

        dialogBinding.btnVerPlanos.setOnClickListener(v -> {
            dialog.dismiss();
            // Plans open in IABActivity with the same slide animation used on exit.
            startActivity(new Intent(IAActivity.this, IABActivity.class));
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        });

        dialogBinding.btnCancelar.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /* -------------------------------------------------------------------------
       HISTÓRICO
       ------------------------------------------------------------------------- */

    private List<FraseGerada> carregarHistorico() {
        // A missing or empty value, JSON that fails to parse, or a null result all give a new
        // empty list. A corrupted history is therefore replaced on the next save instead of
        // breaking the screen.
        String json = preferencias.getString("historico_ia");
        if (json != null && !json.isEmpty()) {
            try {
                Type tipo = new TypeToken<List<FraseGerada>>() {}.getType();
                List<FraseGerada> lista = gson.fromJson(json, tipo);
                if (lista != null) {
                    return lista;
                }
            } catch (Exception ignored) {
            }
        }
        return new ArrayList<>();
    }

    // A mais nova fica no topo
    private void salvarNoHistorico(String frase) {
        List<FraseGerada> historico = carregarHistorico();
        // Prepending keeps the newest entry first; with 50 entries stored, the 51st addition drops
        // the oldest from the end.
        historico.add(0, new FraseGerada(frase, System.currentTimeMillis()));
        while (historico.size() > MAXIMO_HISTORICO) {
            historico.remove(historico.size() - 1);
        }
        // The whole list is serialized and written back on every save.
        preferencias.setString("historico_ia", gson.toJson(historico));
    }

    private void bsHistorico() {
        List<FraseGerada> historico = carregarHistorico();
        // An empty history shows a toast instead of an empty sheet.
        if (historico.isEmpty()) {
            Ajuda.showToast(getApplicationContext(), R.string.ia_historico_vazio);
            return;
        }

        BottomSheetDialog bsdialog = new BottomSheetDialog(this, R.style.ThemeOverlay_App_ShapeAppearanceOverlay);
        BottomsheetHistoricoIaBinding bsBinding = BottomsheetHistoricoIaBinding.inflate(getLayoutInflater());

        bsBinding.rvHistorico.setLayoutManager(new LinearLayoutManager(this));
        bsBinding.rvHistorico.setAdapter(new HistoricoAdaptador(historico, (frase, acao) -> {
            // Actions arrive as strings from HistoricoAdaptador. Copy and share leave the sheet
            // open, while create and any other value close it first.
            switch (acao) {
                case "copiar":
                    copiar(frase);
                    break;
                case "compartilhar":
                    Ajuda.compartilharTexto(this, frase);
                    break;
                case "criar":
                    bsdialog.dismiss();
                    criar(frase);
                    break;
                default:
                    // "ver": mostra a frase no resultado
                    bsdialog.dismiss();
                    mostrarResultado(frase);
                    break;
            }
        }));

        // btnAplicar only closes the sheet.
        bsBinding.btnAplicar.setOnClickListener(v -> bsdialog.dismiss());

        bsdialog.setContentView(bsBinding.getRoot());
        bsdialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pode ter virado pro na tela de planos
        atualizarCreditos();
    }

    private void fechar() {
        finish();
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            fechar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
