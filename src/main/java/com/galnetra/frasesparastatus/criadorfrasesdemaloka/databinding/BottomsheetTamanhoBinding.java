/*
 * Wraps the bottomsheet_tamanho layout with a LinearLayout root. The three-argument inflate builds
 * it, and bind stores an image view, a Material Slider and a title text view found under the root.
 * bind checks them in that order and throws a NullPointerException naming the first id not found.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetTamanhoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnfechar;

  @NonNull
  public final Slider seekTexto;

  @NonNull
  public final AppCompatTextView titulo;

  private BottomsheetTamanhoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnfechar, @NonNull Slider seekTexto,
      @NonNull AppCompatTextView titulo) {
    this.rootView = rootView;
    this.btnfechar = btnfechar;
    this.seekTexto = seekTexto;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here, so callers pass the parent and the attach flag explicitly.
   */
  @NonNull
  public static BottomsheetTamanhoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params. Attaching is done by addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_tamanho, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTamanhoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnfechar;
      AppCompatImageView btnfechar = ViewBindings.findChildViewById(rootView, id);
      if (btnfechar == null) {
        break missingId;
      }

      id = R.id.seek_texto;
      Slider seekTexto = ViewBindings.findChildViewById(rootView, id);
      if (seekTexto == null) {
        break missingId;
      }

      id = R.id.titulo;
      AppCompatTextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after every lookup has passed.
      return new BottomsheetTamanhoBinding((LinearLayout) rootView, btnfechar, seekTexto, titulo);
    }
    // Example: a root holding btnfechar but no seek_texto leaves id at R.id.seek_texto, whose
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
