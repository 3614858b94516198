package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener with a single dialog. It is distinct from the others of this shape only by the
 * handler it calls.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda20 implements View.OnClickListener {
    public final /* synthetic */ BottomSheetDialog f$0;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda20(BottomSheetDialog bottomSheetDialog) {
        this.f$0 = bottomSheetDialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.$r8$lambda$MfuZ7AnaLIE7zE_cLYPf1yYwOSY(this.f$0, view);
    }
}
