/*
 * Holds one root view and returns it from getRoot. It has no child references, and its only
 * constructor is private.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPatternsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemPatternsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    private static void modded_by_rodrigo_method_331() {
    }
}
