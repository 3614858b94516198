package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.android.material.slider.LabelFormatter;

/**
 * No state is held, so a single instance can serve many sliders.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda3 implements LabelFormatter {
    @Override
    public final String getFormattedValue(float f) {
        return Ajuda.$r8$lambda$spU7d_vzOPoi8nA3S_DxqpbEesc(f);
    }
}
