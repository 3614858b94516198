// Stand-in for androidx.credentials' GetCredentialException (not the real library): why a credential
// request failed.
package androidx.credentials.exceptions;

public abstract class GetCredentialException extends Exception {

    private final String type;

    protected GetCredentialException(String type, CharSequence errorMessage) {
        super(errorMessage == null ? null : errorMessage.toString());
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public CharSequence getErrorMessage() {
        return getMessage();
    }
}
