/*
 * Wraps another color-selected listener and hands each selected color int to it unchanged.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.ColorPickerAdapter;

public final class OuvinteRepassarCor implements ColorPickerAdapter.OnColorSelectedListener {
    public final ColorPickerAdapter.OnColorSelectedListener listener;

    public OuvinteRepassarCor(ColorPickerAdapter.OnColorSelectedListener listener) {
        this.listener = listener;
    }

@Override
    public final void onColorSelected(int i) {
        // The wrapped listener is not null-checked, so it must be non-null before the first color
        // is selected.
        this.listener.onColorSelected(i);
    }
}
