/*
 * Colour-picker callback for the border: each chosen colour goes to Ajuda.mudarCorBordas with the
 * preferences, card and activity captured at construction.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;

import com.google.android.material.card.MaterialCardView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.ColorPickerAdapter;

public final class OuvinteCorBordas implements ColorPickerAdapter.OnColorSelectedListener {
    public final Preferencias preferencias;
    public final MaterialCardView cardView;
    public final Activity activity;

    public OuvinteCorBordas(Preferencias preferencias, MaterialCardView cardView, Activity activity) {
        this.preferencias = preferencias;
        this.cardView = cardView;
        this.activity = activity;
    }

@Override
    public final void onColorSelected(int i) {
        // The int is whatever ColorPickerAdapter reports as selected, forwarded unchanged as the
        // last argument.
        Ajuda.mudarCorBordas(this.preferencias, this.cardView, this.activity, i);
    }
}
