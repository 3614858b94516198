/*
 * Wraps the views of the activity_frases layout so callers get typed references instead of
 * repeated findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called on a tree that was already inflated. bind looks up four required
 * descendants by id and fails on the first one that is absent. A successful binding holds a
 * RelativeLayout root, the progresso LinearLayout, the progresso2 progress bar, the RecyclerView
 * and the toolbar, all non-null.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityFrasesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout progresso;

  @NonNull
  public final ContentLoadingProgressBar progresso2;

  @NonNull
  public final RecyclerView recycleviewFrases;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityFrasesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout progresso, @NonNull ContentLoadingProgressBar progresso2,
      @NonNull RecyclerView recycleviewFrases, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progresso = progresso;
    this.progresso2 = progresso2;
    this.recycleviewFrases = recycleviewFrases;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing parent lets the inflater take layout
    // params from the parent but leaves adding the view to the next step. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_frases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrasesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id naming the first missing view. The order is progresso, progresso2, recycleview_frases,
    // toolbar, and views after the first missing one are never searched.
    missingId: {
      id = R.id.progresso;
      LinearLayout progresso = ViewBindings.findChildViewById(rootView, id);
      if (progresso == null) {
        break missingId;
      }

      id = R.id.progresso2;
      ContentLoadingProgressBar progresso2 = ViewBindings.findChildViewById(rootView, id);
      if (progresso2 == null) {
        break missingId;
      }

      id = R.id.recycleview_frases;
      RecyclerView recycleviewFrases = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewFrases == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFrasesBinding((RelativeLayout) rootView, progresso, progresso2,
          recycleviewFrases, toolbar);
    }
    // Converts the numeric id into its full resource name of the form package:id/name, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static void modded_by_rodrigo_method_273() {}
}
