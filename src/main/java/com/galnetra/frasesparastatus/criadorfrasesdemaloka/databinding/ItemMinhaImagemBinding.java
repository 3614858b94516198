/*
 * Wraps the item_minha_imagem layout, whose root is a MaterialCardView. inflate builds the tree
 * and hands it to bind. bind takes the card as root, finds the img and llPadrao children by id,
 * and throws NullPointerException naming the first id it cannot find. The result keeps typed
 * references to the card, the image and the RelativeLayout.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ItemMinhaImagemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * This is the same card as the root, since bind assigns both from the one rootView.
     */
    @NonNull
    public final MaterialCardView cardCategoria;

    @NonNull
    public final ImageView img;

    @NonNull
    public final RelativeLayout llPadrao;

    private ItemMinhaImagemBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardCategoria, @NonNull ImageView img,
            @NonNull RelativeLayout llPadrao) {
        this.rootView = rootView;
        this.cardCategoria = cardCategoria;
        this.img = img;
        this.llPadrao = llPadrao;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMinhaImagemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters and attaches nothing itself. The
        // view is added by hand only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_minha_imagem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMinhaImagemBinding bind(@NonNull View rootView) {
        // The cast runs first, so a root that is not a MaterialCardView throws ClassCastException
        // before either child lookup.
        MaterialCardView cardCategoria = (MaterialCardView) rootView;
        // img is checked before llPadrao, so when both are missing only img is reported. The
        // message ends with the qualified name, such as ":id/img".
        @SuppressWarnings("id/img")
        ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
        if (img == null) {
            String missingId = rootView.getResources().getResourceName(R.id.img);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        @SuppressWarnings("id/llPadrao")
        RelativeLayout llPadrao = ViewBindings.findChildViewById(rootView, R.id.llPadrao);
        if (llPadrao == null) {
            String missingId = rootView.getResources().getResourceName(R.id.llPadrao);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemMinhaImagemBinding((MaterialCardView) rootView, cardCategoria, img, llPadrao);
    }

    private static void modded_by_rodrigo_method_330() {
    }
}
