/*
 * Holds typed references to the views of the activity_criar_stroke layout, so callers reach them
 * without their own lookups. inflate builds the view tree and passes its root to bind, or a caller
 * can hand bind a tree that already exists. bind resolves eleven child views by id in a fixed
 * order and builds the object only when every lookup succeeds. Otherwise the first missing id
 * becomes the message of a NullPointerException. The root must be a RelativeLayout, and getRoot
 * returns that same object.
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
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.StrokeTextView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.ZoomImageView;

public final class ActivityCriarStrokeBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, whose return type is narrowed to RelativeLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnBaixar;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Declared as StrokeTextView, so the view under this id in the layout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView fraseTexto;

  @NonNull
  public final RecyclerView horizontalScrollView;

  @NonNull
  public final ZoomImageView imgfundo;

  @NonNull
  public final AppCompatTextView logo;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final LinearLayout progresso;

  @NonNull
  public final RelativeLayout rlImagem;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView txtProgresso;

  private ActivityCriarStrokeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnBaixar, @NonNull ConstraintLayout cl,
      @NonNull StrokeTextView fraseTexto, @NonNull RecyclerView horizontalScrollView,
      @NonNull ZoomImageView imgfundo, @NonNull AppCompatTextView logo,
      @NonNull NestedScrollView nestedscrollview, @NonNull LinearLayout progresso,
      @NonNull RelativeLayout rlImagem, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView txtProgresso) {
    this.rootView = rootView;
    this.btnBaixar = btnBaixar;
    this.cl = cl;
    this.fraseTexto = fraseTexto;
    this.horizontalScrollView = horizontalScrollView;
    this.imgfundo = imgfundo;
    this.logo = logo;
    this.nestedscrollview = nestedscrollview;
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
  public static ActivityCriarStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, and the returned
    // root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriarStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here: with true, the inflater would return the parent instead of
    // the new root, and bind would search the wrong tree. The parent is still passed so that
    // LayoutParams are built for its type.
    View root = inflater.inflate(R.layout.activity_criar_stroke, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriarStrokeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the error code below, and id still holds the id
    // that was not found. Reaching the return means all eleven were found.
    missingId: {
      id = R.id.btnBaixar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. Its result is cast to the local's type, so a view of another
      // class under this id throws ClassCastException here instead of giving null.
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
      StrokeTextView fraseTexto = ViewBindings.findChildViewById(rootView, id);
      if (fraseTexto == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      RecyclerView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imgfundo;
      ZoomImageView imgfundo = ViewBindings.findChildViewById(rootView, id);
      if (imgfundo == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatTextView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollview == null) {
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
      return new ActivityCriarStrokeBinding((RelativeLayout) rootView, btnBaixar, cl, fraseTexto,
          horizontalScrollView, imgfundo, logo, nestedscrollview, progresso, rlImagem, toolbar,
          txtProgresso);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
