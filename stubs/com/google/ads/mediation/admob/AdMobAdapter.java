// Stand-in for Google Mobile Ads' AdMob adapter class (not the real SDK): only the key under which
// an ad request carries AdMob's extras, such as "npa".
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
