// Stand-in for Google Mobile Ads' RewardedInterstitialAd (not the real SDK): load answers on the main
// thread with a test ad (the app only loads it).
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AnuncioDeTeste;

public abstract class RewardedInterstitialAd extends AnuncioDeTeste {

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback callback) {
        entregar(callback, new RewardedInterstitialAd() {
        });
    }
}
