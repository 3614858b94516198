/*
 * Wraps one root view as a ViewBinding with no child references; getRoot returns the view passed
 * to the private constructor.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAdCategoriaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemAdCategoriaBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
