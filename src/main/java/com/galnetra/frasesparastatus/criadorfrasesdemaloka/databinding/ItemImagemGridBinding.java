/*
 * Wraps the item_imagem_grid layout for a grid cell. inflate builds the view tree and passes it to
 * bind. bind casts the root to ConstraintLayout, finds the imagem and views children by id, and
 * throws if either is absent. The resulting object keeps typed references, so callers reach the
 * widgets without repeated lookups.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ItemImagemGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as the root, because bind takes both from the one rootView; changes
     * made through cardCategoria show on getRoot too.
     */
    @NonNull
    public final ConstraintLayout cardCategoria;

    @NonNull
    public final ShapeableImageView imagem;

    @NonNull
    public final AppCompatTextView views;

    private ItemImagemGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardCategoria, @NonNull ShapeableImageView imagem,
            @NonNull AppCompatTextView views) {
        this.rootView = rootView;
        this.cardCategoria = cardCategoria;
        this.imagem = imagem;
        this.views = views;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagemGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater size the view with the parent's
        // layout parameters. The view is added by hand only when attachToParent is true, so that
        // case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_imagem_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagemGridBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException first.
        ConstraintLayout cardCategoria = (ConstraintLayout) rootView;
        // imagem is checked before views, so when both are missing the exception names imagem.
        // getResourceName gives the package-qualified name, so the message ends in ":id/imagem".
        @SuppressWarnings("id/imagem")
        ShapeableImageView imagem = ViewBindings.findChildViewById(rootView, R.id.imagem);
        if (imagem == null) {
            String missingId = rootView.getResources().getResourceName(R.id.imagem);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        @SuppressWarnings("id/views")
        AppCompatTextView views = ViewBindings.findChildViewById(rootView, R.id.views);
        if (views == null) {
            String missingId = rootView.getResources().getResourceName(R.id.views);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemImagemGridBinding((ConstraintLayout) rootView, cardCategoria, imagem, views);
    }

    private static void modded_by_rodrigo_method_326() {
    }
}
