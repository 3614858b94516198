package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener carrying an activity, a result launcher and a dialog into Ajuda. None of them can
 * change once built.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda14 implements View.OnClickListener {
    public final /* synthetic */ Activity f$0;
    public final /* synthetic */ ActivityResultLauncher f$1;
    public final /* synthetic */ BottomSheetDialog f$2;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda14(Activity activity, ActivityResultLauncher activityResultLauncher, BottomSheetDialog bottomSheetDialog) {
        this.f$0 = activity;
        this.f$1 = activityResultLauncher;
        this.f$2 = bottomSheetDialog;
    }

@Override
    public final void onClick(View view) {
        // The clicked view goes last, after the three captured values.
        Ajuda.$r8$lambda$CHJ4zjaDhEtwXSPt7ehQ3YROico(this.f$0, this.f$1, this.f$2, view);
    }
}
