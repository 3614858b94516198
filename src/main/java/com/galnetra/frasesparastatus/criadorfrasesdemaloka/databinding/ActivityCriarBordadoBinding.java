/*
 * Gives typed access to the views of the activity_criar_bordado layout. Either inflate overload
 * inflates that layout, optionally adds it to a parent, and passes the root to bind. bind checks
 * the 11 required children by ID in a fixed order, and only when all exist does it create the
 * instance through the private constructor, whose final fields are then never null. The first
 * missing ID aborts the process with a NullPointerException naming that resource.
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
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.FraseTextView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.ZoomImageView;

public final class ActivityCriarBordadoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView btnBaixar;

    @NonNull
    public final ConstraintLayout cl;

    /**
     * Read as the app's own FraseTextView class, whereas ActivityCriarBinding reads frase_texto as
     * an AppCompatTextView, so each layout must declare the class its binding expects.
     */
    @NonNull
    public final FraseTextView fraseTexto;

    @NonNull
    public final ZoomImageView imgfundo;

    /**
     * The view with ID linearLayout is read as a RecyclerView, not a LinearLayout.
     */
    @NonNull
    public final RecyclerView linearLayout;

    @NonNull
    public final AppCompatTextView logo;

    @NonNull
    public final NestedScrollView nested;

    @NonNull
    public final LinearLayout progresso;

    @NonNull
    public final RelativeLayout rlImagem;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView txtProgresso;

    /**
     * Only bind calls this, after checking every argument for null. The order must match the call
     * in bind, because swapping the AppCompatTextView parameters would still compile.
     */
    private ActivityCriarBordadoBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView btnBaixar, @NonNull ConstraintLayout cl,
            @NonNull FraseTextView fraseTexto, @NonNull ZoomImageView imgfundo,
            @NonNull RecyclerView linearLayout, @NonNull AppCompatTextView logo,
            @NonNull NestedScrollView nested, @NonNull LinearLayout progresso,
            @NonNull RelativeLayout rlImagem, @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatTextView txtProgresso) {
        this.rootView = rootView;
        this.btnBaixar = btnBaixar;
        this.cl = cl;
        this.fraseTexto = fraseTexto;
        this.imgfundo = imgfundo;
        this.linearLayout = linearLayout;
        this.logo = logo;
        this.nested = nested;
        this.progresso = progresso;
        this.rlImagem = rlImagem;
        this.toolbar = toolbar;
        this.txtProgresso = txtProgresso;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCriarBordadoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCriarBordadoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so the inflated root is what gets returned
        // and bound. A non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_criar_bordado, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only below rootView, and the root must be a RelativeLayout, or the final cast
     * throws ClassCastException after all lookups pass.
     */
    @NonNull
    public static ActivityCriarBordadoBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // A break from this block carries id, still holding the ID that failed, to the error code
        // below. A normal exit is impossible because the block ends in a return.
        missingId: {
            id = R.id.btn_baixar;
            AppCompatTextView btnBaixar = ViewBindings.findChildViewById(rootView, id);
            if (btnBaixar == null) {
                break missingId;
            }

            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.frase_texto;
            FraseTextView fraseTexto = ViewBindings.findChildViewById(rootView, id);
            if (fraseTexto == null) {
                break missingId;
            }

            id = R.id.imgfundo;
            ZoomImageView imgfundo = ViewBindings.findChildViewById(rootView, id);
            if (imgfundo == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            RecyclerView linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.logo;
            AppCompatTextView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.nested;
            NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
            if (nested == null) {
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

            // Reached only when all 11 lookups succeeded.
            return new ActivityCriarBordadoBinding((RelativeLayout) rootView, btnBaixar, cl,
                    fraseTexto, imgfundo, linearLayout, logo, nested, progresso, rlImagem, toolbar,
                    txtProgresso);
        }
        // If both logo and nested were missing, id would hold R.id.logo, the first one checked,
        // and only the logo resource name in package:id/logo form would appear in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
