/*
 * Binds three children of a view tree whose root is a LinearLayout: an image view, a RecyclerView
 * and a title text view. Only bind is offered, so the caller inflates or obtains the tree first
 * and bind wraps it. The lookups run in field order, and the first missing id aborts with a
 * NullPointerException.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetProporcaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnConfirm;

  @NonNull
  public final RecyclerView recyclerProporcao;

  @NonNull
  public final AppCompatTextView titleProporcao;

  private BottomsheetProporcaoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnConfirm, @NonNull RecyclerView recyclerProporcao,
      @NonNull AppCompatTextView titleProporcao) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerProporcao = recyclerProporcao;
    this.titleProporcao = titleProporcao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetProporcaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      AppCompatImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recycler_proporcao;
      RecyclerView recyclerProporcao = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProporcao == null) {
        break missingId;
      }

      id = R.id.title_proporcao;
      AppCompatTextView titleProporcao = ViewBindings.findChildViewById(rootView, id);
      if (titleProporcao == null) {
        break missingId;
      }

      return new BottomsheetProporcaoBinding((LinearLayout) rootView, btnConfirm,
          recyclerProporcao, titleProporcao);
    }
    // Example: with btnConfirm present and recycler_proporcao absent, the break leaves id at
    // R.id.recycler_proporcao, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
