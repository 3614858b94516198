package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.ColorPickerAdapter;

/**
 * Color listener that captures the same kinds of values as the gradient listener: activity, image
 * view, layout and dialog.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda13 implements ColorPickerAdapter.OnColorSelectedListener {
    public final /* synthetic */ Activity f$0;
    public final /* synthetic */ ImageView f$1;
    public final /* synthetic */ RelativeLayout f$2;
    public final /* synthetic */ BottomSheetDialog f$3;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda13(Activity activity, ImageView imageView, RelativeLayout relativeLayout, BottomSheetDialog bottomSheetDialog) {
        this.f$0 = activity;
        this.f$1 = imageView;
        this.f$2 = relativeLayout;
        this.f$3 = bottomSheetDialog;
    }

@Override
    public final void onColorSelected(int i) {
        // The color int comes last, after the four captured values.
        Ajuda.$r8$lambda$iMD3dwUGIvqA_49MvvtR9R5cEUw(this.f$0, this.f$1, this.f$2, this.f$3, i);
    }
}
