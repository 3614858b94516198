/*
 * Wraps the User Messaging Platform consent flow for one Activity and reduces its state to three
 * values for ad requests. requestConsentInfoUpdate runs first, because isConsentRequired, the form
 * and getConsentStatusFromUMP all read the state that update stores. showConsentForm then shows
 * the form only if the platform requires it, and getConsentStatusFromUMP maps the outcome to
 * PERSONALIZED, NON_PERSONALIZED or UNKNOWN. Results reach callers through the two single-method
 * listener interfaces, so both can be passed as lambdas.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consentimento para anúncios pelo UMP: atualiza as informações de consentimento, mostra o
 * formulário quando exigido e traduz o estado do UMP para anúncios personalizados ou não.
 */
public class GoogleMobileAdsConsentManager {

    /**
     * UNKNOWN means ads may not be requested yet; it does not mean consent was refused.
     */
    public enum ConsentStatus {
        PERSONALIZED,
        NON_PERSONALIZED,
        UNKNOWN
    }

    public interface OnConsentInfoUpdatedListener {
        void onConsentInfoUpdated(boolean atualizado);
    }

    public interface OnConsentStatusListener {
        void onConsentStatus(ConsentStatus status);
    }

    private final Activity activity;
    private final ConsentInformation consentInformation;

    public GoogleMobileAdsConsentManager(Activity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public void requestConsentInfoUpdate(OnConsentInfoUpdatedListener listener) {
        // Users are not tagged as under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // The listener gets true on success and false on any form error; the error object itself
        // is not passed on.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> listener.onConsentInfoUpdated(true),
                formError -> listener.onConsentInfoUpdated(false));
    }

    public boolean isConsentRequired() {
        return consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED;
    }

    public void showConsentForm(OnConsentStatusListener listener) {
        // Because formError is ignored, the callback answers with the status read after the form
        // closes, whether it was shown, skipped or failed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                formError -> listener.onConsentStatus(getConsentStatusFromUMP()));
    }

    /**
     * Sem exigência de consentimento os anúncios são personalizados. Com consentimento obtido, a
     * personalização depende dos propósitos 3 e 4 do TCF que o formulário grava nas preferências.
     */
    public ConsentStatus getConsentStatusFromUMP() {
        // While canRequestAds is false, no preference is read and the answer is UNKNOWN.
        if (!consentInformation.canRequestAds()) {
            return ConsentStatus.UNKNOWN;
        }
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            return ConsentStatus.PERSONALIZED;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The TCF value holds one '0' or '1' per purpose, starting at purpose 1, so indexes 2 and
        // 3 are purposes 3 and 4. Example: "1111" gives PERSONALIZED and "1101" gives
        // NON_PERSONALIZED. A missing value reads as "", which is shorter than 4 and so also gives
        // NON_PERSONALIZED.
        String propositos = prefs.getString("IABTCF_PurposeConsents", "");
        boolean personalizados = propositos.length() >= 4
                && propositos.charAt(2) == '1' && propositos.charAt(3) == '1';
        return personalizados ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED;
    }
}
