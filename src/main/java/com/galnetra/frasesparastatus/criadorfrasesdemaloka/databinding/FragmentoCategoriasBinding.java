/*
 * Binds the fragmento_categorias layout, a CoordinatorLayout root with a search card and edit
 * text, a close image, a phrase card with its text and action icons, and a RecyclerView of
 * phrases. inflate builds the tree and passes the root to bind. bind resolves twelve children by
 * id in declaration order and calls the private constructor only if all of them exist. The first
 * absent view stops the process with a NullPointerException naming its resource id, so a caller
 * never receives a binding with a null field.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class FragmentoCategoriasBinding implements ViewBinding {
   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final AppCompatTextView appCompatTextView2;

   /**
    * Filled from the id btn_favoritar; the field name drops the underscore, so search the layout
    * for btn_favoritar when tracing it.
    */
   @NonNull
   public final ImageView btnFavoritar;

   @NonNull
   public final ImageView btncompartilhar;

   @NonNull
   public final ImageView btncopiar;

   @NonNull
   public final MaterialCardView cardSearch;

   @NonNull
   public final ConstraintLayout carddia;

   @NonNull
   public final AppCompatEditText editTextSearch;

   @NonNull
   public final ShapeableImageView imgClose;

   @NonNull
   public final AppCompatTextView pesquisar;

   /**
    * Filled from the id recycleview_frases; like btnFavoritar, the field name is the camel-case
    * form of an underscored id.
    */
   @NonNull
   public final RecyclerView recycleviewFrases;

   @NonNull
   public final AppCompatTextView txtFrase;

   @NonNull
   public final ImageView usarFrase;

   /**
    * Private so that bind is the only way to build one, after all twelve views were found.
    */
   private FragmentoCategoriasBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2,
      @NonNull ImageView btnFavoritar,
      @NonNull ImageView btncompartilhar,
      @NonNull ImageView btncopiar,
      @NonNull MaterialCardView cardSearch,
      @NonNull ConstraintLayout carddia,
      @NonNull AppCompatEditText editTextSearch,
      @NonNull ShapeableImageView imgClose,
      @NonNull AppCompatTextView pesquisar,
      @NonNull RecyclerView recycleviewFrases,
      @NonNull AppCompatTextView txtFrase,
      @NonNull ImageView usarFrase
   ) {
      this.rootView = rootView;
      this.appCompatTextView2 = appCompatTextView2;
      this.btnFavoritar = btnFavoritar;
      this.btncompartilhar = btncompartilhar;
      this.btncopiar = btncopiar;
      this.cardSearch = cardSearch;
      this.carddia = carddia;
      this.editTextSearch = editTextSearch;
      this.imgClose = imgClose;
      this.pesquisar = pesquisar;
      this.recycleviewFrases = recycleviewFrases;
      this.txtFrase = txtFrase;
      this.usarFrase = usarFrase;
   }

   @NonNull
   public CoordinatorLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentoCategoriasBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false returns the layout root rather than the parent, which bind
      // needs; if attachToParent is true, parent must be non-null for the addView call below.
      View root = inflater.inflate(R.layout.fragmento_categorias, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FragmentoCategoriasBinding bind(@NonNull View rootView) {
      // Each lookup records its id so that a missing view can be reported by name.
      int id;
      // With twelve lookups in sequence, a missing view late in the list still costs every earlier
      // lookup; e.g. if imgClose is missing, appCompatTextView2 through editTextSearch (seven
      // views) are found, the eighth check breaks out, and the error names imgClose.
      missingId: {
         id = R.id.appCompatTextView2;
         AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
         if (appCompatTextView2 == null) {
            break missingId;
         }

         // The id checked here is btn_favoritar, so a failure reports that name, not the field
         // name btnFavoritar.
         id = R.id.btn_favoritar;
         ImageView btnFavoritar = ViewBindings.findChildViewById(rootView, id);
         if (btnFavoritar == null) {
            break missingId;
         }

         id = R.id.btncompartilhar;
         ImageView btncompartilhar = ViewBindings.findChildViewById(rootView, id);
         if (btncompartilhar == null) {
            break missingId;
         }

         id = R.id.btncopiar;
         ImageView btncopiar = ViewBindings.findChildViewById(rootView, id);
         if (btncopiar == null) {
            break missingId;
         }

         id = R.id.cardSearch;
         MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
         if (cardSearch == null) {
            break missingId;
         }

         id = R.id.carddia;
         ConstraintLayout carddia = ViewBindings.findChildViewById(rootView, id);
         if (carddia == null) {
            break missingId;
         }

         id = R.id.editTextSearch;
         AppCompatEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
         if (editTextSearch == null) {
            break missingId;
         }

         id = R.id.imgClose;
         ShapeableImageView imgClose = ViewBindings.findChildViewById(rootView, id);
         if (imgClose == null) {
            break missingId;
         }

         id = R.id.pesquisar;
         AppCompatTextView pesquisar = ViewBindings.findChildViewById(rootView, id);
         if (pesquisar == null) {
            break missingId;
         }

         // A failure here reports recycleview_frases, which differs from the field name
         // recycleviewFrases.
         id = R.id.recycleview_frases;
         RecyclerView recycleviewFrases = ViewBindings.findChildViewById(rootView, id);
         if (recycleviewFrases == null) {
            break missingId;
         }

         id = R.id.txtFrase;
         AppCompatTextView txtFrase = ViewBindings.findChildViewById(rootView, id);
         if (txtFrase == null) {
            break missingId;
         }

         id = R.id.usarFrase;
         ImageView usarFrase = ViewBindings.findChildViewById(rootView, id);
         if (usarFrase == null) {
            break missingId;
         }

         // Requires the layout root to be a CoordinatorLayout; any other root type would throw
         // ClassCastException here.
         return new FragmentoCategoriasBinding((CoordinatorLayout) rootView, appCompatTextView2,
            btnFavoritar, btncompartilhar, btncopiar, cardSearch, carddia, editTextSearch, imgClose,
            pesquisar, recycleviewFrases, txtFrase, usarFrase);
      }

      // id holds the lookup that failed, and getResourceName expands it to package:id/name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   private static void modded_by_rodrigo_method_304() {
   }
}
