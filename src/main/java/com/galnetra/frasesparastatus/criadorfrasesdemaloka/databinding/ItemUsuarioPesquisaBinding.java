/*
 * Wraps the item_usuario_pesquisa layout, a MaterialCardView row showing a user. inflate builds
 * the tree and passes it to bind. bind finds three children by id in a fixed order, and throws
 * NullPointerException at the first one missing. It casts the root only when building the result.
 * Callers then get typed access to the follow text view, the profile image and the name text.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ItemUsuarioPesquisaBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * This field is bound to the id btn_seguir; the underscore form is the resource name, and the
     * field uses the camel-case form.
     */
    @NonNull
    public final AppCompatTextView btnSeguir;

    @NonNull
    public final ShapeableImageView imageViewUserIten;

    @NonNull
    public final TextView textViewNameItemUser;

    private ItemUsuarioPesquisaBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatTextView btnSeguir, @NonNull ShapeableImageView imageViewUserIten,
            @NonNull TextView textViewNameItemUser) {
        this.rootView = rootView;
        this.btnSeguir = btnSeguir;
        this.imageViewUserIten = imageViewUserIten;
        this.textViewNameItemUser = textViewNameItemUser;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUsuarioPesquisaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only for layout parameters. The view is attached
        // manually when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_usuario_pesquisa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUsuarioPesquisaBinding bind(@NonNull View rootView) {
        // Lookups run btn_seguir, then imageViewUserIten, then textViewNameItemUser. If the first
        // two are both missing, only btn_seguir is reported, with a message ending in
        // ":id/btn_seguir".
        @SuppressWarnings("id/btn_seguir")
        AppCompatTextView btnSeguir = ViewBindings.findChildViewById(rootView, R.id.btn_seguir);
        if (btnSeguir == null) {
            String missingId = rootView.getResources().getResourceName(R.id.btn_seguir);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        @SuppressWarnings("id/imageViewUserIten")
        ShapeableImageView imageViewUserIten = ViewBindings.findChildViewById(rootView, R.id.imageViewUserIten);
        if (imageViewUserIten == null) {
            String missingId = rootView.getResources().getResourceName(R.id.imageViewUserIten);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        @SuppressWarnings("id/textViewNameItemUser")
        TextView textViewNameItemUser = ViewBindings.findChildViewById(rootView, R.id.textViewNameItemUser);
        if (textViewNameItemUser == null) {
            String missingId = rootView.getResources().getResourceName(R.id.textViewNameItemUser);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The MaterialCardView cast comes after all three lookups. A root of another type that
        // still has every child fails here with ClassCastException.
        return new ItemUsuarioPesquisaBinding((MaterialCardView) rootView, btnSeguir, imageViewUserIten,
                textViewNameItemUser);
    }

    private static void modded_by_rodrigo_method_340() {
    }
}
