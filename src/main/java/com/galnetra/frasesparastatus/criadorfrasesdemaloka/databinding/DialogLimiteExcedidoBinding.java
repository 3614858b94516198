/*
 * Maps the dialog_limite_excedido layout onto typed fields for its three buttons, icon, message
 * and title. Either inflate overload builds the tree and passes the root to bind, which checks the
 * six children one by one. It builds the binding only when none is missing. Otherwise it throws,
 * naming the first absent id, so a layout edit that drops or renames a view fails at bind time
 * rather than later on a null field.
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

public final class DialogLimiteExcedidoBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final MaterialButton btnAssistirAnuncio;

   @NonNull
   public final MaterialButton btnCancelar;

   @NonNull
   public final MaterialButton btnVerPlanos;

   @NonNull
   public final ImageView imgIcon;

   @NonNull
   public final TextView mensagem;

   @NonNull
   public final TextView titulo;

   /**
    * Private so that instances come only from bind, where every argument has already been checked
    * against null.
    */
   private DialogLimiteExcedidoBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAssistirAnuncio,
      @NonNull MaterialButton btnCancelar,
      @NonNull MaterialButton btnVerPlanos,
      @NonNull ImageView imgIcon,
      @NonNull TextView mensagem,
      @NonNull TextView titulo
   ) {
      this.rootView = rootView;
      this.btnAssistirAnuncio = btnAssistirAnuncio;
      this.btnCancelar = btnCancelar;
      this.btnVerPlanos = btnVerPlanos;
      this.imgIcon = imgIcon;
      this.mensagem = mensagem;
      this.titulo = titulo;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogLimiteExcedidoBinding inflate(@NonNull LayoutInflater inflater) {
      // Convenience form that passes a null parent and no attaching; the root then gets no layout
      // params from a container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogLimiteExcedidoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false here makes inflate return the layout root itself instead of the parent;
      // attaching is done separately below.
      View root = inflater.inflate(R.layout.dialog_limite_excedido, parent, false);
      // When this flag is true, parent must be non-null, because addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static DialogLimiteExcedidoBinding bind(@NonNull View rootView) {
      // Each lookup records its id so that a missing view can be reported by name.
      int id;
      // The lookups run in declaration order and stop at the first null; e.g. with btnVerPlanos
      // missing, btnAssistirAnuncio and btnCancelar succeed, the third check breaks out, and id
      // names btnVerPlanos.
      missingId: {
         id = R.id.btnAssistirAnuncio;
         MaterialButton btnAssistirAnuncio = ViewBindings.findChildViewById(rootView, id);
         if (btnAssistirAnuncio == null) {
            break missingId;
         }

         id = R.id.btnCancelar;
         MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
         if (btnCancelar == null) {
            break missingId;
         }

         id = R.id.btnVerPlanos;
         MaterialButton btnVerPlanos = ViewBindings.findChildViewById(rootView, id);
         if (btnVerPlanos == null) {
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

         // Reached only when all six views exist; the root must be a LinearLayout for this cast to
         // succeed.
         return new DialogLimiteExcedidoBinding((LinearLayout) rootView, btnAssistirAnuncio,
            btnCancelar, btnVerPlanos, imgIcon, mensagem, titulo);
      }

      // Turns the numeric id left by the failed lookup into its readable package:id/name form for
      // the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   private static void modded_by_rodrigo_method_301() {
   }
}
