package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Holds one dialog, like several other click listeners here, but it forwards to a different Ajuda
 * handler.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda17 implements View.OnClickListener {
    public final /* synthetic */ BottomSheetDialog f$0;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda17(BottomSheetDialog bottomSheetDialog) {
        this.f$0 = bottomSheetDialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.$r8$lambda$Vgr_GZtkjP0x8sEgeX7zNCrFrSU(this.f$0, view);
    }
}
