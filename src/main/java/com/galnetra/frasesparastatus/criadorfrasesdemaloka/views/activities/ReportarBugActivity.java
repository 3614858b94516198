/*
 * Lets the user write a bug report, checks its length, appends device and account details, and
 * posts it to the server through Retrofit. onCreate builds the view binding, sets up the toolbar
 * and back handling, and then calls iniciarAcoes to attach the text watcher and the two buttons.
 * Tapping send runs validarEdits, disables the send button, builds the final text with
 * gerarMensagemComInfo and enqueues addSupport. A successful response shows a toast and closes the
 * screen; an HTTP error or a network failure re-enables the button and shows a snackbar. The
 * binding and the service field are the state the methods share.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityReportarBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import java.text.DateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportarBugActivity extends AppCompatActivity {

    /**
     * Created once, when the activity instance is constructed, from the client returned by
     * apiClient; only enviarBug uses it.
     */
    private final apiRest service = apiClient.getClient().create(apiRest.class);
    private ActivityReportarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the enter and exit animations for this screen before the layout is inflated.
        overridePendingTransition(2130772000, 2130772001);
        super.onCreate(savedInstanceState);
        binding = ActivityReportarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The system back press, the toolbar up arrow and the cancel button all just finish the
        // activity, with no confirmation.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        iniciarAcoes();
    }

    /**
     * Returns the user's text followed by a fixed technical block. The stored token's value is
     * never copied into it; only whether a token exists is reported. For example, a 1080 by 2400
     * pixel display gives the resolution "1080x2400".
     */
    private String gerarMensagemComInfo(String mensagem) {
        Preferencias preferencias = new Preferencias(getApplicationContext());

        String modelo = android.os.Build.MODEL;
        String marca = android.os.Build.MANUFACTURER;
        String versaoAndroid = android.os.Build.VERSION.RELEASE;
        String versaoApp = "N/A";

        // getLanguage yields only the language code, such as "pt", with no country part.
        String idioma = getResources().getConfiguration().locale.getLanguage();
        String dataAtual = DateFormat.getDateTimeInstance().format(new Date());

        String idUser = preferencias.getString("ID_USER");
        // A missing or empty stored id is replaced by a placeholder, so the line always has a
        // value.
        if (idUser == null || idUser.isEmpty()) idUser = "Não disponível";

        String token = preferencias.getString("TOKEN_USER");
        String tokenInfo = (token != null && !token.isEmpty()) ? "Disponível" : "Não disponível";

        int largura = getResources().getDisplayMetrics().widthPixels;
        int altura = getResources().getDisplayMetrics().heightPixels;
        String resolucao = largura + "x" + altura;

        // 🌐 Tipo de conexão
        String tipoConexao = "Indefinido";
        // The type stays "Indefinido" when the active network is connected but is neither Wi-Fi
        // nor mobile, or when the lookup throws. It becomes "Sem conexão" when there is no active
        // network.
        try {
            android.net.ConnectivityManager conexaoManager = (android.net.ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);

            android.net.NetworkInfo info = conexaoManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getType() == android.net.ConnectivityManager.TYPE_WIFI) {
                    tipoConexao = "Wi-Fi";
                } else if (info.getType() == android.net.ConnectivityManager.TYPE_MOBILE) {
                    tipoConexao = "Móvel (4G/3G)";
                }
            } else {
                tipoConexao = "Sem conexão";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 💾 Memória RAM
        android.app.ActivityManager activityManager = (android.app.ActivityManager)
                getSystemService(ACTIVITY_SERVICE);
        android.app.ActivityManager.MemoryInfo memoryInfo = new android.app.ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Integer division by 1048576 truncates to whole megabytes. For example, 4,000,000,000
        // bytes becomes 3814 MB.
        long ramTotal = memoryInfo.totalMem / (1024L * 1024L);
        long ramDisponivel = memoryInfo.availMem / (1024L * 1024L);

        return mensagem +
                "\n\n━━━━━━━━━━━━━━━━━━━━━━━━━━━━\n" +
                "INFORMAÇÕES TÉCNICAS\n" +
                "━━━━━━━━━━━━━━━━━━━━━━━━━━━━\n" +
                "Versão: " + versaoApp + "\n" +
                "Android: " + versaoAndroid + "\n" +
                "Aparelho: " + marca + " " + modelo + "\n" +
                "Idioma: " + idioma + "\n" +
                "Data e hora: " + dataAtual + "\n\n" +
                "ID do usuário: " + idUser + "\n" +
                "Token: " + tokenInfo + "\n\n" +
                "Resolução da tela: " + resolucao + "\n" +
                "Conexão: " + tipoConexao + "\n\n" +
                "RAM Total: " + ramTotal + " MB\n" +
                "RAM Livre: " + ramDisponivel + " MB";
    }

    public void iniciarAcoes() {
        // The watcher validates the message on each edit.
        binding.editMensagem.addTextChangedListener(new SupportTextWatcher(binding.editMensagem));

        binding.btnCancelarBug.setOnClickListener(v -> finish());
        binding.btnEnviarBug.setOnClickListener(v -> enviarBug());
    }

    private void enviarBug() {
        // Validation runs first, so text that is too short or too long never reaches the server
        // and the button stays enabled.
        if (!validarEdits()) return;
        // Disabling the button stops repeated sends while a request is in flight. Both error
        // callbacks turn it back on.
        binding.btnEnviarBug.setEnabled(false);
        if (binding.editMensagem.getText() == null) return;
        String mensagemFinal = gerarMensagemComInfo(binding.editMensagem.getText().toString());

        service.addSupport(mensagemFinal).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                // isSuccessful only checks for an HTTP 2xx status. The ApiResponse body is not
                // inspected.
                if (response.isSuccessful()) {
                    Ajuda.showToast(getApplicationContext(), getString(R.string.mensagem_enviada));
                    finish();
                } else {
                    binding.btnEnviarBug.setEnabled(true);
                    Ajuda.showSnackErro(getApplicationContext(), R.string.erro_enviar_mensagem, binding.layoutReportarBug);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                binding.btnEnviarBug.setEnabled(true);
                Ajuda.showSnackErro(getApplicationContext(), R.string.erro_enviar_mensagem, binding.layoutReportarBug);
            }
        });
    }

    /**
     * Accepts a message whose trimmed length is 20 to 300 characters inclusive. Null text counts
     * as empty. For example, "  abc  " trims to 3 characters and gets the too-short error, while
     * 301 characters gets the too-long error. On failure it sets the field error, focuses the
     * field and returns false.
     */
    private boolean validarEdits() {
        String mensagem = "";

        if (binding.editMensagem.getText() != null) mensagem = binding.editMensagem.getText().toString().trim();

        if (mensagem.isEmpty() || mensagem.length() < 20) {
            binding.editMensagem.setError(getString(R.string.erro_texto_curto));
            requestFocus(binding.editMensagem);
            return false;
        } else if (mensagem.length() > 300) {
            binding.editMensagem.setError(getString(R.string.erro_texto_longo));
            requestFocus(binding.editMensagem);
            return false;
        }

        return true;
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only when the field actually accepts focus.
        if (view.requestFocus()) getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the view it was attached to so that afterTextChanged can check the view's id before
     * validating.
     */
    private class SupportTextWatcher implements TextWatcher {

        private final View view;

        private SupportTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // This runs on every edit, so the length error shows while the user types, not only
            // when they tap send (a shown error is not cleared here).
            if (view.getId() == R.id.editMensagem) {
                validarEdits();
            }
        }
    }
}
