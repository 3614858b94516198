/*
 * Binds the views of the dialog_avaliar layout to typed final fields. inflate builds the view tree
 * and hands its root to bind. bind looks up six required children in a fixed order and calls the
 * private constructor only when every one was found. A caller therefore gets either a binding
 * whose fields are all non-null or a NullPointerException naming the first view the layout lacks.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class DialogAvaliarBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final MaterialButton btnApoiar;

   @NonNull
   public final MaterialButton btnCancelar;

   @NonNull
   public final MaterialButton btnDepois;

   @NonNull
   public final ImageView imgIcon;

   @NonNull
   public final TextView mensagem;

   @NonNull
   public final TextView titulo;

   private DialogAvaliarBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialButton btnApoiar,
      @NonNull MaterialButton btnCancelar,
      @NonNull MaterialButton btnDepois,
      @NonNull ImageView imgIcon,
      @NonNull TextView mensagem,
      @NonNull TextView titulo
   ) {
      this.rootView = rootView;
      this.btnApoiar = btnApoiar;
      this.btnCancelar = btnCancelar;
      this.btnDepois = btnDepois;
      this.imgIcon = imgIcon;
      this.mensagem = mensagem;
      this.titulo = titulo;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogAvaliarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogAvaliarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
      // rather than the parent, and bind needs that root; the parent, if any, still supplies
      // layout params.
      View root = inflater.inflate(R.layout.dialog_avaliar, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static DialogAvaliarBinding bind(@NonNull View rootView) {
      // Each lookup records its id so that a missing view can be reported by name.
      int id;
      // A failed lookup breaks out of this block with id still set to the missing view; e.g. if
      // btnDepois is absent, btnApoiar and btnCancelar are found, the third lookup returns null
      // and the error names btnDepois.
      missingId: {
         id = R.id.btnApoiar;
         MaterialButton btnApoiar = ViewBindings.findChildViewById(rootView, id);
         if (btnApoiar == null) {
            break missingId;
         }

         id = R.id.btnCancelar;
         MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
         if (btnCancelar == null) {
            break missingId;
         }

         id = R.id.btnDepois;
         MaterialButton btnDepois = ViewBindings.findChildViewById(rootView, id);
         if (btnDepois == null) {
            break missingId;
         }

         id = R.id.imgIcon;
         ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
         if (imgIcon == null) {
            break missingId;
         }

         id = R.id.mensagem;
         TextView mensagem = ViewBindings.findChildViewById(rootView, id);
         if (mensagem == null) {
            break missingId;
         }

         id = R.id.titulo;
         TextView titulo = ViewBindings.findChildViewById(rootView, id);
         if (titulo == null) {
            break missingId;
         }

         // The cast requires the layout's root to be a LinearLayout; any other root type throws
         // ClassCastException here.
         return new DialogAvaliarBinding((LinearLayout) rootView, btnApoiar, btnCancelar, btnDepois,
            imgIcon, mensagem, titulo);
      }

      // getResourceName gives the full resource name, such as package:id/titulo, so the message
      // identifies the exact layout entry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   private static void modded_by_rodrigo_method_298() {
   }
}
