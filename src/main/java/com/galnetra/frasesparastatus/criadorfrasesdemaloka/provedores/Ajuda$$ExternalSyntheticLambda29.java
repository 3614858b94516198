package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.android.material.slider.Slider;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.ZoomRoundImageView;

/**
 * Slider listener bound to one zoom image view. Every value change is forwarded along with the
 * slider and the from-user flag.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda29 implements Slider.OnChangeListener {
    public final /* synthetic */ ZoomRoundImageView f$0;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda29(ZoomRoundImageView zoomRoundImageView) {
        this.f$0 = zoomRoundImageView;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        Ajuda.$r8$lambda$flISWxPyj__NNazrhQX7cPeFR4c(this.f$0, slider, f, z);
    }
}
