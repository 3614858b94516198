/*
 * Click listener that forwards the activity, its ActivityResultLauncher, the bottom sheet and the
 * clicked view to Ajuda.abrirSeletorFotos.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Unlike OuvinteGaleria it also keeps an Activity, so the helper gets a context along with the
 * launcher and the sheet.
 */
public final class OuvinteSeletorFotos implements View.OnClickListener {
    public final Activity activity;
    public final ActivityResultLauncher launcher;
    public final BottomSheetDialog dialog;

    public OuvinteSeletorFotos(Activity activity, ActivityResultLauncher launcher, BottomSheetDialog dialog) {
        this.activity = activity;
        this.launcher = launcher;
        this.dialog = dialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.abrirSeletorFotos(this.activity, this.launcher, this.dialog, view);
    }
}
