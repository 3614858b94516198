// Part of the stand-in for Google Mobile Ads (not the real SDK): what the test full-screen ads
// (interstitial, rewarded, rewarded interstitial) share. A load answers on the main thread with a
// test ad; show runs the full-screen callbacks in order on the main thread, granting the reward of a
// rewarded ad before the dismissal.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class AnuncioDeTeste {

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean mostrado;

    protected AnuncioDeTeste() {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    protected static void naThreadPrincipal(Runnable acao) {
        new Handler(Looper.getMainLooper()).post(acao);
    }

    protected static <T> void entregar(AdLoadCallback<T> callback, T anuncio) {
        naThreadPrincipal(() -> {
            if (callback != null) {
                callback.onAdLoaded(anuncio);
            }
        });
    }

    /**
     * O callback é lido a cada passo, como no SDK real: quem o define logo depois de show() ainda o
     * recebe, e quem o limpa num passo não recebe os seguintes.
     */
    protected void mostrar(Activity activity, Runnable recompensa) {
        naThreadPrincipal(() -> {
            if (mostrado || activity == null) {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(mostrado ? 1 : 0,
                            mostrado ? "The ad has already been shown." : "The activity is null.",
                            "com.google.android.gms.ads"));
                }
                return;
            }
            mostrado = true;
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdImpression();
            }
            if (recompensa != null) {
                recompensa.run();
            }
            callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
