// Stand-in for Google Mobile Ads' NativeAd (not the real SDK): a test native ad with a headline, a
// body, a call to action, a coloured icon and a coloured still image as its media.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

/**
 * Exposes only headline, body, call to action, icon and media, unlike the SDK's NativeAd, which
 * also offers fields such as advertiser, price, store and star rating.
 */
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }

    /** O anúncio de teste que o AdLoader substituto entrega. */
    public static NativeAd criarAnuncioDeTeste() {
        return new NativeAd() {
            private final VideoController videoController = new VideoController();
            private boolean destruido;

            @Override
            public String getHeadline() {
                return destruido ? null : "Anúncio de teste";
            }

            @Override
            public String getBody() {
                return destruido ? null : "Este é um anúncio de teste do substituto do Google Mobile Ads.";
            }

            @Override
            public String getCallToAction() {
                return destruido ? null : "Abrir";
            }

            @Override
            public Image getIcon() {
                if (destruido) {
                    return null;
                }
                return new Image() {
                    @Override
                    public Drawable getDrawable() {
                        return new ColorDrawable(Color.rgb(0x43, 0xA0, 0x47));
                    }
                };
            }

            @Override
            public MediaContent getMediaContent() {
                if (destruido) {
                    return null;
                }
                return new MediaContent() {
                    @Override
                    public VideoController getVideoController() {
                        return videoController;
                    }

                    @Override
                    public Drawable getMainImage() {
                        // The media is a flat colour standing in for an image, and its
                        // VideoController reports no video content.
                        return new ColorDrawable(Color.rgb(0x90, 0xA4, 0xAE));
                    }
                };
            }

            @Override
            public void destroy() {
                destruido = true;
            }
        };
    }
}
