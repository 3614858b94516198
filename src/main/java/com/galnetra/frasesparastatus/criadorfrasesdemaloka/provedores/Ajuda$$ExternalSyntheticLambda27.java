package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.ColorPickerAdapter;

/**
 * Wraps another color listener and passes every selection straight to it.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda27 implements ColorPickerAdapter.OnColorSelectedListener {
    public final /* synthetic */ ColorPickerAdapter.OnColorSelectedListener f$0;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda27(ColorPickerAdapter.OnColorSelectedListener onColorSelectedListener) {
        this.f$0 = onColorSelectedListener;
    }

@Override
    public final void onColorSelected(int i) {
        // If the wrapped listener was null, this throws NullPointerException on the first
        // selection.
        this.f$0.onColorSelected(i);
    }
}
