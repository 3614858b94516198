/*
 * Wraps the bottomsheet_reportar layout, whose root is a ConstraintLayout. inflate creates the
 * tree, and bind collects a ListView, two text views and a plain View beneath it. The field
 * linearLayoutFeedback is not looked up: it is the root itself, so it and getRoot return the same
 * object. bind stops at the first absent child in order and throws a NullPointerException naming
 * it.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class BottomsheetReportarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ListView, found by the id editTextFeedBack.
   */
  @NonNull
  public final ListView editTextFeedBack;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by searching.
   */
  @NonNull
  public final ConstraintLayout linearLayoutFeedback;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView tvPq;

  @NonNull
  public final View view;

  private BottomsheetReportarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView editTextFeedBack, @NonNull ConstraintLayout linearLayoutFeedback,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView tvPq, @NonNull View view) {
    this.rootView = rootView;
    this.editTextFeedBack = editTextFeedBack;
    this.linearLayoutFeedback = linearLayoutFeedback;
    this.textView3 = textView3;
    this.tvPq = tvPq;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetReportarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetReportarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.bottomsheet_reportar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetReportarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editTextFeedBack;
      ListView editTextFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (editTextFeedBack == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, even when later children are missing.
      ConstraintLayout linearLayoutFeedback = (ConstraintLayout) rootView;

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_pq;
      AppCompatTextView tvPq = ViewBindings.findChildViewById(rootView, id);
      if (tvPq == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new BottomsheetReportarBinding((ConstraintLayout) rootView, editTextFeedBack,
          linearLayoutFeedback, textView3, tvPq, view);
    }
    // At this point id names the first child not found, for example R.id.tv_pq when
    // editTextFeedBack and textView3 were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
