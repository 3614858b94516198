/*
 * Gives typed references to the views of the item_categoria layout, whose root is a
 * MaterialCardView. inflate builds the view and calls bind. bind reuses the root as cardCategoria
 * and finds the two images, the inner RelativeLayout and the text view by id. The first missing id
 * makes bind throw a NullPointerException naming it, so a returned binding has every field set.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ItemCategoriaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same card as the root; both come from one cast in bind.
   */
  @NonNull
  public final MaterialCardView cardCategoria;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final ImageView imgNovo;

  @NonNull
  public final RelativeLayout relativeCat;

  @NonNull
  public final AppCompatTextView txtCategoria;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private ItemCategoriaBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardCategoria, @NonNull ImageView imgCat,
      @NonNull ImageView imgNovo, @NonNull RelativeLayout relativeCat,
      @NonNull AppCompatTextView txtCategoria) {
    this.rootView = rootView;
    this.cardCategoria = cardCategoria;
    this.imgCat = imgCat;
    this.imgNovo = imgNovo;
    this.relativeCat = relativeCat;
    this.txtCategoria = txtCategoria;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps parent to layout params only. The manual add below runs just when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws with the card already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCategoriaBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // This step assigns no id, but every break below follows an assignment, so id is always set
      // when the throw runs. A root that is not a MaterialCardView throws ClassCastException here,
      // before any lookup.
      MaterialCardView cardCategoria = (MaterialCardView) rootView;

      // Lookups go in field order, so if both imgCat and imgNovo are absent, only R.id.imgCat is
      // reported.
      id = R.id.imgCat;
      ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

      id = R.id.imgNovo;
      ImageView imgNovo = ViewBindings.findChildViewById(rootView, id);
      if (imgNovo == null) {
        break missingId;
      }

      id = R.id.relativeCat;
      RelativeLayout relativeCat = ViewBindings.findChildViewById(rootView, id);
      if (relativeCat == null) {
        break missingId;
      }

      id = R.id.txtCategoria;
      AppCompatTextView txtCategoria = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoria == null) {
        break missingId;
      }

      return new ItemCategoriaBinding((MaterialCardView) rootView, cardCategoria, imgCat, imgNovo,
          relativeCat, txtCategoria);
    }
    // Converts the failing id to package:id/entry form, for example package:id/txtCategoria when
    // the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
