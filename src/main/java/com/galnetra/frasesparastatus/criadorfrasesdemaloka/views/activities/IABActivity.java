/*
 * Paywall screen that sells the premium plans through the shared BillingHelper. The screen
 * registers itself as the helper's listener, shows the benefits list and three plan rows with the
 * annual one pre-selected, then asks the store for product details. Continue stays disabled until
 * onProdutosCarregados fills the product map, and the purchase result comes back through
 * onCompraConcluida, onComprasRestauradas or onErro. Each of these callbacks hops to the UI
 * thread. Closing goes through fechar, which also opens MainActivity when the screen was started
 * with a "from" extra, and onDestroy unregisters from the helper.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityIabBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.NetworkUtil;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.BillingHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IABActivity extends AppCompatActivity implements BillingHelper.BillingListener {

    private ActivityIabBinding binding;
    private Preferencias preferencias;
    private BillingHelper billingHelper;
    /**
     * Keyed by the BillingHelper plan constants; it is empty until the store answers, and onErro
     * treats an empty map as "store never loaded".
     */
    private Map<String, ProductDetails> produtos = new HashMap<>();
    // Plano escolhido; o anual vem marcado (é o recomendado)
    private String planoSelecionado = BillingHelper.PRODUTO_ANO;
    /**
     * Vem de uma notificação quando não é null: fechar leva para a MainActivity.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityIabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preferencias = new Preferencias(getApplicationContext());
        // Any non-null value, even an empty string, makes fechar open MainActivity.
        from = getIntent().getStringExtra("from");

        // The listener must be set before carregarLoja runs, or the product and purchase callbacks
        // would not reach this screen.
        billingHelper = BillingHelper.getInstance(this);
        billingHelper.setListener(this);

        // Vantagens do premium
        binding.listview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.iab_vantagens)));

        iniciarAcoes();
        // Paints the default annual selection; the rows only change state through selecionarPlano.
        selecionarPlano(planoSelecionado);
        carregarLoja();

        // System back goes through fechar too, so it gets the same MainActivity redirect and slide
        // animation as the close icon.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                fechar();
            }
        });
    }

    private void iniciarAcoes() {
        binding.llMes.setOnClickListener(v -> selecionarPlano(BillingHelper.PRODUTO_MES));
        binding.llYear.setOnClickListener(v -> selecionarPlano(BillingHelper.PRODUTO_ANO));
        binding.llVitalicio.setOnClickListener(v -> selecionarPlano(BillingHelper.PRODUTO_VITALICIO));

        // Continuar: abre a compra do plano marcado na loja
        binding.btnContinuar.setOnClickListener(v -> {
            // Null when the store returned no details for the marked plan; the plan can still be
            // selected, so the check happens here and not in selecionarPlano.
            ProductDetails produto = produtos.get(planoSelecionado);
            if (produto == null) {
                Ajuda.showToast(getApplicationContext(), R.string.iab_plano_indisponivel);
                return;
            }
            Ajuda.logEvento(getApplicationContext(), "IAB_CONTINUAR");
            // The outcome arrives later through onCompraConcluida or onErro, not as a return
            // value.
            billingHelper.comprar(this, produto);
        });

        // The answer comes back through onComprasRestauradas.
        binding.restaurar.setOnClickListener(v -> billingHelper.restaurarCompras());

        binding.llTermos.setOnClickListener(v -> {
            Intent intent = new Intent(IABActivity.this, PoliticasActivity.class);
            intent.putExtra("titulo", getString(R.string.txt_arquivos_termos_condicoes));
            intent.putExtra("url", "https://app-site.example/politica/termos-qm.html");
            startActivity(intent);
        });

        binding.llPolitica.setOnClickListener(v -> {
            Intent intent = new Intent(IABActivity.this, PoliticasActivity.class);
            intent.putExtra("url", "https://app-site.example/politica/ppqm.html");
            intent.putExtra("titulo", getString(R.string.politica_titulo));
            startActivity(intent);
        });

        binding.imgFechar.setOnClickListener(v -> fechar());

        // Retry simply reruns carregarLoja, which hides this error panel again before checking the
        // network.
        binding.icerro.buttonTryAgain.setOnClickListener(v -> carregarLoja());
    }

    // Marca o plano escolhido (check visível só no plano marcado)
    private void selecionarPlano(String plano) {
        // Continue reads this field, so it must be updated before the row states.
        planoSelecionado = plano;
        binding.llMes.setSelected(BillingHelper.PRODUTO_MES.equals(plano));
        binding.llYear.setSelected(BillingHelper.PRODUTO_ANO.equals(plano));
        binding.llVitalicio.setSelected(BillingHelper.PRODUTO_VITALICIO.equals(plano));
        binding.ivMesCheck.setVisibility(BillingHelper.PRODUTO_MES.equals(plano) ? View.VISIBLE : View.INVISIBLE);
        binding.ivAno.setVisibility(BillingHelper.PRODUTO_ANO.equals(plano) ? View.VISIBLE : View.INVISIBLE);
        binding.ivVitalicio.setVisibility(BillingHelper.PRODUTO_VITALICIO.equals(plano) ? View.VISIBLE : View.INVISIBLE);
    }

    // Mostra os planos e pede os preços à loja
    private void carregarLoja() {
        // Resets to the plan view with Continue disabled, so nothing can be bought before prices
        // arrive; onProdutosCarregados re-enables it.
        binding.icerro.getRoot().setVisibility(View.GONE);
        binding.produtos.setVisibility(View.VISIBLE);
        binding.btnContinuar.setVisibility(View.VISIBLE);
        binding.btnContinuar.setEnabled(false);

        // When offline, the store is never contacted and the error panel with Retry is shown
        // straight away.
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            mostrarErro(getString(R.string.erro_sem_internet));
            return;
        }
        billingHelper.carregarProdutos();
    }

    /**
     * Hides the plans and Continue together, leaving the error panel's retry button as the only
     * action.
     */
    private void mostrarErro(String mensagem) {
        binding.produtos.setVisibility(View.GONE);
        binding.btnContinuar.setVisibility(View.GONE);
        binding.icerro.getRoot().setVisibility(View.VISIBLE);
        binding.icerro.msgErro.setText(mensagem);
    }

    @Override
    public void onProdutosCarregados(Map<String, ProductDetails> produtos) {
        // Billing callbacks may run off the main thread; the finishing/destroyed guard stops views
        // from being touched after the screen closes.
        runOnUiThread(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // Stored before the empty check, so a failed load also clears any earlier products and
            // makes a later onErro show the error panel.
            this.produtos = produtos;
            if (produtos.isEmpty()) {
                mostrarErro(getString(R.string.iab_erro_loja));
                return;
            }
            ProductDetails mes = produtos.get(BillingHelper.PRODUTO_MES);
            ProductDetails ano = produtos.get(BillingHelper.PRODUTO_ANO);
            ProductDetails vitalicio = produtos.get(BillingHelper.PRODUTO_VITALICIO);
            // A plan missing from the map keeps the text its layout already shows.
            if (mes != null) {
                binding.txtDesMes.setText(getString(R.string.iab_preco_mes, preco(mes)));
            }
            if (ano != null) {
                binding.txtDesAno.setText(getString(R.string.iab_preco_ano, preco(ano)));
            }
            if (vitalicio != null) {
                binding.txtDesVitalicio.setText(getString(R.string.iab_preco_vitalicio, preco(vitalicio)));
            }
            binding.btnContinuar.setEnabled(true);
        });
    }

    // Preço formatado pela loja: a compra única tem um preço, a assinatura o da primeira fase
    private String preco(ProductDetails produto) {
        // One-time purchases have a single price. For subscriptions, only the first offer is read,
        // and the price of its last pricing phase is returned; for example, a free trial phase
        // followed by a paid phase yields the paid price. An empty string is returned when neither
        // kind is present.
        if (produto.getOneTimePurchaseOfferDetails() != null) {
            return produto.getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        List<ProductDetails.SubscriptionOfferDetails> ofertas = produto.getSubscriptionOfferDetails();
        if (ofertas != null && !ofertas.isEmpty()) {
            List<ProductDetails.PricingPhase> fases = ofertas.get(0).getPricingPhases().getPricingPhaseList();
            if (!fases.isEmpty()) {
                return fases.get(fases.size() - 1).getFormattedPrice();
            }
        }
        return "";
    }

    @Override
    public void onCompraConcluida() {
        runOnUiThread(() -> {
            Ajuda.logEvento(getApplicationContext(), "IAB_COMPROU");
            Ajuda.showToast(getApplicationContext(), R.string.iab_compra_concluida);
            // The screen closes only after logging and showing the toast.
            fechar();
        });
    }

    @Override
    public void onComprasRestauradas(boolean temCompra) {
        runOnUiThread(() -> {
            // Both the callback flag and the stored premium preference must be true; otherwise the
            // user only gets the "nothing to restore" toast and stays here.
            if (temCompra && preferencias.eProE()) {
                Ajuda.showToast(getApplicationContext(), R.string.iab_compra_restaurada);
                fechar();
            } else {
                Ajuda.showToast(getApplicationContext(), R.string.iab_nenhuma_compra);
            }
        });
    }

    @Override
    public void onErro(int codigo) {
        runOnUiThread(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // Connection-level codes, or an error before any product loaded, replace the plans
            // with the retry panel. Any other code only shows a toast and leaves the plans usable
            // for another try.
            if (codigo == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
                    || codigo == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
                    || codigo == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                    || produtos.isEmpty()) {
                mostrarErro(getString(R.string.iab_erro_loja));
            } else {
                Ajuda.showToast(getApplicationContext(), R.string.iab_erro_compra);
            }
        });
    }

    private void fechar() {
        if (from != null) {
            // Aberta por uma notificação: não há tela por trás, vai para a principal
            startActivity(new Intent(IABActivity.this, MainActivity.class));
        }
        finish();
        // Applied right after finish so the exit uses the slide animation instead of the default.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before destroy, so no callback arrives for this finished
        // activity.
        if (billingHelper != null) {
            billingHelper.removerListener(this);
            billingHelper.destroy();
        }
    }
}
