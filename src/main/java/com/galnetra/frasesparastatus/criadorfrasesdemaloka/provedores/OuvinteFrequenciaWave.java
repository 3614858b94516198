/*
 * Adapts Material slider value changes into calls to Ajuda.mudarFrequenciaWave, which receives the
 * stored preferences and wave text view along with the slider's callback arguments.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.android.material.slider.Slider;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.WaveTextView;

public final class OuvinteFrequenciaWave implements Slider.OnChangeListener {
    public final Preferencias preferencias;
    public final WaveTextView waveTextView;

    public OuvinteFrequenciaWave(Preferencias preferencias, WaveTextView waveTextView) {
        this.preferencias = preferencias;
        this.waveTextView = waveTextView;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        // Here f is the slider's new value, and z is true only when the user moved the slider.
        Ajuda.mudarFrequenciaWave(this.preferencias, this.waveTextView, slider, f, z);
    }
}
