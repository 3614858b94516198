/*
 * Binds the fragmento_favoritas layout, a RelativeLayout root holding a floating action button, an
 * error LinearLayout and a RecyclerView of favorites. inflate creates the tree and bind resolves
 * those three children by id. The root is also exposed as swipeRecentes. Only the three children
 * can be missing, and any missing one ends bind with a NullPointerException naming it.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class FragmentoFavoritasBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final FloatingActionButton fab;

   @NonNull
   public final LinearLayout llErro;

   @NonNull
   public final RecyclerView rvFavs;

   /**
    * Refers to the same RelativeLayout as rootView, so it and getRoot return one object.
    */
   @NonNull
   public final RelativeLayout swipeRecentes;

   private FragmentoFavoritasBinding(
      @NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab,
      @NonNull LinearLayout llErro,
      @NonNull RecyclerView rvFavs,
      @NonNull RelativeLayout swipeRecentes
   ) {
      this.rootView = rootView;
      this.fab = fab;
      this.llErro = llErro;
      this.rvFavs = rvFavs;
      this.swipeRecentes = swipeRecentes;
   }

   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentoFavoritasBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attach is false so inflate returns the layout root for bind; a non-null parent is required
      // when attachToParent is true, since addView is called on it.
      View root = inflater.inflate(R.layout.fragmento_favoritas, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FragmentoFavoritasBinding bind(@NonNull View rootView) {
      // Each lookup records its id so that a missing view can be reported by name.
      int id;
      // Stops at the first null lookup; e.g. with llErro absent, fab is found, the second check
      // fails, and the message names llErro while rvFavs is never searched.
      missingId: {
         id = R.id.fab;
         FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
         if (fab == null) {
            break missingId;
         }

         id = R.id.llErro;
         LinearLayout llErro = ViewBindings.findChildViewById(rootView, id);
         if (llErro == null) {
            break missingId;
         }

         id = R.id.rvFavs;
         RecyclerView rvFavs = ViewBindings.findChildViewById(rootView, id);
         if (rvFavs == null) {
            break missingId;
         }

         // No lookup is needed because this is the root itself, so the cast fails with
         // ClassCastException if the root is not a RelativeLayout.
         RelativeLayout swipeRecentes = (RelativeLayout) rootView;

         return new FragmentoFavoritasBinding((RelativeLayout) rootView, fab, llErro, rvFavs,
            swipeRecentes);
      }

      // Expands the failed id to package:id/name so the message identifies the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   private static void modded_by_rodrigo_method_305() {
   }
}
