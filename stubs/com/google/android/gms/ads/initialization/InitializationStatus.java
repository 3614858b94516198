// Stand-in for Google Mobile Ads' InitializationStatus (not the real SDK): the state of the
// mediation adapters, of which this stand-in has none.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
