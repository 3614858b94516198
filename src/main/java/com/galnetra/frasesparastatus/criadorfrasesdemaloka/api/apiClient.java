/*
 * Lazily builds one shared Retrofit instance on the first getClient call, backed by OkHttp with a
 * 30 MB disk cache, 30-second timeouts and two cache interceptors. When a network is available,
 * the network interceptor marks requests cacheable for one second; when offline, the application
 * interceptor asks for cached replies up to five days stale. Every service created from getClient
 * shares this client, cache and base URL.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.api;

import android.util.Log;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.App;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class apiClient {
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {

        // Built once and reused, so the settings below take effect only on the first call.
        if (retrofit == null) {

            OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(provideHttpLoggingInterceptor()).addNetworkInterceptor(provideCacheInterceptor()).addInterceptor(provideOfflineCacheInterceptor()).cache(provideCache()).connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

            retrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(Ajuda.obter_json("aHR0cHM6Ly9hZG1pbi5mcmFzZXNkZW1hbG9rYS5jb20vYXBpLw=="))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        }

        return retrofit;
    }

    public static Interceptor provideCacheInterceptor() {
        return chain -> {
            Request request = chain.request();

            // Runs as a network interceptor, so it only touches requests that actually reach the
            // network; max-age=1 allows a cached reply for one second.
            if (Ajuda.hasNetwork())
                request = request.newBuilder().header("Cache-Control", "public, max-age=" + 1).build();

            return chain.proceed(request);
        };
    }

    private static Interceptor provideOfflineCacheInterceptor() {
        return chain -> {
            Request request = chain.request();

            if (!Ajuda.hasNetwork()) {
                // 60 × 60 × 24 × 5 = 432000 seconds, i.e. five days.
                int maxStale = 60 * 60 * 24 * 5;
                // only-if-cached keeps OkHttp off the network; with no usable cached reply it
                // answers with a 504 error instead.
                request = request.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale).build();
            }
            return chain.proceed(request);
        };
    }

    private static Cache provideCache() {
        // 30 × 1024 × 1024 = 31,457,280 bytes, stored in the "cache-frases" folder under the app's
        // cache directory.
        return new Cache(new File(App.getInstance().getCacheDir(), "cache-frases"), 30L * 1024L * 1024L);
    }

    private static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Log.d("HttpLoggingInt", message));
        // Level NONE makes the logger emit nothing; a higher level would send request details to
        // Log.d under the "HttpLoggingInt" tag.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

}
