/*
 * Binds the views of the activity_editar_frase layout, whose top view is a ConstraintLayout, to
 * typed fields. The inflate methods inflate the layout and pass its root to bind, and bind also
 * accepts a root inflated elsewhere. bind looks up eight descendants by ID and throws a
 * NullPointerException for the first one absent; otherwise it returns an immutable instance. The
 * field bs is the root itself rather than a looked-up child.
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

import com.google.android.material.textfield.TextInputEditText;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityEditarFraseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both. Changes made through
   * bs and through getRoot() affect one view.
   */
  @NonNull
  public final ConstraintLayout bs;

  @NonNull
  public final AppCompatTextView btnAplicar;

  @NonNull
  public final AppCompatImageView btnApps;

  @NonNull
  public final AppCompatImageView btnEstilo;

  @NonNull
  public final AppCompatImageView btnFechar;

  @NonNull
  public final AppCompatImageView btnLimpar;

  @NonNull
  public final TextInputEditText editFrase;

  @NonNull
  public final AppCompatTextView titulo;

  @NonNull
  public final AppCompatTextView txtAd;

  /**
   * Typed as plain View, so any class of view carrying the ID view satisfies bind's lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller and passes the cast root twice, once as rootView and once as
   * bs.
   */
  private ActivityEditarFraseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bs,
      @NonNull AppCompatTextView btnAplicar, @NonNull AppCompatImageView btnApps,
      @NonNull AppCompatImageView btnEstilo, @NonNull AppCompatImageView btnFechar,
      @NonNull AppCompatImageView btnLimpar, @NonNull TextInputEditText editFrase,
      @NonNull AppCompatTextView titulo, @NonNull AppCompatTextView txtAd, @NonNull View view) {
    this.rootView = rootView;
    this.bs = bs;
    this.btnAplicar = btnAplicar;
    this.btnApps = btnApps;
    this.btnEstilo = btnEstilo;
    this.btnFechar = btnFechar;
    this.btnLimpar = btnLimpar;
    this.editFrase = editFrase;
    this.titulo = titulo;
    this.txtAd = txtAd;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditarFraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditarFraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params can come from parent, then attaches by hand
    // only when asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_editar_frase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditarFraseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // The root is taken by cast, not by lookup, because ViewBindings.findChildViewById searches
      // only the root's children and would never match an ID on the root itself. This cast fails
      // with ClassCastException before any child is checked if the top view is not a
      // ConstraintLayout.
      ConstraintLayout bs = (ConstraintLayout) rootView;

      // Example: if btnAplicar exists but btnApps is absent, the break below btnApps leaves id
      // equal to R.id.btnApps, and that is the name in the exception.
      id = R.id.btnAplicar;
      AppCompatTextView btnAplicar = ViewBindings.findChildViewById(rootView, id);
      if (btnAplicar == null) {
        break missingId;
      }

      id = R.id.btnApps;
      AppCompatImageView btnApps = ViewBindings.findChildViewById(rootView, id);
      if (btnApps == null) {
        break missingId;
      }

      id = R.id.btnEstilo;
      AppCompatImageView btnEstilo = ViewBindings.findChildViewById(rootView, id);
      if (btnEstilo == null) {
        break missingId;
      }

      id = R.id.btnFechar;
      AppCompatImageView btnFechar = ViewBindings.findChildViewById(rootView, id);
      if (btnFechar == null) {
        break missingId;
      }

      id = R.id.btnLimpar;
      AppCompatImageView btnLimpar = ViewBindings.findChildViewById(rootView, id);
      if (btnLimpar == null) {
        break missingId;
      }

      id = R.id.edit_frase;
      TextInputEditText editFrase = ViewBindings.findChildViewById(rootView, id);
      if (editFrase == null) {
        break missingId;
      }

      id = R.id.titulo;
      AppCompatTextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.txtAd;
      AppCompatTextView txtAd = ViewBindings.findChildViewById(rootView, id);
      if (txtAd == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, because the same cast already succeeded at the
      // top of the block.
      return new ActivityEditarFraseBinding((ConstraintLayout) rootView, bs, btnAplicar, btnApps,
          btnEstilo, btnFechar, btnLimpar, editFrase, titulo, txtAd, view);
    }
    // getResourceName yields the package-qualified "type/entry" form of id, which is appended to
    // the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
