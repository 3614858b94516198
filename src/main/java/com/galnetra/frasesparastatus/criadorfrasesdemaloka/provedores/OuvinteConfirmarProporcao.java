/*
 * Click listener holding one bottom sheet; every click is passed on, with that sheet and the
 * clicked view, to Ajuda.confirmarProporcao.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OuvinteConfirmarProporcao implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public OuvinteConfirmarProporcao(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.confirmarProporcao(this.dialog, view);
    }
}
