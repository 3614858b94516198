/*
 * Sends each slider change to Ajuda.mudarTamanhoTextoComLimites with the text view fixed at
 * construction, while the slider, its new value and the user-change flag pass through untouched.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.slider.Slider;

public final class OuvinteTamanhoTextoComLimites implements Slider.OnChangeListener {
    public final AppCompatTextView textView;

    public OuvinteTamanhoTextoComLimites(AppCompatTextView textView) {
        this.textView = textView;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        Ajuda.mudarTamanhoTextoComLimites(this.textView, slider, f, z);
    }
}
