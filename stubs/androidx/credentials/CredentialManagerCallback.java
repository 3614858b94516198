// Stand-in for androidx.credentials' CredentialManagerCallback (not the real library).
package androidx.credentials;

public interface CredentialManagerCallback<R, E extends Throwable> {

    void onResult(R result);

    void onError(E e);
}
