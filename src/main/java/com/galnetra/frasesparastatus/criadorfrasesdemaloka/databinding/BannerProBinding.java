/*
 * Binds the banner_pro layout, whose root is a MaterialCardView holding a MaterialButton and a
 * TextView. The only inflate overload takes the parent and attach flag explicitly and ends in
 * bind. bind fills bannerProModelos from the root itself. A missing button or text view causes a
 * NullPointerException naming its id.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BannerProBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Alias of the root card, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final MaterialCardView bannerProModelos;

  @NonNull
  public final MaterialButton btnVerPlanos;

  @NonNull
  public final TextView textoBannerPro;

  private BannerProBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView bannerProModelos, @NonNull MaterialButton btnVerPlanos,
      @NonNull TextView textoBannerPro) {
    this.rootView = rootView;
    this.bannerProModelos = bannerProModelos;
    this.btnVerPlanos = btnVerPlanos;
    this.textoBannerPro = textoBannerPro;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The parent is given to the inflater only for layout params; attachment happens through addView
   * when attachToParent is true.
   */
  @NonNull
  public static BannerProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens first, so a root of any other type fails with ClassCastException before
      // either child is searched.
      MaterialCardView bannerProModelos = (MaterialCardView) rootView;

      id = R.id.btn_ver_planos;
      MaterialButton btnVerPlanos = ViewBindings.findChildViewById(rootView, id);
      if (btnVerPlanos == null) {
        break missingId;
      }

      id = R.id.texto_banner_pro;
      TextView textoBannerPro = ViewBindings.findChildViewById(rootView, id);
      if (textoBannerPro == null) {
        break missingId;
      }

      return new BannerProBinding((MaterialCardView) rootView, bannerProModelos, btnVerPlanos,
          textoBannerPro);
    }
    // id holds btn_ver_planos or texto_banner_pro, whichever was found missing first; the button
    // is checked before the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  private static void modded_by_rodrigo_method_283() {
  }
}
