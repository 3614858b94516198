package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Same captured pair as the first AtomicReference slider listener, an AtomicReference and a card,
 * but it calls another handler.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda24 implements Slider.OnChangeListener {
    public final /* synthetic */ AtomicReference f$0;
    public final /* synthetic */ MaterialCardView f$1;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda24(AtomicReference atomicReference, MaterialCardView materialCardView) {
        this.f$0 = atomicReference;
        this.f$1 = materialCardView;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        Ajuda.$r8$lambda$nhicbYwQfriN8rdUw7DUV7ytXEY(this.f$0, this.f$1, slider, f, z);
    }
}
