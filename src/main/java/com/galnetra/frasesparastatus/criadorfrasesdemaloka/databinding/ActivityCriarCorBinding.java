/*
 * Binds the activity_criar_cor layout to typed references for thirteen required child views plus
 * its RelativeLayout root. inflate builds the tree and passes the root to bind. bind searches for
 * each id in turn and keeps that id in a local variable. On the first miss it breaks out and
 * throws an error naming the id; if every view is found, it hands all of them to the private
 * constructor. Unlike the sibling bindings, this layout has no NestedScrollView, and its rlImagem
 * is a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.RoundCornerImageView;

/**
 * Fields are public final and set once, so a holder reflects the views found at bind time and
 * never changes.
 */
public final class ActivityCriarCorBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView btnBaixar;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final AppCompatTextView fraseTexto;
    /**
     * Typed as the app's RoundCornerImageView; a plain ImageView under imgPerfil would fail bind
     * with a ClassCastException.
     */
    @NonNull
    public final RoundCornerImageView imgPerfil;
    @NonNull
    public final ImageView imgVerificado;
    @NonNull
    public final RecyclerView linearLayout;
    @NonNull
    public final LinearLayout llNomes;
    @NonNull
    public final LinearLayout progresso;
    /**
     * Typed LinearLayout here while the sibling bindings type rlImagem as RelativeLayout, so code
     * serving both screens can only rely on ViewGroup.
     */
    @NonNull
    public final LinearLayout rlImagem;
    /**
     * Private, reached through getRoot, which returns it typed as RelativeLayout.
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

    private ActivityCriarCorBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView btnBaixar,
            @NonNull ConstraintLayout cl, @NonNull AppCompatTextView fraseTexto,
            @NonNull RoundCornerImageView imgPerfil, @NonNull ImageView imgVerificado,
            @NonNull RecyclerView linearLayout, @NonNull LinearLayout llNomes,
            @NonNull LinearLayout progresso, @NonNull LinearLayout rlImagem,
            @NonNull AppCompatTextView textoNome, @NonNull AppCompatTextView textoUsuario,
            @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView txtProgresso) {
        // Plain assignment with no checks; bind guarantees that none of the child views passed in
        // is null.
        this.rootView = rootView;
        this.btnBaixar = btnBaixar;
        this.cl = cl;
        this.fraseTexto = fraseTexto;
        this.imgPerfil = imgPerfil;
        this.imgVerificado = imgVerificado;
        this.linearLayout = linearLayout;
        this.llNomes = llNomes;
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
        return rootView;
    }

    @NonNull
    public static ActivityCriarCorBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent: the root gets no container layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCriarCorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is present, it only shapes the root's layout params here; attaching waits
        // for the flag check, so inflation and attachment stay separate.
        View root = inflater.inflate(R.layout.activity_criar_cor, parent, false);
        // Setting the flag with a null parent fails on addView, so a parent is required whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCriarCorBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; its value at a break identifies the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.btnBaixar;
            // Each lookup stops the sequence on null, so only the first absent view in this order
            // is reported, e.g. btnBaixar ahead of txtProgresso.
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

            // The id ll_nomes differs in spelling from the field llNomes; the error message
            // reports the id spelling.
            id = R.id.ll_nomes;
            LinearLayout llNomes = ViewBindings.findChildViewById(rootView, R.id.ll_nomes);
            if (llNomes == null) {
                break missingId;
            }

            id = R.id.progresso;
            LinearLayout progresso = ViewBindings.findChildViewById(rootView, R.id.progresso);
            if (progresso == null) {
                break missingId;
            }

            // rl_imagem must resolve to a LinearLayout in this layout; a RelativeLayout there
            // would fail the assignment with ClassCastException.
            id = R.id.rl_imagem;
            LinearLayout rlImagem = ViewBindings.findChildViewById(rootView, R.id.rl_imagem);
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

            // Casting the root to RelativeLayout is the last check; a root of another class fails
            // here after every child lookup succeeded.
            return new ActivityCriarCorBinding((RelativeLayout) rootView, btnBaixar, cl, fraseTexto,
                    imgPerfil, imgVerificado, linearLayout, llNomes, progresso, rlImagem, textoNome,
                    textoUsuario, toolbar, txtProgresso);
        }
        // For a missing imgVerificado, getResourceName yields the package:id/imgVerificado form
        // that the message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private static void modded_by_rodrigo_method_256() {
    }
}
