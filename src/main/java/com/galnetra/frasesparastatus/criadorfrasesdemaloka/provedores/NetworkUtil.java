/*
 * Reports whether the active network claims internet capability, using a ConnectivityManager kept
 * in static fields and created lazily. On API 24 and later, initialize also registers a callback
 * for internet-capable networks, but only while networkCallback is null, so repeated calls
 * register once. unregisterNetworkCallback releases the callback and clears the field, so a later
 * initialize registers a new one.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

public class NetworkUtil {

    /**
     * These static fields are shared across the whole process, and only the application context is
     * used to fetch the manager.
     */
    private static ConnectivityManager connectivityManager;
    private static ConnectivityManager.NetworkCallback networkCallback;

    public static void initialize(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (networkCallback == null) {
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                    }
                    @Override
                    public void onLost(Network network) {
                    }
                };
                NetworkRequest request = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build();
                connectivityManager.registerNetworkCallback(request, networkCallback);
            }
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // Callers may skip initialize, because the first availability check performs it.
        if (connectivityManager == null) {
            initialize(context);
        }
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                // NET_CAPABILITY_INTERNET only means the network is expected to reach the
                // internet, not that it has been validated, so a network behind a captive portal
                // can still return true.
                return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }
        return false;
    }

    public static void unregisterNetworkCallback() {
        if (connectivityManager != null && networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception ignored) {
            }
            networkCallback = null;
        }
    }
}
