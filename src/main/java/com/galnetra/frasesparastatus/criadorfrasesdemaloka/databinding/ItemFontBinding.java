/*
 * Binds item_font, a LinearLayout row with a download icon, a PRO label, a progress bar and a
 * font-name text. inflate builds the tree unattached and passes its root to bind. bind resolves
 * the four children in a fixed order and stops at the first one not found. The root is kept twice,
 * as rootView and as vItem.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ItemFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBaixar;

  @NonNull
  public final AppCompatTextView imgPRO;

  @NonNull
  public final ContentLoadingProgressBar progressFont;

  @NonNull
  public final AppCompatTextView tvFont;

  @NonNull
  public final LinearLayout vItem;

  private ItemFontBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgBaixar,
      @NonNull AppCompatTextView imgPRO, @NonNull ContentLoadingProgressBar progressFont,
      @NonNull AppCompatTextView tvFont, @NonNull LinearLayout vItem) {
    this.rootView = rootView;
    this.imgBaixar = imgBaixar;
    this.imgPRO = imgPRO;
    this.progressFont = progressFont;
    this.tvFont = tvFont;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view comes back unattached, so it is the row itself; setting attachToParent to
    // true requires a non-null parent for the add.
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that failed.
      // For example, a layout lacking progress_font leaves id at R.id.progress_font, and the
      // message reports it.
      id = R.id.img_baixar;
      AppCompatImageView imgBaixar = ViewBindings.findChildViewById(rootView, id);
      if (imgBaixar == null) {
        break missingId;
      }

      id = R.id.img_PRO;
      AppCompatTextView imgPRO = ViewBindings.findChildViewById(rootView, id);
      if (imgPRO == null) {
        break missingId;
      }

      id = R.id.progress_font;
      ContentLoadingProgressBar progressFont = ViewBindings.findChildViewById(rootView, id);
      if (progressFont == null) {
        break missingId;
      }

      id = R.id.tvFont;
      AppCompatTextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      // vItem needs no lookup because it is the root. This cast, like the one in the constructor
      // call, throws if the root is not a LinearLayout.
      LinearLayout vItem = (LinearLayout) rootView;

      return new ItemFontBinding((LinearLayout) rootView, imgBaixar, imgPRO, progressFont, tvFont,
          vItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static void modded_by_rodrigo_method_318() {}
}
