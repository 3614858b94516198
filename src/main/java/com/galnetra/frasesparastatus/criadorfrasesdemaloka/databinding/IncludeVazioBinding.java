/*
 * Gives typed references to the views of an included empty-state section whose root is a
 * LinearLayout. It shares the imagem_erro and msg_erro ids with the error include but has a
 * btnCriar button instead of a retry button. bind finds each child under the given root, reuses
 * the root as llErro, and throws a NullPointerException naming the first id it cannot find.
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

public final class IncludeVazioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCriar;

  @NonNull
  public final ImageView imagemErro;

  /**
   * The same object as the root, not a child found by id.
   */
  @NonNull
  public final LinearLayout llErro;

  @NonNull
  public final AppCompatTextView msgErro;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private IncludeVazioBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCriar, @NonNull ImageView imagemErro,
      @NonNull LinearLayout llErro, @NonNull AppCompatTextView msgErro) {
    this.rootView = rootView;
    this.btnCriar = btnCriar;
    this.imagemErro = imagemErro;
    this.llErro = llErro;
    this.msgErro = msgErro;
  }

  /**
   * Still implements ViewBinding.getRoot without the annotation, and returns the root typed as
   * LinearLayout.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only under the given root, so matching ids in a sibling error include are never
   * picked up.
   */
  public static IncludeVazioBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnCriar;
      MaterialButton btnCriar = ViewBindings.findChildViewById(rootView, id);
      if (btnCriar == null) {
        break missingId;
      }

      id = R.id.imagem_erro;
      ImageView imagemErro = ViewBindings.findChildViewById(rootView, id);
      if (imagemErro == null) {
        break missingId;
      }

      // Filled by casting the root, with no id check. A non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout llErro = (LinearLayout) rootView;

      id = R.id.msg_erro;
      AppCompatTextView msgErro = ViewBindings.findChildViewById(rootView, id);
      if (msgErro == null) {
        break missingId;
      }

      return new IncludeVazioBinding((LinearLayout) rootView, btnCriar, imagemErro, llErro, msgErro
          );
    }
    // Names the id of the failed lookup in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
