/*
 * Reads the Play install referrer, extracts utm_source, utm_medium and utm_campaign, and logs an
 * "origem_instalacao" Firebase Analytics event with whichever of them are present. capturarOrigem
 * opens the referrer client. Its setup callback fetches the referrer string, parses it with
 * parseReferrer, and then closes the connection. Nothing is stored between calls, so each call
 * repeats the lookup and may log the event again.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class InstallReferrerHelper {

    public static void capturarOrigem(Context context) {
        InstallReferrerClient referrerClient;

        referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Any other response code, such as feature unsupported or service unavailable,
                // skips the query, but the connection is still ended below.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        ReferrerDetails response = referrerClient.getInstallReferrer();
                        String referrerUrl = response.getInstallReferrer();
                        Log.d("InstallReferrer", "Referrer URL: " + referrerUrl);
                        if (referrerUrl != null) {
                            Map<String, String> params = parseReferrer(referrerUrl);
                            String source = params.get("utm_source");
                            String medium = params.get("utm_medium");
                            String campaign = params.get("utm_campaign");

                            // The event is sent only when at least one of the three keys is
                            // present. Missing keys are left out of the bundle rather than sent as
                            // empty values.
                            if (source != null || medium != null || campaign != null) {
                                Bundle params_firebase = new Bundle();
                                if (source != null) params_firebase.putString("utm_source", source);
                                if (medium != null) params_firebase.putString("utm_medium", medium);
                                if (campaign != null) params_firebase.putString("utm_campaign", campaign);
                                FirebaseAnalytics.getInstance(context).logEvent("origem_instalacao", params_firebase);
                                Log.d("InstallReferrer", "Evento enviado para Firebase: " + params_firebase.toString());
                            }
                        }
                    } catch (Exception e) {
                        // A failure while querying or parsing is printed and swallowed, and the
                        // connection is still ended below.
                        e.printStackTrace();
                    }
                }
                // Ending the connection inside the setup callback makes each call a single lookup.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // A disconnect is only logged, and no reconnect is attempted.
                Log.d("InstallReferrer", "Serviço de referrer desconectado.");
            }
        });
    }

    /**
     * Splits on "&" and then on the first "=" of each pair, percent-decoding both sides. For
     * example, "utm_source=google&utm_medium=cpc&x=&y" gives {utm_source=google, utm_medium=cpc}:
     * "x=" is dropped because its value is empty, and "y" is dropped because it has no "=". A
     * repeated key keeps its last value.
     */
    private static Map<String, String> parseReferrer(String referrerUrl) {
        Map<String, String> params = new HashMap<>();
        String[] pairs = referrerUrl.split("&");
        for (String pair : pairs) {
            int index = pair.indexOf("=");
            if (index != -1 && index < pair.length() - 1) {
                params.put(Uri.decode(pair.substring(0, index)), Uri.decode(pair.substring(index + 1)));
            }
        }
        return params;
    }
}
