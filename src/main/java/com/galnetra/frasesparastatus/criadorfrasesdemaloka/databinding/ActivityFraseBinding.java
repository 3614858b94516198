/*
 * Binds the views of the activity_frase layout, whose top view is a LinearLayout, to typed fields.
 * The inflate methods inflate the layout and pass its root to bind, which can also be called on a
 * root inflated elsewhere. bind casts the root first, then looks up eight descendants by ID,
 * throwing a NullPointerException that names the first one absent. The field bs is that same root.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityFraseBinding implements ViewBinding {
  /**
   * The root passed to bind; bs refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned the cast root instead of being looked up, because the lookup helper searches only the
   * root's children.
   */
  @NonNull
  public final LinearLayout bs;

  @NonNull
  public final ImageView btnFavoritar;

  @NonNull
  public final ImageView btncompartilhar;

  @NonNull
  public final ImageView btncopiar;

  /**
   * Typed ConstraintLayout, so the view under ID carddia must be a ConstraintLayout for bind's
   * assignment to succeed.
   */
  @NonNull
  public final ConstraintLayout carddia;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView txtFrase;

  @NonNull
  public final ImageView usarFrase;

  /**
   * Private; bind is the only caller and passes the root as both rootView and bs.
   */
  private ActivityFraseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bs,
      @NonNull ImageView btnFavoritar, @NonNull ImageView btncompartilhar,
      @NonNull ImageView btncopiar, @NonNull ConstraintLayout carddia,
      @NonNull LinearLayout linearLayout3, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView txtFrase, @NonNull ImageView usarFrase) {
    this.rootView = rootView;
    this.bs = bs;
    this.btnFavoritar = btnFavoritar;
    this.btncompartilhar = btncompartilhar;
    this.btncopiar = btncopiar;
    this.carddia = carddia;
    this.linearLayout3 = linearLayout3;
    this.toolbar = toolbar;
    this.txtFrase = txtFrase;
    this.usarFrase = usarFrase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays off; when attachToParent is true,
    // the root is attached below and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_frase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFraseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // The cast comes first here, so a top view that is not a LinearLayout throws
      // ClassCastException before any child lookup runs.
      LinearLayout bs = (LinearLayout) rootView;

      // Example: if btnFavoritar exists but btncompartilhar does not, the next break leaves id
      // equal to R.id.btncompartilhar.
      id = R.id.btnFavoritar;
      ImageView btnFavoritar = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoritar == null) {
        break missingId;
      }

      id = R.id.btncompartilhar;
      ImageView btncompartilhar = ViewBindings.findChildViewById(rootView, id);
      if (btncompartilhar == null) {
        break missingId;
      }

      id = R.id.btncopiar;
      ImageView btncopiar = ViewBindings.findChildViewById(rootView, id);
      if (btncopiar == null) {
        break missingId;
      }

      id = R.id.carddia;
      ConstraintLayout carddia = ViewBindings.findChildViewById(rootView, id);
      if (carddia == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtFrase;
      AppCompatTextView txtFrase = ViewBindings.findChildViewById(rootView, id);
      if (txtFrase == null) {
        break missingId;
      }

      id = R.id.usarFrase;
      ImageView usarFrase = ViewBindings.findChildViewById(rootView, id);
      if (usarFrase == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the identical cast at the top of the
      // block already succeeded.
      return new ActivityFraseBinding((LinearLayout) rootView, bs, btnFavoritar, btncompartilhar,
          btncopiar, carddia, linearLayout3, toolbar, txtFrase, usarFrase);
    }
    // getResourceName turns the numeric id into its package-qualified name, which the thrown
    // NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
