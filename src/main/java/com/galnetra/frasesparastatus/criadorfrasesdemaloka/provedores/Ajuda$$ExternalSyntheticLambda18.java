package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.slider.Slider;

/**
 * Slider listener that changes nothing itself. It hands the text view, slider, value and from-user
 * flag to Ajuda.
 */
public final /* synthetic */ class Ajuda$$ExternalSyntheticLambda18 implements Slider.OnChangeListener {
    public final /* synthetic */ AppCompatTextView f$0;

    public /* synthetic */ Ajuda$$ExternalSyntheticLambda18(AppCompatTextView appCompatTextView) {
        this.f$0 = appCompatTextView;
    }

@Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        Ajuda.$r8$lambda$qHOUoCpf_OYTx5xAvchFrj9jdhU(this.f$0, slider, f, z);
    }
}
