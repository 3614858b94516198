/*
 * Binds item_frases, a MaterialCardView showing a phrase and its author, with four image buttons
 * for sharing, copying, making an image and favouriting. inflate creates the card without
 * attaching it and passes it to bind. bind looks up the six children by id in a fixed order and
 * keeps them as final fields. A layout missing any of them makes bind throw, naming only the first
 * one missing in that order.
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

public final class ItemFrasesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnCompartilhar;

  @NonNull
  public final ImageView btnCopiar;

  @NonNull
  public final ImageView btnCriarimagem;

  @NonNull
  public final ImageView btnFavoritar;

  @NonNull
  public final AppCompatTextView txtAutor;

  @NonNull
  public final AppCompatTextView txtFrase;

  private ItemFrasesBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnCompartilhar, @NonNull ImageView btnCopiar,
      @NonNull ImageView btnCriarimagem, @NonNull ImageView btnFavoritar,
      @NonNull AppCompatTextView txtAutor, @NonNull AppCompatTextView txtFrase) {
    this.rootView = rootView;
    this.btnCompartilhar = btnCompartilhar;
    this.btnCopiar = btnCopiar;
    this.btnCriarimagem = btnCriarimagem;
    this.btnFavoritar = btnFavoritar;
    this.txtAutor = txtAutor;
    this.txtFrase = txtFrase;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the card is returned rather than the parent. A given
    // parent still supplies layout params, and attaching the card afterwards needs that parent.
    View root = inflater.inflate(R.layout.item_frases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrasesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup searches the views under rootView for the id. The result is cast to the
      // local's declared class, so a view with the right id but another class fails with
      // ClassCastException rather than the missing-view error.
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

      id = R.id.btn_favoritar;
      ImageView btnFavoritar = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoritar == null) {
        break missingId;
      }

      id = R.id.txt_autor;
      AppCompatTextView txtAutor = ViewBindings.findChildViewById(rootView, id);
      if (txtAutor == null) {
        break missingId;
      }

      id = R.id.txt_frase;
      AppCompatTextView txtFrase = ViewBindings.findChildViewById(rootView, id);
      if (txtFrase == null) {
        break missingId;
      }

      return new ItemFrasesBinding((MaterialCardView) rootView, btnCompartilhar, btnCopiar,
          btnCriarimagem, btnFavoritar, txtAutor, txtFrase);
    }
    // Suppose btn_copiar is absent. The first check passes and the second breaks with id still
    // R.id.btn_copiar; getResourceName then turns it into its package:id/btn_copiar form for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static void modded_by_rodrigo_method_319() {}
}
