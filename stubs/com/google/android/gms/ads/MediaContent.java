// Stand-in for Google Mobile Ads' MediaContent (not the real SDK): the media of a native ad, here a
// still placeholder image without video.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {

    VideoController getVideoController();

    Drawable getMainImage();
}
