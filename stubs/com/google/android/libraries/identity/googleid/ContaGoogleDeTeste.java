// Part of the stand-in for Google Identity (not the real library): makes the Google ID token credential
// of a test account from its e-mail. The ID token is JWT-shaped (unsigned, "alg":"none"); its payload
// carries "sub" (a stable number derived from the e-mail), "email" and "name".
package com.google.android.libraries.identity.googleid;

import android.net.Uri;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class ContaGoogleDeTeste {

    private ContaGoogleDeTeste() {
    }

    public static GoogleIdTokenCredential criarCredencial(String email, String serverClientId, Uri foto) {
        String nome = nomeDoEmail(email);
        long agora = System.currentTimeMillis() / 1000L;
        try {
            JSONObject cabecalho = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject carga = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", serverClientId)
                    .put("sub", subDoEmail(email))
                    .put("email", email)
                    .put("email_verified", true)
                    .put("name", nome)
                    .put("iat", agora)
                    .put("exp", agora + 3600L);
            if (foto != null) {
                carga.put("picture", foto.toString());
            }
            String idToken = base64Url(cabecalho.toString()) + "." + base64Url(carga.toString()) + ".";
            return new GoogleIdTokenCredential.Builder()
                    .setId(email)
                    .setIdToken(idToken)
                    .setDisplayName(nome)
                    .setProfilePictureUri(foto)
                    .build();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "maria.souza@exemplo.com" dá "Maria Souza". */
    static String nomeDoEmail(String email) {
        String local = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        StringBuilder nome = new StringBuilder();
        for (String parte : local.split("[._+\\-]+")) {
            if (parte.isEmpty()) {
                continue;
            }
            if (nome.length() > 0) {
                nome.append(' ');
            }
            nome.append(parte.substring(0, 1).toUpperCase(Locale.ROOT)).append(parte.substring(1));
        }
        return nome.length() > 0 ? nome.toString() : email;
    }

    /** 21 algarismos, como os ids de conta do Google, sempre os mesmos para o mesmo e-mail. */
    static String subDoEmail(String email) {
        try {
            byte[] resumo = MessageDigest.getInstance("SHA-256")
                    .digest(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            BigInteger numero = new BigInteger(1, resumo).mod(BigInteger.TEN.pow(20));
            return "1" + String.format(Locale.ROOT, "%020d", numero);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64Url(String texto) {
        return Base64.encodeToString(texto.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
