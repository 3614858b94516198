package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.android.material.slider.LabelFormatter;

/**
 * Stateless label formatter. Ajuda supplies the label text for each slider value.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda22 implements LabelFormatter {
    @Override
    public final String getFormattedValue(float f) {
        return Ajuda.$r8$lambda$FyquLV4W9nEptdCYLR5ykidX9nU(f);
    }
}
