/*
 * Binds the views of the activity_entrar layout, whose top view is a LinearLayout, to ten typed
 * fields. The inflate methods inflate the layout and hand its root to bind, which can also be
 * called directly. bind makes nine ID lookups and throws a NullPointerException naming the first
 * one absent. The tenth field, llEntrar, is the root itself, taken by cast partway through the
 * lookups.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityEntrarBinding implements ViewBinding {
  /**
   * The root passed to bind, also stored as llEntrar, so both refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final ShapeableImageView imageView2;

  @NonNull
  public final ImageView imgFechar;

  /**
   * Not looked up: bind assigns the root here, because the lookup helper searches below the root
   * and cannot return the root itself.
   */
  @NonNull
  public final LinearLayout llEntrar;

  @NonNull
  public final TextView politica;

  @NonNull
  public final ContentLoadingProgressBar progressoEntrar;

  /**
   * Declared as LinearLayout, so the view under the ID relativeLayout must be a LinearLayout or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView termos;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Private; only bind creates instances, after every lookup has returned non-null.
   */
  private ActivityEntrarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnLogin,
      @NonNull ShapeableImageView imageView2, @NonNull ImageView imgFechar,
      @NonNull LinearLayout llEntrar, @NonNull TextView politica,
      @NonNull ContentLoadingProgressBar progressoEntrar, @NonNull LinearLayout relativeLayout,
      @NonNull TextView termos, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.imageView2 = imageView2;
    this.imgFechar = imgFechar;
    this.llEntrar = llEntrar;
    this.politica = politica;
    this.progressoEntrar = progressoEntrar;
    this.relativeLayout = relativeLayout;
    this.termos = termos;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntrarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntrarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_entrar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Everything inside this block either returns a finished binding or breaks out with id set to
    // the ID that was not found.
    missingId: {
      id = R.id.btn_login;
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ShapeableImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgFechar;
      ImageView imgFechar = ViewBindings.findChildViewById(rootView, id);
      if (imgFechar == null) {
        break missingId;
      }

      // The root cast sits after the first three lookups. A missing btn_login, imageView2 or
      // imgFechar is therefore reported before a top view that is not a LinearLayout would raise
      // ClassCastException here.
      LinearLayout llEntrar = (LinearLayout) rootView;

      id = R.id.politica;
      TextView politica = ViewBindings.findChildViewById(rootView, id);
      if (politica == null) {
        break missingId;
      }

      id = R.id.progressoEntrar;
      ContentLoadingProgressBar progressoEntrar = ViewBindings.findChildViewById(rootView, id);
      if (progressoEntrar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.termos;
      TextView termos = ViewBindings.findChildViewById(rootView, id);
      if (termos == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the cast above has already
      // succeeded.
      return new ActivityEntrarBinding((LinearLayout) rootView, btnLogin, imageView2, imgFechar,
          llEntrar, politica, progressoEntrar, relativeLayout, termos, textView, textView2);
    }
    // Example: with politica present but progressoEntrar absent, id still holds
    // R.id.progressoEntrar, and the message ends with its ":id/progressoEntrar" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
