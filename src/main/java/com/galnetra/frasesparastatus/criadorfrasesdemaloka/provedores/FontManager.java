/*
 * Fetches a font catalog from a web API through Retrofit and filters it, and separately downloads
 * a single font file to disk. Results come back through the OnSuccess and OnFailure interfaces
 * declared below. fetchFonts uses Retrofit's asynchronous enqueue, whose callbacks run on the main
 * thread on Android. downloadFont starts its own thread and posts its result to the main looper,
 * so callers of both methods receive results on the main thread.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.FontsResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.GoogleFontsApi;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.GoogleFont;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FontManager {
    private final GoogleFontsApi api;
    /**
     * Only the application context is kept, so a long-lived manager does not hold on to the
     * Activity that created it.
     */
    private final Context context;

    public FontManager(Context context) {
        this.context = context.getApplicationContext();
        // Lenient mode lets Gson accept JSON that strict parsing would reject, such as unquoted
        // names or single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        final String GOOGLE_FONTS_API_URL = this.context.getString(R.string.url_fontes);
        // Retrofit throws if the base URL has a path that does not end in "/", so the url_fontes
        // resource must keep that form.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GOOGLE_FONTS_API_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        api = retrofit.create(GoogleFontsApi.class);
    }

    public void fetchFonts(String apiKey, final OnSuccess<List<GoogleFont>> onSuccess, final OnFailure onFailure) {
        api.getFonts(apiKey).enqueue(new Callback<FontsResponse>() {
            @Override
            public void onResponse(Call<FontsResponse> call, Response<FontsResponse> response) {
                // A success status with a null body is reported as a failure with a fixed message
                // rather than as an empty list.
                if (response.isSuccessful() && response.body() != null) {
                    // The list is filtered in place through its iterator, so the list Gson returns
                    // must support removal.
                    List<GoogleFont> fontList = response.body().items;
                    List<String> targetSubsets = Arrays.asList("latin", "arabic", "cyrillic", "devanagari", "hebrew");
                    List<String> bannedKeywords = Arrays.asList("icons", "emoji", "material", "symbol");

                    Iterator<GoogleFont> iterator = fontList.iterator();
                    while (iterator.hasNext()) {
                        GoogleFont font = iterator.next();
                        List<String> subsets = font.getSubsets();
                        // A font is kept only if it has at least one of the five target subsets
                        // and its lowercased family contains none of the banned words. For
                        // example, "Material Icons" with subset "latin" passes the subset test but
                        // is removed because the family contains "icons". A font with only "greek"
                        // is removed, and so is one with null subsets.
                        boolean shouldRemove = subsets == null || Collections.disjoint(subsets, targetSubsets);
                        if (!shouldRemove) {
                            String family = font.getFamily().toLowerCase();
                            for (String banned : bannedKeywords) {
                                if (family.contains(banned)) {
                                    shouldRemove = true;
                                    break;
                                }
                            }
                        }
                        if (shouldRemove) {
                            iterator.remove();
                        }
                    }
                    onSuccess.onSuccess(fontList);
                } else {
                    onFailure.onFailure("Falha na resposta da API");
                }
            }

            @Override
            public void onFailure(Call<FontsResponse> call, Throwable t) {
                // Transport errors such as no connection or a timeout land here. The message from
                // getMessage may be null and is passed on unchanged.
                onFailure.onFailure(t.getMessage());
            }
        });
    }

    public void downloadFont(String url, File destination, final OnSuccess<File> onSuccess, final OnFailure onFailure) {
        // Each call starts a new thread, and the download cannot be cancelled once started.
        new Thread(() -> {
            try {
                // FirebasePerfUrlConnection.openStream behaves like URL.openStream while also
                // recording the request with Firebase Performance Monitoring. The
                // try-with-resources block closes both streams before success is posted, so the
                // file is complete when the callback sees it.
                try (InputStream input = FirebasePerfUrlConnection.openStream(new URL(url));
                     FileOutputStream output = new FileOutputStream(destination)) {
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    // The stream is copied in chunks of up to 4096 bytes until read returns -1 at
                    // end of stream.
                    while ((bytesRead = input.read(buffer)) != -1) {
                        output.write(buffer, 0, bytesRead);
                    }
                }
                new Handler(Looper.getMainLooper()).post(() -> onSuccess.onSuccess(destination));
            } catch (Exception e) {
                // Any exception goes to onFailure, including a malformed URL, a network error or a
                // write error. Whatever was already written to destination is left in place.
                new Handler(Looper.getMainLooper()).post(() -> onFailure.onFailure(e.getMessage()));
            }
        }).start();
    }

    public interface OnSuccess<T> {
        /**
         * Chamado quando a operação foi realizada com sucesso.
         * @param result O resultado da operação.
         */
        void onSuccess(T result);
    }

    public interface OnFailure {
        /**
         * Chamado quando ocorre uma falha na operação.
         * @param errorMessage Mensagem de erro indicando o motivo da falha.
         */
        void onFailure(String errorMessage);
    }
}
