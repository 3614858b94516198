/*
 * Binds item_idioma, a LinearLayout row with a language icon and a language name text. inflate
 * creates the row unattached and passes it to bind. bind finds the two children in order and
 * throws naming the first one absent. The root is stored again as cardIdioma, so both fields point
 * at the same view.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ItemIdiomaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardIdioma;

  @NonNull
  public final ShapeableImageView iconeIdioma;

  @NonNull
  public final AppCompatTextView txtIdioma;

  private ItemIdiomaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardIdioma,
      @NonNull ShapeableImageView iconeIdioma, @NonNull AppCompatTextView txtIdioma) {
    this.rootView = rootView;
    this.cardIdioma = cardIdioma;
    this.iconeIdioma = iconeIdioma;
    this.txtIdioma = txtIdioma;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdiomaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself; attachToParent set to true then adds it
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_idioma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdiomaBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The root is cast here, before any lookup, so a root of another type throws
      // ClassCastException before the missing-view check can run.
      LinearLayout cardIdioma = (LinearLayout) rootView;

      id = R.id.icone_idioma;
      ShapeableImageView iconeIdioma = ViewBindings.findChildViewById(rootView, id);
      if (iconeIdioma == null) {
        break missingId;
      }

      id = R.id.txt_idioma;
      AppCompatTextView txtIdioma = ViewBindings.findChildViewById(rootView, id);
      if (txtIdioma == null) {
        break missingId;
      }

      return new ItemIdiomaBinding((LinearLayout) rootView, cardIdioma, iconeIdioma, txtIdioma);
    }
    // id holds R.id.icone_idioma or R.id.txt_idioma, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static void modded_by_rodrigo_method_328() {}
}
