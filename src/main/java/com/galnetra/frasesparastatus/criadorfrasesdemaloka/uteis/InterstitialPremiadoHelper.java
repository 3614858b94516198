/*
 * Preloads one rewarded interstitial ad unless the user is pro, and holds it in
 * rewardedInterstitialAd. Its package-private fields are shared with FecharAnuncioPremiado, which
 * clears the ad and reads rewardEarned when the ad closes.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

public class InterstitialPremiadoHelper {

    private boolean isLoading;
    RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Read at dismissal to decide whether the reward listener is notified.
     */
    boolean rewardEarned;
    private Activity activity;
    private Preferencias preferencias;

    public InterstitialPremiadoHelper(Activity activity) {
        this.activity = activity;
        this.preferencias = new Preferencias(activity);
    }

    public void loadAd() {
        // Skips pro users, a request already in flight, or an ad already cached, so repeated calls
        // issue only one request.
        if (preferencias.eProE() || isLoading || rewardedInterstitialAd != null) {
            return;
        }
        isLoading = true;
        AdRequest adRequest = preferencias.getAdRequest();
        RewardedInterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                        rewardedInterstitialAd = ad;
                        isLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // After a failure isLoading is cleared, so the next loadAd call retries.
                        rewardedInterstitialAd = null;
                        isLoading = false;
                    }
                });
    }

    /**
     * Notified by FecharAnuncioPremiado when a reward was earned.
     */
    public interface OnRewardEarnedListener {
        void onRewardEarned();
    }

}
