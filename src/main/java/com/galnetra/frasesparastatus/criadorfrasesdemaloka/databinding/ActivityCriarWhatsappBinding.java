/*
 * Gives typed access to the sixteen views of the activity_criar_whatsapp layout, root included,
 * through final fields set once per instance. inflate creates the view tree and passes its root to
 * bind, or bind can be called on a tree that already exists. bind looks up fifteen child ids one
 * after another and builds the binding only if each is found. The first id without a matching view
 * stops the process, and its resource name is thrown in a NullPointerException. The root must be a
 * RelativeLayout, and getRoot hands back that same object.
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
import com.google.android.material.card.MaterialCardView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.RoundCornerImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.ZoomImageView;

public final class ActivityCriarWhatsappBinding implements ViewBinding {
  /**
   * Read only through getRoot, which returns it as a RelativeLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnBaixar;

  @NonNull
  public final MaterialCardView cardviewFrase;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatTextView fraseTexto;

  /**
   * Must be a RoundCornerImageView or subclass in the layout, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView imgPerfil;

  /**
   * Declared as a plain ImageView, so any ImageView subclass under this id passes the cast in
   * bind.
   */
  @NonNull
  public final ImageView imgVerificado;

  @NonNull
  public final ZoomImageView imgfundo;

  /**
   * Holds a RecyclerView; the name matches the layout id rather than the class.
   */
  @NonNull
  public final RecyclerView linearLayout2;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final LinearLayout progresso;

  @NonNull
  public final RelativeLayout rlImagem;

  @NonNull
  public final AppCompatTextView textoNome;

  @NonNull
  public final AppCompatTextView textoUsuario;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView txtProgresso;

  private ActivityCriarWhatsappBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnBaixar, @NonNull MaterialCardView cardviewFrase,
      @NonNull ConstraintLayout cl, @NonNull AppCompatTextView fraseTexto,
      @NonNull RoundCornerImageView imgPerfil, @NonNull ImageView imgVerificado,
      @NonNull ZoomImageView imgfundo, @NonNull RecyclerView linearLayout2,
      @NonNull NestedScrollView nestedscrollview, @NonNull LinearLayout progresso,
      @NonNull RelativeLayout rlImagem, @NonNull AppCompatTextView textoNome,
      @NonNull AppCompatTextView textoUsuario, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView txtProgresso) {
    this.rootView = rootView;
    this.btnBaixar = btnBaixar;
    this.cardviewFrase = cardviewFrase;
    this.cl = cl;
    this.fraseTexto = fraseTexto;
    this.imgPerfil = imgPerfil;
    this.imgVerificado = imgVerificado;
    this.imgfundo = imgfundo;
    this.linearLayout2 = linearLayout2;
    this.nestedscrollview = nestedscrollview;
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
  public static ActivityCriarWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no LayoutParams and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriarWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, the inflater would return the parent instead
    // of this root and bind would search the wrong tree. The parent is still passed so that
    // LayoutParams match its type.
    View root = inflater.inflate(R.layout.activity_criar_whatsapp, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches addView on null, so callers must pair
      // them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriarWhatsappBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that finds nothing jumps past the return to the error path, and id still holds
    // the id that failed.
    missingId: {
      // Lookups run in this order. For example, with both imgPerfil and textoNome absent, only
      // imgPerfil is reported.
      id = R.id.btnBaixar;
      // findChildViewById looks below rootView, not at rootView itself, and returns null on no
      // match. Its result is cast to the local's type, so a view of a different class throws
      // ClassCastException here.
      AppCompatTextView btnBaixar = ViewBindings.findChildViewById(rootView, id);
      if (btnBaixar == null) {
        break missingId;
      }

      id = R.id.cardviewFrase;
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

      id = R.id.imgPerfil;
      RoundCornerImageView imgPerfil = ViewBindings.findChildViewById(rootView, id);
      if (imgPerfil == null) {
        break missingId;
      }

      id = R.id.imgVerificado;
      ImageView imgVerificado = ViewBindings.findChildViewById(rootView, id);
      if (imgVerificado == null) {
        break missingId;
      }

      id = R.id.imgfundo;
      ZoomImageView imgfundo = ViewBindings.findChildViewById(rootView, id);
      if (imgfundo == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RecyclerView linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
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

      id = R.id.rlImagem;
      RelativeLayout rlImagem = ViewBindings.findChildViewById(rootView, id);
      if (rlImagem == null) {
        break missingId;
      }

      id = R.id.textoNome;
      AppCompatTextView textoNome = ViewBindings.findChildViewById(rootView, id);
      if (textoNome == null) {
        break missingId;
      }

      id = R.id.textoUsuario;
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

      // The root cast throws ClassCastException unless the layout's top view is a RelativeLayout.
      return new ActivityCriarWhatsappBinding((RelativeLayout) rootView, btnBaixar, cardviewFrase,
          cl, fraseTexto, imgPerfil, imgVerificado, imgfundo, linearLayout2, nestedscrollview,
          progresso, rlImagem, textoNome, textoUsuario, toolbar, txtProgresso);
    }
    // Converts the id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no catch at call sites. It surfaces on the first
    // inflate or bind of a layout missing one of the fifteen views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
