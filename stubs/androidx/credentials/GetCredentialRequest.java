// Stand-in for androidx.credentials' GetCredentialRequest (not the real library): the credential
// options of a sign-in request.
package androidx.credentials;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a request even with no options, while androidx.credentials rejects an empty option list.
 */
public class GetCredentialRequest {

    private final List<CredentialOption> credentialOptions;

    private GetCredentialRequest(List<CredentialOption> credentialOptions) {
        this.credentialOptions = credentialOptions;
    }

    public List<CredentialOption> getCredentialOptions() {
        return credentialOptions;
    }

    public static class Builder {
        private final List<CredentialOption> credentialOptions = new ArrayList<>();

        public Builder addCredentialOption(CredentialOption credentialOption) {
            credentialOptions.add(credentialOption);
            return this;
        }

        public GetCredentialRequest build() {
            return new GetCredentialRequest(new ArrayList<>(credentialOptions));
        }
    }
}
