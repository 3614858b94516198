/*
 * Gives typed access to the views of the activity_criar layout, whose root is a RelativeLayout.
 * The inflate overloads inflate that layout and pass the root to bind; bind can also be given a
 * root inflated elsewhere. bind looks up each required child by ID in a fixed order and builds the
 * instance through the private constructor only when all 15 are found, so the public fields are
 * never null. Otherwise it throws a NullPointerException naming the first missing ID. getRoot
 * returns the root typed as a RelativeLayout.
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
import com.google.android.material.card.MaterialCardView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.RoundCornerImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.ZoomImageView;

/**
 * Immutable once built: every field is final and is set only by the private constructor, which
 * only bind calls.
 */
public final class ActivityCriarBinding implements ViewBinding {
    /**
     * The cast in bind guarantees this type, which is why getRoot can return RelativeLayout
     * instead of View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView btnBaixar;

    @NonNull
    public final MaterialCardView cardviewFrase;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final AppCompatTextView fraseTexto;

    /**
     * Typed as the app's own RoundCornerImageView, so the layout must declare img_perfil with that
     * class; a plain ImageView with this ID fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final RoundCornerImageView imgPerfil;

    @NonNull
    public final ImageView imgVerificado;

    @NonNull
    public final ZoomImageView imgfundo;

    /**
     * Despite the field name, the view with ID linearLayout is read as a RecyclerView.
     */
    @NonNull
    public final RecyclerView linearLayout;

    @NonNull
    public final NestedScrollView nestedscrollview;

    @NonNull
    public final LinearLayout progresso;

    @NonNull
    public final RelativeLayout rlImagem;

    @NonNull
    public final AppCompatTextView textoNome;

    @NonNull
    public final AppCompatTextView textoUsuario;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView txtProgresso;

    /**
     * The parameter order must match the single call at the end of bind. Several parameters share
     * the type AppCompatTextView, so a swapped pair would compile and would bind the wrong views.
     */
    private ActivityCriarBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView btnBaixar, @NonNull MaterialCardView cardviewFrase,
            @NonNull ConstraintLayout cl, @NonNull AppCompatTextView fraseTexto,
            @NonNull RoundCornerImageView imgPerfil, @NonNull ImageView imgVerificado,
            @NonNull ZoomImageView imgfundo, @NonNull RecyclerView linearLayout,
            @NonNull NestedScrollView nestedscrollview, @NonNull LinearLayout progresso,
            @NonNull RelativeLayout rlImagem, @NonNull AppCompatTextView textoNome,
            @NonNull AppCompatTextView textoUsuario, @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatTextView txtProgresso) {
        this.rootView = rootView;
        this.btnBaixar = btnBaixar;
        this.cardviewFrase = cardviewFrase;
        this.cl = cl;
        this.fraseTexto = fraseTexto;
        this.imgPerfil = imgPerfil;
        this.imgVerificado = imgVerificado;
        this.imgfundo = imgfundo;
        this.linearLayout = linearLayout;
        this.nestedscrollview = nestedscrollview;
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
    public static ActivityCriarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCriarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the returned root is always the
        // inflated layout itself. A non-null parent only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_criar, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated root, but searches only its descendants. If the root is not a
     * RelativeLayout, the cast at the end throws ClassCastException even when every child is
     * present.
     */
    @NonNull
    public static ActivityCriarBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // A failed lookup breaks out of this block with id still set to the ID just tried. The
        // block itself always ends in a return, so the error code below runs only after a break.
        missingId: {
            id = R.id.btn_baixar;
            AppCompatTextView btnBaixar = ViewBindings.findChildViewById(rootView, id);
            if (btnBaixar == null) {
                break missingId;
            }

            id = R.id.cardview_frase;
            MaterialCardView cardviewFrase = ViewBindings.findChildViewById(rootView, id);
            if (cardviewFrase == null) {
                break missingId;
            }

            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.frase_texto;
            AppCompatTextView fraseTexto = ViewBindings.findChildViewById(rootView, id);
            if (fraseTexto == null) {
                break missingId;
            }

            id = R.id.img_perfil;
            RoundCornerImageView imgPerfil = ViewBindings.findChildViewById(rootView, id);
            if (imgPerfil == null) {
                break missingId;
            }

            id = R.id.img_verificado;
            ImageView imgVerificado = ViewBindings.findChildViewById(rootView, id);
            if (imgVerificado == null) {
                break missingId;
            }

            id = R.id.imgfundo;
            // Like imgPerfil, this must be the app's ZoomImageView class in the layout; a
            // different class with this ID triggers a ClassCastException rather than the
            // missing-view error.
            ZoomImageView imgfundo = ViewBindings.findChildViewById(rootView, id);
            if (imgfundo == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            RecyclerView linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.nestedscrollview;
            NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, id);
            if (nestedscrollview == null) {
                break missingId;
            }

            id = R.id.progresso;
            LinearLayout progresso = ViewBindings.findChildViewById(rootView, id);
            if (progresso == null) {
                break missingId;
            }

            id = R.id.rl_imagem;
            RelativeLayout rlImagem = ViewBindings.findChildViewById(rootView, id);
            if (rlImagem == null) {
                break missingId;
            }

            id = R.id.texto_nome;
            AppCompatTextView textoNome = ViewBindings.findChildViewById(rootView, id);
            if (textoNome == null) {
                break missingId;
            }

            id = R.id.texto_usuario;
            AppCompatTextView textoUsuario = ViewBindings.findChildViewById(rootView, id);
            if (textoUsuario == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtProgresso;
            AppCompatTextView txtProgresso = ViewBindings.findChildViewById(rootView, id);
            if (txtProgresso == null) {
                break missingId;
            }

            // Reached only when all 15 lookups found a view.
            return new ActivityCriarBinding((RelativeLayout) rootView, btnBaixar, cardviewFrase, cl,
                    fraseTexto, imgPerfil, imgVerificado, imgfundo, linearLayout, nestedscrollview,
                    progresso, rlImagem, textoNome, textoUsuario, toolbar, txtProgresso);
        }
        // Only the first gap in lookup order is reported. With both img_verificado and toolbar
        // absent, the message names the img_verificado resource, in package:id/img_verificado
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
