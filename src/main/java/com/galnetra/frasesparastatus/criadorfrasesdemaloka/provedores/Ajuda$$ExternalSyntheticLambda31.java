package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Single-dialog click listener. Each class of this shape calls a separate handler, so they cannot
 * be swapped.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda31 implements View.OnClickListener {
    public final /* synthetic */ BottomSheetDialog f$0;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda31(BottomSheetDialog bottomSheetDialog) {
        this.f$0 = bottomSheetDialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.$r8$lambda$bXU9lV6EDTooB9HYWgx1JmK59q4(this.f$0, view);
    }
}
