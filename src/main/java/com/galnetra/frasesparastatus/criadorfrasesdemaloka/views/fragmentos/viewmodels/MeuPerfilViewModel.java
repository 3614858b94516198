/*
 * Holds the profile screen's state as LiveData and fills it from Retrofit calls on an apiRest
 * service created once. Four loaders each enqueue a request and write the result, or an error
 * text, from the callback. The loaders are the paged list of the user's images, the profile
 * counters and bio, and the following and follower lists. All four share the isLoading flag,
 * setting it true before the call and false when it ends. Paging also keeps its own page index,
 * last-page flag and in-flight flag, so it never overlaps itself.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.App;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiValue;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Usuario;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeuPerfilViewModel extends ViewModel {

    /**
     * Accumulates every page loaded so far, without duplicates.
     */
    private final MutableLiveData<List<Imagem>> imagens = new MutableLiveData<>();
    /**
     * Shared by all four loaders, so it turns false when any one of them finishes, even if another
     * is still running.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    private final MutableLiveData<List<Usuario>> seguindo = new MutableLiveData<>();
    private final MutableLiveData<List<Usuario>> seguidores = new MutableLiveData<>();
    /**
     * Filled from the "facebook" entry of the user response.
     */
    private final MutableLiveData<String> bio = new MutableLiveData<>();
    private final MutableLiveData<Integer> seguidoresCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> seguindoCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> statusCount = new MutableLiveData<>();

    /**
     * Index of the next page to request; it only advances after a non-empty page.
     */
    private int currentPage = 0;
    private final Preferencias preferencias;

    /**
     * Once set, nothing in this class clears it, so later calls to carregarProximaPagina return
     * immediately.
     */
    private boolean isLastPage = false;
    private boolean carregandoPagina = false;

    public boolean isLastPage() {
        return isLastPage;
    }

    private final apiRest service;

    public MeuPerfilViewModel() {
        preferencias = new Preferencias(App.getInstance());

        service = apiClient.getClient().create(apiRest.class);
        // Gives observers a non-null false before any request runs.
        isLoading.setValue(false);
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

    public LiveData<String> getBio() {
        return bio;
    }

    public LiveData<Integer> getSeguidoresCount() {
        return seguidoresCount;
    }

    public LiveData<Integer> getSeguindoCount() {
        return seguindoCount;
    }

    public LiveData<Integer> getStatusCount() {
        return statusCount;
    }

    public LiveData<List<Usuario>> getSeguindo() {
        return seguindo;
    }

    public LiveData<List<Usuario>> getSeguidores() {
        return seguidores;
    }

    /**
     * itensPorPagina is sent to the server as the page size.
     */
    public void carregarProximaPagina(int itensPorPagina) {
        // A page load has its own flag: isLoading is also cleared by the profile and follow
        // requests, which may end while a page is still in flight.
        if (carregandoPagina) {
            return; // já está carregando
        }

        if (isLastPage) {
            return; // já carregou todas as páginas
        }

        // Both flags are set before enqueueing, so a second call made before the reply returns at
        // the first check.
        isLoading.setValue(true);
        carregandoPagina = true;

        // currentPage is read now, so the request targets the page that was current when it was
        // made.
        Call<List<Imagem>> call = service.meImage(currentPage, itensPorPagina);
        call.enqueue(new Callback<List<Imagem>>() {
            @Override
            public void onResponse(Call<List<Imagem>> call, Response<List<Imagem>> response) {
                // Flags are cleared on every response, including failed ones, so a later call can
                // retry.
                isLoading.setValue(false);
                carregandoPagina = false;
                if (response.isSuccessful() && response.body() != null) {
                    List<Imagem> novasImagens = response.body();

                    if (!novasImagens.isEmpty()) {
                        // Builds a new list instead of changing the current value, so setValue
                        // hands observers a fresh list object.
                        List<Imagem> imagensAtuais = new ArrayList<>();
                        if (imagens.getValue() != null) {
                            imagensAtuais.addAll(imagens.getValue());
                        }

                        // Adiciona somente imagens que ainda não estão na lista
                        for (Imagem imagem : novasImagens) {
                            // contains relies on Imagem's equals, so an image repeated across
                            // pages is kept only once.
                            if (!imagensAtuais.contains(imagem)) {
                                imagensAtuais.add(imagem);
                            }
                        }

                        imagens.setValue(imagensAtuais);

                        // Example: after a full page 0 arrives, currentPage becomes 1 and the next
                        // call asks for page 1.
                        currentPage++;  // Incrementa a página

                        // Se a lista retornada for menor que o tamanho da página
                        // assume que acabou (força isLastPage)
                        if (novasImagens.size() < 15) {
                            isLastPage = true;
                        }
                    } else {
                        // Lista vazia -> marcar última página
                        isLastPage = true;
                    }
                } else {
                    // An unsuccessful or empty-bodied response leaves currentPage unchanged, so
                    // the next call asks for the same page.
                    errorMessage.setValue("Erro ao carregar imagens.");
                }
            }

            @Override
            public void onFailure(Call<List<Imagem>> call, Throwable t) {
                isLoading.setValue(false);
                carregandoPagina = false;
                // t.getMessage() may be null, in which case the text ends in "null".
                errorMessage.setValue("Erro de conexão: " + t.getMessage());
            }
        });
    }

    public void carregarDetalhesUsuario(int uid) {
        isLoading.setValue(true);
        // The same uid is passed as both arguments of getUser.
        Call<ApiResponse> call = service.getUser(uid, uid);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                isLoading.setValue(false);
                if (response.body() != null) {
                    // Entries with other names are skipped; the counter values are parsed as
                    // integers.
                    for (ApiValue value : response.body().getValues()) {
                        switch (value.getName()) {
                            case "followers":
                                seguidoresCount.setValue(Integer.parseInt(value.getValue()));
                                break;
                            case "followings":
                                seguindoCount.setValue(Integer.parseInt(value.getValue()));
                                break;
                            case "facebook":
                                bio.setValue(value.getValue());
                                break;
                            case "status":
                                statusCount.setValue(Integer.parseInt(value.getValue()));
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                isLoading.setValue(false);
                errorMessage.setValue("Erro: " + t.getMessage());
            }
        });
    }

    public void carregarSeguindo(int uid) {
        isLoading.setValue(true);
        Call<List<Usuario>> call = service.getFollowing(uid);
        call.enqueue(new Callback<List<Usuario>>() {
            @Override
            public void onResponse(Call<List<Usuario>> call, Response<List<Usuario>> response) {
                isLoading.setValue(false);
                if (response.isSuccessful()) {
                    // The body is posted as is, so observers may receive null.
                    seguindo.setValue(response.body());
                } else {
                    errorMessage.setValue("Erro ao carregar seguindo.");
                }
            }

            @Override
            public void onFailure(Call<List<Usuario>> call, Throwable t) {
                isLoading.setValue(false);
                errorMessage.setValue("Erro: " + t.getMessage());
            }
        });
    }

    public void carregarSeguidores(int uid) {
        isLoading.setValue(true);
        Call<List<Usuario>> call = service.getFollowers(uid);
        call.enqueue(new Callback<List<Usuario>>() {
            @Override
            public void onResponse(Call<List<Usuario>> call, Response<List<Usuario>> response) {
                isLoading.setValue(false);
                if (response.isSuccessful()) {
                    // Same pattern as carregarSeguindo: the body is posted unchanged and an
                    // unsuccessful status only sets the error text.
                    seguidores.setValue(response.body());
                } else {
                    errorMessage.setValue("Erro ao carregar seguidores.");
                }
            }

            @Override
            public void onFailure(Call<List<Usuario>> call, Throwable t) {
                isLoading.setValue(false);
                errorMessage.setValue("Erro: " + t.getMessage());
            }
        });
    }
}
