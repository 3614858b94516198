/*
 * Binds a view tree whose root is a LinearLayout, keeping a title text view, an image view and a
 * RadioGroup found beneath it. Only bind is offered, so the caller supplies an already inflated
 * tree. bind checks the three ids in order and throws a NullPointerException naming the first that
 * is absent.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetTemasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bsTitulo;

  @NonNull
  public final AppCompatImageView btnfechar;

  /**
   * The group itself is stored; its buttons are not bound separately.
   */
  @NonNull
  public final RadioGroup radioGroupTemas;

  private BottomsheetTemasBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bsTitulo, @NonNull AppCompatImageView btnfechar,
      @NonNull RadioGroup radioGroupTemas) {
    this.rootView = rootView;
    this.bsTitulo = bsTitulo;
    this.btnfechar = btnfechar;
    this.radioGroupTemas = radioGroupTemas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTemasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bs_titulo;
      AppCompatTextView bsTitulo = ViewBindings.findChildViewById(rootView, id);
      if (bsTitulo == null) {
        break missingId;
      }

      id = R.id.btnfechar;
      AppCompatImageView btnfechar = ViewBindings.findChildViewById(rootView, id);
      if (btnfechar == null) {
        break missingId;
      }

      id = R.id.radio_group_temas;
      RadioGroup radioGroupTemas = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTemas == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails only once all three
      // children are found.
      return new BottomsheetTemasBinding((LinearLayout) rootView, bsTitulo, btnfechar,
          radioGroupTemas);
    }
    // id is left at the failing lookup, for example R.id.radio_group_temas when only the first two
    // children exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
