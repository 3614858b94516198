/*
 * Binds the fourteen views of the activity_criar_lembrete layout to public final fields under a
 * RelativeLayout root. One of these views is a ZoomImageView from the app's own view package. Both
 * inflate overloads funnel into bind, which finds each id in turn and calls the private
 * constructor only when every one is present. A missing view stops construction with a
 * NullPointerException naming that view's id.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.card.MaterialCardView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.ZoomImageView;

public final class ActivityCriarLembreteBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the cast to RelativeLayout happens in bind only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView botao;

  @NonNull
  public final AppCompatTextView btnBaixar;

  /**
   * Field names are camelCase forms of the layout ids: R.id.cardview_frase becomes cardviewFrase,
   * just as recycler_horizontal and texto_usuario become recyclerHorizontal and textoUsuario.
   */
  @NonNull
  public final MaterialCardView cardviewFrase;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatTextView fraseTexto;

  /**
   * bind assigns the lookup under R.id.imgfundo to a ZoomImageView variable, so a view of any
   * other class under that id fails with ClassCastException there, not with the missing-view
   * exception.
   */
  @NonNull
  public final ZoomImageView imgfundo;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final LinearLayout progresso;

  @NonNull
  public final RecyclerView recyclerHorizontal;

  @NonNull
  public final RelativeLayout rlImagem;

  @NonNull
  public final AppCompatTextView textoUsuario;

  @NonNull
  public final AppCompatTextView titulo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView txtProgresso;

  /**
   * Private, so only bind creates instances, after checking each of the fourteen views for null.
   */
  private ActivityCriarLembreteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView botao, @NonNull AppCompatTextView btnBaixar,
      @NonNull MaterialCardView cardviewFrase, @NonNull ConstraintLayout cl,
      @NonNull AppCompatTextView fraseTexto, @NonNull ZoomImageView imgfundo,
      @NonNull NestedScrollView nestedscrollview, @NonNull LinearLayout progresso,
      @NonNull RecyclerView recyclerHorizontal, @NonNull RelativeLayout rlImagem,
      @NonNull AppCompatTextView textoUsuario, @NonNull AppCompatTextView titulo,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView txtProgresso) {
    this.rootView = rootView;
    this.botao = botao;
    this.btnBaixar = btnBaixar;
    this.cardviewFrase = cardviewFrase;
    this.cl = cl;
    this.fraseTexto = fraseTexto;
    this.imgfundo = imgfundo;
    this.nestedscrollview = nestedscrollview;
    this.progresso = progresso;
    this.recyclerHorizontal = recyclerHorizontal;
    this.rlImagem = rlImagem;
    this.textoUsuario = textoUsuario;
    this.titulo = titulo;
    this.toolbar = toolbar;
    this.txtProgresso = txtProgresso;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCriarLembreteBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching, so the root's layout_ attributes have no container to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriarLembreteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach forced to false, the root gets LayoutParams matching parent,
    // and the root itself, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_criar_lembrete, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriarLembreteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup jumps past the return to the throw below, with id still set
    // to the id just tried. Only the first absent view in this order is named.
    missingId: {
      id = R.id.botao;
      AppCompatTextView botao = ViewBindings.findChildViewById(rootView, id);
      if (botao == null) {
        break missingId;
      }

      id = R.id.btnBaixar;
      AppCompatTextView btnBaixar = ViewBindings.findChildViewById(rootView, id);
      if (btnBaixar == null) {
        break missingId;
      }

      id = R.id.cardview_frase;
      MaterialCardView cardviewFrase = ViewBindings.findChildViewById(rootView, id);
      if (cardviewFrase == null) {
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

      id = R.id.imgfundo;
      // A view of another class under R.id.imgfundo makes this assignment throw ClassCastException
      // rather than go on to the null check.
      ZoomImageView imgfundo = ViewBindings.findChildViewById(rootView, id);
      if (imgfundo == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.progresso;
      LinearLayout progresso = ViewBindings.findChildViewById(rootView, id);
      if (progresso == null) {
        break missingId;
      }

      id = R.id.recycler_horizontal;
      RecyclerView recyclerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHorizontal == null) {
        break missingId;
      }

      id = R.id.rlImagem;
      RelativeLayout rlImagem = ViewBindings.findChildViewById(rootView, id);
      if (rlImagem == null) {
        break missingId;
      }

      id = R.id.texto_usuario;
      AppCompatTextView textoUsuario = ViewBindings.findChildViewById(rootView, id);
      if (textoUsuario == null) {
        break missingId;
      }

      id = R.id.titulo;
      AppCompatTextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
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

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new ActivityCriarLembreteBinding((RelativeLayout) rootView, botao, btnBaixar,
          cardviewFrase, cl, fraseTexto, imgfundo, nestedscrollview, progresso, recyclerHorizontal,
          rlImagem, textoUsuario, titulo, toolbar, txtProgresso);
    }
    // Worked case: if titulo is absent, id holds R.id.titulo and the message ends with a name of
    // the form package:id/titulo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
