/*
 * Slider listener for opacity: each change is forwarded with the alfa holder and the card to
 * Ajuda.mudarOpacidade.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import java.util.concurrent.atomic.AtomicReference;

public final class OuvinteOpacidade implements Slider.OnChangeListener {
    /**
     * Held as the holder object, so writes made through it persist after each call for any other
     * code holding the same instance.
     */
    public final AtomicReference alfa;
    public final MaterialCardView cardView;

    public OuvinteOpacidade(AtomicReference alfa, MaterialCardView cardView) {
        this.alfa = alfa;
        this.cardView = cardView;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        Ajuda.mudarOpacidade(this.alfa, this.cardView, slider, f, z);
    }
}
