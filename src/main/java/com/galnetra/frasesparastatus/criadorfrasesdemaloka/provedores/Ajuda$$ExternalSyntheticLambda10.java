package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener holding only a dialog. The clicked view is passed on together with it.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda10 implements View.OnClickListener {
    public final /* synthetic */ BottomSheetDialog f$0;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda10(BottomSheetDialog bottomSheetDialog) {
        this.f$0 = bottomSheetDialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.$r8$lambda$mU0ftfoV5DreZzaaDqWCojAQVpQ(this.f$0, view);
    }
}
