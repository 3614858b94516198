/*
 * Binds item_frases_recentes, a MaterialCardView for a recent phrase: its text, a date text and
 * three image buttons for sharing, copying and making an image. inflate builds the card unattached
 * and hands it to bind. bind fetches the five children by id in a fixed order into final fields.
 * If one is absent, bind throws a NullPointerException naming it, and no binding is returned.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ItemFrasesRecentesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnCompartilhar;

  @NonNull
  public final ImageView btnCopiar;

  @NonNull
  public final ImageView btnCriarimagem;

  @NonNull
  public final AppCompatTextView txtData;

  @NonNull
  public final AppCompatTextView txtFrase;

  private ItemFrasesRecentesBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnCompartilhar, @NonNull ImageView btnCopiar,
      @NonNull ImageView btnCriarimagem, @NonNull AppCompatTextView txtData,
      @NonNull AppCompatTextView txtFrase) {
    this.rootView = rootView;
    this.btnCompartilhar = btnCompartilhar;
    this.btnCopiar = btnCopiar;
    this.btnCriarimagem = btnCriarimagem;
    this.txtData = txtData;
    this.txtFrase = txtFrase;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrasesRecentesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false makes inflate return the card, not the parent; the manual add when
    // attachToParent is true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_frases_recentes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrasesRecentesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The three button ids and the phrase text id match those of item_frases. Each lookup is
      // scoped to this rootView, so the two layouts do not clash.
      id = R.id.btn_compartilhar;
      ImageView btnCompartilhar = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartilhar == null) {
        break missingId;
      }

      id = R.id.btn_copiar;
      ImageView btnCopiar = ViewBindings.findChildViewById(rootView, id);
      if (btnCopiar == null) {
        break missingId;
      }

      id = R.id.btn_criarimagem;
      ImageView btnCriarimagem = ViewBindings.findChildViewById(rootView, id);
      if (btnCriarimagem == null) {
        break missingId;
      }

      id = R.id.txt_data;
      AppCompatTextView txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      // This is reached only after the four earlier views were found, so a break here always
      // reports txt_frase.
      id = R.id.txt_frase;
      AppCompatTextView txtFrase = ViewBindings.findChildViewById(rootView, id);
      if (txtFrase == null) {
        break missingId;
      }

      return new ItemFrasesRecentesBinding((MaterialCardView) rootView, btnCompartilhar, btnCopiar,
          btnCriarimagem, txtData, txtFrase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static void modded_by_rodrigo_method_337() {}
}
