/*
 * Pattern-list callback: the Bitmap of the clicked pattern is passed to Ajuda.aplicarPadraoFundo
 * with the preferences, activity, image view and bottom sheet.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.PatternsAdapter;

public final class OuvintePadraoFundo implements PatternsAdapter.OnItemClickListener {
    public final Preferencias preferencias;
    public final Activity activity;
    public final ImageView imageView;
    public final BottomSheetDialog dialog;

    public OuvintePadraoFundo(Preferencias preferencias, Activity activity, ImageView imageView, BottomSheetDialog dialog) {
        this.preferencias = preferencias;
        this.activity = activity;
        this.imageView = imageView;
        this.dialog = dialog;
    }

@Override
    public final void onItemClick(Bitmap bitmap) {
        // The bitmap reference is forwarded as is, so Ajuda works on the same object the adapter
        // supplied.
        Ajuda.aplicarPadraoFundo(this.preferencias, this.activity, this.imageView, this.dialog, bitmap);
    }
}
