/*
 * Holds a plain View root for the custom horizontal item and returns it from getRoot; the private
 * constructor means only this class can build one.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCustomHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemCustomHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private static void modded_by_rodrigo_method_317() {}
}
