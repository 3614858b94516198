package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import android.content.Context;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiValue;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Test helper: calls the stand-in backend directly and sets up the session the app keeps after signing in. */
public final class Backend {

    private Backend() {
    }

    /** The app's own API client. */
    public static apiRest api() {
        return apiClient.getClient().create(apiRest.class);
    }

    /** Registers a Google account with the given name and returns its id. */
    public static int registrar(String nome) throws Exception {
        return id(api().register(nome, nome + "@exemplo.com", "g" + nome, "google", "").execute().body());
    }

    /** The "id" value of a backend answer. */
    public static int id(ApiResponse resposta) {
        for (ApiValue v : resposta.getValues()) {
            if (v.getName().equals("id")) return Integer.parseInt(v.getValue());
        }
        throw new AssertionError(resposta.getMessage());
    }

    /** Posts a small PNG of the given author with the given caption; returns the post's id. */
    public static int postar(int autor, String legenda) throws Exception {
        return id(enviarPost(autor, legenda));
    }

    /** Posts a small PNG of the given author with the given caption; returns the backend's answer as it is. */
    public static ApiResponse enviarPost(int autor, String legenda) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 50, BufferedImage.TYPE_INT_RGB), "png", png);
        MultipartBody.Part parte = MultipartBody.Part.createFormData("uploaded_file", "p.png",
                RequestBody.create(png.toByteArray(), MediaType.parse("image/png")));
        return api().enviarPost(parte, String.valueOf(autor), "", "p", legenda, "1", "padrao").execute().body();
    }

    /**
     * Stores the session EntrarActivity stores after signing in. The name is stored only when given; the feed's
     * language, as its picker stores it, only when given.
     */
    public static Preferencias entrarComo(Context context, int id, String token, String nome, String idioma) {
        Preferencias prf = new Preferencias(context);
        prf.setString("ID_USER", String.valueOf(id));
        prf.setString("TOKEN_USER", token);
        if (nome != null) prf.setString("NAME_USER", nome);
        prf.setString("LOGGED", "TRUE");
        if (idioma != null) {
            prf.setString("idioma", idioma);
            prf.setMudarIdioma(true);
        }
        return prf;
    }
}
