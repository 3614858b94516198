// Stand-in for Google Identity's GoogleIdTokenCredential (not the real library): a Google ID token
// credential (id = e-mail, ID token, display name, picture) carried in a Bundle.
package com.google.android.libraries.identity.googleid;

import android.net.Uri;
import android.os.Bundle;

import androidx.credentials.CustomCredential;

/**
 * Carries only an id, ID token, display name and picture; the library's credential also has a
 * given name, a family name and a phone number.
 */
public class GoogleIdTokenCredential extends CustomCredential {

    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";

    private static final String CHAVE_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID";
    private static final String CHAVE_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";
    private static final String CHAVE_NOME = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME";
    private static final String CHAVE_FOTO = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI";

    private final String id;
    private final String idToken;
    private final String displayName;
    private final Uri profilePictureUri;

    private GoogleIdTokenCredential(String id, String idToken, String displayName, Uri profilePictureUri) {
        super(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, paraBundle(id, idToken, displayName, profilePictureUri));
        this.id = id;
        this.idToken = idToken;
        this.displayName = displayName;
        this.profilePictureUri = profilePictureUri;
    }

    private static Bundle paraBundle(String id, String idToken, String displayName, Uri profilePictureUri) {
        Bundle bundle = new Bundle();
        bundle.putString(CHAVE_ID, id);
        bundle.putString(CHAVE_ID_TOKEN, idToken);
        bundle.putString(CHAVE_NOME, displayName);
        bundle.putParcelable(CHAVE_FOTO, profilePictureUri);
        return bundle;
    }

    public static GoogleIdTokenCredential createFrom(Bundle data) {
        String id = data == null ? null : data.getString(CHAVE_ID);
        String idToken = data == null ? null : data.getString(CHAVE_ID_TOKEN);
        if (id == null || idToken == null) {
            // The library reports a bundle it cannot read with GoogleIdTokenParsingException, not
            // with the IllegalArgumentException thrown here.
            throw new IllegalArgumentException("Bundle sem credencial de token de ID do Google.");
        }
        return new GoogleIdTokenCredential(id, idToken, data.getString(CHAVE_NOME), data.getParcelable(CHAVE_FOTO));
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getProfilePictureUri() {
        return profilePictureUri;
    }

    public static class Builder {
        private String id;
        private String idToken;
        private String displayName;
        private Uri profilePictureUri;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setIdToken(String idToken) {
            this.idToken = idToken;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setProfilePictureUri(Uri profilePictureUri) {
            this.profilePictureUri = profilePictureUri;
            return this;
        }

        public GoogleIdTokenCredential build() {
            return new GoogleIdTokenCredential(id, idToken, displayName, profilePictureUri);
        }
    }
}
