package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Slider listener carrying preferences, an AtomicReference, a card and an activity. Anything set
 * through the reference is seen by every holder of that same object.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda2 implements Slider.OnChangeListener {
    public final /* synthetic */ Preferencias f$0;
    public final /* synthetic */ AtomicReference f$1;
    public final /* synthetic */ MaterialCardView f$2;
    public final /* synthetic */ Activity f$3;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda2(Preferencias preferencias, AtomicReference atomicReference, MaterialCardView materialCardView, Activity activity) {
        this.f$0 = preferencias;
        this.f$1 = atomicReference;
        this.f$2 = materialCardView;
        this.f$3 = activity;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        // The slider arguments follow the four captured values in this order.
        Ajuda.$r8$lambda$wPEZ3H_ah_xoH6lil3FlU1fNXuo(this.f$0, this.f$1, this.f$2, this.f$3, slider, f, z);
    }
}
