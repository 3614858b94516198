/*
 * Gives typed references to the views of an included error section whose root is a LinearLayout.
 * It has no inflate: bind is called with an existing view, as the fragment bindings do after
 * finding their include. bind finds the retry button, image and message by id and reuses the root
 * as llErro. The first missing id throws a NullPointerException naming it, and the exception
 * reaches the caller of the parent binding.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class IncludeErroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonTryAgain;

  @NonNull
  public final ImageView imagemErro;

  /**
   * The same object as the root, exposed under its own name.
   */
  @NonNull
  public final LinearLayout llErro;

  @NonNull
  public final AppCompatTextView msgErro;

  /**
   * Private, so instances come only from bind once every child was found.
   */
  private IncludeErroBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonTryAgain, @NonNull ImageView imagemErro,
      @NonNull LinearLayout llErro, @NonNull AppCompatTextView msgErro) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.imagemErro = imagemErro;
    this.llErro = llErro;
    this.msgErro = msgErro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only under the given root. Two includes of this layout on one screen can each be
   * bound without reading the other's views.
   */
  @NonNull
  public static IncludeErroBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonTryAgain;
      MaterialButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.imagem_erro;
      ImageView imagemErro = ViewBindings.findChildViewById(rootView, id);
      if (imagemErro == null) {
        break missingId;
      }

      // No id is involved. If the root is not a LinearLayout, the cast throws ClassCastException
      // rather than reporting a missing view.
      LinearLayout llErro = (LinearLayout) rootView;

      id = R.id.msg_erro;
      AppCompatTextView msgErro = ViewBindings.findChildViewById(rootView, id);
      if (msgErro == null) {
        break missingId;
      }

      return new IncludeErroBinding((LinearLayout) rootView, buttonTryAgain, imagemErro, llErro,
          msgErro);
    }
    // Reports the id set before the failing lookup, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
