/*
 * Click listener holding one bottom sheet; every click is passed on, with that sheet and the
 * clicked view, to Ajuda.fecharWave.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OuvinteFecharWave implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public OuvinteFecharWave(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.fecharWave(this.dialog, view);
    }
}
