// Stand-in for Google Mobile Ads' InterstitialAd (not the real SDK): load answers on the main thread
// with a test ad; show runs the full-screen callbacks.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AnuncioDeTeste;

public abstract class InterstitialAd extends AnuncioDeTeste {

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        entregar(callback, new InterstitialAd() {
        });
    }

    public void show(Activity activity) {
        mostrar(activity, null);
    }
}
