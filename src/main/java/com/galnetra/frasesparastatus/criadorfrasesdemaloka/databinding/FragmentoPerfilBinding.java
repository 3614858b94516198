/*
 * Gives typed, final references to the views of the fragmento_perfil layout, so callers do not
 * repeat id lookups. inflate builds the view tree and passes its root to bind. bind finds each
 * required child by id, wraps the included error section in an IncludeErroBinding, and hands
 * everything to the private constructor. If any id is absent, bind throws a NullPointerException
 * that names that id, so a binding object exists only when all listed views were found. bind also
 * casts the root to RelativeLayout, so the layout's root must be one.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

/**
 * Every public field is final and assigned once from views found under the same root, so all of
 * them belong to one inflated tree.
 */
public final class FragmentoPerfilBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView buttonEditUserActivity;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ContentLoadingProgressBar clProgress;

  /**
   * Holds a nested binding, not a View, so the error widgets are reached through its own fields.
   */
  @NonNull
  public final IncludeErroBinding idIncludeErro;

  @NonNull
  public final ShapeableImageView imgUsuario;

  @NonNull
  public final AppCompatImageView imgVerificado;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final LinearLayout linearLayoutFollowers;

  @NonNull
  public final LinearLayout linearLayoutFollowing;

  @NonNull
  public final LinearLayout linearLayoutStatus;

  @NonNull
  public final LinearLayout llinfos;

  @NonNull
  public final RecyclerView recyclerViewSearchFragment;

  /**
   * Refers to the same object as the root, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout relativeLayoutPopularF;

  @NonNull
  public final TextView textViewFollowingCountActivityUser;

  @NonNull
  public final TextView textViewStatusCountActivityUser;

  @NonNull
  public final AppCompatTextView txtBiografia;

  @NonNull
  public final AppCompatTextView txtNome;

  @NonNull
  public final TextView txtSeguidoresUsuario;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling here.
   */
  private FragmentoPerfilBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView buttonEditUserActivity, @NonNull ConstraintLayout cardView,
      @NonNull ContentLoadingProgressBar clProgress, @NonNull IncludeErroBinding idIncludeErro,
      @NonNull ShapeableImageView imgUsuario, @NonNull AppCompatImageView imgVerificado,
      @NonNull RelativeLayout info, @NonNull LinearLayout linearLayoutFollowers,
      @NonNull LinearLayout linearLayoutFollowing, @NonNull LinearLayout linearLayoutStatus,
      @NonNull LinearLayout llinfos, @NonNull RecyclerView recyclerViewSearchFragment,
      @NonNull RelativeLayout relativeLayoutPopularF,
      @NonNull TextView textViewFollowingCountActivityUser,
      @NonNull TextView textViewStatusCountActivityUser,
      @NonNull AppCompatTextView txtBiografia, @NonNull AppCompatTextView txtNome,
      @NonNull TextView txtSeguidoresUsuario) {
    this.rootView = rootView;
    this.buttonEditUserActivity = buttonEditUserActivity;
    this.cardView = cardView;
    this.clProgress = clProgress;
    this.idIncludeErro = idIncludeErro;
    this.imgUsuario = imgUsuario;
    this.imgVerificado = imgVerificado;
    this.info = info;
    this.linearLayoutFollowers = linearLayoutFollowers;
    this.linearLayoutFollowing = linearLayoutFollowing;
    this.linearLayoutStatus = linearLayoutStatus;
    this.llinfos = llinfos;
    this.recyclerViewSearchFragment = recyclerViewSearchFragment;
    this.relativeLayoutPopularF = relativeLayoutPopularF;
    this.textViewFollowingCountActivityUser = textViewFollowingCountActivityUser;
    this.textViewStatusCountActivityUser = textViewStatusCountActivityUser;
    this.txtBiografia = txtBiografia;
    this.txtNome = txtNome;
    this.txtSeguidoresUsuario = txtSeguidoresUsuario;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be a real ViewGroup, because the root is added to it
   * directly.
   */
  @NonNull
  public static FragmentoPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without attaching, so
    // the add below is the only place the view joins parent.
    View root = inflater.inflate(R.layout.fragmento_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout missing an id still throws here, with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first failure. If cardView is absent, id still
   * holds R.id.cardView at the break, the exception names that id, and later views are not
   * searched.
   */
  @NonNull
  public static FragmentoPerfilBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // A break jumps past the return to the throw below. Normal completion cannot reach the throw,
    // because the block ends in a return.
    missingId: {
      id = R.id.buttonEditUserActivity;
      AppCompatTextView buttonEditUserActivity = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditUserActivity == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clProgress;
      ContentLoadingProgressBar clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.id_include_erro;
      View idIncludeErro = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeErro == null) {
        break missingId;
      }
      // Binding the include's root checks its children too; a child missing there throws from
      // IncludeErroBinding.bind, naming that child's id.
      IncludeErroBinding binding_idIncludeErro = IncludeErroBinding.bind(idIncludeErro);

      id = R.id.img_usuario;
      ShapeableImageView imgUsuario = ViewBindings.findChildViewById(rootView, id);
      if (imgUsuario == null) {
        break missingId;
      }

      id = R.id.imgVerificado;
      AppCompatImageView imgVerificado = ViewBindings.findChildViewById(rootView, id);
      if (imgVerificado == null) {
        break missingId;
      }

      // This id is read from another package's R class instead of the app's, so the lookup matches
      // whichever child carries that id value.
      id = com.vungle.ads.R.id.info;
      RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.linearLayoutFollowers;
      LinearLayout linearLayoutFollowers = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFollowers == null) {
        break missingId;
      }

      id = R.id.linearLayoutFollowing;
      LinearLayout linearLayoutFollowing = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFollowing == null) {
        break missingId;
      }

      id = R.id.linearLayoutStatus;
      LinearLayout linearLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStatus == null) {
        break missingId;
      }

      id = R.id.llinfos;
      LinearLayout llinfos = ViewBindings.findChildViewById(rootView, id);
      if (llinfos == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchFragment;
      RecyclerView recyclerViewSearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchFragment == null) {
        break missingId;
      }

      // No lookup is done here: the root itself fills this field. The cast throws
      // ClassCastException, not the missing-id message, if the root is not a RelativeLayout.
      RelativeLayout relativeLayoutPopularF = (RelativeLayout) rootView;

      id = R.id.textViewFollowingCountActivityUser;
      TextView textViewFollowingCountActivityUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollowingCountActivityUser == null) {
        break missingId;
      }

      id = R.id.textViewStatusCountActivityUser;
      TextView textViewStatusCountActivityUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusCountActivityUser == null) {
        break missingId;
      }

      id = R.id.txtBiografia;
      AppCompatTextView txtBiografia = ViewBindings.findChildViewById(rootView, id);
      if (txtBiografia == null) {
        break missingId;
      }

      id = R.id.txtNome;
      AppCompatTextView txtNome = ViewBindings.findChildViewById(rootView, id);
      if (txtNome == null) {
        break missingId;
      }

      id = R.id.txtSeguidoresUsuario;
      TextView txtSeguidoresUsuario = ViewBindings.findChildViewById(rootView, id);
      if (txtSeguidoresUsuario == null) {
        break missingId;
      }

      return new FragmentoPerfilBinding((RelativeLayout) rootView, buttonEditUserActivity,
          cardView, clProgress, binding_idIncludeErro, imgUsuario, imgVerificado, info,
          linearLayoutFollowers, linearLayoutFollowing, linearLayoutStatus, llinfos,
          recyclerViewSearchFragment, relativeLayoutPopularF, textViewFollowingCountActivityUser,
          textViewStatusCountActivityUser, txtBiografia, txtNome, txtSeguidoresUsuario);
    }
    // getResourceName turns the int id into its package:type/entry form, for example an id named
    // txtNome appears as package:id/txtNome in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
