/*
 * Click listener that keeps one bottom sheet and hands every click, with that sheet and the
 * clicked view, to Ajuda.aplicarFonte.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OuvinteAplicarFonte implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public OuvinteAplicarFonte(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.aplicarFonte(this.dialog, view);
    }
}
