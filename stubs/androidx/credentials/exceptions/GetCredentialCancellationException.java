// Stand-in for androidx.credentials' GetCredentialCancellationException (not the real library): the
// request was cancelled through its CancellationSignal.
package androidx.credentials.exceptions;

public class GetCredentialCancellationException extends GetCredentialException {

    public static final String TYPE_GET_CREDENTIAL_CANCELLATION_EXCEPTION = "android.credentials.GetCredentialException.TYPE_USER_CANCELED";

    public GetCredentialCancellationException(CharSequence errorMessage) {
        super(TYPE_GET_CREDENTIAL_CANCELLATION_EXCEPTION, errorMessage);
    }
}
