/*
 * Gives typed access to the views of the bottomsheet_cor_bordas layout: a title, a close icon, a
 * RecyclerView and a Slider under a LinearLayout root. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates the layout and passes its root to bind.
 * bind looks up all four children in a fixed order and only then builds the binding, so each
 * public field is non-null once an instance exists.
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

import com.google.android.material.slider.Slider;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetCorBordasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bsTitulo;

  @NonNull
  public final AppCompatImageView btnfechar;

  @NonNull
  public final RecyclerView rvCores;

  @NonNull
  public final Slider seekTexto;

  private BottomsheetCorBordasBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bsTitulo, @NonNull AppCompatImageView btnfechar,
      @NonNull RecyclerView rvCores, @NonNull Slider seekTexto) {
    this.rootView = rootView;
    this.bsTitulo = bsTitulo;
    this.btnfechar = btnfechar;
    this.rvCores = rvCores;
    this.seekTexto = seekTexto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCorBordasBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent. Passing false
    // for attachToParent keeps the addView call from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCorBordasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_cor_bordas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCorBordasBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id keeps the last
    // ID tried, so a missing rvCores yields a message built from R.id.rvCores even though bsTitulo
    // and btnfechar were found.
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

      id = R.id.seekTexto;
      Slider seekTexto = ViewBindings.findChildViewById(rootView, id);
      if (seekTexto == null) {
        break missingId;
      }

      return new BottomsheetCorBordasBinding((LinearLayout) rootView, bsTitulo, btnfechar, rvCores,
          seekTexto);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The
    // failure surfaces as a NullPointerException, not an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  private static void modded_by_rodrigo_method_285() {}
}
