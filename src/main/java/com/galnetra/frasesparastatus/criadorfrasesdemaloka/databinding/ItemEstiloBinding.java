/*
 * Binds item_estilo, a ConstraintLayout root with an image and a premium text label, which are
 * looked up once in bind and kept as public final fields. inflate builds the tree and hands its
 * root to bind. bind checks the two children in order and throws naming the first one that is
 * absent.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ItemEstiloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardCategoria;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final AppCompatTextView imgPremium;

  private ItemEstiloBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardCategoria, @NonNull ShapeableImageView img,
      @NonNull AppCompatTextView imgPremium) {
    this.rootView = rootView;
    this.cardCategoria = cardCategoria;
    this.img = img;
    this.imgPremium = imgPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstiloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the item root, not the parent; the optional add
    // after it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_estilo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstiloBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // cardCategoria is the root itself, not a child, so it and getRoot refer to the same object;
      // the cast throws if the root is another type.
      ConstraintLayout cardCategoria = (ConstraintLayout) rootView;

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This is reached only when img was found; if img_premium is missing, id now holds its value
      // and the message names img_premium.
      id = R.id.img_premium;
      AppCompatTextView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      return new ItemEstiloBinding((ConstraintLayout) rootView, cardCategoria, img, imgPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static void modded_by_rodrigo_method_338() {}
}
