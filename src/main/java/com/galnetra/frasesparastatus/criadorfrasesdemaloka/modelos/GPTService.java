/*
 * Retrofit interface that POSTs a GPTRequest to the chat completions path, sending the given
 * string as the Authorization header exactly as passed.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GPTService {
    @POST("v1/chat/completions")
    Call<GPTResponse> gerarFrase(
            @Header("Authorization") String apiKey,
            @Body GPTRequest request
    );
}
