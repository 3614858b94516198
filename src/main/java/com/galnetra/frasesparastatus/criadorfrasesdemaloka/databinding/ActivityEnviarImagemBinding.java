/*
 * Binds the views of the activity_enviar_imagem layout, whose top view is a ConstraintLayout, to
 * nine typed fields. The inflate methods inflate the layout and pass its root to bind, and bind
 * also accepts a root inflated elsewhere. bind looks up eight descendants by ID and throws a
 * NullPointerException naming the first one absent. The remaining field, constraintLayoutUpload,
 * is the root itself. One field differs in name from its ID: btnPublicarFilho is filled from the
 * view with ID btnPublicar.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityEnviarImagemBinding implements ViewBinding {
  /**
   * The root passed to bind; constraintLayoutUpload holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID btnPublicar, through bind's local btnPublicar. Renaming either
   * the field or that ID does not rename the other.
   */
  @NonNull
  public final MaterialButton btnPublicarFilho;

  /**
   * Assigned the cast root in bind rather than looked up, since the lookup helper searches only
   * below the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutUpload;

  /**
   * The text field and the TextInputLayout below are separate required lookups, so the layout must
   * carry both IDs even though the field normally sits inside the layout.
   */
  @NonNull
  public final TextInputEditText editLegenda;

  @NonNull
  public final ImageView mais;

  @NonNull
  public final MaterialCardView mcvPrevia;

  @NonNull
  public final ShapeableImageView previaImagem;

  /**
   * A plain ProgressBar, so any ProgressBar subclass under the ID progressBar passes bind's typed
   * assignment.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputLayoutLegenda;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; only bind constructs it, after every lookup has returned non-null.
   */
  private ActivityEnviarImagemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPublicarFilho,
      @NonNull ConstraintLayout constraintLayoutUpload,
      @NonNull TextInputEditText editLegenda, @NonNull ImageView mais,
      @NonNull MaterialCardView mcvPrevia, @NonNull ShapeableImageView previaImagem,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout textInputLayoutLegenda,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnPublicarFilho = btnPublicarFilho;
    this.constraintLayoutUpload = constraintLayoutUpload;
    this.editLegenda = editLegenda;
    this.mais = mais;
    this.mcvPrevia = mcvPrevia;
    this.previaImagem = previaImagem;
    this.progressBar = progressBar;
    this.textInputLayoutLegenda = textInputLayoutLegenda;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnviarImagemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnviarImagemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never lets the inflater attach. Attaching happens
    // below only when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_enviar_imagem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnviarImagemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // Example: if this ID is absent, the break leaves id equal to R.id.btnPublicar. The error
      // names btnPublicar even though the field is btnPublicarFilho.
      id = R.id.btnPublicar;
      MaterialButton btnPublicar = ViewBindings.findChildViewById(rootView, id);
      if (btnPublicar == null) {
        break missingId;
      }

      // The root cast comes after the btnPublicar lookup, so a missing button is reported before a
      // wrong root type raises ClassCastException here.
      ConstraintLayout constraintLayoutUpload = (ConstraintLayout) rootView;

      id = R.id.edit_legenda;
      TextInputEditText editLegenda = ViewBindings.findChildViewById(rootView, id);
      if (editLegenda == null) {
        break missingId;
      }

      id = R.id.mais;
      ImageView mais = ViewBindings.findChildViewById(rootView, id);
      if (mais == null) {
        break missingId;
      }

      id = R.id.mcvPrevia;
      MaterialCardView mcvPrevia = ViewBindings.findChildViewById(rootView, id);
      if (mcvPrevia == null) {
        break missingId;
      }

      id = R.id.previaImagem;
      ShapeableImageView previaImagem = ViewBindings.findChildViewById(rootView, id);
      if (previaImagem == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textInputLayoutLegenda;
      TextInputLayout textInputLayoutLegenda = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLegenda == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the same cast above has already
      // succeeded.
      return new ActivityEnviarImagemBinding((ConstraintLayout) rootView, btnPublicar,
          constraintLayoutUpload, editLegenda, mais, mcvPrevia, previaImagem, progressBar,
          textInputLayoutLegenda, toolbar);
    }
    // getResourceName returns the package-qualified name of the ID held in id, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
