/*
 * Retrofit call fetching the web font list sorted by popularity, sending the API key as a query
 * parameter.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoogleFontsApi {

    @GET("webfonts?sort=popularity")
    Call<FontsResponse> getFonts(@Query("key") String apiKey);
}
