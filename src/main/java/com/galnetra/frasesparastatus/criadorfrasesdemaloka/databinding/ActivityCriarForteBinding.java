/*
 * Binds the activity_criar_forte layout to typed references for fourteen required child views and
 * its RelativeLayout root. Callers either use one of the inflate overloads, which create the tree
 * and delegate to bind, or call bind directly on a tree they already hold. bind checks each id in
 * order and remembers which id it is checking. It then either throws, naming the first absent
 * view, or passes all views to the private constructor, so the resulting holder never has a null
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.RoundCornerImageView;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class ActivityCriarForteBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView btnBaixar;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final AppCompatTextView fraseTexto;
    @NonNull
    public final RoundCornerImageView imgPerfil;
    /**
     * A plain ImageView type, so any ImageView subclass under imgVerificado passes.
     */
    @NonNull
    public final ImageView imgVerificado;
    /**
     * Holds a RecyclerView, not a LinearLayout, in spite of the name.
     */
    @NonNull
    public final RecyclerView linearLayout;
    @NonNull
    public final LinearLayout llInfos;
    @NonNull
    public final NestedScrollView nested;
    @NonNull
    public final LinearLayout progresso;
    @NonNull
    public final RelativeLayout rlImagem;
    /**
     * Exposed only through getRoot, which keeps its RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppCompatTextView textoNome;
    @NonNull
    public final AppCompatTextView textoUsuario;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final AppCompatTextView txtProgresso;

    private ActivityCriarForteBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView btnBaixar, @NonNull ConstraintLayout cl,
            @NonNull AppCompatTextView fraseTexto, @NonNull RoundCornerImageView imgPerfil,
            @NonNull ImageView imgVerificado, @NonNull RecyclerView linearLayout,
            @NonNull LinearLayout llInfos, @NonNull NestedScrollView nested,
            @NonNull LinearLayout progresso, @NonNull RelativeLayout rlImagem,
            @NonNull AppCompatTextView textoNome, @NonNull AppCompatTextView textoUsuario,
            @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView txtProgresso) {
        // Assignments only; bind has already confirmed that every child reference is non-null.
        this.rootView = rootView;
        this.btnBaixar = btnBaixar;
        this.cl = cl;
        this.fraseTexto = fraseTexto;
        this.imgPerfil = imgPerfil;
        this.imgVerificado = imgVerificado;
        this.linearLayout = linearLayout;
        this.llInfos = llInfos;
        this.nested = nested;
        this.progresso = progresso;
        this.rlImagem = rlImagem;
        this.textoNome = textoNome;
        this.textoUsuario = textoUsuario;
        this.toolbar = toolbar;
        this.txtProgresso = txtProgresso;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root that inflate built or that the caller passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivityCriarForteBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent: the root is inflated without container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCriarForteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflation and attachment apart: a given parent still supplies layout
        // params, and adding happens only when the flag asks for it.
        View root = inflater.inflate(R.layout.activity_criar_forte, parent, false);
        // attachToParent true with a null parent throws on addView, so the two arguments must
        // agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCriarForteBinding bind(@NonNull View rootView) {
        // Kept in step with the current lookup; at a break it holds the id whose view was not
        // found.
        int id;
        // Returning from inside this block is the success path; breaking out is the failure path
        // that leads to the throw.
        missingId: {
            id = R.id.btnBaixar;
            // Checks go in this order and stop at the first null, e.g. with imgPerfil and llInfos
            // both absent only imgPerfil is named.
            AppCompatTextView btnBaixar = ViewBindings.findChildViewById(rootView, R.id.btnBaixar);
            if (btnBaixar == null) {
                break missingId;
            }

            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, R.id.cl);
            if (cl == null) {
                break missingId;
            }

            id = R.id.fraseTexto;
            AppCompatTextView fraseTexto = ViewBindings.findChildViewById(rootView, R.id.fraseTexto);
            if (fraseTexto == null) {
                break missingId;
            }

            id = R.id.imgPerfil;
            // Typed RoundCornerImageView, so a different class under imgPerfil fails with
            // ClassCastException here rather than later in use.
            RoundCornerImageView imgPerfil = ViewBindings.findChildViewById(rootView, R.id.imgPerfil);
            if (imgPerfil == null) {
                break missingId;
            }

            id = R.id.imgVerificado;
            ImageView imgVerificado = ViewBindings.findChildViewById(rootView, R.id.imgVerificado);
            if (imgVerificado == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            RecyclerView linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
            if (linearLayout == null) {
                break missingId;
            }

            // llInfos uses the same spelling for id and field, unlike ll_nomes in the sibling
            // layouts.
            id = R.id.llInfos;
            LinearLayout llInfos = ViewBindings.findChildViewById(rootView, R.id.llInfos);
            if (llInfos == null) {
                break missingId;
            }

            // nested is required; a layout variant without a NestedScrollView under this id cannot
            // bind.
            id = R.id.nested;
            NestedScrollView nested = ViewBindings.findChildViewById(rootView, R.id.nested);
            if (nested == null) {
                break missingId;
            }

            id = R.id.progresso;
            LinearLayout progresso = ViewBindings.findChildViewById(rootView, R.id.progresso);
            if (progresso == null) {
                break missingId;
            }

            id = R.id.rl_imagem;
            RelativeLayout rlImagem = ViewBindings.findChildViewById(rootView, R.id.rl_imagem);
            if (rlImagem == null) {
                break missingId;
            }

            id = R.id.textoNome;
            AppCompatTextView textoNome = ViewBindings.findChildViewById(rootView, R.id.textoNome);
            if (textoNome == null) {
                break missingId;
            }

            id = R.id.textoUsuario;
            AppCompatTextView textoUsuario = ViewBindings.findChildViewById(rootView, R.id.textoUsuario);
            if (textoUsuario == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtProgresso;
            AppCompatTextView txtProgresso = ViewBindings.findChildViewById(rootView, R.id.txtProgresso);
            if (txtProgresso == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a differently typed root fails here even after
            // all children were found.
            return new ActivityCriarForteBinding((RelativeLayout) rootView, btnBaixar, cl, fraseTexto,
                    imgPerfil, imgVerificado, linearLayout, llInfos, nested, progresso, rlImagem,
                    textoNome, textoUsuario, toolbar, txtProgresso);
        }
        // getResourceName returns package:type/entry, so a missing txtProgresso gives a message
        // ending in id/txtProgresso.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, the one failure type for any absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private static void modded_by_rodrigo_method_261() {
    }
}
