/*
 * Loads and shows a single interstitial ad, skipping both steps for pro users and letting
 * SessionManager limit how often an ad is shown. loadAd fills interstitialAd in the background and
 * showAd consumes it. onFinish runs whether the ad closes, fails or is skipped, so callers
 * continue their flow there.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

public class InterstitialHelper {

    private InterstitialAd interstitialAd;

    private final Activity activity;

    private final String adUnitId;
    /**
     * Prevents a second request while one is in flight; both load callbacks clear it.
     */
    private boolean isLoading = false;

    private Preferencias preferencias;

    private final SessionManager sessionManager;

    public InterstitialHelper(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.preferencias = new Preferencias(activity);
        this.sessionManager = new SessionManager(activity);
    }

    public void loadAd() {
        // Does nothing for pro users, while a load is running, or when an ad is already cached.
        if (preferencias.eProE() || isLoading || interstitialAd != null) {
            return;
        }
        isLoading = true;
        AdRequest adRequest = preferencias.getAdRequest();
        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                InterstitialHelper.this.interstitialAd = ad;
                InterstitialHelper.this.isLoading = false;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                InterstitialHelper.this.interstitialAd = null;
                InterstitialHelper.this.isLoading = false;
            }
        });
    }

    public void showAd(Runnable onFinish) {

        if (preferencias.eProE() || !sessionManager.podeMostrarInterstitial()) {
            onFinish.run();
            return;
        }

        // Nothing is loaded here; only an ad that loadAd has already cached is shown, otherwise
        // onFinish runs immediately.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad is single-use, so it is dropped; only a completed showing is recorded
                    // with SessionManager, not a failed one.
                    interstitialAd = null;
                    sessionManager.marcarInterstitialMostrado();
                    onFinish.run();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    interstitialAd = null;
                    onFinish.run();
                }
            });
            interstitialAd.show(activity);
        } else {
            onFinish.run();
        }
    }
}
