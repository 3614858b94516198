package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.android.material.slider.LabelFormatter;

/**
 * Supplies the slider's value label text by delegating each value to Ajuda.formatarRotuloWave, and
 * holds no state.
 */
public final class OuvinteRotuloWave implements LabelFormatter {
    @Override
    public final String getFormattedValue(float f) {
        return Ajuda.formatarRotuloWave(f);
    }
}
