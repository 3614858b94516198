package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Single-dialog click listener. Swapping it for another of this shape would run a different
 * handler.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda23 implements View.OnClickListener {
    public final /* synthetic */ BottomSheetDialog f$0;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda23(BottomSheetDialog bottomSheetDialog) {
        this.f$0 = bottomSheetDialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.$r8$lambda$2fp3z2pEvYZ0fIxe2wdFN7bukgk(this.f$0, view);
    }
}
