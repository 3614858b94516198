/*
 * Wraps one private SharedPreferences file in typed getters and setters, and every setter writes
 * through edit().apply(). apply() changes the in-memory values at once and saves to disk in the
 * background. The getters differ in their defaults: a missing string reads as an empty string,
 * missing ints and longs read as 0, and the two boolean getters split between true and false. The
 * class also keeps the blocked-user ids as one JSON array string, and it builds AdMob requests
 * that carry the non-personalized flag when that flag is set.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Configurações do app, todas no arquivo de SharedPreferences "app_prefs" (os workers leem o
 * mesmo arquivo).
 */
public class Preferencias {

    public static final String ARQUIVO = "app_prefs";

    /**
     * Estado premium. Só o BillingHelper grava esta chave, depois de uma compra confirmada pela
     * Play Billing; nada mais a escreve.
     */
    public static final String CHAVE_PRO = "pro_comprado";

    private static final String CHAVE_BLOQUEADOS = "usuarios_bloqueados";
    private static final String CHAVE_MUDAR_IDIOMA = "mudar_idioma";
    private static final String CHAVE_VOLTOU = "voltou";
    private static final String CHAVE_NPA = "anuncios_nao_personalizados";

    private final SharedPreferences prefs;

    public Preferencias(Context context) {
        // Android hands back the same SharedPreferences object for a given name within a process,
        // so separate Preferencias instances see each other's writes at once.
        prefs = context.getSharedPreferences(ARQUIVO, Context.MODE_PRIVATE);
    }

    public boolean eProE() {
        return prefs.getBoolean(CHAVE_PRO, false);
    }

    /**
     * A missing key gives an empty string, not null, so this form cannot tell an absent key from a
     * stored empty value.
     */
    public String getString(String chave) {
        return prefs.getString(chave, "");
    }

    public String getString(String chave, String padrao) {
        return prefs.getString(chave, padrao);
    }

    /**
     * A read made right after this call already returns the new value from memory, even before the
     * disk write finishes.
     */
    public void setString(String chave, String valor) {
        prefs.edit().putString(chave, valor).apply();
    }

    /**
     * A missing key and a stored 0 look the same to the caller.
     */
    public int getInt(String chave) {
        return prefs.getInt(chave, 0);
    }

    public int getInt(String chave, int padrao) {
        return prefs.getInt(chave, padrao);
    }

    public void setInt(String chave, int valor) {
        prefs.edit().putInt(chave, valor).apply();
    }

    public float getFloat(String chave, float padrao) {
        return prefs.getFloat(chave, padrao);
    }

    public void setFloat(String chave, float valor) {
        prefs.edit().putFloat(chave, valor).apply();
    }

    /** Verdadeiro quando a chave não existe (ex.: "mostrar_sair" começa ligado). */
    public boolean getBoolean(String chave) {
        return prefs.getBoolean(chave, true);
    }

    /** Falso quando a chave não existe. */
    public boolean getBooleanF(String chave) {
        return prefs.getBoolean(chave, false);
    }

    public void setBoolean(String chave, boolean valor) {
        prefs.edit().putBoolean(chave, valor).apply();
    }

    public long getLong(String chave) {
        return prefs.getLong(chave, 0L);
    }

    public long getLongData(String chave, long padrao) {
        return prefs.getLong(chave, padrao);
    }

    public void setLongData(String chave, long valor) {
        prefs.edit().putLong(chave, valor).apply();
    }

    public Set<String> getStringSet(String chave, Set<String> padrao) {
        // When the key is missing, the default set is what gets copied. A null default with no
        // stored key returns null.
        Set<String> valor = prefs.getStringSet(chave, padrao);
        // Cópia: o conjunto devolvido pelo SharedPreferences não pode ser alterado.
        return valor == null ? null : new HashSet<>(valor);
    }

    public void putStringSet(String chave, Set<String> valor) {
        // The caller's set is copied before it is stored, so changing that set later does not
        // touch the stored value.
        prefs.edit().putStringSet(chave, new HashSet<>(valor)).apply();
    }

    /** Lista de ids de usuários bloqueados, guardada como array JSON de strings. */
    public ArrayList<String> getStringArrayPref() {
        // A missing key or unparsable text gives an empty list. An exception partway through the
        // array keeps the ids already read.
        ArrayList<String> lista = new ArrayList<>();
        String json = prefs.getString(CHAVE_BLOQUEADOS, null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    lista.add(array.getString(i));
                }
            } catch (JSONException ignored) {
            }
        }
        return lista;
    }

    public void setStringArrayPref(List<?> valores) {
        JSONArray array = new JSONArray();
        for (Object valor : valores) {
            // Each element is stored through String.valueOf, so [42, "a"] is saved as ["42","a"]
            // and a null element becomes the text "null".
            array.put(String.valueOf(valor));
        }
        prefs.edit().putString(CHAVE_BLOQUEADOS, array.toString()).apply();
    }

    public boolean getMudarIdioma() {
        return prefs.getBoolean(CHAVE_MUDAR_IDIOMA, false);
    }

    public void setMudarIdioma(boolean valor) {
        prefs.edit().putBoolean(CHAVE_MUDAR_IDIOMA, valor).apply();
    }

    public long getVoltou() {
        return prefs.getLong(CHAVE_VOLTOU, 0L);
    }

    public void setVoltou(long valor) {
        prefs.edit().putLong(CHAVE_VOLTOU, valor).apply();
    }

    public void remove(String chave) {
        prefs.edit().remove(chave).apply();
    }

    public void setNonPersonalizedAds(boolean naoPersonalizados) {
        prefs.edit().putBoolean(CHAVE_NPA, naoPersonalizados).apply();
    }

    public AdRequest getAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // The extras bundle is attached only while the flag is true. Otherwise the request carries
        // no network extras.
        if (prefs.getBoolean(CHAVE_NPA, false)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }
}
