/*
 * Holds a plain View root for the gradient item and returns it from getRoot; the constructor is
 * private, so only this class can create one.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGradientBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemGradientBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private static void modded_by_rodrigo_method_323() {}
}
