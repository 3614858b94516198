// Stand-in for Google Mobile Ads' AdRequest (not the real SDK): an ad request; the test ads need
// nothing from it.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
