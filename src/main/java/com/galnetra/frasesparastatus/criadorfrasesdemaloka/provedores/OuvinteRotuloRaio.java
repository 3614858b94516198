package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.android.material.slider.LabelFormatter;

/**
 * Supplies the slider's value label text by delegating each value to Ajuda.formatarRotuloRaio, and
 * holds no state.
 */
public final class OuvinteRotuloRaio implements LabelFormatter {
    @Override
    public final String getFormattedValue(float f) {
        return Ajuda.formatarRotuloRaio(f);
    }
}
