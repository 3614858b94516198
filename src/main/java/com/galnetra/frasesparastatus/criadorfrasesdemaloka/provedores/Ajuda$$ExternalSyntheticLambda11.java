package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.PatternsAdapter;

/**
 * Item click listener for the patterns adapter. It keeps preferences, an activity, an image view
 * and a dialog for the handler in Ajuda.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda11 implements PatternsAdapter.OnItemClickListener {
    public final /* synthetic */ Preferencias f$0;
    public final /* synthetic */ Activity f$1;
    public final /* synthetic */ ImageView f$2;
    public final /* synthetic */ BottomSheetDialog f$3;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda11(Preferencias preferencias, Activity activity, ImageView imageView, BottomSheetDialog bottomSheetDialog) {
        this.f$0 = preferencias;
        this.f$1 = activity;
        this.f$2 = imageView;
        this.f$3 = bottomSheetDialog;
    }

@Override
    public final void onItemClick(Bitmap bitmap) {
        // The bitmap from the adapter is forwarded as received, with no null check made here.
        Ajuda.$r8$lambda$m_S6gHWW_QX77JdN5tOx93h6xWw(this.f$0, this.f$1, this.f$2, this.f$3, bitmap);
    }
}
