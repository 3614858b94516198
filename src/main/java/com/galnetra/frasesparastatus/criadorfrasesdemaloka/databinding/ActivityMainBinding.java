/*
 * Binds the activity_main layout into final fields. Its DrawerLayout root holds the bottom
 * navigation, the navigation drawer, the toolbar, the content container and a text view. Either
 * inflate overload inflates the layout and calls bind, which looks up the five child views in
 * order and throws a NullPointerException naming the first one absent. The root appears both
 * through getRoot and as drawer.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final BottomNavigationView bnview;

    @NonNull
    public final AppCompatTextView criarIA;

    @NonNull
    private final DrawerLayout rootView;

    /**
     * The same object as rootView; bind casts the root instead of searching for it.
     */
    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final LinearLayout llContentContainer;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityMainBinding(@NonNull DrawerLayout rootView,
            @NonNull BottomNavigationView bnview, @NonNull AppCompatTextView criarIA,
            @NonNull DrawerLayout drawer, @NonNull LinearLayout llContentContainer,
            @NonNull NavigationView navigationView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bnview = bnview;
        this.criarIA = criarIA;
        this.drawer = drawer;
        this.llContentContainer = llContentContainer;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the DrawerLayout itself and not parent;
        // attaching happens on the next lines.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Leaving this block by break skips the return. For example, a tree lacking
        // llContentContainer exits with id set to R.id.llContentContainer, so navigationView and
        // toolbar are not checked.
        missingId: {
            id = R.id.bnview;
            BottomNavigationView bnview = ViewBindings.findChildViewById(rootView, id);
            if (bnview == null) {
                break missingId;
            }

            id = R.id.criarIA;
            AppCompatTextView criarIA = ViewBindings.findChildViewById(rootView, id);
            if (criarIA == null) {
                break missingId;
            }

            // A cast rather than a lookup, because the root is never among the views searched by
            // findChildViewById. A root that is not a DrawerLayout throws ClassCastException.
            DrawerLayout drawer = (DrawerLayout) rootView;

            id = R.id.llContentContainer;
            LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContentContainer == null) {
                break missingId;
            }

            id = R.id.navigationView;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMainBinding((DrawerLayout) rootView, bnview, criarIA, drawer,
                    llContentContainer, navigationView, toolbar);
        }
        // id names the lookup that failed, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private static void modded_by_rodrigo_method_276() {}

}
