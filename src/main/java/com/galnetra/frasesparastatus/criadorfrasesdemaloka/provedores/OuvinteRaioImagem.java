/*
 * Routes slider changes to Ajuda.mudarRaioImagem for the zoomable round image view supplied at
 * construction, passing through the slider, its new value and whether the user made the change.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.android.material.slider.Slider;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.ZoomRoundImageView;

public final class OuvinteRaioImagem implements Slider.OnChangeListener {
    public final ZoomRoundImageView imageView;

    public OuvinteRaioImagem(ZoomRoundImageView imageView) {
        this.imageView = imageView;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        Ajuda.mudarRaioImagem(this.imageView, slider, f, z);
    }
}
