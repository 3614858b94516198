/*
 * Gives typed references to the views of the fragmento_usuario layout, whose root must be a
 * RelativeLayout. inflate builds the tree and calls bind. bind wraps the included error section in
 * an IncludeErroBinding and finds the loading row, list, load-more area and swipe-refresh view by
 * id. It reuses the root itself as relativeLayoutPopularF. The first missing id makes bind throw a
 * NullPointerException naming it, so a returned binding always holds every field.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class FragmentoUsuarioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a View; its button, image and message are reached through its
   * fields.
   */
  @NonNull
  public final IncludeErroBinding idIncludeErro;

  @NonNull
  public final LinearLayout linearLayoutLoadSearchFragment;

  @NonNull
  public final RecyclerView recyclerViewSearchFragment;

  @NonNull
  public final RelativeLayout relativeLayoutLoadMore;

  /**
   * The same object as the root, not a separate child.
   */
  @NonNull
  public final RelativeLayout relativeLayoutPopularF;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshlSearchFragment;

  /**
   * Private, so instances come only from bind after all lookups succeed.
   */
  private FragmentoUsuarioBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeErroBinding idIncludeErro,
      @NonNull LinearLayout linearLayoutLoadSearchFragment,
      @NonNull RecyclerView recyclerViewSearchFragment,
      @NonNull RelativeLayout relativeLayoutLoadMore,
      @NonNull RelativeLayout relativeLayoutPopularF,
      @NonNull SwipeRefreshLayout swipeRefreshlSearchFragment) {
    this.rootView = rootView;
    this.idIncludeErro = idIncludeErro;
    this.linearLayoutLoadSearchFragment = linearLayoutLoadSearchFragment;
    this.recyclerViewSearchFragment = recyclerViewSearchFragment;
    this.relativeLayoutLoadMore = relativeLayoutLoadMore;
    this.relativeLayoutPopularF = relativeLayoutPopularF;
    this.swipeRefreshlSearchFragment = swipeRefreshlSearchFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentoUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here means parent only shapes the layout params; attaching is done
    // manually below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragmento_usuario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentoUsuarioBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // Lookups stop at the first null. The id assigned just before the failing lookup is what the
    // throw reports.
    missingId: {
      id = R.id.id_include_erro;
      View idIncludeErro = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeErro == null) {
        break missingId;
      }
      // Bound straight after its include is found; if the include's own children are missing, that
      // bind throws first with the child's id.
      IncludeErroBinding binding_idIncludeErro = IncludeErroBinding.bind(idIncludeErro);

      id = R.id.linearLayoutLoadSearchFragment;
      LinearLayout linearLayoutLoadSearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLoadSearchFragment == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchFragment;
      RecyclerView recyclerViewSearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchFragment == null) {
        break missingId;
      }

      id = R.id.relativeLayoutLoadMore;
      RelativeLayout relativeLayoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLoadMore == null) {
        break missingId;
      }

      // Taken from the root without a lookup or id. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-id message.
      RelativeLayout relativeLayoutPopularF = (RelativeLayout) rootView;

      id = R.id.swipeRefreshlSearchFragment;
      SwipeRefreshLayout swipeRefreshlSearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshlSearchFragment == null) {
        break missingId;
      }

      return new FragmentoUsuarioBinding((RelativeLayout) rootView, binding_idIncludeErro,
          linearLayoutLoadSearchFragment, recyclerViewSearchFragment, relativeLayoutLoadMore,
          relativeLayoutPopularF, swipeRefreshlSearchFragment);
    }
    // Maps the failing int id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
