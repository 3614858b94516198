// Stand-in for Google Mobile Ads' MobileAds (not the real SDK): keeps the request configuration and
// the muted flag, and reports initialisation complete on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean appMuted;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Nenhum adaptador de mediação existe neste substituto: o estado volta vazio.
        InitializationStatus status = Collections::<String, Object>emptyMap;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(status);
            }
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }
}
