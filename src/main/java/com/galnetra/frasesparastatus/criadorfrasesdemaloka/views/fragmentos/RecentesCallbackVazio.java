/*
 * Retrofit callback for an Integer response that does nothing on success or on failure, so a call
 * can be enqueued while its result and any error are ignored.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//Response vazio
class RecentesCallbackVazio implements Callback<Integer> {
    @Override
    public void onResponse(@NonNull Call<Integer> call, @NonNull Response<Integer> response) {
    }

    @Override
    public void onFailure(@NonNull Call<Integer> call, @NonNull Throwable t) {
    }
}
