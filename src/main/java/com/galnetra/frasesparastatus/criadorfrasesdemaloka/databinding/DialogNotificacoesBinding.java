/*
 * Gives typed access to the dialog_notificacoes layout: three MaterialButtons, an ImageView and
 * two TextViews under a LinearLayout root. inflate creates the views and bind resolves each one by
 * id below that root. bind returns a binding only if all six resolve. A missing view aborts with a
 * NullPointerException that carries its resource name, so every public field can be used without
 * null checks.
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

public final class DialogNotificacoesBinding implements ViewBinding {
   /**
    * The same object handed to bind, cast to LinearLayout, and returned unchanged by getRoot.
    */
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

   /**
    * Called solely from bind once every lookup has succeeded.
    */
   private DialogNotificacoesBinding(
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
   public static DialogNotificacoesBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent and attachToParent false, so the caller must add the returned
      // root to a container itself if needed.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogNotificacoesBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false returns the layout's root, not the parent; the parent is used
      // only for layout params, and attaching happens in the next step.
      View root = inflater.inflate(R.layout.dialog_notificacoes, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static DialogNotificacoesBinding bind(@NonNull View rootView) {
      // Each lookup records its id so that a missing view can be reported by name.
      int id;
      // Checks run top to bottom and the first null ends the block; if imgIcon were missing, the
      // three buttons would be found first and the error would name imgIcon, with mensagem and
      // titulo never looked up.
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

         // Needs the layout's root to be a LinearLayout, otherwise the cast throws
         // ClassCastException.
         return new DialogNotificacoesBinding((LinearLayout) rootView, btnApoiar, btnCancelar,
            btnDepois, imgIcon, mensagem, titulo);
      }

      // id still holds the last id tried, which is the missing one, and getResourceName expands it
      // to package:id/name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   private static void modded_by_rodrigo_method_310() {
   }
}
