/*
 * Wraps the bottomsheet_mais layout: inflate builds the view tree and passes it to bind, which
 * looks up three text views under the root and stores them with the root in final fields. A
 * constructed instance never holds a null view, because bind stops at the first absent child and
 * throws instead.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetMaisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView llCriar;

  @NonNull
  public final AppCompatTextView llEnviar;

  @NonNull
  public final AppCompatTextView llPro;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private BottomsheetMaisBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView llCriar, @NonNull AppCompatTextView llEnviar,
      @NonNull AppCompatTextView llPro) {
    this.rootView = rootView;
    this.llCriar = llCriar;
    this.llEnviar = llEnviar;
    this.llPro = llPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMaisBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the caller must
    // supply them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMaisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only shapes the root's layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_mais, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetMaisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_criar;
      AppCompatTextView llCriar = ViewBindings.findChildViewById(rootView, id);
      if (llCriar == null) {
        break missingId;
      }

      id = R.id.ll_enviar;
      AppCompatTextView llEnviar = ViewBindings.findChildViewById(rootView, id);
      if (llEnviar == null) {
        break missingId;
      }

      id = R.id.ll_pro;
      AppCompatTextView llPro = ViewBindings.findChildViewById(rootView, id);
      if (llPro == null) {
        break missingId;
      }

      return new BottomsheetMaisBinding((LinearLayout) rootView, llCriar, llEnviar, llPro);
    }
    // id still holds the lookup that failed. If ll_criar is found but ll_enviar is not, the
    // message ends with the resource name of ll_enviar in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
