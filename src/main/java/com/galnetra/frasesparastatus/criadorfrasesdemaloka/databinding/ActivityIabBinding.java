/*
 * Binds the activity_iab layout, whose root is a NestedScrollView, to typed fields. These include
 * the ConstraintLayout rows llMes, llYear and llVitalicio with their text, description, image and
 * stub views, plus the restaurar, llPolitica, llTermos and llCompra text views, a ListView, and an
 * included error section wrapped by IncludeErroBinding. inflate creates the tree, optionally
 * attaches it to parent, and passes the root to bind. bind resolves twenty-six descendants in a
 * fixed order and throws on the first one missing. It also stores the root a second time as
 * constraint.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityIabBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnContinuar;

  /**
   * Set by casting the root rather than by an id lookup, so it aliases rootView. Changes made
   * through either field affect the same view, and this is the only field that can never trigger
   * the missing-view error.
   */
  @NonNull
  public final NestedScrollView constraint;

  /**
   * A nested binding for the included error layout, not a View. The included views are reached
   * through its own fields.
   */
  @NonNull
  public final IncludeErroBinding icerro;

  @NonNull
  public final ImageView imgFechar;

  @NonNull
  public final AppCompatImageView ivAno;

  @NonNull
  public final AppCompatImageView ivMesCheck;

  @NonNull
  public final AppCompatImageView ivVitalicio;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatTextView llCompra;

  @NonNull
  public final ConstraintLayout llMes;

  @NonNull
  public final AppCompatTextView llPolitica;

  @NonNull
  public final AppCompatTextView llTermos;

  @NonNull
  public final ConstraintLayout llVitalicio;

  @NonNull
  public final ConstraintLayout llYear;

  @NonNull
  public final LinearLayout produtos;

  @NonNull
  public final AppCompatTextView restaurar;

  /**
   * Typed as plain View, like stubMes and stubVitalicio. Callers get only View methods unless they
   * cast to a more specific type.
   */
  @NonNull
  public final View stubAno;

  @NonNull
  public final View stubMes;

  @NonNull
  public final View stubVitalicio;

  @NonNull
  public final AppCompatTextView tagRecomendado;

  @NonNull
  public final AppCompatTextView txtDesAno;

  @NonNull
  public final AppCompatTextView txtDesMes;

  @NonNull
  public final AppCompatTextView txtDesVitalicio;

  @NonNull
  public final AppCompatTextView txtMes;

  @NonNull
  public final AppCompatTextView txtVitalicio;

  @NonNull
  public final AppCompatTextView txtYear;

  private ActivityIabBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnContinuar, @NonNull NestedScrollView constraint,
      @NonNull IncludeErroBinding icerro, @NonNull ImageView imgFechar,
      @NonNull AppCompatImageView ivAno, @NonNull AppCompatImageView ivMesCheck,
      @NonNull AppCompatImageView ivVitalicio, @NonNull ListView listview,
      @NonNull LinearLayout ll, @NonNull AppCompatTextView llCompra,
      @NonNull ConstraintLayout llMes, @NonNull AppCompatTextView llPolitica,
      @NonNull AppCompatTextView llTermos, @NonNull ConstraintLayout llVitalicio,
      @NonNull ConstraintLayout llYear, @NonNull LinearLayout produtos,
      @NonNull AppCompatTextView restaurar, @NonNull View stubAno, @NonNull View stubMes,
      @NonNull View stubVitalicio, @NonNull AppCompatTextView tagRecomendado,
      @NonNull AppCompatTextView txtDesAno, @NonNull AppCompatTextView txtDesMes,
      @NonNull AppCompatTextView txtDesVitalicio, @NonNull AppCompatTextView txtMes,
      @NonNull AppCompatTextView txtVitalicio, @NonNull AppCompatTextView txtYear) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.constraint = constraint;
    this.icerro = icerro;
    this.imgFechar = imgFechar;
    this.ivAno = ivAno;
    this.ivMesCheck = ivMesCheck;
    this.ivVitalicio = ivVitalicio;
    this.listview = listview;
    this.ll = ll;
    this.llCompra = llCompra;
    this.llMes = llMes;
    this.llPolitica = llPolitica;
    this.llTermos = llTermos;
    this.llVitalicio = llVitalicio;
    this.llYear = llYear;
    this.produtos = produtos;
    this.restaurar = restaurar;
    this.stubAno = stubAno;
    this.stubMes = stubMes;
    this.stubVitalicio = stubVitalicio;
    this.tagRecomendado = tagRecomendado;
    this.txtDesAno = txtDesAno;
    this.txtDesMes = txtDesMes;
    this.txtDesVitalicio = txtDesVitalicio;
    this.txtMes = txtMes;
    this.txtVitalicio = txtVitalicio;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false. The
    // inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only supplies layout params, and the
    // addView below attaches when asked, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_iab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIabBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still names the view whose lookup
    // failed.
    int id;
    // Each step writes its id before searching and breaks out on null. The constructor is
    // therefore reached only when all twenty-six lookups succeed, and the error path reports the
    // first failure in the order written.
    missingId: {
      id = R.id.btn_continuar;
      AppCompatTextView btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      // The root is taken by cast with no null check, because findChildViewById searches only the
      // root's children and would not match the root itself. A root that is not a NestedScrollView
      // throws ClassCastException here, after btn_continuar has been found.
      NestedScrollView constraint = (NestedScrollView) rootView;

      id = R.id.icerro;
      // Looked up as a plain View because only the included layout's root is needed. The next step
      // builds its typed binding from that view.
      View icerro = ViewBindings.findChildViewById(rootView, id);
      if (icerro == null) {
        break missingId;
      }
      // Built as soon as its root is found. A failure in any later lookup throws away this binding
      // along with the other views collected so far.
      IncludeErroBinding binding_icerro = IncludeErroBinding.bind(icerro);

      id = R.id.img_fechar;
      ImageView imgFechar = ViewBindings.findChildViewById(rootView, id);
      if (imgFechar == null) {
        break missingId;
      }

      id = R.id.iv_ano;
      AppCompatImageView ivAno = ViewBindings.findChildViewById(rootView, id);
      if (ivAno == null) {
        break missingId;
      }

      id = R.id.iv_mes_check;
      AppCompatImageView ivMesCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMesCheck == null) {
        break missingId;
      }

      id = R.id.iv_vitalicio;
      AppCompatImageView ivVitalicio = ViewBindings.findChildViewById(rootView, id);
      if (ivVitalicio == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_compra;
      AppCompatTextView llCompra = ViewBindings.findChildViewById(rootView, id);
      if (llCompra == null) {
        break missingId;
      }

      id = R.id.ll_mes;
      ConstraintLayout llMes = ViewBindings.findChildViewById(rootView, id);
      if (llMes == null) {
        break missingId;
      }

      id = R.id.ll_politica;
      AppCompatTextView llPolitica = ViewBindings.findChildViewById(rootView, id);
      if (llPolitica == null) {
        break missingId;
      }

      id = R.id.ll_termos;
      AppCompatTextView llTermos = ViewBindings.findChildViewById(rootView, id);
      if (llTermos == null) {
        break missingId;
      }

      id = R.id.ll_vitalicio;
      ConstraintLayout llVitalicio = ViewBindings.findChildViewById(rootView, id);
      if (llVitalicio == null) {
        break missingId;
      }

      id = R.id.ll_year;
      ConstraintLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.produtos;
      LinearLayout produtos = ViewBindings.findChildViewById(rootView, id);
      if (produtos == null) {
        break missingId;
      }

      id = R.id.restaurar;
      AppCompatTextView restaurar = ViewBindings.findChildViewById(rootView, id);
      if (restaurar == null) {
        break missingId;
      }

      id = R.id.stub_ano;
      // Searched as a plain View with no narrower type, so any view carrying this id satisfies the
      // check. The same applies to stub_mes and stub_vitalicio.
      View stubAno = ViewBindings.findChildViewById(rootView, id);
      if (stubAno == null) {
        break missingId;
      }

      id = R.id.stub_mes;
      View stubMes = ViewBindings.findChildViewById(rootView, id);
      if (stubMes == null) {
        break missingId;
      }

      id = R.id.stub_vitalicio;
      View stubVitalicio = ViewBindings.findChildViewById(rootView, id);
      if (stubVitalicio == null) {
        break missingId;
      }

      id = R.id.tag_recomendado;
      AppCompatTextView tagRecomendado = ViewBindings.findChildViewById(rootView, id);
      if (tagRecomendado == null) {
        break missingId;
      }

      id = R.id.txt_des_ano;
      AppCompatTextView txtDesAno = ViewBindings.findChildViewById(rootView, id);
      if (txtDesAno == null) {
        break missingId;
      }

      id = R.id.txt_des_mes;
      AppCompatTextView txtDesMes = ViewBindings.findChildViewById(rootView, id);
      if (txtDesMes == null) {
        break missingId;
      }

      id = R.id.txt_des_vitalicio;
      AppCompatTextView txtDesVitalicio = ViewBindings.findChildViewById(rootView, id);
      if (txtDesVitalicio == null) {
        break missingId;
      }

      id = R.id.txt_mes;
      AppCompatTextView txtMes = ViewBindings.findChildViewById(rootView, id);
      if (txtMes == null) {
        break missingId;
      }

      id = R.id.txt_vitalicio;
      AppCompatTextView txtVitalicio = ViewBindings.findChildViewById(rootView, id);
      if (txtVitalicio == null) {
        break missingId;
      }

      id = R.id.txt_year;
      AppCompatTextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Reached only after all twenty-six checks pass. The root is cast to NestedScrollView again,
      // so the rootView and constraint fields end up holding the same object.
      return new ActivityIabBinding((NestedScrollView) rootView, btnContinuar, constraint,
          binding_icerro, imgFechar, ivAno, ivMesCheck, ivVitalicio, listview, ll, llCompra, llMes,
          llPolitica, llTermos, llVitalicio, llYear, produtos, restaurar, stubAno, stubMes,
          stubVitalicio, tagRecomendado, txtDesAno, txtDesMes, txtDesVitalicio, txtMes, txtVitalicio,
          txtYear);
    }
    // Converts the id left by the failed step into its package:id/name resource name. For example,
    // a missing txt_year yields a message ending in id/txt_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private static void modded_by_rodrigo_method_272() {}
}
