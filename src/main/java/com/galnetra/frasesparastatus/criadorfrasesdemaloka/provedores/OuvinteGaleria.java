/*
 * Click listener that passes its ActivityResultLauncher, its bottom sheet and the clicked view to
 * Ajuda.abrirGaleria.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OuvinteGaleria implements View.OnClickListener {
    /**
     * Raw launcher type: the input it accepts is fixed where the launcher is registered, not in
     * this class.
     */
    public final ActivityResultLauncher launcher;
    public final BottomSheetDialog dialog;

    public OuvinteGaleria(ActivityResultLauncher launcher, BottomSheetDialog dialog) {
        this.launcher = launcher;
        this.dialog = dialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.abrirGaleria(this.launcher, this.dialog, view);
    }
}
