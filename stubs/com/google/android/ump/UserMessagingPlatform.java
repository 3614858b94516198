// Stand-in for Google's User Messaging Platform (UMP) entry point (not the real SDK): here consent is
// never required and no consent form is available.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new InformacaoDeConsentimento();
        }
        return consentInformation;
    }

    /**
     * Só haveria formulário com o consentimento exigido; neste substituto nenhum está disponível, e
     * o ouvinte recebe o erro. Sem exigência, o ouvinte é chamado sem erro.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation informacao = getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (informacao.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                listener.onConsentFormDismissed(new FormError(1, "No available form can be built."));
            } else {
                listener.onConsentFormDismissed(null);
            }
        });
    }
}
