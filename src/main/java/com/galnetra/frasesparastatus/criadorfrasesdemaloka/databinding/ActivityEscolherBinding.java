/*
 * Binds the activity_escolher layout to typed fields: a ConstraintLayout root holding a
 * RecyclerView and a MaterialToolbar, both required. The inflate methods inflate the layout and
 * pass its root to bind. bind either returns an immutable instance or throws a
 * NullPointerException naming whichever of the two IDs is missing first.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityEscolherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The descendant under ID rvEstilo, checked before the toolbar. If both are absent, only
   * rvEstilo is named in the error.
   */
  @NonNull
  public final RecyclerView rvEstilo;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind calls it only after both lookups have returned non-null.
   */
  private ActivityEscolherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEstilo, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rvEstilo = rvEstilo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEscolherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEscolherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_escolher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEscolherBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // Example: if rvEstilo exists but toolbar does not, the second break leaves id equal to
      // R.id.toolbar.
      id = R.id.rvEstilo;
      RecyclerView rvEstilo = ViewBindings.findChildViewById(rootView, id);
      if (rvEstilo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of the root happens only here, after both lookups. A top view that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ActivityEscolherBinding((ConstraintLayout) rootView, rvEstilo, toolbar);
    }
    // Converts id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
