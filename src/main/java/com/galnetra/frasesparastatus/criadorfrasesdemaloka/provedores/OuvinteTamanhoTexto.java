/*
 * Passes slider changes to Ajuda.mudarTamanhoTexto for one text view, along with the slider, its
 * new value and the flag telling whether the user moved it.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.slider.Slider;

public final class OuvinteTamanhoTexto implements Slider.OnChangeListener {
    public final AppCompatTextView textView;

    public OuvinteTamanhoTexto(AppCompatTextView textView) {
        this.textView = textView;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        Ajuda.mudarTamanhoTexto(this.textView, slider, f, z);
    }
}
