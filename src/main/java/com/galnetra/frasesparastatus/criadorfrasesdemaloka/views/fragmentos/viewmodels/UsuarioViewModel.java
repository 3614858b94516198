/*
 * Loads one user's images page by page from the REST service and exposes them, with a loading flag
 * and an error message, as LiveData for the screen to observe. Each getStatus call fetches the
 * page the caller names and appends its new items to what is already loaded. An empty page stops
 * further loads until resetPage clears both the list and that stop.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsuarioViewModel extends ViewModel {

    private final apiRest service;
    private final MutableLiveData<List<Imagem>> imagens = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Set when a page comes back empty; getStatus then returns at once until resetPage clears it.
     */
    private boolean isLastPage = false;

    public UsuarioViewModel() {
        service = apiClient.getClient().create(apiRest.class);
    }

    public LiveData<List<Imagem>> getImagens() {
        return imagens;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * The loading flag is set with setValue before the request is queued, so this must run on the
     * main thread. The caller advances the page number, since it is not tracked here.
     * usuarios_frases_id must be non-null because equals is called on it.
     */
    public void getStatus(Integer usuarios_frases_id, Integer user_id, String user_token, int page) {
        if (isLoading.getValue() != null && isLoading.getValue()) {
            return;
        }
        if (isLastPage) {
            return;
        }

        isLoading.setValue(true);

        Call<List<Imagem>> call;
        // When the requested id is the logged-in user's own, that user's images are fetched;
        // otherwise another user's "created" images are fetched with the token.
        if (usuarios_frases_id.equals(user_id)) {
            call = service.meImage(page, usuarios_frases_id);
        } else {
            call = service.userImage("created", user_token, usuarios_frases_id, page);
        }

        call.enqueue(new Callback<List<Imagem>>() {
            @Override
            public void onResponse(Call<List<Imagem>> call, Response<List<Imagem>> response) {
                // Cleared before any branch, so whatever the response, a later call is not
                // blocked.
                isLoading.setValue(false);

                if (response.isSuccessful() && response.body() != null) {
                    if (!response.body().isEmpty()) {
                        List<Imagem> novasImagens;

                        // Se a lista atual for nula, inicializa
                        if (imagens.getValue() == null) {
                            novasImagens = new ArrayList<>();
                        } else {
                            // Cria uma nova lista com as imagens existentes
                            novasImagens = new ArrayList<>(imagens.getValue());
                        }

                        // Adiciona apenas itens que não estão na lista
                        for (Imagem imagem : response.body()) {
                            // A page that overlaps what is loaded adds only its new items; e.g.
                            // loaded [A, B] and a page of [B, C] leave [A, B, C] in a new list
                            // object.
                            if (!novasImagens.contains(imagem)) { // Certifique-se de que o equals esteja implementado
                                novasImagens.add(imagem);
                            }
                        }

                        // Atualiza a lista no LiveData
                        imagens.setValue(novasImagens);


                    } else {
                        // An empty page is taken as the end of the list.
                        errorMessage.setValue("vazio");
                        isLastPage = true;
                    }
                } else {
                    // isLastPage is left unchanged here, so the same page can be requested again.
                    errorMessage.setValue("Erro ao carregar imagens.");
                }
            }

            @Override
            public void onFailure(Call<List<Imagem>> call, Throwable t) {
                isLoading.setValue(false);
                errorMessage.setValue(t.getMessage());

            }
        });
    }

    /**
     * Call before loading again from the first page; this also lets loading resume after an empty
     * page ended it.
     */
    public void resetPage() {
        isLastPage = false;
        imagens.setValue(new ArrayList<>());
    }
}
