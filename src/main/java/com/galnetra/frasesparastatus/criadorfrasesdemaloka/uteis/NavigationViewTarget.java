/*
 * Glide target that puts a loaded drawable onto a menu item as its icon, so images can be loaded
 * into navigation menu entries.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class NavigationViewTarget extends CustomTarget<Drawable> {
    private MenuItem menuItem;

    public NavigationViewTarget(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        menuItem.setIcon(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // When Glide clears the load, the placeholder, which may be null, replaces the icon.
        menuItem.setIcon(placeholder);
    }
}
