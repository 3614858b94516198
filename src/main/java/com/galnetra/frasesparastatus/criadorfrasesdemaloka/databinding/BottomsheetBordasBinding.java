/*
 * Binds the views of the bottomsheet_bordas layout to typed fields, so callers reach the confirm
 * icon, the Slider, the title text and a plain View without repeated lookups. Callers get an
 * instance from inflate, which builds the layout and hands its root to bind, or by calling bind on
 * a root they already inflated. bind resolves every child before the private constructor runs, so
 * a built binding never holds a missing view.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetBordasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnConfirm;

  @NonNull
  public final Slider seekTexto;

  @NonNull
  public final AppCompatTextView titulo;

  @NonNull
  public final View view3;

  private BottomsheetBordasBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnConfirm, @NonNull Slider seekTexto,
      @NonNull AppCompatTextView titulo, @NonNull View view3) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.seekTexto = seekTexto;
    this.titulo = titulo;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBordasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attachment happens just below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_bordas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBordasBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view. For example, with btnConfirm and seekTexto found but titulo absent, id is
    // R.id.titulo when the block exits and view3 is never searched.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.seekTexto;
      Slider seekTexto = ViewBindings.findChildViewById(rootView, id);
      if (seekTexto == null) {
        break missingId;
      }

      id = R.id.titulo;
      AppCompatTextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with another root type fails with a
      // ClassCastException rather than the missing-view error.
      return new BottomsheetBordasBinding((ConstraintLayout) rootView, btnConfirm, seekTexto,
          titulo, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  private static void modded_by_rodrigo_method_287() {}
}
