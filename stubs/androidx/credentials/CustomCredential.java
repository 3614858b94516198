// Stand-in for androidx.credentials' CustomCredential (not the real library): a credential of a type
// defined by its provider (e.g. a Google ID token).
package androidx.credentials;

import android.os.Bundle;

public class CustomCredential extends Credential {

    public CustomCredential(String type, Bundle data) {
        super(type, data);
    }
}
