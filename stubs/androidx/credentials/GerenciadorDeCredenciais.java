// Part of the stand-in for androidx.credentials (not the real library): answers a Google sign-in
// request, on the caller's executor, with a Google ID token credential for the test account in the
// string setting conta_teste_google, or with a NoCredentialException when the setting is empty.
package androidx.credentials;

import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.google.android.libraries.identity.googleid.ContaGoogleDeTeste;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;

import java.util.concurrent.Executor;

/**
 * Returns the configured test account without any account picker, unlike androidx.credentials,
 * which shows the system's account selector; the context argument is ignored, and options other
 * than Google sign-in are skipped.
 */
class GerenciadorDeCredenciais implements CredentialManager {

    private final Context context;

    GerenciadorDeCredenciais(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void getCredentialAsync(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor,
                                   CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        String email = this.context.getString(R.string.conta_teste_google).trim();
        String foto = this.context.getString(R.string.foto_conta_teste_google).trim();
        executor.execute(() -> {
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                callback.onError(new GetCredentialCancellationException("Pedido cancelado."));
                return;
            }
            GetSignInWithGoogleOption opcaoGoogle = null;
            for (CredentialOption opcao : request.getCredentialOptions()) {
                if (opcao instanceof GetSignInWithGoogleOption) {
                    opcaoGoogle = (GetSignInWithGoogleOption) opcao;
                }
            }
            if (opcaoGoogle == null || email.isEmpty()) {
                callback.onError(new NoCredentialException("Nenhuma conta de teste configurada (conta_teste_google)."));
                return;
            }
            Credential credencial = ContaGoogleDeTeste.criarCredencial(email,
                    opcaoGoogle.getServerClientId(), foto.isEmpty() ? null : Uri.parse(foto));
            callback.onResult(new GetCredentialResponse(credencial));
        });
    }
}
