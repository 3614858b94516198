/*
 * Binds the views of the activity_seguidores layout, whose root is a RelativeLayout, into final
 * fields for one screen. The inflate overloads inflate the layout and defer to bind. bind looks up
 * eight child views by id in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find. No field here aliases the root, so
 * every field except rootView comes from a lookup.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivitySeguidoresBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to RelativeLayout, so binding a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView imagemErro;

  @NonNull
  public final LinearLayout llErro;

  @NonNull
  public final AppCompatTextView msgErro;

  @NonNull
  public final LinearLayout progresso;

  @NonNull
  public final RecyclerView rvSeguidores;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySeguidoresBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialDivider divider, @NonNull ImageView imagemErro,
      @NonNull LinearLayout llErro, @NonNull AppCompatTextView msgErro,
      @NonNull LinearLayout progresso, @NonNull RecyclerView rvSeguidores,
      @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.imagemErro = imagemErro;
    this.llErro = llErro;
    this.msgErro = msgErro;
    this.progresso = progresso;
    this.rvSeguidores = rvSeguidores;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeguidoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is created without container layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only shapes layout params, then attaches by hand when
   * requested before binding.
   */
  @NonNull
  public static ActivitySeguidoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seguidores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeguidoresBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it still identifies the view that was
    // absent.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and every later lookup.
    // For instance, a missing rv_seguidores leaves id at R.id.rv_seguidores, and tabs and toolbar
    // are never searched.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imagem_erro;
      ImageView imagemErro = ViewBindings.findChildViewById(rootView, id);
      if (imagemErro == null) {
        break missingId;
      }

      id = R.id.ll_erro;
      LinearLayout llErro = ViewBindings.findChildViewById(rootView, id);
      if (llErro == null) {
        break missingId;
      }

      id = R.id.msg_erro;
      AppCompatTextView msgErro = ViewBindings.findChildViewById(rootView, id);
      if (msgErro == null) {
        break missingId;
      }

      id = R.id.progresso;
      LinearLayout progresso = ViewBindings.findChildViewById(rootView, id);
      if (progresso == null) {
        break missingId;
      }

      id = R.id.rv_seguidores;
      RecyclerView rvSeguidores = ViewBindings.findChildViewById(rootView, id);
      if (rvSeguidores == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySeguidoresBinding((RelativeLayout) rootView, divider, imagemErro, llErro,
          msgErro, progresso, rvSeguidores, tabs, toolbar);
    }
    // Turns the remembered id into its full resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  private static void modded_by_rodrigo_method_284() {
  }
}
