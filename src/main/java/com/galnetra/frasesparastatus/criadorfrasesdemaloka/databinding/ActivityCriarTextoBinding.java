/*
 * Binds the views of the activity_criar_texto layout to final, typed fields that callers use
 * directly. Both inflate overloads end in bind, which looks up eleven child views by id and
 * constructs the binding only after all of them are found. A missing view stops the lookups at
 * that point and throws a NullPointerException naming its id. The root is cast to RelativeLayout
 * and returned unchanged by getRoot.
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
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.ZoomImageView;

/**
 * Every field is final and set once by the private constructor. An instance therefore always
 * refers to the one tree it was bound to, and binding again yields a separate instance.
 */
public final class ActivityCriarTextoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnBaixar;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Typed as AppCompatTextView, so any view of that class or a subclass under this id satisfies
   * the cast in bind.
   */
  @NonNull
  public final AppCompatTextView fraseTexto;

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

  private ActivityCriarTextoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnBaixar, @NonNull ConstraintLayout cl,
      @NonNull AppCompatTextView fraseTexto, @NonNull RecyclerView horizontalScrollView,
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
  public static ActivityCriarTextoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriarTextoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, which keeps its return value the new root that
    // bind needs. Passing the parent still lets the root's layout_ attributes be turned into
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_criar_texto, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriarTextoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label gives every lookup a single exit to the error path below, and id keeps the id of
    // the lookup that failed.
    missingId: {
      // Lookups run in this order, so only the first absent view is reported. For example, if both
      // cl and logo are missing, the message names cl.
      id = R.id.btnBaixar;
      // The generic result is cast to the local's declared type, so a view of the wrong class
      // under this id throws ClassCastException rather than giving null.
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

      // The cast fails with ClassCastException unless the layout's root is a RelativeLayout.
      return new ActivityCriarTextoBinding((RelativeLayout) rootView, btnBaixar, cl, fraseTexto,
          horizontalScrollView, imgfundo, logo, nestedscrollview, progresso, rlImagem, toolbar,
          txtProgresso);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it. The failure surfaces on the first inflate
    // or bind of a layout that lacks one of the views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
