/*
 * Gives typed, non-null references to the fourteen views of the activity_criar_ios layout, all
 * under a RelativeLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up every id in a fixed order. It then either builds the object holding all the views or throws
 * on the first one that is absent, so a constructed instance never holds a missing view.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityCriarIosBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the view it receives to RelativeLayout only after
   * all fourteen lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnBaixar;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatTextView fraseTexto;

  @NonNull
  public final ImageView iconeFechar;

  @NonNull
  public final ImageView iosMore;

  /**
   * Despite the field name, this holds a RecyclerView: bind finds it under R.id.linearLayout and
   * assigns it to a RecyclerView variable.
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
  public final AppCompatTextView tvNotas;

  @NonNull
  public final AppCompatTextView txtProgresso;

  @NonNull
  public final AppCompatTextView txtdata;

  private ActivityCriarIosBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnBaixar, @NonNull ConstraintLayout cl,
      @NonNull AppCompatTextView fraseTexto, @NonNull ImageView iconeFechar,
      @NonNull ImageView iosMore, @NonNull RecyclerView linearLayout,
      @NonNull AppCompatTextView logo, @NonNull NestedScrollView nested,
      @NonNull LinearLayout progresso, @NonNull RelativeLayout rlImagem,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvNotas,
      @NonNull AppCompatTextView txtProgresso, @NonNull AppCompatTextView txtdata) {
    this.rootView = rootView;
    this.btnBaixar = btnBaixar;
    this.cl = cl;
    this.fraseTexto = fraseTexto;
    this.iconeFechar = iconeFechar;
    this.iosMore = iosMore;
    this.linearLayout = linearLayout;
    this.logo = logo;
    this.nested = nested;
    this.progresso = progresso;
    this.rlImagem = rlImagem;
    this.toolbar = toolbar;
    this.tvNotas = tvNotas;
    this.txtProgresso = txtProgresso;
    this.txtdata = txtdata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCriarIosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no container
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriarIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's LayoutParams
    // from parent, yet still return the root rather than parent; attaching, if asked for, is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_criar_ios, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriarIosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks straight past the return to the throw below, with id
    // still set to the id just tried. Only the first missing view in this order is reported, even
    // if several are absent.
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

      id = R.id.iconeFechar;
      ImageView iconeFechar = ViewBindings.findChildViewById(rootView, id);
      if (iconeFechar == null) {
        break missingId;
      }

      id = R.id.iosMore;
      ImageView iosMore = ViewBindings.findChildViewById(rootView, id);
      if (iosMore == null) {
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

      id = R.id.tvNotas;
      AppCompatTextView tvNotas = ViewBindings.findChildViewById(rootView, id);
      if (tvNotas == null) {
        break missingId;
      }

      id = R.id.txtProgresso;
      AppCompatTextView txtProgresso = ViewBindings.findChildViewById(rootView, id);
      if (txtProgresso == null) {
        break missingId;
      }

      id = R.id.txtdata;
      AppCompatTextView txtdata = ViewBindings.findChildViewById(rootView, id);
      if (txtdata == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the arguments follow the
      // constructor's order, not the field declarations.
      return new ActivityCriarIosBinding((RelativeLayout) rootView, btnBaixar, cl, fraseTexto,
          iconeFechar, iosMore, linearLayout, logo, nested, progresso, rlImagem, toolbar, tvNotas,
          txtProgresso, txtdata);
    }
    // Worked case: if tvNotas is absent, id equals R.id.tvNotas and getResourceName gives a full
    // name of the form package:id/tvNotas, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
