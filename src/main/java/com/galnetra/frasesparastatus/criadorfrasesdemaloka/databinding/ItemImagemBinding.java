/*
 * Binds item_imagem, a ConstraintLayout item built around an image, with a LikeButton, a menu
 * icon, a follow text, a divider, several icons and counters, and a SeeMoreTextView description.
 * inflate builds the tree unattached and passes its root to bind. bind looks up eighteen children
 * by id in a fixed order and stores them with the root in final fields. The root also fills
 * rlItemImagem, so that field and getRoot return the same object. If any lookup fails, bind throws
 * naming only the first missing id.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.like.LikeButton;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.SeeMoreTextView;

public final class ItemImagemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LikeButton btnCurtir;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final AppCompatTextView btnSeguir;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ShapeableImageView imagem;

  @NonNull
  public final AppCompatImageView imgBaixar;

  @NonNull
  public final AppCompatImageView imgComentarios;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final AppCompatImageView imgPremium;

  @NonNull
  public final ShapeableImageView imgUsuario;

  @NonNull
  public final AppCompatImageView imgVerificado;

  @NonNull
  public final ConstraintLayout rlItemImagem;

  @NonNull
  public final AppCompatTextView tvComentarios;

  @NonNull
  public final AppCompatTextView tvData;

  @NonNull
  public final SeeMoreTextView tvDescricao;

  @NonNull
  public final AppCompatTextView tvDownloads;

  @NonNull
  public final AppCompatTextView tvUsarTemplate;

  @NonNull
  public final AppCompatTextView tvUsuario;

  @NonNull
  public final AppCompatTextView txtCurtidas;

  /**
   * The constructor is private and only bind calls it, after every lookup has succeeded, so each
   * field is non-null as annotated.
   */
  private ItemImagemBinding(@NonNull ConstraintLayout rootView, @NonNull LikeButton btnCurtir,
      @NonNull AppCompatImageView btnMenu, @NonNull AppCompatTextView btnSeguir,
      @NonNull MaterialDivider divider, @NonNull ShapeableImageView imagem,
      @NonNull AppCompatImageView imgBaixar, @NonNull AppCompatImageView imgComentarios,
      @NonNull ImageView imgLike, @NonNull AppCompatImageView imgPremium,
      @NonNull ShapeableImageView imgUsuario, @NonNull AppCompatImageView imgVerificado,
      @NonNull ConstraintLayout rlItemImagem, @NonNull AppCompatTextView tvComentarios,
      @NonNull AppCompatTextView tvData, @NonNull SeeMoreTextView tvDescricao,
      @NonNull AppCompatTextView tvDownloads, @NonNull AppCompatTextView tvUsarTemplate,
      @NonNull AppCompatTextView tvUsuario, @NonNull AppCompatTextView txtCurtidas) {
    this.rootView = rootView;
    this.btnCurtir = btnCurtir;
    this.btnMenu = btnMenu;
    this.btnSeguir = btnSeguir;
    this.divider = divider;
    this.imagem = imagem;
    this.imgBaixar = imgBaixar;
    this.imgComentarios = imgComentarios;
    this.imgLike = imgLike;
    this.imgPremium = imgPremium;
    this.imgUsuario = imgUsuario;
    this.imgVerificado = imgVerificado;
    this.rlItemImagem = rlItemImagem;
    this.tvComentarios = tvComentarios;
    this.tvData = tvData;
    this.tvDescricao = tvDescricao;
    this.tvDownloads = tvDownloads;
    this.tvUsarTemplate = tvUsarTemplate;
    this.tvUsuario = tvUsuario;
    this.txtCurtidas = txtCurtidas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the item itself is returned; when attachToParent is
    // true, the add needs a non-null parent.
    View root = inflater.inflate(R.layout.item_imagem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_curtir;
      // Each assignment casts the found view to the local's declared class, so a view with the
      // right id but a different class throws ClassCastException rather than the missing-view
      // exception.
      LikeButton btnCurtir = ViewBindings.findChildViewById(rootView, id);
      if (btnCurtir == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_seguir;
      AppCompatTextView btnSeguir = ViewBindings.findChildViewById(rootView, id);
      if (btnSeguir == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imagem;
      ShapeableImageView imagem = ViewBindings.findChildViewById(rootView, id);
      if (imagem == null) {
        break missingId;
      }

      id = R.id.img_baixar;
      AppCompatImageView imgBaixar = ViewBindings.findChildViewById(rootView, id);
      if (imgBaixar == null) {
        break missingId;
      }

      id = R.id.img_comentarios;
      AppCompatImageView imgComentarios = ViewBindings.findChildViewById(rootView, id);
      if (imgComentarios == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_premium;
      AppCompatImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.img_usuario;
      ShapeableImageView imgUsuario = ViewBindings.findChildViewById(rootView, id);
      if (imgUsuario == null) {
        break missingId;
      }

      id = R.id.img_verificado;
      AppCompatImageView imgVerificado = ViewBindings.findChildViewById(rootView, id);
      if (imgVerificado == null) {
        break missingId;
      }

      // rlItemImagem is the root, not a looked-up child, so it sits between the lookups without
      // touching id. If img_verificado was found and tv_comentarios is missing, id moves straight
      // from R.id.img_verificado to R.id.tv_comentarios.
      ConstraintLayout rlItemImagem = (ConstraintLayout) rootView;

      id = R.id.tv_comentarios;
      AppCompatTextView tvComentarios = ViewBindings.findChildViewById(rootView, id);
      if (tvComentarios == null) {
        break missingId;
      }

      id = R.id.tv_data;
      AppCompatTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_descricao;
      // tvDescricao is typed as SeeMoreTextView, so the layout must declare that class for this
      // id.
      SeeMoreTextView tvDescricao = ViewBindings.findChildViewById(rootView, id);
      if (tvDescricao == null) {
        break missingId;
      }

      id = R.id.tv_downloads;
      AppCompatTextView tvDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloads == null) {
        break missingId;
      }

      id = R.id.tv_usar_template;
      AppCompatTextView tvUsarTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvUsarTemplate == null) {
        break missingId;
      }

      id = R.id.tv_usuario;
      AppCompatTextView tvUsuario = ViewBindings.findChildViewById(rootView, id);
      if (tvUsuario == null) {
        break missingId;
      }

      id = R.id.txt_curtidas;
      AppCompatTextView txtCurtidas = ViewBindings.findChildViewById(rootView, id);
      if (txtCurtidas == null) {
        break missingId;
      }

      // This root cast and the rlItemImagem cast apply to the same object; a root that is not a
      // ConstraintLayout would already have thrown at the earlier cast.
      return new ItemImagemBinding((ConstraintLayout) rootView, btnCurtir, btnMenu, btnSeguir,
          divider, imagem, imgBaixar, imgComentarios, imgLike, imgPremium, imgUsuario, imgVerificado,
          rlItemImagem, tvComentarios, tvData, tvDescricao, tvDownloads, tvUsarTemplate, tvUsuario,
          txtCurtidas);
    }
    // This runs only after a break, so id holds the first of the eighteen ids, in lookup order,
    // that came back null. For example, a layout without img_like, with nothing earlier missing,
    // reports img_like even if tv_data is also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static void modded_by_rodrigo_method_325() {}
}
