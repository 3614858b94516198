/*
 * Wraps the bottomsheet_titulo layout, whose root is a ConstraintLayout. inflate builds the tree,
 * and bind finds an image view, a TextInputEditText, a RecyclerView, two text views and a plain
 * View under it. The field bs is the root itself, cast at the very start of bind, so bs and
 * getRoot are one object. The six searches run in order, and the first missing id ends bind with a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetTituloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, never by an id search.
   */
  @NonNull
  public final ConstraintLayout bs;

  @NonNull
  public final AppCompatImageView btnAplicar;

  @NonNull
  public final TextInputEditText editFrase;

  @NonNull
  public final RecyclerView recyclerCoresSombra;

  @NonNull
  public final AppCompatTextView titulo;

  @NonNull
  public final AppCompatTextView tvCor;

  @NonNull
  public final View view2;

  private BottomsheetTituloBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bs, @NonNull AppCompatImageView btnAplicar,
      @NonNull TextInputEditText editFrase, @NonNull RecyclerView recyclerCoresSombra,
      @NonNull AppCompatTextView titulo, @NonNull AppCompatTextView tvCor, @NonNull View view2) {
    this.rootView = rootView;
    this.bs = bs;
    this.btnAplicar = btnAplicar;
    this.editFrase = editFrase;
    this.recyclerCoresSombra = recyclerCoresSombra;
    this.titulo = titulo;
    this.tvCor = tvCor;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTituloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists. Attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_titulo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTituloBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before id is assigned. Every break below follows an
      // assignment, so id is always set when the error path reads it.
      ConstraintLayout bs = (ConstraintLayout) rootView;

      id = R.id.btnAplicar;
      AppCompatImageView btnAplicar = ViewBindings.findChildViewById(rootView, id);
      if (btnAplicar == null) {
        break missingId;
      }

      id = R.id.editFrase;
      // Assigning to TextInputEditText checks the found view's type, so a plain EditText under
      // editFrase would throw ClassCastException here.
      TextInputEditText editFrase = ViewBindings.findChildViewById(rootView, id);
      if (editFrase == null) {
        break missingId;
      }

      id = R.id.recycler_cores_sombra;
      RecyclerView recyclerCoresSombra = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCoresSombra == null) {
        break missingId;
      }

      id = R.id.titulo;
      AppCompatTextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.tvCor;
      AppCompatTextView tvCor = ViewBindings.findChildViewById(rootView, id);
      if (tvCor == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new BottomsheetTituloBinding((ConstraintLayout) rootView, bs, btnAplicar, editFrase,
          recyclerCoresSombra, titulo, tvCor, view2);
    }
    // Example: with btnAplicar and editFrase found but no recycler_cores_sombra, id holds that id,
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
