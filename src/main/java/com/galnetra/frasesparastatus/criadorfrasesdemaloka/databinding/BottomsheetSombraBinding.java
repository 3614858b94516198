/*
 * Binds a view tree with a LinearLayout root and keeps eleven of its children: an image view, a
 * ConstraintLayout, a RecyclerView, three Material sliders and five text views. Only bind is
 * offered, so it wraps a tree the caller has already inflated. bind searches the ids one by one in
 * field order and breaks out of the labelled block at the first miss. It then converts that id to
 * its resource name for the exception. The root is cast only after all eleven lookups succeed.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetSombraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnConfirmarSombra;

  @NonNull
  public final ConstraintLayout csDx;

  @NonNull
  public final RecyclerView recyclerCoresSombra;

  @NonNull
  public final Slider seekDx;

  @NonNull
  public final Slider seekDy;

  @NonNull
  public final Slider seekIntensidade;

  @NonNull
  public final AppCompatTextView titleSombra;

  @NonNull
  public final AppCompatTextView tvCor;

  /**
   * The declared type must match the view in the layout. The lookup result is cast unchecked, so a
   * view of another type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView tvDx;

  @NonNull
  public final TextView tvDy;

  @NonNull
  public final AppCompatTextView tvIntensidade;

  /**
   * Private, and reached only from bind after each of the eleven views has been checked.
   */
  private BottomsheetSombraBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnConfirmarSombra, @NonNull ConstraintLayout csDx,
      @NonNull RecyclerView recyclerCoresSombra, @NonNull Slider seekDx, @NonNull Slider seekDy,
      @NonNull Slider seekIntensidade, @NonNull AppCompatTextView titleSombra,
      @NonNull AppCompatTextView tvCor, @NonNull TextView tvDx, @NonNull TextView tvDy,
      @NonNull AppCompatTextView tvIntensidade) {
    this.rootView = rootView;
    this.btnConfirmarSombra = btnConfirmarSombra;
    this.csDx = csDx;
    this.recyclerCoresSombra = recyclerCoresSombra;
    this.seekDx = seekDx;
    this.seekDy = seekDy;
    this.seekIntensidade = seekIntensidade;
    this.titleSombra = titleSombra;
    this.tvCor = tvCor;
    this.tvDx = tvDx;
    this.tvDy = tvDy;
    this.tvIntensidade = tvIntensidade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSombraBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the id it tried.
    missingId: {
      id = R.id.btnConfirmarSombra;
      AppCompatImageView btnConfirmarSombra = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmarSombra == null) {
        break missingId;
      }

      id = R.id.cs_dx;
      ConstraintLayout csDx = ViewBindings.findChildViewById(rootView, id);
      if (csDx == null) {
        break missingId;
      }

      id = R.id.recycler_cores_sombra;
      RecyclerView recyclerCoresSombra = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCoresSombra == null) {
        break missingId;
      }

      // The three sliders are looked up in the order seekDx, seekDy, seekIntensidade. That order
      // also decides which id is reported if more than one is absent.
      id = R.id.seekDx;
      Slider seekDx = ViewBindings.findChildViewById(rootView, id);
      if (seekDx == null) {
        break missingId;
      }

      id = R.id.seekDy;
      Slider seekDy = ViewBindings.findChildViewById(rootView, id);
      if (seekDy == null) {
        break missingId;
      }

      id = R.id.seekIntensidade;
      Slider seekIntensidade = ViewBindings.findChildViewById(rootView, id);
      if (seekIntensidade == null) {
        break missingId;
      }

      id = R.id.title_sombra;
      AppCompatTextView titleSombra = ViewBindings.findChildViewById(rootView, id);
      if (titleSombra == null) {
        break missingId;
      }

      id = R.id.tvCor;
      AppCompatTextView tvCor = ViewBindings.findChildViewById(rootView, id);
      if (tvCor == null) {
        break missingId;
      }

      id = R.id.tvDx;
      TextView tvDx = ViewBindings.findChildViewById(rootView, id);
      if (tvDx == null) {
        break missingId;
      }

      id = R.id.tvDy;
      TextView tvDy = ViewBindings.findChildViewById(rootView, id);
      if (tvDy == null) {
        break missingId;
      }

      id = R.id.tvIntensidade;
      AppCompatTextView tvIntensidade = ViewBindings.findChildViewById(rootView, id);
      if (tvIntensidade == null) {
        break missingId;
      }

      return new BottomsheetSombraBinding((LinearLayout) rootView, btnConfirmarSombra, csDx,
          recyclerCoresSombra, seekDx, seekDy, seekIntensidade, titleSombra, tvCor, tvDx, tvDy,
          tvIntensidade);
    }
    // Example: if both seekDy and tvCor are missing, the break happens at seekDy, so only seekDy
    // appears in the message. tvCor is reported only after seekDy is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
