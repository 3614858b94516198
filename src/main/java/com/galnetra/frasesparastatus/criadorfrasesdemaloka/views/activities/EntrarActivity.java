/*
 * Signs a user in with a Google account and registers them with the app's backend. onCreate sets
 * up the view binding, preferences, Retrofit service and analytics. It also starts fetching the
 * device's messaging token and sends a user who is already logged in straight to MainActivity.
 * Tapping the login button runs entrarGoogle, whose Credential Manager callback hands the
 * credential to handleSignIn; that cleans the profile fields and calls cadastrarUsuario, whose
 * successful reply goes to atualizarToken. atualizarToken saves the session in Preferencias and
 * posts the messaging token, then either opens EditarActivity for a new account or refreshes the
 * stored image and closes for a returning one.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.core.content.ContextCompat;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityEntrarBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiValue;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EntrarActivity extends AppCompatActivity {
    /**
     * Analytics handle passed to each Ajuda.logEvento call for attempts, successes and failures.
     */
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Preferences store holding the session keys ID_USER, TOKEN_USER, NAME_USER, IMAGE_USER,
     * LOGGED and IMAGE_UPDATE_TIMESTAMP; onCreate and the editToken callback read them back.
     */
    private Preferencias prf;
    private ActivityEntrarBinding binding;
    /**
     * Retrofit interface used for the three backend calls in this screen: register, editToken and
     * getUser.
     */
    private apiRest service;
    /**
     * Device messaging token, filled asynchronously in onCreate; it stays empty if the fetch fails
     * or has not finished by the time atualizarToken sends it to the server.
     */
    private String token = "";
    /**
     * Created anew for each sign-in attempt so onDestroy can cancel a pending credential request;
     * a new attempt replaces the previous signal.
     */
    private CancellationSignal cancellationSignal;
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEntrarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prf = new Preferencias(getApplicationContext());
        service = apiClient.getClient().create(apiRest.class);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

        // The token request runs in the background; a failed task is ignored and leaves token
        // empty.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }
            token = task.getResult();
        });

        // Both the flag and a stored user id must be present, and the flag comparison ignores
        // case, so "true" also counts; finish() only schedules closing, so the rest of onCreate
        // still runs.
        if ("TRUE".equalsIgnoreCase(prf.getString("LOGGED"))
                && prf.getString("ID_USER") != null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

        animarEntrada();
        iniciarViews();
        iniciarAcoes();
    }

    private void animarEntrada() {
        // Every animated view starts fully transparent; without these calls the views would
        // already show at full opacity and the fades below would have no visible effect.
        binding.imageView2.setAlpha(0f);
        binding.textView.setAlpha(0f);
        binding.textView2.setAlpha(0f);
        binding.btnLogin.setAlpha(0f);
        binding.politica.setAlpha(0f);
        binding.termos.setAlpha(0f);
        binding.imgFechar.setAlpha(0f);

        // All fades last 700 ms: the logo, both texts and the login button start together after
        // 100 ms, and the privacy, terms and close views follow at 200, 300 and 400 ms, so they
        // appear one after another.
        binding.imageView2.animate().alpha(1f).setDuration(700).setStartDelay(100).start();
        binding.textView.animate().alpha(1f).setDuration(700).setStartDelay(100).start();
        binding.textView2.animate().alpha(1f).setDuration(700).setStartDelay(100).start();
        binding.btnLogin.animate().alpha(1f).setDuration(700).setStartDelay(100).start();
        binding.politica.animate().alpha(1f).setDuration(700).setStartDelay(200).start();
        binding.termos.animate().alpha(1f).setDuration(700).setStartDelay(300).start();
        binding.imgFechar.animate().alpha(1f).setDuration(700).setStartDelay(400).start();
    }

    private void iniciarViews() {
        // Both links open PoliticasActivity and differ only in the url and titulo extras they
        // pass.
        binding.politica.setOnClickListener(v -> {
            Intent intent = new Intent(EntrarActivity.this, PoliticasActivity.class);
            intent.putExtra("url", "https://app.example/politica/ppqm.html");
            intent.putExtra("titulo", getString(R.string.privacidade));
            startActivity(intent);
        });

        binding.termos.setOnClickListener(v -> {
            Intent intent = new Intent(EntrarActivity.this, PoliticasActivity.class);
            intent.putExtra("titulo", getString(R.string.termos));
            intent.putExtra("url", "https://app.example/politica/termos-qm.html");
            startActivity(intent);
        });

        // Closing only finishes this screen, without signing in.
        binding.imgFechar.setOnClickListener(v -> finish());
    }

    private void iniciarAcoes() {
        binding.btnLogin.setOnClickListener(view -> entrarGoogle());
    }

    /**
     * Builds a request with a single Sign in with Google option, keyed by the web client id, and
     * delivers the result on the main executor, so handleSignIn and its UI calls run on the main
     * thread.
     */
    private void entrarGoogle() {
        // Logged before the request, so attempts are counted even when the user then cancels.
        Ajuda.logEvento(firebaseAnalytics, "login_google_tentado");

        GetSignInWithGoogleOption googleIdOption = new GetSignInWithGoogleOption.Builder(
                "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();

        GetCredentialRequest request = new GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build();

        cancellationSignal = new CancellationSignal();

        CredentialManager credentialManager = CredentialManager.create(EntrarActivity.this);
        credentialManager.getCredentialAsync(
                EntrarActivity.this,
                request,
                cancellationSignal,
                ContextCompat.getMainExecutor(EntrarActivity.this),
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onResult(GetCredentialResponse result) {
                        handleSignIn(result);
                    }

                    @Override
                    public void onError(@NonNull GetCredentialException e) {
                        Log.e("login", "Falha ao obter credencial", e);
                        // Dismissing the account picker raises a cancellation exception, which is
                        // only logged; every other error also shows the Google login error
                        // snackbar.
                        if (!(e instanceof GetCredentialCancellationException)) {
                            mostrarToast("erro_login_google");
                        }
                    }
                }
        );
    }

    /**
     * Only a CustomCredential of the Google ID token type is processed; another credential class
     * is ignored without a message, and a custom credential of another type shows the Google
     * error.
     */
    private void handleSignIn(GetCredentialResponse result) {
        Credential credential = result.getCredential();

        if (credential instanceof CustomCredential) {
            if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
                try {
                    GoogleIdTokenCredential googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.getData());

                    String email;
                    String picProfile;
                    String name;

                    // Without a profile picture a fixed image URL is used, so a picture URL is
                    // always sent to the server and stored.
                    if (googleIdTokenCredential.getProfilePictureUri() != null) {
                        picProfile = googleIdTokenCredential.getProfilePictureUri().toString();
                    } else {
                        picProfile = "https://pixabay.com/get/g28095eae664f6d8c73694ca6d6f0550567fd80f1f9a3e96de97f91cc72d3fe5898273626e97b7e6cb1989416b7eee097feca7750f6879378ea94e7049aad05e4465f87642fcb52eba8a192fe4eeb7acb_640.png?attachment=";
                    }

                    if (googleIdTokenCredential.getDisplayName() != null) {
                        name = googleIdTokenCredential.getDisplayName();
                        // Emojis are stripped first; the punctuation and digit filter below then
                        // runs on the result.
                        name = Ajuda.removeEmoji(name);
                    } else {
                        // Without a display name, the localized user label is joined with the
                        // account id; the filter below then removes that id's digits.
                        name = getString(R.string.usuario) + googleIdTokenCredential.getId();
                    }
                    // Removes punctuation, brackets and digits while keeping letters and spaces;
                    // for example "João Silva 2!" becomes "João Silva " with a trailing space, and
                    // a name made only of such characters becomes empty.
                    name = name.replaceAll("[\\[!#$%&'()*+,-./:;<=>?@^_`{|}~0123456789\\]]", "");

                    // The account id ("sub") is read from the payload part of the ID token (JWT)
                    String encodedDetails = googleIdTokenCredential.getIdToken().split("\\.")[1];
                    // The payload segment is base64url-encoded, so the URL_SAFE flag is needed to
                    // accept its '-' and '_' characters.
                    byte[] byteArrayDetails = Base64.decode(encodedDetails, Base64.URL_SAFE);
                    JSONObject details = new JSONObject(new String(byteArrayDetails, StandardCharsets.UTF_8));
                    // getString throws if "sub" is missing, and indexing the split throws on a
                    // token without dots; both land in the catch below, which only logs and shows
                    // the user nothing.
                    String googleId = details.getString("sub");

                    // The Google account id is sent both as the email argument and as the googleId
                    // argument of register.
                    email = googleId;

                    cadastrarUsuario(email, googleId, name, picProfile);

                } catch (Exception e) {
                    Log.e("login", "Token de ID do Google inválido", e);
                }
            } else {
                mostrarToast("erro_login_google");
                Log.e("login", "ERRO TYPE_GOOGLE_ID_TOKEN_CREDENTIAL");
            }
        }
    }

    private void cadastrarUsuario(String email, String googleId, String name, String picProfile) {
        // The progress indicator stays visible until one of the two callbacks hides it.
        setLoading(true);
        // "google" names the sign-in method for the backend; the arguments go in the order name,
        // email, googleId, method, picture.
        Call<ApiResponse> call = service.register(name, email, googleId, "google", picProfile);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                setLoading(false);
                // A reply counts only when HTTP succeeded, a body exists and the body's own code
                // is 200; HTTP errors and other codes both show the bad-response message.
                if (response.isSuccessful() && response.body() != null) {
                    ApiResponse resposta = response.body();
                    if (resposta.getCode() == 200) {
                        atualizarToken(resposta, picProfile);
                    } else {
                        mostrarToast("resposta_mal");
                    }
                } else {
                    mostrarToast("resposta_mal");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                setLoading(false);
                // Connection failures and bodies that cannot be converted both reach onFailure and
                // show the connection error.
                mostrarToast("internet");
            }
        });
    }

    /**
     * Scans the reply's name/value pairs for id, token and name, keeping the defaults "0", "0" and
     * "x" when a pair is absent; if a name repeats, its last value wins. The message value
     * "cadastro" or "login" later decides where the flow goes.
     */
    private void atualizarToken(ApiResponse resposta, String picProfile) {
        String message = resposta.getMessage();
        String id = "0";
        String token = "0";
        String name = "x";
        for (int i = 0; i < resposta.getValues().size(); i++) {
            if ("id".equals((resposta.getValues().get(i)).getName())) {
                id = resposta.getValues().get(i).getValue();
            }
            if ("token".equals((resposta.getValues().get(i)).getName())) {
                token = resposta.getValues().get(i).getValue();
            }
            if ("name".equals((resposta.getValues().get(i)).getName())) {
                name = resposta.getValues().get(i).getValue();
            }
        }
        // An id that is null, empty or "0" means the server gave no usable account, so nothing is
        // stored and the Google error is shown.
        if (id != null && !id.isEmpty() && !"0".equals(id)) {
            prf.setString("ID_USER", id);
            prf.setString("TOKEN_USER", token);

            // Keeps at most the first three space-separated words: "Maria da Silva Souza" is
            // stored as "Maria da Silva", and "Ana" stays "Ana"; the full name is still sent to
            // editToken.
            String nomeSimples;
            String[] partesNome = name.split(" ");
            if (partesNome.length >= 3) {
                nomeSimples = partesNome[0] + " " + partesNome[1] + " " + partesNome[2];
            } else if (partesNome.length == 2) {
                nomeSimples = partesNome[0] + " " + partesNome[1];
            } else {
                nomeSimples = partesNome[0];
            }

            prf.setString("NAME_USER", nomeSimples);
            prf.setString("IMAGE_USER", picProfile);
            // LOGGED is written after the id, token, name and image, which together satisfy the
            // check in onCreate on the next launch.
            prf.setString("LOGGED", "TRUE");

            // The local token is the server's session token, while this.token is the device
            // messaging token from onCreate; both go to editToken with the full name, and parseInt
            // requires the id to be numeric.
            Call<ApiResponse> callEdit = service.editToken(Integer.parseInt(id), token, this.token, name);
            callEdit.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    // Only an HTTP success continues; otherwise the server message goes to
                    // mostrarToast, which shows something only if it matches one of its known
                    // reasons.
                    if (response.isSuccessful()) {

                        if (message != null) {
                            if (message.equalsIgnoreCase("cadastro")) {
                                Ajuda.logEvento(firebaseAnalytics, "login_sucesso", "tipo", "cadastro");
                                // A new account goes to EditarActivity with the stored id,
                                // shortened name and image, and this screen finishes.
                                Intent intent = new Intent(EntrarActivity.this, EditarActivity.class);
                                intent.putExtra("id", prf.getString("ID_USER"));
                                intent.putExtra("name", prf.getString("NAME_USER"));
                                intent.putExtra("image", prf.getString("IMAGE_USER"));
                                startActivity(intent);
                                finish();
                            } else if (message.equalsIgnoreCase("login")) {
                                Ajuda.logEvento(firebaseAnalytics, "login_sucesso", "tipo", "retorno");
                                // Stores the refresh time as milliseconds since the epoch, written
                                // as text.
                                long timestamp = System.currentTimeMillis();
                                prf.setString("IMAGE_UPDATE_TIMESTAMP", String.valueOf(timestamp));
                                // The stored id is passed as both arguments of getUser, so the
                                // request fetches the user's own profile.
                                Call<ApiResponse> callUser = service.getUser(Integer.parseInt(prf.getString("ID_USER")), Integer.parseInt(prf.getString("ID_USER")));
                                callUser.enqueue(new Callback<ApiResponse>() {
                                    @Override
                                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                                        if (response.isSuccessful()) {
                                            if (response.body() != null) {
                                                for (int i = 0; i < response.body().getValues().size(); i++) {
                                                    // Only a non-empty image value replaces IMAGE_USER,
                                                    // so the Google picture stays when the server has
                                                    // none.
                                                    if (response.body().getValues().get(i).getName().equals("image")) {
                                                        String imgUser = response.body().getValues().get(i).getValue();
                                                        if (imgUser != null && !imgUser.isEmpty()) {
                                                            prf.setString("IMAGE_USER", imgUser);
                                                        }
                                                    }
                                                }
                                            }
                                            // message is "login" on this path, so mostrarToast
                                            // shows the success toast before the screen closes.
                                            mostrarToast(message);
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                                        // A network failure on getUser still ends as signed in:
                                        // the success toast is shown, the screen closes, and the
                                        // Google picture is kept.
                                        mostrarToast(message);
                                        finish();
                                    }
                                });
                            } else {
                                // A message other than cadastro or login reaches mostrarToast,
                                // which has no case for it and therefore shows nothing.
                                mostrarToast(message);
                            }
                        } else {
                            // A null message is treated as a failed token update.
                            mostrarToast("erro_token");
                        }

                    } else {
                        mostrarToast(message);
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    // A failure here comes after the session was already saved, so LOGGED stays
                    // TRUE even though the error is shown.
                    mostrarToast("internet");
                }
            });
        } else {
            mostrarToast("erro_login_google");
        }
    }

    /**
     * isLoading records the state alongside showing or hiding the progress indicator.
     */
    private void setLoading(boolean loading) {
        this.isLoading = loading;
        if (loading) {
            binding.progressoEntrar.show();
        } else {
            binding.progressoEntrar.hide();
        }
    }

    /**
     * Maps a reason key to a message plus an analytics event. "login" is the only success case and
     * shows a toast; the error keys show a snackbar in llEntrar, and an unknown key does nothing.
     */
    private void mostrarToast(String motivo) {
        switch (motivo) {
            case "erro_token":
                Ajuda.showSnackErroSemAnchor(getApplicationContext(), R.string.erro_token, binding.llEntrar);
                Ajuda.logEvento(firebaseAnalytics, "login_falhou", "motivo", motivo);
                break;
            case "internet":
                Ajuda.showSnackErroSemAnchor(getApplicationContext(), R.string.erro_conexao, binding.llEntrar);
                Ajuda.logEvento(firebaseAnalytics, "login_falhou", "motivo", motivo);
                break;
            case "resposta_mal":
                Ajuda.showSnackErroSemAnchor(getApplicationContext(), R.string.resposta_mal, binding.llEntrar);
                Ajuda.logEvento(firebaseAnalytics, "login_falhou", "motivo", motivo);
                break;
            case "login":
                Ajuda.showToast(getApplicationContext(), R.string.logando_sucesso);
                Ajuda.logEvento(firebaseAnalytics, "login_sucesso", "motivo", motivo);
                break;
            case "erro_login_google":
                Ajuda.showSnackErroSemAnchor(getApplicationContext(), R.string.erro_login_google, binding.llEntrar);
                Ajuda.logEvento(firebaseAnalytics, "login_falhou", "motivo", motivo);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a credential request still pending when the activity is destroyed, so Credential
        // Manager can stop it instead of reporting to a closed screen.
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
    }
}
