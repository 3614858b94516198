/*
 * Binds the views of the activity_salvo layout into one object, so callers reach each widget
 * through a final field instead of repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods or hand an already inflated root to bind, and both inflate paths end
 * in bind. bind resolves every child by id and throws a NullPointerException naming the first id
 * it cannot find. Otherwise it builds the instance once through the private constructor. All
 * fields are set once and never reassigned, so the binding stays tied to the view tree it was
 * built from.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivitySalvoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton botaoEbook;

  @NonNull
  public final MaterialCardView cardImagem;

  @NonNull
  public final LinearLayout ebookContainer;

  @NonNull
  public final AppCompatImageButton imgCompartilhar;

  @NonNull
  public final AppCompatImageButton imgFb;

  @NonNull
  public final AppCompatImageButton imgInsta;

  @NonNull
  public final ShapeableImageView imgVer;

  @NonNull
  public final AppCompatImageButton imgWpp;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so both
   * fields point at one view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MaterialButton publicar;

  @NonNull
  public final LinearLayout redesLayout;

  @NonNull
  public final TextView textoEbook;

  @NonNull
  public final AppCompatTextView textoInspirar;

  @NonNull
  public final TextView textoTitulo;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySalvoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton botaoEbook, @NonNull MaterialCardView cardImagem,
      @NonNull LinearLayout ebookContainer, @NonNull AppCompatImageButton imgCompartilhar,
      @NonNull AppCompatImageButton imgFb, @NonNull AppCompatImageButton imgInsta,
      @NonNull ShapeableImageView imgVer, @NonNull AppCompatImageButton imgWpp,
      @NonNull ConstraintLayout layoutRoot, @NonNull MaterialButton publicar,
      @NonNull LinearLayout redesLayout, @NonNull TextView textoEbook,
      @NonNull AppCompatTextView textoInspirar, @NonNull TextView textoTitulo,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.botaoEbook = botaoEbook;
    this.cardImagem = cardImagem;
    this.ebookContainer = ebookContainer;
    this.imgCompartilhar = imgCompartilhar;
    this.imgFb = imgFb;
    this.imgInsta = imgInsta;
    this.imgVer = imgVer;
    this.imgWpp = imgWpp;
    this.layoutRoot = layoutRoot;
    this.publicar = publicar;
    this.redesLayout = redesLayout;
    this.textoEbook = textoEbook;
    this.textoInspirar = textoInspirar;
    this.textoTitulo = textoTitulo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a standalone layout: with no parent, the inflated root gets no layout
   * params from a container and is never attached.
   */
  @NonNull
  public static ActivitySalvoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for that
   * container. Attachment is done separately by addView when attachToParent is true, and the
   * resulting tree then goes through the same bind checks as any other root.
   */
  @NonNull
  public static ActivitySalvoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_salvo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds all the listed ids. The root must itself be a
   * ConstraintLayout because it is cast twice, once for layoutRoot and once for rootView, and a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  public static ActivitySalvoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup jumps straight past the constructor call to the error path,
    // and lookups after the failing one are skipped.
    missingId: {
      id = R.id.botao_ebook;
      MaterialButton botaoEbook = ViewBindings.findChildViewById(rootView, id);
      if (botaoEbook == null) {
        break missingId;
      }

      id = R.id.card_imagem;
      MaterialCardView cardImagem = ViewBindings.findChildViewById(rootView, id);
      if (cardImagem == null) {
        break missingId;
      }

      id = R.id.ebook_container;
      LinearLayout ebookContainer = ViewBindings.findChildViewById(rootView, id);
      if (ebookContainer == null) {
        break missingId;
      }

      id = R.id.img_compartilhar;
      AppCompatImageButton imgCompartilhar = ViewBindings.findChildViewById(rootView, id);
      if (imgCompartilhar == null) {
        break missingId;
      }

      id = R.id.img_fb;
      AppCompatImageButton imgFb = ViewBindings.findChildViewById(rootView, id);
      if (imgFb == null) {
        break missingId;
      }

      id = R.id.img_insta;
      AppCompatImageButton imgInsta = ViewBindings.findChildViewById(rootView, id);
      if (imgInsta == null) {
        break missingId;
      }

      id = R.id.img_ver;
      ShapeableImageView imgVer = ViewBindings.findChildViewById(rootView, id);
      if (imgVer == null) {
        break missingId;
      }

      id = R.id.img_wpp;
      AppCompatImageButton imgWpp = ViewBindings.findChildViewById(rootView, id);
      if (imgWpp == null) {
        break missingId;
      }

      // No lookup here: the root view itself fills this field, so it cannot be missing.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.publicar;
      MaterialButton publicar = ViewBindings.findChildViewById(rootView, id);
      if (publicar == null) {
        break missingId;
      }

      id = R.id.redes_layout;
      LinearLayout redesLayout = ViewBindings.findChildViewById(rootView, id);
      if (redesLayout == null) {
        break missingId;
      }

      id = R.id.texto_ebook;
      TextView textoEbook = ViewBindings.findChildViewById(rootView, id);
      if (textoEbook == null) {
        break missingId;
      }

      id = R.id.texto_inspirar;
      AppCompatTextView textoInspirar = ViewBindings.findChildViewById(rootView, id);
      if (textoInspirar == null) {
        break missingId;
      }

      id = R.id.texto_titulo;
      TextView textoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textoTitulo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySalvoBinding((ConstraintLayout) rootView, botaoEbook, cardImagem,
          ebookContainer, imgCompartilhar, imgFb, imgInsta, imgVer, imgWpp, layoutRoot, publicar,
          redesLayout, textoEbook, textoInspirar, textoTitulo, toolbar);
    }
    // Reached only through a break. For example, if botao_ebook and card_imagem are found but
    // ebook_container is not, id is R.id.ebook_container and getResourceName yields its full
    // package:id/ebook_container name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  private static void modded_by_rodrigo_method_279() {
  }
}
