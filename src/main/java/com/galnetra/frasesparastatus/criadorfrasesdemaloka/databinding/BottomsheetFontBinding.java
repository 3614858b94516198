/*
 * Wraps an already inflated bottomsheet_font layout in typed fields for its apply icon, progress
 * bar, TabLayout, title, a plain View and a ViewPager2. It offers no inflate method, so callers
 * must inflate the layout themselves and pass the root to bind. The bs field is not looked up by
 * ID: it is the root itself cast to ConstraintLayout, so rootView and bs refer to the same object.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind sets it from the cast root rather than finding it by
   * ID.
   */
  @NonNull
  public final ConstraintLayout bs;

  @NonNull
  public final AppCompatImageView btnAplicar;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titulo;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager2 viewPagerFonts;

  private BottomsheetFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bs, @NonNull AppCompatImageView btnAplicar,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView titulo, @NonNull View view2,
      @NonNull ViewPager2 viewPagerFonts) {
    this.rootView = rootView;
    this.bs = bs;
    this.btnAplicar = btnAplicar;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.titulo = titulo;
    this.view2 = view2;
    this.viewPagerFonts = viewPagerFonts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout bs = (ConstraintLayout) rootView;

      id = R.id.btnAplicar;
      AppCompatImageView btnAplicar = ViewBindings.findChildViewById(rootView, id);
      if (btnAplicar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titulo;
      AppCompatTextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // viewPagerFonts is checked last. With all five earlier views present but viewPagerFonts
      // absent, id still equals R.id.viewPagerFonts and the error names it.
      id = R.id.viewPagerFonts;
      ViewPager2 viewPagerFonts = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFonts == null) {
        break missingId;
      }

      // bs is passed for both rootView and bs, which is why getRoot() and bs always return the
      // same instance.
      return new BottomsheetFontBinding(bs, bs,
          btnAplicar, progressBar, tabLayout, titulo, view2, viewPagerFonts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  private static void modded_by_rodrigo_method_293() {}
}
