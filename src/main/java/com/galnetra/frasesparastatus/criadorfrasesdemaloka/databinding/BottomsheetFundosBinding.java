/*
 * Binds the bottomsheet_fundos layout to twelve typed fields: seven AppCompatTextView fields, one
 * AppCompatImageView, one nested LinearLayout named imagens and three RecyclerViews. Creation runs
 * through inflate, which inflates without attaching, adds the root to the parent when asked, and
 * calls bind. bind resolves the twelve children one at a time, in the same alphabetical order as
 * the fields, and stops at the first gap. The root must be a LinearLayout. imagens is a separate
 * child found by ID, not the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetFundosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bsErro;

  @NonNull
  public final AppCompatTextView bsPatterns;

  @NonNull
  public final AppCompatTextView bsTitulo;

  @NonNull
  public final AppCompatTextView bsTituloCores;

  @NonNull
  public final AppCompatTextView bsTituloGradientes;

  @NonNull
  public final AppCompatImageView btnfechar;

  @NonNull
  public final AppCompatTextView galeria;

  /**
   * This LinearLayout is found by R.id.imagens inside the root. It is a different view from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final LinearLayout imagens;

  @NonNull
  public final RecyclerView rvCores;

  @NonNull
  public final RecyclerView rvGradientes;

  @NonNull
  public final RecyclerView rvPatterns;

  @NonNull
  public final AppCompatTextView unplash;

  private BottomsheetFundosBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bsErro, @NonNull AppCompatTextView bsPatterns,
      @NonNull AppCompatTextView bsTitulo, @NonNull AppCompatTextView bsTituloCores,
      @NonNull AppCompatTextView bsTituloGradientes, @NonNull AppCompatImageView btnfechar,
      @NonNull AppCompatTextView galeria, @NonNull LinearLayout imagens,
      @NonNull RecyclerView rvCores, @NonNull RecyclerView rvGradientes,
      @NonNull RecyclerView rvPatterns, @NonNull AppCompatTextView unplash) {
    this.rootView = rootView;
    this.bsErro = bsErro;
    this.bsPatterns = bsPatterns;
    this.bsTitulo = bsTitulo;
    this.bsTituloCores = bsTituloCores;
    this.bsTituloGradientes = bsTituloGradientes;
    this.btnfechar = btnfechar;
    this.galeria = galeria;
    this.imagens = imagens;
    this.rvCores = rvCores;
    this.rvGradientes = rvGradientes;
    this.rvPatterns = rvPatterns;
    this.unplash = unplash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFundosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), so the root is returned detached and without a
    // parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFundosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below handles attachToParent, so parent must be non-null whenever that
    // flag is true.
    View root = inflater.inflate(R.layout.bottomsheet_fundos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFundosBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup overwrites id before searching. For example, if bsTituloGradientes is absent,
    // the four text views before it were found, id holds R.id.bs_titulo_gradientes, and the seven
    // later lookups are skipped.
    missingId: {
      id = R.id.bs_erro;
      AppCompatTextView bsErro = ViewBindings.findChildViewById(rootView, id);
      if (bsErro == null) {
        break missingId;
      }

      id = R.id.bs_patterns;
      AppCompatTextView bsPatterns = ViewBindings.findChildViewById(rootView, id);
      if (bsPatterns == null) {
        break missingId;
      }

      id = R.id.bs_titulo;
      AppCompatTextView bsTitulo = ViewBindings.findChildViewById(rootView, id);
      if (bsTitulo == null) {
        break missingId;
      }

      id = R.id.bs_titulo_cores;
      AppCompatTextView bsTituloCores = ViewBindings.findChildViewById(rootView, id);
      if (bsTituloCores == null) {
        break missingId;
      }

      id = R.id.bs_titulo_gradientes;
      AppCompatTextView bsTituloGradientes = ViewBindings.findChildViewById(rootView, id);
      if (bsTituloGradientes == null) {
        break missingId;
      }

      id = R.id.btnfechar;
      AppCompatImageView btnfechar = ViewBindings.findChildViewById(rootView, id);
      if (btnfechar == null) {
        break missingId;
      }

      id = R.id.galeria;
      AppCompatTextView galeria = ViewBindings.findChildViewById(rootView, id);
      if (galeria == null) {
        break missingId;
      }

      id = R.id.imagens;
      LinearLayout imagens = ViewBindings.findChildViewById(rootView, id);
      if (imagens == null) {
        break missingId;
      }

      id = R.id.rvCores;
      RecyclerView rvCores = ViewBindings.findChildViewById(rootView, id);
      if (rvCores == null) {
        break missingId;
      }

      id = R.id.rvGradientes;
      RecyclerView rvGradientes = ViewBindings.findChildViewById(rootView, id);
      if (rvGradientes == null) {
        break missingId;
      }

      id = R.id.rvPatterns;
      RecyclerView rvPatterns = ViewBindings.findChildViewById(rootView, id);
      if (rvPatterns == null) {
        break missingId;
      }

      // unplash is looked up last, so its absence is reported only after all eleven other views
      // were found.
      id = R.id.unplash;
      AppCompatTextView unplash = ViewBindings.findChildViewById(rootView, id);
      if (unplash == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the field order. Swapping two
      // arguments of the same type, such as rvCores and rvGradientes, would compile but bind each
      // field to the wrong list.
      return new BottomsheetFundosBinding((LinearLayout) rootView, bsErro, bsPatterns, bsTitulo,
          bsTituloCores, bsTituloGradientes, btnfechar, galeria, imagens, rvCores, rvGradientes,
          rvPatterns, unplash);
    }
    // The resource name comes from the ID left in id at the break, so the message always names
    // exactly one view: the first one that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  private static void modded_by_rodrigo_method_289() {}
}
