// Stand-in for androidx.credentials' CredentialManager (not the real library): signs in with the
// Google test account named in the string setting conta_teste_google (res/values/stubs.xml).
package androidx.credentials;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialException;

import java.util.concurrent.Executor;

public interface CredentialManager {

    static CredentialManager create(Context context) {
        return new GerenciadorDeCredenciais(context);
    }

    void getCredentialAsync(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                            Executor executor,
                            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback);
}
