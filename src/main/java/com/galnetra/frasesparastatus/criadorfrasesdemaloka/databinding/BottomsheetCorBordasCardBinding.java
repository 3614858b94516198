/*
 * Holds the views of the bottomsheet_cor_bordas_card layout, which adds a second Slider,
 * seekArredondamento, to the title, close icon, RecyclerView and seekTexto fields found in
 * BottomsheetCorBordasBinding. inflate builds the layout without attaching it, adds it to the
 * parent when asked, and hands the root to bind. bind resolves the five children in declaration
 * order and constructs the binding only when all are present. The root must be a LinearLayout for
 * the final cast to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetCorBordasCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bsTitulo;

  @NonNull
  public final AppCompatImageView btnfechar;

  @NonNull
  public final RecyclerView rvCores;

  @NonNull
  public final Slider seekArredondamento;

  @NonNull
  public final Slider seekTexto;

  private BottomsheetCorBordasCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bsTitulo, @NonNull AppCompatImageView btnfechar,
      @NonNull RecyclerView rvCores, @NonNull Slider seekArredondamento,
      @NonNull Slider seekTexto) {
    this.rootView = rootView;
    this.bsTitulo = bsTitulo;
    this.btnfechar = btnfechar;
    this.rvCores = rvCores;
    this.seekArredondamento = seekArredondamento;
    this.seekTexto = seekTexto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCorBordasCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards makes inflation the same whether or not
    // the caller attaches. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_cor_bordas_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCorBordasCardBinding bind(@NonNull View rootView) {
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

      id = R.id.rvCores;
      RecyclerView rvCores = ViewBindings.findChildViewById(rootView, id);
      if (rvCores == null) {
        break missingId;
      }

      // The two Slider fields are told apart only by ID. Swapping R.id.seekArredondamento and
      // R.id.seekTexto in the layout would still bind without error, but each field would get the
      // other control.
      id = R.id.seekArredondamento;
      Slider seekArredondamento = ViewBindings.findChildViewById(rootView, id);
      if (seekArredondamento == null) {
        break missingId;
      }

      id = R.id.seekTexto;
      Slider seekTexto = ViewBindings.findChildViewById(rootView, id);
      if (seekTexto == null) {
        break missingId;
      }

      return new BottomsheetCorBordasCardBinding((LinearLayout) rootView, bsTitulo, btnfechar,
          rvCores, seekArredondamento, seekTexto);
    }
    // This is reached only through a break, so id holds the ID of the first view that was not
    // found. For example, if only seekTexto is absent, all four earlier lookups pass and the
    // message names seekTexto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  private static void modded_by_rodrigo_method_286() {}
}
