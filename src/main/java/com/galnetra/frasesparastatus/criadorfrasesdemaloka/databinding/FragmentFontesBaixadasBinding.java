/*
 * Binds the fragment_fontes_baixadas layout, whose ConstraintLayout root holds a progress bar, a
 * RecyclerView and an error text view. inflate creates the tree and bind resolves the three
 * children by id before building the binding. The root is exposed twice, as getRoot and as the
 * field bs. A missing child ends bind with a NullPointerException that names it.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class FragmentFontesBaixadasBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Refers to the same object as rootView, so changes through bs and through getRoot affect one
    * view.
    */
   @NonNull
   public final ConstraintLayout bs;

   @NonNull
   public final ContentLoadingProgressBar progressBar;

   @NonNull
   public final RecyclerView rvFonts;

   @NonNull
   public final AppCompatTextView tvErro;

   private FragmentFontesBaixadasBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bs,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull RecyclerView rvFonts,
      @NonNull AppCompatTextView tvErro
   ) {
      this.rootView = rootView;
      this.bs = bs;
      this.progressBar = progressBar;
      this.rvFonts = rvFonts;
      this.tvErro = tvErro;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentFontesBaixadasBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attach is false so that inflate returns the layout root for bind; the parent, which must
      // be non-null when attachToParent is true, is attached below.
      View root = inflater.inflate(R.layout.fragment_fontes_baixadas, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FragmentFontesBaixadasBinding bind(@NonNull View rootView) {
      // The root layout itself is exposed as "bs".
      ConstraintLayout bs = (ConstraintLayout) rootView;

      // bs needs no lookup because it is the root, so only the three children can be reported
      // missing.
      int id;
      // The first null breaks out with id naming that view; e.g. if rvFonts is absent, progressBar
      // is found, the second check fails and the message names rvFonts.
      missingId: {
         id = R.id.progressBar;
         ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }

         id = R.id.rvFonts;
         RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
         if (rvFonts == null) {
            break missingId;
         }

         id = R.id.tvErro;
         AppCompatTextView tvErro = ViewBindings.findChildViewById(rootView, id);
         if (tvErro == null) {
            break missingId;
         }

         // Both the rootView and bs arguments are the same root, cast to ConstraintLayout.
         return new FragmentFontesBaixadasBinding((ConstraintLayout) rootView, bs, progressBar, rvFonts, tvErro);
      }

      // Converts the failing id into its package:id/name form so the exception points at the exact
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   private static void modded_by_rodrigo_method_303() {
   }
}
