package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps a 50-second cooldown between interstitials in the "session_preferences" file, so it
 * survives app restarts.
 */
public class SessionManager {
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        // Definindo preferências compartilhadas para salvar informações de sessão
        preferences = context.getSharedPreferences("session_preferences", Context.MODE_PRIVATE);
    }

    // Método para marcar que o interstitial foi mostrado
    public void marcarInterstitialMostrado() {
        preferences.edit()
                .putBoolean("interstitial_mostrado", true)
                .putLong("interstitial_timestamp", System.currentTimeMillis())
                .apply();
    }

    // Método para verificar se o anúncio pode ser mostrado com base no estado da sessão
    public boolean podeMostrarInterstitial() {
        // Verifica se o interstitial foi mostrado
        boolean isShown = preferences.getBoolean("interstitial_mostrado", false);
        long timestamp = preferences.getLong("interstitial_timestamp", 0);

        // Verifica se 50 segundos se passaram para limpar status
        long currentTime = System.currentTimeMillis();
        // With no saved timestamp this reads 0, so the gap is huge and counts as expired. If the
        // clock goes backwards the gap is negative and the block lasts longer.
        boolean isExpired = (currentTime - timestamp) > 50 * 1000;  // 50 segundos

        if (isShown && !isExpired) {
            // Se já mostrado e ainda não expirou, não pode mostrar o anúncio
            return false;
        } else {
            // Se expirou, limpa o status e permite mostrar o anúncio
            limparStatus();
            // Returning true does not record a showing; the caller still has to call
            // marcarInterstitialMostrado.
            return true;
        }
    }

    // Método para limpar o status de exibição (depois de 50 segundos, por exemplo)
    public void limparStatus() {
        preferences.edit()
                .remove("interstitial_mostrado")
                .remove("interstitial_timestamp")
                .apply();
    }
}
