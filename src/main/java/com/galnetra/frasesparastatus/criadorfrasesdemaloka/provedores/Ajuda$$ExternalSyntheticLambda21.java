package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.slider.Slider;

/**
 * Text view slider listener. Its shape matches another one here, but it reaches a different
 * handler, so keep them apart.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda21 implements Slider.OnChangeListener {
    public final /* synthetic */ AppCompatTextView f$0;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda21(AppCompatTextView appCompatTextView) {
        this.f$0 = appCompatTextView;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        Ajuda.$r8$lambda$JsuNL7y9JPjqi6BnNSGRc0pgfzo(this.f$0, slider, f, z);
    }
}
