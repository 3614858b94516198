package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.android.material.slider.LabelFormatter;

/**
 * Stateless formatter. Every label string is produced by Ajuda from the float value.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda30 implements LabelFormatter {
    @Override
    public final String getFormattedValue(float f) {
        return Ajuda.$r8$lambda$mweNYLCgGwhgGD9erj1m9Pbjmgo(f);
    }
}
