/*
 * Binds the activity_criar_esquerda layout to typed references for fourteen required child views
 * and its RelativeLayout root. inflate creates the view tree, optionally adds it to a parent, and
 * always finishes in bind, which searches each id in a set order while recording the id being
 * sought. The first failed search ends the labelled block and throws with that id's resource name.
 * When all searches succeed, the private constructor receives every view at once, so no partly
 * filled holder can be observed.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Each instance is built only by bind, because the constructor is private.
 */
public final class ActivityCriarEsquerdaBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView btnBaixar;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final AppCompatTextView fraseTexto;
    /**
     * Typed RoundCornerImageView; bind fails with a cast error if imgPerfil refers to another
     * class.
     */
    @NonNull
    public final RoundCornerImageView imgPerfil;
    /**
     * A RecyclerView despite the field name, so callers get RecyclerView methods on it.
     */
    @NonNull
    public final RecyclerView linearLayout;
    /**
     * Typed as plain View, so any view class under linha passes the lookup.
     */
    @NonNull
    public final View linha;
    @NonNull
    public final LinearLayout llNomes;
    /**
     * A NestedScrollView is present here, as in the centro and forte layouts but not in cor.
     */
    @NonNull
    public final NestedScrollView nested;
    @NonNull
    public final LinearLayout progresso;
    @NonNull
    public final RelativeLayout rlImagem;
    /**
     * Private field behind getRoot; keeping the RelativeLayout type lets callers use the root
     * without a cast.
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

    private ActivityCriarEsquerdaBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView btnBaixar, @NonNull ConstraintLayout cl,
            @NonNull AppCompatTextView fraseTexto, @NonNull RoundCornerImageView imgPerfil,
            @NonNull RecyclerView linearLayout, @NonNull View linha, @NonNull LinearLayout llNomes,
            @NonNull NestedScrollView nested, @NonNull LinearLayout progresso,
            @NonNull RelativeLayout rlImagem, @NonNull AppCompatTextView textoNome,
            @NonNull AppCompatTextView textoUsuario, @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatTextView txtProgresso) {
        // No validation happens here, because bind has checked all fourteen child views before
        // calling.
        this.rootView = rootView;
        this.btnBaixar = btnBaixar;
        this.cl = cl;
        this.fraseTexto = fraseTexto;
        this.imgPerfil = imgPerfil;
        this.linearLayout = linearLayout;
        this.linha = linha;
        this.llNomes = llNomes;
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
        // Returns the same object on each call, whether it came from inflate or was handed to
        // bind.
        return rootView;
    }

    @NonNull
    public static ActivityCriarEsquerdaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root neither takes container layout params nor gets attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCriarEsquerdaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false: the parent only supplies layout params, and attaching is
        // decided by the flag below.
        View root = inflater.inflate(R.layout.activity_criar_esquerda, parent, false);
        // A true flag with a null parent throws on addView, so pass a parent whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCriarEsquerdaBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id that came back
        // null.
        int id;
        // Only a break leaves this block without returning, which routes every missing view to the
        // single throw after it.
        missingId: {
            id = R.id.btnBaixar;
            // Lookups run in declaration order and halt at the first null; with linha and toolbar
            // both missing, linha is the one reported.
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

            id = R.id.linearLayout;
            RecyclerView linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linha;
            // linha only needs to exist; because it is typed View, its class is never checked.
            View linha = ViewBindings.findChildViewById(rootView, R.id.linha);
            if (linha == null) {
                break missingId;
            }

            id = R.id.ll_nomes;
            LinearLayout llNomes = ViewBindings.findChildViewById(rootView, R.id.ll_nomes);
            if (llNomes == null) {
                break missingId;
            }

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

            // rl_imagem here must be a RelativeLayout, matching the field type.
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

            // The root must be a RelativeLayout too; otherwise this cast throws ClassCastException
            // after all lookups passed.
            return new ActivityCriarEsquerdaBinding((RelativeLayout) rootView, btnBaixar, cl, fraseTexto,
                    imgPerfil, linearLayout, linha, llNomes, nested, progresso, rlImagem, textoNome,
                    textoUsuario, toolbar, txtProgresso);
        }
        // A missing nested, for example, produces a name of the form package:id/nested for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private static void modded_by_rodrigo_method_262() {
    }
}
