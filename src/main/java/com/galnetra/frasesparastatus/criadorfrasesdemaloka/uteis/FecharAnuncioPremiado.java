/*
 * Handles a rewarded interstitial closing or failing to show: it clears the helper's used ad,
 * starts loading the next one, then runs aoFinalizar.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class FecharAnuncioPremiado extends FullScreenContentCallback {
    InterstitialPremiadoHelper helper;
    InterstitialPremiadoHelper.OnRewardEarnedListener ouvinte;
    Runnable aoFinalizar;
    @Override
    public void onAdDismissedFullScreenContent() {
        helper.rewardedInterstitialAd = null;
        helper.loadAd(); // Pré-carrega o próximo anúncio
        // The reward listener runs before aoFinalizar, and only on dismissal when the helper has
        // recorded a reward.
        if (helper.rewardEarned) {
            ouvinte.onRewardEarned();
        }
        aoFinalizar.run();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        helper.rewardedInterstitialAd = null;
        helper.loadAd();
        aoFinalizar.run();
    }
}
