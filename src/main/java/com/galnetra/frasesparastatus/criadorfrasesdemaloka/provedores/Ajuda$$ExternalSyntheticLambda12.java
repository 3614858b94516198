package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.GradientesAdapter;

/**
 * Gradient item listener. The activity, image view, layout and dialog are captured once, so every
 * click reaches the same views.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda12 implements GradientesAdapter.OnItemClickListener {
    public final /* synthetic */ Activity f$0;
    public final /* synthetic */ ImageView f$1;
    public final /* synthetic */ RelativeLayout f$2;
    public final /* synthetic */ BottomSheetDialog f$3;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda12(Activity activity, ImageView imageView, RelativeLayout relativeLayout, BottomSheetDialog bottomSheetDialog) {
        this.f$0 = activity;
        this.f$1 = imageView;
        this.f$2 = relativeLayout;
        this.f$3 = bottomSheetDialog;
    }

@Override
    public final void onItemClick(Integer num) {
        // The boxed Integer item is forwarded as received. No null check is made here.
        Ajuda.$r8$lambda$jePtpm25ouoANqC3fOF4UjzUGd8(this.f$0, this.f$1, this.f$2, this.f$3, num);
    }
}
