package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.android.material.slider.Slider;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.WaveTextView;

/**
 * Slider listener that keeps preferences and a wave text view. Both stay fixed for the life of the
 * listener.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda32 implements Slider.OnChangeListener {
    public final /* synthetic */ Preferencias f$0;
    public final /* synthetic */ WaveTextView f$1;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda32(Preferencias preferencias, WaveTextView waveTextView) {
        this.f$0 = preferencias;
        this.f$1 = waveTextView;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        // The captured pair comes first, then the slider, value and flag.
        Ajuda.$r8$lambda$h6qQQif2yCW4hp5kWuAfYUI_Kz0(this.f$0, this.f$1, slider, f, z);
    }
}
