/*
 * Binds the activity_usuario layout into one object with a final field per view. The layout is a
 * CoordinatorLayout holding a collapsing toolbar, profile text and image views, counter
 * containers, buttons and a FrameLayout. Callers inflate through either inflate overload or pass
 * an existing root to bind, and every path ends in bind. bind casts the root, resolves twenty
 * child views by id in the same order as the fields, and builds the instance through the private
 * constructor. If any lookup returns null, the method stops at that view and throws a
 * NullPointerException carrying its resource name, so an existing binding always has every field
 * filled.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityUsuarioBinding implements ViewBinding {
  /**
   * Private root handed back by getRoot; coordinatorLayout refers to this same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView aviso;

  @NonNull
  public final TextView bioTextView;

  @NonNull
  public final MaterialButton btnSeguir;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView collectionsCountTextView;

  @NonNull
  public final TextView collectionsTextView;

  /**
   * Filled from the root view by a cast in bind, not by an id lookup, so it is always the same
   * object as getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmento;

  @NonNull
  public final AppCompatImageView imgVerificado;

  @NonNull
  public final LinearLayout likesCountContainer;

  @NonNull
  public final LinearLayout llCountSeguidores;

  @NonNull
  public final LinearLayout photosCountContainer;

  @NonNull
  public final TextView photosCountTextView;

  @NonNull
  public final TextView photosTextView;

  @NonNull
  public final ImageView reportar;

  @NonNull
  public final TextView seguidorestv;

  @NonNull
  public final TextView seguidorestvTitulo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout userContentLayout;

  @NonNull
  public final ShapeableImageView userImageView;

  @NonNull
  public final TextView userNameTextView;

  private ActivityUsuarioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView aviso, @NonNull TextView bioTextView,
      @NonNull MaterialButton btnSeguir, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView collectionsCountTextView, @NonNull TextView collectionsTextView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fragmento,
      @NonNull AppCompatImageView imgVerificado, @NonNull LinearLayout likesCountContainer,
      @NonNull LinearLayout llCountSeguidores, @NonNull LinearLayout photosCountContainer,
      @NonNull TextView photosCountTextView, @NonNull TextView photosTextView,
      @NonNull ImageView reportar, @NonNull TextView seguidorestv,
      @NonNull TextView seguidorestvTitulo, @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout userContentLayout, @NonNull ShapeableImageView userImageView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.aviso = aviso;
    this.bioTextView = bioTextView;
    this.btnSeguir = btnSeguir;
    this.collapsingToolbar = collapsingToolbar;
    this.collectionsCountTextView = collectionsCountTextView;
    this.collectionsTextView = collectionsTextView;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmento = fragmento;
    this.imgVerificado = imgVerificado;
    this.likesCountContainer = likesCountContainer;
    this.llCountSeguidores = llCountSeguidores;
    this.photosCountContainer = photosCountContainer;
    this.photosCountTextView = photosCountTextView;
    this.photosTextView = photosTextView;
    this.reportar = reportar;
    this.seguidorestv = seguidorestv;
    this.seguidorestvTitulo = seguidorestvTitulo;
    this.toolbar = toolbar;
    this.userContentLayout = userContentLayout;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone form: inflates with no parent and no attachment before binding.
   */
  @NonNull
  public static ActivityUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater create layout params suited to it, while passing false
   * keeps the inflater from adding the view. The manual addView then attaches it when requested,
   * so the view is in place before bind runs.
   */
  @NonNull
  public static ActivityUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_usuario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup goes through ViewBindings.findChildViewById on the root, and the first null
   * result ends the search. The root must be a CoordinatorLayout, because it is cast both for
   * coordinatorLayout and for the constructor's first argument.
   */
  @NonNull
  public static ActivityUsuarioBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it holds the id that failed, which is
    // what the error message reports.
    int id;
    // Labeled block used as an early exit: break missingId skips the rest of the lookups and the
    // constructor in one step.
    missingId: {
      id = R.id.aviso;
      AppCompatTextView aviso = ViewBindings.findChildViewById(rootView, id);
      if (aviso == null) {
        break missingId;
      }

      id = R.id.bio_text_view;
      TextView bioTextView = ViewBindings.findChildViewById(rootView, id);
      if (bioTextView == null) {
        break missingId;
      }

      id = R.id.btn_seguir;
      MaterialButton btnSeguir = ViewBindings.findChildViewById(rootView, id);
      if (btnSeguir == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.collections_count_text_view;
      TextView collectionsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectionsCountTextView == null) {
        break missingId;
      }

      id = R.id.collections_text_view;
      TextView collectionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectionsTextView == null) {
        break missingId;
      }

      // The root is used directly here. Because this cast sits between lookups, a root that is not
      // a CoordinatorLayout is rejected only once the six preceding ids have been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fragmento;
      FrameLayout fragmento = ViewBindings.findChildViewById(rootView, id);
      if (fragmento == null) {
        break missingId;
      }

      id = R.id.img_verificado;
      AppCompatImageView imgVerificado = ViewBindings.findChildViewById(rootView, id);
      if (imgVerificado == null) {
        break missingId;
      }

      id = R.id.likes_count_container;
      LinearLayout likesCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (likesCountContainer == null) {
        break missingId;
      }

      id = R.id.ll_count_seguidores;
      LinearLayout llCountSeguidores = ViewBindings.findChildViewById(rootView, id);
      if (llCountSeguidores == null) {
        break missingId;
      }

      id = R.id.photos_count_container;
      LinearLayout photosCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosCountContainer == null) {
        break missingId;
      }

      // Ids are matched exactly as declared in resources, including the capital V in this id and
      // the one below.
      id = R.id.photos_count_text_View;
      TextView photosCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (photosCountTextView == null) {
        break missingId;
      }

      id = R.id.photos_text_View;
      TextView photosTextView = ViewBindings.findChildViewById(rootView, id);
      if (photosTextView == null) {
        break missingId;
      }

      id = R.id.reportar;
      ImageView reportar = ViewBindings.findChildViewById(rootView, id);
      if (reportar == null) {
        break missingId;
      }

      id = R.id.seguidorestv;
      TextView seguidorestv = ViewBindings.findChildViewById(rootView, id);
      if (seguidorestv == null) {
        break missingId;
      }

      id = R.id.seguidorestv_titulo;
      TextView seguidorestvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (seguidorestvTitulo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_content_layout;
      ConstraintLayout userContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userContentLayout == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      ShapeableImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // All twenty lookups succeeded. The root is cast again for the rootView parameter, giving
      // coordinatorLayout and rootView the same reference.
      return new ActivityUsuarioBinding((CoordinatorLayout) rootView, aviso, bioTextView, btnSeguir,
          collapsingToolbar, collectionsCountTextView, collectionsTextView, coordinatorLayout,
          fragmento, imgVerificado, likesCountContainer, llCountSeguidores, photosCountContainer,
          photosCountTextView, photosTextView, reportar, seguidorestv, seguidorestvTitulo, toolbar,
          userContentLayout, userImageView, userNameTextView);
    }
    // Example: if every view up to reportar is found but seguidorestv is not, id equals
    // R.id.seguidorestv and the message ends with its resource name. In that case
    // seguidorestv_titulo through user_name_text_view are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  private static void modded_by_rodrigo_method_281() {
  }
}
