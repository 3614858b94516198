package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Click listener capturing a card, an AtomicReference, preferences and a dialog. The reference is
 * shared, not a snapshot of its value.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda26 implements View.OnClickListener {
    public final /* synthetic */ MaterialCardView f$0;
    public final /* synthetic */ AtomicReference f$1;
    public final /* synthetic */ Preferencias f$2;
    public final /* synthetic */ BottomSheetDialog f$3;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda26(MaterialCardView materialCardView, AtomicReference atomicReference, Preferencias preferencias, BottomSheetDialog bottomSheetDialog) {
        this.f$0 = materialCardView;
        this.f$1 = atomicReference;
        this.f$2 = preferencias;
        this.f$3 = bottomSheetDialog;
    }

@Override
    public final void onClick(View view) {
        // The clicked view is passed last, after the four captured values.
        Ajuda.$r8$lambda$ZR_0xlfoxNbNJIFeRx0QSuvcCjQ(this.f$0, this.f$1, this.f$2, this.f$3, view);
    }
}
