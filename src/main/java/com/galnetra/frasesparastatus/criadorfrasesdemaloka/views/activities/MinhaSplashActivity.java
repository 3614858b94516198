/*
 * Launch screen that decides, from stored preferences and launch extras, what runs before the next
 * screen and which screen opens. onCreate copies notification extras into fields, then either
 * waits briefly or runs a chain of steps linked by callbacks: consent, then an in-app update
 * check, then an interstitial ad. The chain's branches end in startMainActivity, which routes by
 * tipo_notificacao to a detail screen or to MainActivity and then finishes this activity. A
 * fallback timer limits how long the ad path can hold the user on this screen.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivitySplashBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.InstallReferrerHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.GoogleMobileAdsConsentManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class MinhaSplashActivity extends AppCompatActivity {

    private InterstitialAd interstitialAd;
    /**
     * Set to true just before show() and cleared when the ad is dismissed or fails to show, so a
     * second mostrarAd call while an ad is up goes straight to navigation.
     */
    private final AtomicBoolean isAdDisplayed = new AtomicBoolean(false);
    /**
     * Non-null only while the nine-second ad deadline is pending; cancelFallbackTimer nulls it so
     * a cancelled timer is never cancelled twice.
     */
    private CountDownTimer fallbackTimer;
    private Preferencias preferencias;
    private String from;
    private int id = 0;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Starts as an empty string rather than null so the equals checks in startMainActivity are
     * safe when the launch carries no extras.
     */
    private String tipo_notificacao = "";
    private int userid = 0;
    private String name;
    private String bio;
    private String user;
    private String userimage;
    private String categoria;
    private String title;
    private String titulo_categoria;
    private String image;
    private String frase = "";
    private String type;
    private String original;
    private int downloads;
    private int views;
    private String created;
    private int like;
    private String local;
    private AppUpdateManager appUpdateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before any branching, so the splash view shows for the whole consent,
        // update and ad sequence.
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Lendo notificacao

        Bundle bundle = getIntent().getExtras();
        // Only keys that are present are copied; absent keys leave the field defaults (null, 0 or
        // the empty string), which startMainActivity forwards unchanged.
        if (bundle != null) {

            if (bundle.containsKey("tipo_notificacao")) {
                tipo_notificacao = bundle.getString("tipo_notificacao");
            }

            if (bundle.containsKey("from")) {
                from = bundle.getString("from");
            }

            if (bundle.containsKey("id")) {
                id = bundle.getInt("id");
            }

            if (bundle.containsKey("name")) {
                name = bundle.getString("name");
            }

            if (bundle.containsKey("image")) {
                image = bundle.getString("image");
            }

            if (bundle.containsKey("frase")) {
                frase = bundle.getString("frase");
            }

            if (bundle.containsKey("bio")) {
                bio = bundle.getString("bio");
            }

            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
            }

            // The user id falls back through three keys in order. For example, extras holding only
            // id=42 give both id=42 and userid=42, while user_id=7 with id=42 gives userid=7.
            if (bundle.containsKey("user_id")) {
                userid = bundle.getInt("user_id");
            } else if (bundle.containsKey("userid")) {
                userid = bundle.getInt("userid");
            } else if (bundle.containsKey("id")) {
                userid = bundle.getInt("id");
            }

            if (bundle.containsKey("user")) {
                user = bundle.getString("user");
            }

            if (bundle.containsKey("userimage")) {
                userimage = bundle.getString("userimage");
            }

            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
            }

            if (bundle.containsKey("original")) {
                original = bundle.getString("original");
            }

            if (bundle.containsKey("downloads")) {
                downloads = bundle.getInt("downloads");
            }

            if (bundle.containsKey("views")) {
                views = bundle.getInt("views");
            }

            if (bundle.containsKey("created")) {
                created = bundle.getString("created");
            }

            if (bundle.containsKey("titulo")) {
                titulo_categoria = bundle.getString("titulo");
            }

            if (bundle.containsKey("categoria")) {
                categoria = bundle.getString("categoria");
            }

            if (bundle.containsKey("local")) {
                local = bundle.getString("local");
            }

            if (bundle.containsKey("like")) {
                like = bundle.getInt("like");
            }

        }

        preferencias = new Preferencias(getApplicationContext());

        // Origin capture runs once per install: the flag is set right after, so later launches
        // skip it.
        if (!preferencias.getBooleanF("primeira_instalacao")) {
            InstallReferrerHelper.capturarOrigem(this);

            preferencias.setBoolean("primeira_instalacao", true);
        }

        // When eProE reports true, consent and ads are skipped and only a fixed 800 ms pause
        // precedes navigation.
        if (preferencias.eProE()) {

            // A single 800 ms interval means onTick has nothing to do and onFinish fires once.
            new CountDownTimer(800L, 800L) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    startMainActivity();
                }
            }.start();

        } else {
            initializeConsentFlow();
        }

    }

    private void initializeConsentFlow() {
        googleMobileAdsConsentManager = new GoogleMobileAdsConsentManager(this);

        // The result reaches handleConsentStatus either through the consent form's callback or
        // directly from the stored status, so both paths continue the same way.
        googleMobileAdsConsentManager.requestConsentInfoUpdate(consentInfoUpdated -> {

            // The form is shown only when the update succeeded and consent is still required; a
            // failed update falls back to whatever status is already stored.
            if (consentInfoUpdated && googleMobileAdsConsentManager.isConsentRequired()) {
                googleMobileAdsConsentManager.showConsentForm(this::handleConsentStatus);
            } else {
                handleConsentStatus(googleMobileAdsConsentManager.getConsentStatusFromUMP());
            }

        });
    }

    private void handleConsentStatus(GoogleMobileAdsConsentManager.ConsentStatus status) {
        // Only these two statuses lead on to the update check and ads; any other status skips both
        // and navigates at once.
        if (status == GoogleMobileAdsConsentManager.ConsentStatus.PERSONALIZED ||
                status == GoogleMobileAdsConsentManager.ConsentStatus.NON_PERSONALIZED) {

            boolean isNonPersonalized = (status == GoogleMobileAdsConsentManager.ConsentStatus.NON_PERSONALIZED);
            // Stored before any ad request, presumably read by getAdRequest when the interstitial
            // is loaded.
            preferencias.setNonPersonalizedAds(isNonPersonalized);

            verificarAtualizacaoApp();
        } else {
            startMainActivity();
        }
    }

    private void loadAdMobInterstitial() {
        // The deadline starts before the load request, so it covers both load time and the wait
        // before the ad appears.
        startFallbackTimer();

        InterstitialAd.load(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                preferencias.getAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Callbacks can arrive after this screen has already navigated away
                        // because of the timer; the isFinishing checks drop them.
                        if (isFinishing()) return;
                        interstitialAd = ad;
                        configureAdCallbacks();
                        mostrarAd();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        if (isFinishing()) return;
                        interstitialAd = null;
                        startMainActivity();
                    }
                });
    }

    private void configureAdCallbacks() {
        // Guards against the ad being cleared by onDestroy between the load callback and this
        // call.
        if (interstitialAd == null) return;
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isAdDisplayed.set(false);
                // The ad is single-use, so the reference is dropped once it closes.
                interstitialAd = null;
                startMainActivity();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                isAdDisplayed.set(false);
                startMainActivity();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isAdDisplayed.set(true);
                // Once the ad is visible, the user's dismissal decides when to leave, so the
                // nine-second deadline must not cut the ad short.
                cancelFallbackTimer();
            }
        });
    }

    private void mostrarAd() {
        // eProE is checked again here, so a status that changes while the ad loads still
        // suppresses it.
        if (interstitialAd == null || isFinishing() || preferencias.eProE()) {
            startMainActivity();
            return;
        }

        if (!isAdDisplayed.get()) {
            isAdDisplayed.set(true);
            interstitialAd.show(MinhaSplashActivity.this);
        } else {
            startMainActivity();
        }
    }

    private void startMainActivity() {
        // startMainActivity can be reached from the timer, ad callbacks and the update path;
        // because finish() runs at the end, every call after the first returns here.
        if (isFinishing()) return;
        cancelFallbackTimer();

        Intent intent;

        // A destination is chosen only when from was supplied; otherwise, or for an unknown
        // tipo_notificacao, MainActivity opens.
        if (from != null && tipo_notificacao.equals("usuario")) {
            intent = new Intent(this, UsuarioActivity.class);
            intent.putExtra("id", userid);
            intent.putExtra("name", name);
            intent.putExtra("image", userimage);
            intent.putExtra("bio", bio);
            intent.putExtra("from", "notification");
        } else if (from != null && tipo_notificacao.equals("imagem")) {
            intent = new Intent(this, ImagemActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            intent.putExtra("downloads", downloads);
            intent.putExtra("views", views);
            intent.putExtra("user", user);
            intent.putExtra("local", local);
            intent.putExtra("userid", userid);
            intent.putExtra("userimage", userimage);
            intent.putExtra("original", original);
            intent.putExtra("type", type);
            intent.putExtra("created", created);
            intent.putExtra("like", like);
            intent.putExtra("from", "notification");
        } else if (from != null && tipo_notificacao.equals("categoria") && categoria != null && !categoria.isEmpty()) {
            intent = new Intent(this, FrasesActivity.class);
            intent.putExtra("from", "notification");
            intent.putExtra("titulo", titulo_categoria);
            intent.putExtra("categoria", categoria);
        } else if (from != null && tipo_notificacao.equals("pro")) {
            intent = new Intent(this, IABActivity.class);
            intent.putExtra("from", "notification");
        } else if (from != null && tipo_notificacao.equals("frase")) {
            intent = new Intent(this, FraseActivity.class);
            intent.putExtra("frase", frase);
            intent.putExtra("from", "notification");
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        startActivity(intent);
        finish();
    }

    private void startFallbackTimer() {
        // Nine seconds total with one-second ticks; only onFinish acts, sending the user on if the
        // ad has not yet shown.
        fallbackTimer = new CountDownTimer(9000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                startMainActivity();
            }
        }.start();
    }

    private void cancelFallbackTimer() {
        if (fallbackTimer != null) {
            fallbackTimer.cancel();
            fallbackTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // appUpdateManager exists only after verificarAtualizacaoApp has run, so paid users and
        // users whose consent blocked the ad path never reach this check.
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                // A flexible update downloads in the background; once it is DOWNLOADED,
                // completeUpdate installs it when the user returns to this screen.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager.completeUpdate();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            // The callback is detached so a dismissal arriving after destruction cannot start
            // navigation from a destroyed activity.
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
        cancelFallbackTimer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The update flow started in verificarAtualizacaoApp uses request code 991. Whether the
        // user accepts or declines, the splash continues to the ad path.
        if (requestCode == 991) {
            loadAdMobInterstitial();
        }
    }

    private void verificarAtualizacaoApp() {
        // The manager is kept in a field so onResume can later finish a flexible update downloaded
        // during this flow.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Only flexible updates are offered; when an update is available but not allowed
                // as flexible, the ad path continues immediately.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        // Abre tela de atualizacao

                        int REQUEST_CODE_UPDATE = 991;
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                MinhaSplashActivity.this,
                                REQUEST_CODE_UPDATE
                        );
                        // This return exits only the listener; the ad load is deferred until
                        // onActivityResult receives code 991.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadAdMobInterstitial();
                    }
                } else {
                    loadAdMobInterstitial();
                }
            } else {
                loadAdMobInterstitial();
            }
        }).addOnFailureListener(e -> {
            e.printStackTrace();
            loadAdMobInterstitial();
        });
    }
}
