/*
 * Binds the item_cor layout, whose root is a CardView, and holds no child views, so the binding
 * only gives typed access to that card.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ItemCorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemCorBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that it returns the card itself; an attach request then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorBinding bind(@NonNull View rootView) {
      // There are no lookups, so bind never throws a missing-view error; a root that is not a
      // CardView fails the cast instead.
      return new ItemCorBinding((CardView) rootView);
  }

  private static void modded_by_rodrigo_method_321() {}
}
