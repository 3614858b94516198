package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener holding one dialog. Classes of this shape each call their own handler, so they
 * are not interchangeable.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda16 implements View.OnClickListener {
    public final /* synthetic */ BottomSheetDialog f$0;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda16(BottomSheetDialog bottomSheetDialog) {
        this.f$0 = bottomSheetDialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.$r8$lambda$bnJ66Sn0W7gyXBGkgCMufDVbQ5I(this.f$0, view);
    }
}
