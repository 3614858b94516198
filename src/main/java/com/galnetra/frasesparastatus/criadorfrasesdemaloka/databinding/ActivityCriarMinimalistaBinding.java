/*
 * Exposes the ten views of the activity_criar_minimalista layout as public final fields under a
 * RelativeLayout root. Both inflate overloads end in bind, which finds each id in a fixed order
 * and calls the private constructor only when every view is present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityCriarMinimalistaBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts it to RelativeLayout only after all ten child
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnBaixar;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatTextView fraseTexto;

  /**
   * A RecyclerView despite the field name: bind finds it under R.id.linearLayout and assigns it to
   * a RecyclerView variable.
   */
  @NonNull
  public final RecyclerView linearLayout;

  @NonNull
  public final AppCompatTextView logo;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final LinearLayout progresso;

  @NonNull
  public final RelativeLayout rlImagem;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView txtProgresso;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityCriarMinimalistaBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnBaixar, @NonNull ConstraintLayout cl,
      @NonNull AppCompatTextView fraseTexto, @NonNull RecyclerView linearLayout,
      @NonNull AppCompatTextView logo, @NonNull NestedScrollView nested,
      @NonNull LinearLayout progresso, @NonNull RelativeLayout rlImagem,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView txtProgresso) {
    this.rootView = rootView;
    this.btnBaixar = btnBaixar;
    this.cl = cl;
    this.fraseTexto = fraseTexto;
    this.linearLayout = linearLayout;
    this.logo = logo;
    this.nested = nested;
    this.progresso = progresso;
    this.rlImagem = rlImagem;
    this.toolbar = toolbar;
    this.txtProgresso = txtProgresso;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCriarMinimalistaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_ attributes have no container to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriarMinimalistaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false gives the root LayoutParams from parent, while
    // still returning the root for bind.
    View root = inflater.inflate(R.layout.activity_criar_minimalista, parent, false);
    // If this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriarMinimalistaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks past the return to the throw below, with id still
    // holding the id just tried. Only the first absent view in this order is named.
    missingId: {
      id = R.id.btnBaixar;
      AppCompatTextView btnBaixar = ViewBindings.findChildViewById(rootView, id);
      if (btnBaixar == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fraseTexto;
      AppCompatTextView fraseTexto = ViewBindings.findChildViewById(rootView, id);
      if (fraseTexto == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RecyclerView linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatTextView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.progresso;
      LinearLayout progresso = ViewBindings.findChildViewById(rootView, id);
      if (progresso == null) {
        break missingId;
      }

      id = R.id.rlImagem;
      RelativeLayout rlImagem = ViewBindings.findChildViewById(rootView, id);
      if (rlImagem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtProgresso;
      AppCompatTextView txtProgresso = ViewBindings.findChildViewById(rootView, id);
      if (txtProgresso == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityCriarMinimalistaBinding((RelativeLayout) rootView, btnBaixar, cl,
          fraseTexto, linearLayout, logo, nested, progresso, rlImagem, toolbar, txtProgresso);
    }
    // Worked case: if logo is absent, id holds R.id.logo and the message ends with a name of the
    // form package:id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
