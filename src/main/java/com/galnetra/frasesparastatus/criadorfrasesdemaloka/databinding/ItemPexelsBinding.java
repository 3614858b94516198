/*
 * Holds a single root view and returns it from getRoot. It exposes no child views, and its only
 * constructor is private.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPexelsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemPexelsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    private static void modded_by_rodrigo_method_332() {
    }
}
