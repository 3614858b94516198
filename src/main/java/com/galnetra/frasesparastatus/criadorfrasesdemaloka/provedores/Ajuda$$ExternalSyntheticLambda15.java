package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Like the click listener that also takes an activity, but this one carries only the result
 * launcher and the dialog.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda15 implements View.OnClickListener {
    public final /* synthetic */ ActivityResultLauncher f$0;
    public final /* synthetic */ BottomSheetDialog f$1;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda15(ActivityResultLauncher activityResultLauncher, BottomSheetDialog bottomSheetDialog) {
        this.f$0 = activityResultLauncher;
        this.f$1 = bottomSheetDialog;
    }

@Override
    public final void onClick(View view) {
        Ajuda.$r8$lambda$rIotB1Q4QbqlAwQdi3TI50X8o4M(this.f$0, this.f$1, view);
    }
}
