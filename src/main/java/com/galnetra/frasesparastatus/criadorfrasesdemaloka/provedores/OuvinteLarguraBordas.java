/*
 * Slider listener for border width: each value change goes to Ajuda.mudarLarguraBordas with the
 * preferences, raio holder, card and activity.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import java.util.concurrent.atomic.AtomicReference;

public final class OuvinteLarguraBordas implements Slider.OnChangeListener {
    public final Preferencias preferencias;
    public final AtomicReference raio;
    public final MaterialCardView cardView;
    public final Activity activity;

    public OuvinteLarguraBordas(Preferencias preferencias, AtomicReference raio, MaterialCardView cardView, Activity activity) {
        this.preferencias = preferencias;
        this.raio = raio;
        this.cardView = cardView;
        this.activity = activity;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        // The boolean is the Material Slider fromUser flag, true for a user drag and false when
        // the value is set in code; it is forwarded, not read here.
        Ajuda.mudarLarguraBordas(this.preferencias, this.raio, this.cardView, this.activity, slider, f, z);
    }
}
