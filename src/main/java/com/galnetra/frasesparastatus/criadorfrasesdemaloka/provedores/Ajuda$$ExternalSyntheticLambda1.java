package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;

import com.google.android.material.card.MaterialCardView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.ColorPickerAdapter;

/**
 * Color listener that keeps preferences, a card and an activity. All three are fixed when built
 * and reused for every selection.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda1 implements ColorPickerAdapter.OnColorSelectedListener {
    public final /* synthetic */ Preferencias f$0;
    public final /* synthetic */ MaterialCardView f$1;
    public final /* synthetic */ Activity f$2;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda1(Preferencias preferencias, MaterialCardView materialCardView, Activity activity) {
        this.f$0 = preferencias;
        this.f$1 = materialCardView;
        this.f$2 = activity;
    }

@Override
    public final void onColorSelected(int i) {
        // The chosen color int is passed last, unchanged, after the captured values.
        Ajuda.$r8$lambda$NL40oMEKuEaC5pW1SyolSnOsi7k(this.f$0, this.f$1, this.f$2, i);
    }
}
