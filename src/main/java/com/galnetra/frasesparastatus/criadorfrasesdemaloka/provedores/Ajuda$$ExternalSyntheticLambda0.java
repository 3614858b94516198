package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Slider listener bound to one AtomicReference and one card. Both fields are final, so each change
 * reaches the same pair.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda0 implements Slider.OnChangeListener {
    public final /* synthetic */ AtomicReference f$0;
    public final /* synthetic */ MaterialCardView f$1;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda0(AtomicReference atomicReference, MaterialCardView materialCardView) {
        this.f$0 = atomicReference;
        this.f$1 = materialCardView;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        // The captured values go first, then the slider, its new value and the from-user flag.
        Ajuda.$r8$lambda$j_BbCDhRxD99w5q0u5kOfQn9ask(this.f$0, this.f$1, slider, f, z);
    }
}
