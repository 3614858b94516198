/*
 * Gives typed references to the views of the fragmento_recentes layout, whose root is a
 * CoordinatorLayout. bind first finds three included sections and wraps each in its own binding:
 * error, empty, and language sheet. It then looks up the list, shimmer, swipe-refresh and tab
 * views. The first id that cannot be found stops bind with a NullPointerException naming it.
 * inflate goes through the same bind, so both entry points enforce the same rule.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class FragmentoRecentesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The error and empty bindings both contain imagem_erro and msg_erro ids. Each nested bind
   * searches only under its own include root, so the two never pick up each other's views.
   */
  @NonNull
  public final IncludeErroBinding icErro;

  @NonNull
  public final IncludeVazioBinding icErroVazio;

  /**
   * A nested binding for an included section; its views are reached through its fields.
   */
  @NonNull
  public final BottomsheetIdiomaBinding icIdiomas;

  @NonNull
  public final RecyclerView rvRecentes;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRecentes;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private FragmentoRecentesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeErroBinding icErro, @NonNull IncludeVazioBinding icErroVazio,
      @NonNull BottomsheetIdiomaBinding icIdiomas, @NonNull RecyclerView rvRecentes,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeRecentes,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.icErro = icErro;
    this.icErroVazio = icErroVazio;
    this.icIdiomas = icIdiomas;
    this.rvRecentes = rvRecentes;
    this.shimmerLayout = shimmerLayout;
    this.swipeRecentes = swipeRecentes;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentoRecentesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; the view is added
    // below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragmento_recentes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentoRecentesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // Each break carries the id set just before it to the throw below. For example, a missing
    // tabLayout reports R.id.tabLayout after all earlier views were found.
    missingId: {
      id = R.id.icErro;
      View icErro = ViewBindings.findChildViewById(rootView, id);
      if (icErro == null) {
        break missingId;
      }
      // The nested bind runs right after its include is found, so a child missing inside the error
      // section throws from IncludeErroBinding.bind before rvRecentes is searched.
      IncludeErroBinding binding_icErro = IncludeErroBinding.bind(icErro);

      id = R.id.icErroVazio;
      View icErroVazio = ViewBindings.findChildViewById(rootView, id);
      if (icErroVazio == null) {
        break missingId;
      }
      IncludeVazioBinding binding_icErroVazio = IncludeVazioBinding.bind(icErroVazio);

      id = R.id.icIdiomas;
      View icIdiomas = ViewBindings.findChildViewById(rootView, id);
      if (icIdiomas == null) {
        break missingId;
      }
      BottomsheetIdiomaBinding binding_icIdiomas = BottomsheetIdiomaBinding.bind(icIdiomas);

      id = R.id.rvRecentes;
      RecyclerView rvRecentes = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentes == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRecentes;
      SwipeRefreshLayout swipeRecentes = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecentes == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException instead of the missing-id message.
      return new FragmentoRecentesBinding((CoordinatorLayout) rootView, binding_icErro,
          binding_icErroVazio, binding_icIdiomas, rvRecentes, shimmerLayout, swipeRecentes,
          tabLayout);
    }
    // Converts the failing int id into its package:id/entry name so the message shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
