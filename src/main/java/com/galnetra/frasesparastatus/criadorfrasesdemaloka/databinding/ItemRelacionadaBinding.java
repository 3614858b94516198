/*
 * Wraps the item_relacionada layout, whose root is a ConstraintLayout. inflate builds the tree and
 * delegates to bind. bind first finds the btnMenu and imagem children by id, then treats the root
 * itself as rlItemImagem. The result keeps typed references, so callers can set the image and the
 * menu button's behaviour directly.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ItemRelacionadaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnMenu;

    @NonNull
    public final ShapeableImageView imagem;

    /**
     * This is the same object as the root: bind casts rootView and stores it both here and as the
     * value returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rlItemImagem;

    private ItemRelacionadaBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnMenu, @NonNull ShapeableImageView imagem,
            @NonNull ConstraintLayout rlItemImagem) {
        this.rootView = rootView;
        this.btnMenu = btnMenu;
        this.imagem = imagem;
        this.rlItemImagem = rlItemImagem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRelacionadaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent without attaching yields correct layout parameters.
        // Attaching happens by hand only when attachToParent is true, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.item_relacionada, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRelacionadaBinding bind(@NonNull View rootView) {
        // btnMenu is looked up before imagem, so when both are missing the exception names
        // btnMenu, with a message ending in ":id/btnMenu".
        @SuppressWarnings("id/btnMenu")
        AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, R.id.btnMenu);
        if (btnMenu == null) {
            String missingId = rootView.getResources().getResourceName(R.id.btnMenu);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        @SuppressWarnings("id/imagem")
        ShapeableImageView imagem = ViewBindings.findChildViewById(rootView, R.id.imagem);
        if (imagem == null) {
            String missingId = rootView.getResources().getResourceName(R.id.imagem);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after both lookups succeed. A non-ConstraintLayout root that has
        // both children therefore fails here with ClassCastException rather than
        // NullPointerException.
        ConstraintLayout rlItemImagem = (ConstraintLayout) rootView;
        return new ItemRelacionadaBinding((ConstraintLayout) rootView, btnMenu, imagem, rlItemImagem);
    }

    private static void modded_by_rodrigo_method_342() {
    }
}
