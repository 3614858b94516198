/*
 * Exposes the title, close icon and RecyclerView of the bottomsheet_cores layout as fields of one
 * object rooted at a LinearLayout. Both inflate overloads end in bind, which checks the three
 * children in order and throws on the first one absent. As a result, the private constructor only
 * ever receives views that were found.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetCoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bsTitulo;

  @NonNull
  public final AppCompatImageView btnfechar;

  @NonNull
  public final RecyclerView rvCores;

  private BottomsheetCoresBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bsTitulo, @NonNull AppCompatImageView btnfechar,
      @NonNull RecyclerView rvCores) {
    this.rootView = rootView;
    this.bsTitulo = bsTitulo;
    this.btnfechar = btnfechar;
    this.rvCores = rvCores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_cores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCoresBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups share one id variable. If btnfechar is missing, id equals R.id.btnfechar at
    // the break and rvCores is never searched.
    missingId: {
      id = R.id.bs_titulo;
      AppCompatTextView bsTitulo = ViewBindings.findChildViewById(rootView, id);
      if (bsTitulo == null) {
        break missingId;
      }

      id = R.id.btnfechar;
      AppCompatImageView btnfechar = ViewBindings.findChildViewById(rootView, id);
      if (btnfechar == null) {
        break missingId;
      }

      id = R.id.rvCores;
      RecyclerView rvCores = ViewBindings.findChildViewById(rootView, id);
      if (rvCores == null) {
        break missingId;
      }

      // Casting to LinearLayout relies on the layout's root element type. A different root type
      // throws ClassCastException here, after all three children were found.
      return new BottomsheetCoresBinding((LinearLayout) rootView, bsTitulo, btnfechar, rvCores);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  private static void modded_by_rodrigo_method_294() {}
}
