/*
 * Application subclass that exposes itself through a static accessor and, at process start, warms
 * up WebView and starts Firebase and the Mobile Ads SDK on three separate background threads,
 * while NetworkUtil is initialized on the main thread. The ad request configuration is set on the
 * main thread before the ads thread starts, so it is in place from initialization onward.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import android.app.Application;
import android.webkit.WebView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.firebase.FirebaseApp;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.NetworkUtil;

import java.util.Collections;
import java.util.List;

public class App extends Application {

    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any thread starts, so background work can already reach it.
        instance = this;

        // Asynchronously initialize WebView
        new Thread(this::initWebView).start();

        // Asynchronously initialize Firebase
        new Thread(this::initFirebase).start();

        // Register the test device
        List<String> testDeviceIds = Collections.singletonList("4F85B6D10203CBE93D805F267419344D");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);

        // Asynchronously initialize MobileAds
        new Thread(this::initMobileAds).start();

        // Failures are printed and swallowed so startup continues.
        try {
            NetworkUtil.initialize(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void initWebView() {
        try {
            new WebView(getApplicationContext());
        } catch (Exception exception) {
            // Ignored
        }
    }

    private void initFirebase() {
        FirebaseApp.initializeApp(App.this);
    }

    /**
     * Runs once SDK initialization completes; the status is ignored and ads are muted.
     */
    private static void muteAds(InitializationStatus status) {
        MobileAds.setAppMuted(true);
    }

    private void initMobileAds() {
        MobileAds.initialize(this,
                App::muteAds
        );
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        NetworkUtil.unregisterNetworkCallback();
    }

}
