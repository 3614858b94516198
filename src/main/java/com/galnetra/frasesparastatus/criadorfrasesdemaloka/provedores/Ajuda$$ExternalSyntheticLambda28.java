package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener keeping only a dialog. It differs from its twins solely by the Ajuda handler it
 * reaches.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda28 implements View.OnClickListener {
    public final /* synthetic */ BottomSheetDialog f$0;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda28(BottomSheetDialog bottomSheetDialog) {
        this.f$0 = bottomSheetDialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.$r8$lambda$IezwEOlGY_6BdXu5ta3vJ7y9LOM(this.f$0, view);
    }
}
