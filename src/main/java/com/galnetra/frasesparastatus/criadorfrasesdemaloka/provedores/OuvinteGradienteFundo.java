/*
 * Gradient-list callback: the Integer of each clicked item is passed to
 * Ajuda.aplicarGradienteFundo with the activity, image view, layout and bottom sheet.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.GradientesAdapter;

public final class OuvinteGradienteFundo implements GradientesAdapter.OnItemClickListener {
    public final Activity activity;
    public final ImageView imageView;
    public final RelativeLayout relativeLayout;
    public final BottomSheetDialog dialog;

    public OuvinteGradienteFundo(Activity activity, ImageView imageView, RelativeLayout relativeLayout, BottomSheetDialog dialog) {
        this.activity = activity;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.dialog = dialog;
    }

@Override
    public final void onItemClick(Integer num) {
        // The Integer arrives boxed from GradientesAdapter and is handed on boxed, so a null from
        // the adapter reaches Ajuda as null instead of failing here.
        Ajuda.aplicarGradienteFundo(this.activity, this.imageView, this.relativeLayout, this.dialog, num);
    }
}
