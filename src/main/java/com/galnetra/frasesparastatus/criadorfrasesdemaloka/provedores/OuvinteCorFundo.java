/*
 * Colour-picker callback for the background: each chosen colour is forwarded to
 * Ajuda.aplicarCorFundo with the activity, image view, layout and bottom sheet captured at
 * construction.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.ColorPickerAdapter;

public final class OuvinteCorFundo implements ColorPickerAdapter.OnColorSelectedListener {
    public final Activity activity;
    public final ImageView imageView;
    public final RelativeLayout relativeLayout;
    public final BottomSheetDialog dialog;

    public OuvinteCorFundo(Activity activity, ImageView imageView, RelativeLayout relativeLayout, BottomSheetDialog dialog) {
        this.activity = activity;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.dialog = dialog;
    }

@Override
    public final void onColorSelected(int i) {
        // Nothing changes here between calls, so the same four references serve every colour
        // picked while this listener lives.
        Ajuda.aplicarCorFundo(this.activity, this.imageView, this.relativeLayout, this.dialog, i);
    }
}
