// Stand-in for Google Mobile Ads' AdRequest (not the real SDK): an ad request; the test ads need
// nothing from it, so network extras such as the non-personalised flag are taken and not used.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
