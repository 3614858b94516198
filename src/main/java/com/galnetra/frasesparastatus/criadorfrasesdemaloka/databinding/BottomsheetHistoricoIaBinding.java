/*
 * Provides typed fields for the bottomsheet_historico_ia layout: an apply icon, a RecyclerView, a
 * title and a plain View. It also holds bs, which is the ConstraintLayout root itself. Callers use
 * either inflate overload, both of which end in bind, or call bind on a root they inflated. bind
 * casts the root, looks up the four children in order, and builds the binding only when all are
 * found.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetHistoricoIaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not found by ID. bind sets it to the root, so bs and getRoot() return the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout bs;

  @NonNull
  public final AppCompatImageView btnAplicar;

  @NonNull
  public final RecyclerView rvHistorico;

  @NonNull
  public final AppCompatTextView titulo;

  @NonNull
  public final View view2;

  private BottomsheetHistoricoIaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bs, @NonNull AppCompatImageView btnAplicar,
      @NonNull RecyclerView rvHistorico, @NonNull AppCompatTextView titulo,
      @NonNull View view2) {
    this.rootView = rootView;
    this.bs = bs;
    this.btnAplicar = btnAplicar;
    this.rvHistorico = rvHistorico;
    this.titulo = titulo;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetHistoricoIaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetHistoricoIaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_historico_ia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetHistoricoIaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any missing-view check.
      ConstraintLayout bs = (ConstraintLayout) rootView;

      id = R.id.btnAplicar;
      AppCompatImageView btnAplicar = ViewBindings.findChildViewById(rootView, id);
      if (btnAplicar == null) {
        break missingId;
      }

      id = R.id.rvHistorico;
      RecyclerView rvHistorico = ViewBindings.findChildViewById(rootView, id);
      if (rvHistorico == null) {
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

      // rootView is cast again here and is the same object as bs, so both constructor arguments
      // refer to one view.
      return new BottomsheetHistoricoIaBinding((ConstraintLayout) rootView, bs, btnAplicar,
          rvHistorico, titulo, view2);
    }
    // The message names the first ID not found. For example, if rvHistorico is absent, the
    // btnAplicar lookup passed and the message carries the resource name of R.id.rvHistorico.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  private static void modded_by_rodrigo_method_290() {}
}
