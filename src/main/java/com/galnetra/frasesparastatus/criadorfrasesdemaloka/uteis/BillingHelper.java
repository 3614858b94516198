/*
 * Keeps one process-wide helper that connects to Google Play Billing only when first needed,
 * queues actions until the connection is ready and reports results to a single registered
 * listener. Purchases reach processarCompras in two ways: from onPurchasesUpdated after a buy
 * flow, or from consultarCompras, which queries subscriptions first and one-time products second.
 * Each paid purchase of one of the three product ids turns on the premium flag in Preferencias, is
 * acknowledged if needed and is sent to the server once per token. A completed query that finds no
 * such purchase clears the flag. destroy() drops the client and the queue, and the next call
 * builds them again.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Compras do premium pela Play Billing. Só uma compra confirmada pela loja (estado PURCHASED de um
 * dos produtos abaixo) liga o estado premium; sem loja (BILLING_UNAVAILABLE) nada muda.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    private static final String TAG = "BillingHelper";

    public static final String PRODUTO_MES = "premium_mensal";
    public static final String PRODUTO_ANO = "premium_anual";
    public static final String PRODUTO_VITALICIO = "premium_vitalicio";

    /**
     * The singleton keeps only the application context taken in the constructor, so it does not
     * hold on to the activity passed to getInstance.
     */
    private static BillingHelper instance;

    private final Context context;
    private final Preferencias preferencias;
    private BillingClient billingClient;
    private BillingListener listener;
    /**
     * Actions waiting for the connection. They run in the order they were added once setup returns
     * OK.
     */
    private final List<Runnable> pendentes = new ArrayList<>();
    /**
     * True while a startConnection is in flight, so calls made meanwhile join the queue instead of
     * opening a second connection.
     */
    private boolean conectando = false;

    public interface BillingListener {
        /** Produtos da loja, por id de produto (PRODUTO_MES, PRODUTO_ANO, PRODUTO_VITALICIO). */
        void onProdutosCarregados(Map<String, ProductDetails> produtos);

        /** Uma compra nova foi confirmada e o premium ligado. */
        void onCompraConcluida();

        /** Resultado de restaurar: true se a loja tem uma compra ativa. */
        void onComprasRestauradas(boolean temCompra);

        /** A loja respondeu com erro (código de BillingResponseCode). */
        void onErro(int codigo);
    }

    private BillingHelper(Context context) {
        this.context = context.getApplicationContext();
        this.preferencias = new Preferencias(this.context);
    }

    /**
     * Only the first caller's context is used. Later calls return the same instance whatever
     * activity they pass.
     */
    public static synchronized BillingHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new BillingHelper(activity);
        }
        return instance;
    }

    public void setListener(BillingListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is cleared only if it is still the current one, so a screen that leaves after
     * another has registered does not remove the newer listener.
     */
    public void removerListener(BillingListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    // Conecta à loja (uma vez) e roda a ação quando a conexão estiver pronta.
    private void conectar(Runnable acao) {
        // With a ready client the action runs at once, on the caller's thread, and skips the
        // queue.
        if (billingClient != null && billingClient.isReady()) {
            acao.run();
            return;
        }
        pendentes.add(acao);
        if (conectando) {
            return;
        }
        if (billingClient == null) {
            // The client is built once and reused across reconnects until destroy sets it to null.
            billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        }
        conectando = true;
        // A local copy lets the callbacks tell whether destroy has replaced or dropped the client
        // since this connection began.
        BillingClient cliente = billingClient;
        cliente.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Resposta de uma conexão já encerrada por destroy: ignorada.
                if (cliente != billingClient) {
                    return;
                }
                conectando = false;
                // The queue is copied and cleared before anything runs, so a failed setup discards
                // every queued action. For example, if carregarProdutos and comprar are both
                // queued and setup fails, the listener gets a single onErro, neither action runs
                // and the premium flag stays as it was.
                List<Runnable> acoes = new ArrayList<>(pendentes);
                pendentes.clear();
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (Runnable r : acoes) {
                        r.run();
                    }
                } else {
                    Log.w(TAG, "Loja indisponível: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    avisarErro(billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the flag is reset here. Actions still in the queue wait for the next
                // conectar, which reuses this client, calls startConnection again and then runs
                // them together with the new action.
                if (cliente == billingClient) {
                    conectando = false;
                }
            }
        });
    }

    private void avisarErro(int codigo) {
        // With no listener registered, the error code is dropped.
        if (listener != null) {
            listener.onErro(codigo);
        }
    }

    /** Confere as compras que a loja diz que o usuário tem e atualiza o estado premium. */
    public void checkAllPurchases() {
        // With a null callback the premium flag is the only result, and nothing is reported to the
        // listener.
        consultarCompras(null);
    }

    /** Igual a checkAllPurchases, mas avisa o resultado em onComprasRestauradas. */
    public void restaurarCompras() {
        consultarCompras(temCompra -> {
            if (listener != null) {
                listener.onComprasRestauradas(temCompra);
            }
        });
    }

    private interface ResultadoCompras {
        void onResultado(boolean temCompra);
    }

    // Consulta assinaturas e depois compras únicas; só com as duas respostas OK o estado muda.
    private void consultarCompras(ResultadoCompras resultado) {
        conectar(() -> billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (resultadoSubs, assinaturas) -> {
                    if (resultadoSubs.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        avisarErro(resultadoSubs.getResponseCode());
                        return;
                    }
                    // The field is read again here because destroy may run between the two
                    // asynchronous replies. In that case the second query is not started.
                    if (billingClient == null) {
                        return;
                    }
                    billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                            (resultadoInapp, compras) -> {
                                if (resultadoInapp.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                    avisarErro(resultadoInapp.getResponseCode());
                                    return;
                                }
                                // Both purchase types are merged so processarCompras judges them
                                // together. For example, no subscriptions plus a PURCHASED
                                // premium_vitalicio gives temCompra true, and the flag stays on.
                                List<Purchase> todas = new ArrayList<>(assinaturas);
                                todas.addAll(compras);
                                boolean temCompra = processarCompras(todas);
                                // A loja respondeu e não há compra ativa (assinatura vencida ou
                                // reembolsada): o premium é desligado.
                                if (!temCompra) {
                                    preferencias.setBoolean(Preferencias.CHAVE_PRO, false);
                                }
                                if (resultado != null) {
                                    resultado.onResultado(temCompra);
                                }
                            });
                }));
    }

    /** Busca os três planos na loja; o resultado chega em onProdutosCarregados ou onErro. */
    public void carregarProdutos() {
        conectar(() -> {
            // The map is filled by the subscription reply first and the one-time reply second, so
            // the listener gets at most three entries, and ids the store does not return are
            // simply absent. If the second query fails, the listener receives only onErro and the
            // subscription details already fetched are discarded.
            Map<String, ProductDetails> produtos = new HashMap<>();
            List<QueryProductDetailsParams.Product> assinaturas = new ArrayList<>();
            assinaturas.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PRODUTO_MES).setProductType(BillingClient.ProductType.SUBS).build());
            assinaturas.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PRODUTO_ANO).setProductType(BillingClient.ProductType.SUBS).build());
            List<QueryProductDetailsParams.Product> unicos = new ArrayList<>();
            unicos.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PRODUTO_VITALICIO).setProductType(BillingClient.ProductType.INAPP).build());

            billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(assinaturas).build(),
                    (resultadoSubs, detalhesSubs) -> {
                        if (resultadoSubs.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            avisarErro(resultadoSubs.getResponseCode());
                            return;
                        }
                        for (ProductDetails d : detalhesSubs) {
                            produtos.put(d.getProductId(), d);
                        }
                        if (billingClient == null) {
                            return;
                        }
                        billingClient.queryProductDetailsAsync(
                                QueryProductDetailsParams.newBuilder().setProductList(unicos).build(),
                                (resultadoInapp, detalhesInapp) -> {
                                    if (resultadoInapp.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                        avisarErro(resultadoInapp.getResponseCode());
                                        return;
                                    }
                                    for (ProductDetails d : detalhesInapp) {
                                        produtos.put(d.getProductId(), d);
                                    }
                                    if (listener != null) {
                                        listener.onProdutosCarregados(produtos);
                                    }
                                });
                    });
        });
    }

    /** Abre a tela de compra da loja para o produto. */
    public void comprar(Activity activity, ProductDetails produto) {
        conectar(() -> {
            BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(produto);
            // A subscription purchase needs an offer token, and the first offer in the list is
            // used. One-time products skip this step.
            if (BillingClient.ProductType.SUBS.equals(produto.getProductType())) {
                List<ProductDetails.SubscriptionOfferDetails> ofertas = produto.getSubscriptionOfferDetails();
                if (ofertas == null || ofertas.isEmpty()) {
                    avisarErro(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE);
                    return;
                }
                params.setOfferToken(ofertas.get(0).getOfferToken());
            }
            List<BillingFlowParams.ProductDetailsParams> lista = new ArrayList<>();
            lista.add(params.build());
            BillingResult resultado = billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(lista).build());
            // OK here only means the purchase screen opened. The outcome arrives later through
            // onPurchasesUpdated.
            if (resultado.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                avisarErro(resultado.getResponseCode());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        int codigo = billingResult.getResponseCode();
        // onCompraConcluida fires only if at least one purchase in the list matched a paid app
        // product.
        if (codigo == BillingClient.BillingResponseCode.OK && purchases != null) {
            if (processarCompras(purchases) && listener != null) {
                listener.onCompraConcluida();
            }
        } else if (codigo == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item triggers a full query, which updates the flag and then reports
            // through onComprasRestauradas instead of onCompraConcluida.
            restaurarCompras();
        } else if (codigo != BillingClient.BillingResponseCode.USER_CANCELED) {
            avisarErro(codigo);
        }
    }

    // Liga o premium para cada compra paga de um produto do app; devolve se houve alguma.
    private boolean processarCompras(List<Purchase> compras) {
        boolean temCompra = false;
        for (Purchase compra : compras) {
            // PENDING and other states are skipped, so premium turns on only after the purchase
            // reaches PURCHASED.
            if (compra.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            String produto = null;
            // If one purchase holds several app ids, the last matching id is the one sent to the
            // server.
            for (String id : compra.getProducts()) {
                if (PRODUTO_MES.equals(id) || PRODUTO_ANO.equals(id) || PRODUTO_VITALICIO.equals(id)) {
                    produto = id;
                }
            }
            if (produto == null) {
                continue;
            }
            temCompra = true;
            preferencias.setBoolean(Preferencias.CHAVE_PRO, true);
            // The acknowledgement runs asynchronously, and its result is only logged.
            if (!compra.isAcknowledged() && billingClient != null) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(compra.getPurchaseToken()).build(),
                        resultado -> Log.d(TAG, "Confirmação: " + resultado.getResponseCode()));
            }
            // This is called for every matching purchase on each pass. enviarPremium itself skips
            // tokens it has already sent.
            enviarPremium(compra.getPurchaseToken(), produto);
        }
        return temCompra;
    }

    // Informa a compra ao servidor uma vez por token, se o usuário entrou na conta.
    private void enviarPremium(String token, String produto) {
        String usuario = preferencias.getString("ID_USER");
        // Nothing is sent without a stored user id. Only the last sent token is remembered: if
        // token A is sent and later token B, a later pass that sees A sends A again.
        if (usuario == null || usuario.isEmpty() || token.equals(preferencias.getString("premium_token_enviado"))) {
            return;
        }
        apiRest service = apiClient.getClient().create(apiRest.class);
        service.alterarPremium(usuario, token, produto).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    // The token is saved only on a successful HTTP response. After a failure, the
                    // next pass that sees the same purchase sends it again.
                    preferencias.setString("premium_token_enviado", token);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                Log.e(TAG, "Erro ao enviar premium", t);
            }
        });
    }

    /** Encerra a conexão com a loja; uma chamada seguinte reconecta. */
    public void destroy() {
        if (billingClient != null) {
            // Callbacks that are still pending from this client are ignored by the client-identity
            // check in conectar. The listener itself stays registered.
            billingClient.endConnection();
            billingClient = null;
        }
        conectando = false;
        pendentes.clear();
    }
}
