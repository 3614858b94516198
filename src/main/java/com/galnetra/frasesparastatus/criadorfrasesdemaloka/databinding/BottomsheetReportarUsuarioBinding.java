/*
 * Wraps the bottomsheet_reportar_usuario layout with a LinearLayout root. inflate builds it, and
 * bind finds a MaterialButton, a title text view and a ListView under it. linearLayoutFeedback is
 * the root itself, cast rather than searched, so it equals getRoot. The three searches run in
 * order, and the first missing one ends bind with a NullPointerException that names its id.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetReportarUsuarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bloquear;

  @NonNull
  public final AppCompatTextView bsTitulo;

  @NonNull
  public final ListView editTextFeedBack;

  /**
   * Holds the root view, not a child; see the cast in bind.
   */
  @NonNull
  public final LinearLayout linearLayoutFeedback;

  private BottomsheetReportarUsuarioBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bloquear, @NonNull AppCompatTextView bsTitulo,
      @NonNull ListView editTextFeedBack, @NonNull LinearLayout linearLayoutFeedback) {
    this.rootView = rootView;
    this.bloquear = bloquear;
    this.bsTitulo = bsTitulo;
    this.editTextFeedBack = editTextFeedBack;
    this.linearLayoutFeedback = linearLayoutFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetReportarUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so no layout params are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetReportarUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_reportar_usuario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetReportarUsuarioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bloquear;
      MaterialButton bloquear = ViewBindings.findChildViewById(rootView, id);
      if (bloquear == null) {
        break missingId;
      }

      id = R.id.bs_titulo;
      AppCompatTextView bsTitulo = ViewBindings.findChildViewById(rootView, id);
      if (bsTitulo == null) {
        break missingId;
      }

      id = R.id.editTextFeedBack;
      ListView editTextFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (editTextFeedBack == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once every child is found.
      LinearLayout linearLayoutFeedback = (LinearLayout) rootView;

      return new BottomsheetReportarUsuarioBinding((LinearLayout) rootView, bloquear, bsTitulo,
          editTextFeedBack, linearLayoutFeedback);
    }
    // Example: a layout lacking bs_titulo leaves id at R.id.bs_titulo after bloquear passes, and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
