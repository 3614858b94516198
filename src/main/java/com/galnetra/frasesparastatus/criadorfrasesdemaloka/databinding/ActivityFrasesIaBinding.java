/*
 * Binds the activity_frases_ia layout's views to typed fields. These include image and Material
 * buttons, a chip group, a text input, two spinners, two progress indicators, text views, a
 * toolbar and an included error section exposed through its own IncludeErroBinding. inflate
 * creates the tree without attaching it, optionally adds it to parent, and passes the root to
 * bind. bind resolves twenty-two required descendants in a fixed order and stops at the first
 * absent one with a NullPointerException naming its resource id. Otherwise it returns a binding
 * whose every field is non-null.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityFrasesIaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView Historico;

  @NonNull
  public final ImageView btnCompartilhar;

  @NonNull
  public final ImageView btnCopiar;

  @NonNull
  public final ImageView btnCriar;

  @NonNull
  public final MaterialButton btnGerar;

  @NonNull
  public final MaterialButton btnGerarNovamente;

  @NonNull
  public final ChipGroup chipGroupTemas;

  @NonNull
  public final ImageView imgIa;

  /**
   * A nested binding rather than a View. The included section's own views are reached through its
   * fields, and its root is the view found under R.id.includeerro.
   */
  @NonNull
  public final IncludeErroBinding includeerro;

  @NonNull
  public final TextInputEditText inputPersonalizado;

  @NonNull
  public final LinearLayout layoutOpcoes;

  @NonNull
  public final LinearLayout layoutResultado;

  /**
   * Found by id below the root like the other fields, so it is a descendant scroll container and
   * not the root itself.
   */
  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final LinearProgressIndicator progressoCreditos;

  @NonNull
  public final Spinner spinnerIdioma;

  @NonNull
  public final Spinner spinnerTom;

  @NonNull
  public final TextView subtitulo;

  @NonNull
  public final TextView textCreditos;

  @NonNull
  public final MaterialTextView titulo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView txtResultado;

  private ActivityFrasesIaBinding(@NonNull LinearLayout rootView, @NonNull ImageView Historico,
      @NonNull ImageView btnCompartilhar, @NonNull ImageView btnCopiar, @NonNull ImageView btnCriar,
      @NonNull MaterialButton btnGerar, @NonNull MaterialButton btnGerarNovamente,
      @NonNull ChipGroup chipGroupTemas, @NonNull ImageView imgIa,
      @NonNull IncludeErroBinding includeerro, @NonNull TextInputEditText inputPersonalizado,
      @NonNull LinearLayout layoutOpcoes, @NonNull LinearLayout layoutResultado,
      @NonNull NestedScrollView nested, @NonNull CircularProgressIndicator progressBar,
      @NonNull LinearProgressIndicator progressoCreditos, @NonNull Spinner spinnerIdioma,
      @NonNull Spinner spinnerTom, @NonNull TextView subtitulo, @NonNull TextView textCreditos,
      @NonNull MaterialTextView titulo, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView txtResultado) {
    this.rootView = rootView;
    this.Historico = Historico;
    this.btnCompartilhar = btnCompartilhar;
    this.btnCopiar = btnCopiar;
    this.btnCriar = btnCriar;
    this.btnGerar = btnGerar;
    this.btnGerarNovamente = btnGerarNovamente;
    this.chipGroupTemas = chipGroupTemas;
    this.imgIa = imgIa;
    this.includeerro = includeerro;
    this.inputPersonalizado = inputPersonalizado;
    this.layoutOpcoes = layoutOpcoes;
    this.layoutResultado = layoutResultado;
    this.nested = nested;
    this.progressBar = progressBar;
    this.progressoCreditos = progressoCreditos;
    this.spinnerIdioma = spinnerIdioma;
    this.spinnerTom = spinnerTom;
    this.subtitulo = subtitulo;
    this.textCreditos = textCreditos;
    this.titulo = titulo;
    this.toolbar = toolbar;
    this.txtResultado = txtResultado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrasesIaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching. The root
    // therefore gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrasesIaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when a parent is given, so the parent only supplies
    // layout params. The manual addView below does the attaching, and it requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_frases_ia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrasesIaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still available on the
    // error path after the break.
    int id;
    // Every lookup writes its id first and breaks out on null, so reaching the constructor proves
    // all twenty-two views exist. For example, if btn_gerar is missing, the four image buttons
    // before it are found, id holds R.id.btn_gerar, and nothing after it is searched.
    missingId: {
      id = R.id.Historico;
      ImageView Historico = ViewBindings.findChildViewById(rootView, id);
      if (Historico == null) {
        break missingId;
      }

      id = R.id.btn_compartilhar;
      ImageView btnCompartilhar = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartilhar == null) {
        break missingId;
      }

      id = R.id.btn_copiar;
      ImageView btnCopiar = ViewBindings.findChildViewById(rootView, id);
      if (btnCopiar == null) {
        break missingId;
      }

      id = R.id.btn_criar;
      ImageView btnCriar = ViewBindings.findChildViewById(rootView, id);
      if (btnCriar == null) {
        break missingId;
      }

      id = R.id.btn_gerar;
      MaterialButton btnGerar = ViewBindings.findChildViewById(rootView, id);
      if (btnGerar == null) {
        break missingId;
      }

      id = R.id.btn_gerar_novamente;
      MaterialButton btnGerarNovamente = ViewBindings.findChildViewById(rootView, id);
      if (btnGerarNovamente == null) {
        break missingId;
      }

      id = R.id.chip_group_temas;
      ChipGroup chipGroupTemas = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTemas == null) {
        break missingId;
      }

      id = R.id.img_ia;
      ImageView imgIa = ViewBindings.findChildViewById(rootView, id);
      if (imgIa == null) {
        break missingId;
      }

      id = R.id.includeerro;
      // Looked up as a plain View because only the included layout's root is needed here. The
      // typed children are resolved by the nested bind on the next step.
      View includeerro = ViewBindings.findChildViewById(rootView, id);
      if (includeerro == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found. If a later lookup in this method
      // fails, it is discarded together with the views already collected.
      IncludeErroBinding binding_includeerro = IncludeErroBinding.bind(includeerro);

      id = R.id.input_personalizado;
      TextInputEditText inputPersonalizado = ViewBindings.findChildViewById(rootView, id);
      if (inputPersonalizado == null) {
        break missingId;
      }

      id = R.id.layout_opcoes;
      LinearLayout layoutOpcoes = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpcoes == null) {
        break missingId;
      }

      id = R.id.layout_resultado;
      LinearLayout layoutResultado = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultado == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progresso_creditos;
      LinearProgressIndicator progressoCreditos = ViewBindings.findChildViewById(rootView, id);
      if (progressoCreditos == null) {
        break missingId;
      }

      id = R.id.spinner_idioma;
      Spinner spinnerIdioma = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIdioma == null) {
        break missingId;
      }

      id = R.id.spinner_tom;
      Spinner spinnerTom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTom == null) {
        break missingId;
      }

      id = R.id.subtitulo;
      TextView subtitulo = ViewBindings.findChildViewById(rootView, id);
      if (subtitulo == null) {
        break missingId;
      }

      id = R.id.text_creditos;
      TextView textCreditos = ViewBindings.findChildViewById(rootView, id);
      if (textCreditos == null) {
        break missingId;
      }

      id = R.id.titulo;
      MaterialTextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_resultado;
      MaterialTextView txtResultado = ViewBindings.findChildViewById(rootView, id);
      if (txtResultado == null) {
        break missingId;
      }

      // Reached only after every check passed. The cast to LinearLayout throws ClassCastException
      // if bind was handed a tree with a different root type.
      return new ActivityFrasesIaBinding((LinearLayout) rootView, Historico, btnCompartilhar,
          btnCopiar, btnCriar, btnGerar, btnGerarNovamente, chipGroupTemas, imgIa,
          binding_includeerro, inputPersonalizado, layoutOpcoes, layoutResultado, nested,
          progressBar, progressoCreditos, spinnerIdioma, spinnerTom, subtitulo, textCreditos,
          titulo, toolbar, txtResultado);
    }
    // Converts the id left by the failed step into its package:id/name resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static void modded_by_rodrigo_method_271() {}
}
