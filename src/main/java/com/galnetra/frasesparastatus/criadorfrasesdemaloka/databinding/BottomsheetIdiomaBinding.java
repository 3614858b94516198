/*
 * Binds the bottomsheet_idioma layout, a LinearLayout root holding a TextView title and a
 * RecyclerView. Callers either use the three-argument inflate or bind a root they inflated. bind
 * finds the two children by ID and throws an error naming the first one missing.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetIdiomaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bsTitulo;

  /**
   * This is not a separate child. bind assigns the root itself here, so this field and getRoot()
   * are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayoutFeedback;

  @NonNull
  public final RecyclerView rvIdiomas;

  private BottomsheetIdiomaBinding(@NonNull LinearLayout rootView, @NonNull TextView bsTitulo,
      @NonNull LinearLayout linearLayoutFeedback, @NonNull RecyclerView rvIdiomas) {
    this.rootView = rootView;
    this.bsTitulo = bsTitulo;
    this.linearLayoutFeedback = linearLayoutFeedback;
    this.rvIdiomas = rvIdiomas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetIdiomaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and calls addView itself, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_idioma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetIdiomaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bs_titulo;
      TextView bsTitulo = ViewBindings.findChildViewById(rootView, id);
      if (bsTitulo == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root of another type therefore throws
      // ClassCastException here, and only after bsTitulo has been found.
      LinearLayout linearLayoutFeedback = (LinearLayout) rootView;

      id = R.id.rvIdiomas;
      RecyclerView rvIdiomas = ViewBindings.findChildViewById(rootView, id);
      if (rvIdiomas == null) {
        break missingId;
      }

      return new BottomsheetIdiomaBinding((LinearLayout) rootView, bsTitulo, linearLayoutFeedback,
          rvIdiomas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  private static void modded_by_rodrigo_method_291() {}
}
