/*
 * Bridges a click on any view to Ajuda.fecharCores, passing the bottom sheet dialog captured at
 * construction together with the view that was clicked.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OuvinteFecharCores implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public OuvinteFecharCores(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.fecharCores(this.dialog, view);
    }
}
