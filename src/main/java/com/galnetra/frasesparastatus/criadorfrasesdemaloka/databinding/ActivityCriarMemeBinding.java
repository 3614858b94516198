/*
 * Gives typed, non-null access to the sixteen views of the activity_criar_meme layout under a
 * RelativeLayout root. These include the ZoomRoundImageView and RoundCornerImageView classes from
 * the app's own view package. Control runs from either inflate overload into bind, which resolves
 * each id in a fixed order and calls the private constructor only when all sixteen are found. The
 * first absent id stops it with a NullPointerException that names the id.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.RoundCornerImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.ZoomRoundImageView;

public final class ActivityCriarMemeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts it to RelativeLayout only after every child lookup
   * has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnBaixar;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatTextView fraseTexto;

  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * Typed with the app's ZoomRoundImageView: bind assigns the lookup under R.id.img to that type,
   * so a view of another class there fails with ClassCastException.
   */
  @NonNull
  public final ZoomRoundImageView img;

  /**
   * Found under R.id.img_perfil; the layout id's underscore form becomes this camelCase field
   * name.
   */
  @NonNull
  public final RoundCornerImageView imgPerfil;

  @NonNull
  public final ImageView imgVerificado;

  /**
   * Holds a RecyclerView, whatever the name says, because bind finds it under R.id.linearLayout
   * and assigns it to a RecyclerView variable.
   */
  @NonNull
  public final RecyclerView linearLayout;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final LinearLayout progresso;

  /**
   * Unlike the field with this name in the other bindings, this one is a ConstraintLayout, so code
   * written against RelativeLayout for rlImagem will not compile against this class.
   */
  @NonNull
  public final ConstraintLayout rlImagem;

  @NonNull
  public final AppCompatTextView textoNome;

  @NonNull
  public final AppCompatTextView textoUsuario;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView txtProgresso;

  /**
   * Private, so only bind builds instances, and only after every argument has been found non-null.
   */
  private ActivityCriarMemeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnBaixar, @NonNull ConstraintLayout cl,
      @NonNull AppCompatTextView fraseTexto, @NonNull ConstraintLayout headerContainer,
      @NonNull ZoomRoundImageView img, @NonNull RoundCornerImageView imgPerfil,
      @NonNull ImageView imgVerificado, @NonNull RecyclerView linearLayout,
      @NonNull ConstraintLayout nameContainer, @NonNull NestedScrollView nested,
      @NonNull LinearLayout progresso, @NonNull ConstraintLayout rlImagem,
      @NonNull AppCompatTextView textoNome, @NonNull AppCompatTextView textoUsuario,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView txtProgresso) {
    this.rootView = rootView;
    this.btnBaixar = btnBaixar;
    this.cl = cl;
    this.fraseTexto = fraseTexto;
    this.headerContainer = headerContainer;
    this.img = img;
    this.imgPerfil = imgPerfil;
    this.imgVerificado = imgVerificado;
    this.linearLayout = linearLayout;
    this.nameContainer = nameContainer;
    this.nested = nested;
    this.progresso = progresso;
    this.rlImagem = rlImagem;
    this.textoNome = textoNome;
    this.textoUsuario = textoUsuario;
    this.toolbar = toolbar;
    this.txtProgresso = txtProgresso;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCriarMemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriarMemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but forcing attach to false yields LayoutParams built from parent while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_criar_meme, parent, false);
    // True here needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriarMemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup jumps over the return to the throw below, leaving id set
    // to the id just tried. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.btnBaixar;
      AppCompatTextView btnBaixar = ViewBindings.findChildViewById(rootView, id);
      if (btnBaixar == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fraseTexto;
      AppCompatTextView fraseTexto = ViewBindings.findChildViewById(rootView, id);
      if (fraseTexto == null) {
        break missingId;
      }

      // R.id.header_container maps to the camelCase field headerContainer, as do img_perfil,
      // img_verificado, texto_nome and texto_usuario further on.
      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.img;
      ZoomRoundImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_perfil;
      RoundCornerImageView imgPerfil = ViewBindings.findChildViewById(rootView, id);
      if (imgPerfil == null) {
        break missingId;
      }

      id = R.id.img_verificado;
      ImageView imgVerificado = ViewBindings.findChildViewById(rootView, id);
      if (imgVerificado == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RecyclerView linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.progresso;
      LinearLayout progresso = ViewBindings.findChildViewById(rootView, id);
      if (progresso == null) {
        break missingId;
      }

      id = R.id.rlImagem;
      // Assigned as a ConstraintLayout, so in this layout R.id.rlImagem must be a ConstraintLayout
      // or a subclass of it.
      ConstraintLayout rlImagem = ViewBindings.findChildViewById(rootView, id);
      if (rlImagem == null) {
        break missingId;
      }

      id = R.id.texto_nome;
      AppCompatTextView textoNome = ViewBindings.findChildViewById(rootView, id);
      if (textoNome == null) {
        break missingId;
      }

      id = R.id.texto_usuario;
      AppCompatTextView textoUsuario = ViewBindings.findChildViewById(rootView, id);
      if (textoUsuario == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtProgresso;
      AppCompatTextView txtProgresso = ViewBindings.findChildViewById(rootView, id);
      if (txtProgresso == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root is then cast to
      // RelativeLayout.
      return new ActivityCriarMemeBinding((RelativeLayout) rootView, btnBaixar, cl, fraseTexto,
          headerContainer, img, imgPerfil, imgVerificado, linearLayout, nameContainer, nested,
          progresso, rlImagem, textoNome, textoUsuario, toolbar, txtProgresso);
    }
    // Worked case: if img_verificado is absent, id holds R.id.img_verificado and the message ends
    // with a name of the form package:id/img_verificado.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
