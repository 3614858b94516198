/*
 * Forwards each slider change to Ajuda.mudarRaioBordas, together with a shared radius holder and
 * the card view given at construction.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import java.util.concurrent.atomic.AtomicReference;

public final class OuvinteRaioBordas implements Slider.OnChangeListener {
    /**
     * The AtomicReference instance passed in is kept itself, not copied, so the caller and this
     * listener work on one holder.
     */
    public final AtomicReference raio;
    public final MaterialCardView cardView;

    public OuvinteRaioBordas(AtomicReference raio, MaterialCardView cardView) {
        this.raio = raio;
        this.cardView = cardView;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        Ajuda.mudarRaioBordas(this.raio, this.cardView, slider, f, z);
    }
}
