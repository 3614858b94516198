/*
 * Resolves the views of the activity_criar_wave layout once and keeps them in final fields typed
 * to each view's class. inflate creates the tree and forwards its root to bind, which can also be
 * called on a tree inflated elsewhere. bind checks eleven ids in a fixed order, stops at the first
 * one with no matching view, and reports it through a NullPointerException. Only when all are
 * present does it cast the root to RelativeLayout and construct the binding.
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
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.WaveTextView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.ZoomImageView;

public final class ActivityCriarWaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnBaixar;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Declared as WaveTextView, so the layout must place that class or a subclass under this id for
   * bind to succeed.
   */
  @NonNull
  public final WaveTextView fraseTexto;

  @NonNull
  public final ZoomImageView imgfundo;

  /**
   * Holds a RecyclerView; the field name follows the layout id, not the view's class.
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
   * Private, so instances come only from bind, which passes no null arguments.
   */
  private ActivityCriarWaveBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnBaixar, @NonNull ConstraintLayout cl,
      @NonNull WaveTextView fraseTexto, @NonNull ZoomImageView imgfundo,
      @NonNull RecyclerView linearLayout, @NonNull AppCompatTextView logo,
      @NonNull NestedScrollView nested, @NonNull LinearLayout progresso,
      @NonNull RelativeLayout rlImagem, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView txtProgresso) {
    this.rootView = rootView;
    this.btnBaixar = btnBaixar;
    this.cl = cl;
    this.fraseTexto = fraseTexto;
    this.imgfundo = imgfundo;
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
  public static ActivityCriarWaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout_ attributes and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriarWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step. Letting the inflater attach would make it return the
    // parent, and bind would then look in the wrong tree.
    View root = inflater.inflate(R.layout.activity_criar_wave, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriarWaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view. Falling
    // through to the return means every lookup succeeded.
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
      WaveTextView fraseTexto = ViewBindings.findChildViewById(rootView, id);
      if (fraseTexto == null) {
        break missingId;
      }

      // The order here differs from the constructor's parameter order only in being by id, so
      // imgfundo is checked before linearLayout. If both are missing, the message names imgfundo.
      id = R.id.imgfundo;
      ZoomImageView imgfundo = ViewBindings.findChildViewById(rootView, id);
      if (imgfundo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // findChildViewById searches below rootView but not rootView itself. A view of another class
      // under this id throws ClassCastException at this assignment.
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

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityCriarWaveBinding((RelativeLayout) rootView, btnBaixar, cl, fraseTexto,
          imgfundo, linearLayout, logo, nested, progresso, rlImagem, toolbar, txtProgresso);
    }
    // getResourceName yields the full package:id/entry name, so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
