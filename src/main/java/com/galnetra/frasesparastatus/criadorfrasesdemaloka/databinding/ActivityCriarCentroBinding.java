/*
 * Binds the activity_criar_centro layout to typed references: inflate builds the view tree from
 * that layout and hands its root to bind, which looks up twelve required child views by id and
 * only then calls the private constructor to store them with the root. The lookups run in a fixed
 * order inside a labelled block, with id updated before each one, so a failed lookup breaks out
 * carrying the id of the absent view and ends in an exception instead of an object. Any instance
 * therefore holds a non-null reference in every field, and getRoot exposes the top RelativeLayout.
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
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.ZoomImageView;

/**
 * Only bind can create instances, because the constructor is private, so each one has passed all
 * twelve lookups.
 */
public final class ActivityCriarCentroBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView btnBaixar;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final AppCompatTextView fraseTexto;
    @NonNull
    public final ImageView icone;
    /**
     * Declared as the app's ZoomImageView, so bind fails with a ClassCastException if the layout
     * places a view of another class under imgfundo.
     */
    @NonNull
    public final ZoomImageView imgfundo;
    /**
     * Holds a RecyclerView, whatever its name suggests, so code using it gets RecyclerView
     * methods, not LinearLayout ones.
     */
    @NonNull
    public final RecyclerView linearLayout;
    @NonNull
    public final NestedScrollView nested;
    @NonNull
    public final LinearLayout progresso;
    @NonNull
    public final RelativeLayout rlImagem;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppCompatTextView textoUsuario;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final AppCompatTextView txtProgresso;

    private ActivityCriarCentroBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView btnBaixar,
            @NonNull ConstraintLayout cl, @NonNull AppCompatTextView fraseTexto, @NonNull ImageView icone,
            @NonNull ZoomImageView imgfundo, @NonNull RecyclerView linearLayout, @NonNull NestedScrollView nested,
            @NonNull LinearLayout progresso, @NonNull RelativeLayout rlImagem,
            @NonNull AppCompatTextView textoUsuario, @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatTextView txtProgresso) {
        // Stores each reference as given without checks, because bind has already rejected every
        // null before this runs.
        this.rootView = rootView;
        this.btnBaixar = btnBaixar;
        this.cl = cl;
        this.fraseTexto = fraseTexto;
        this.icone = icone;
        this.imgfundo = imgfundo;
        this.linearLayout = linearLayout;
        this.nested = nested;
        this.progresso = progresso;
        this.rlImagem = rlImagem;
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
    public static ActivityCriarCentroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCriarCentroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given: the parent only supplies the
        // root's layout params, and attaching is left to the flag check below.
        View root = inflater.inflate(R.layout.activity_criar_centro, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCriarCentroBinding bind(@NonNull View rootView) {
        // Holds the resource id of the lookup in progress, so after a break it names the first
        // view that was not found.
        int id;
        // Breaking out of this block is the only path to the throw below; finishing every lookup
        // returns from inside it.
        missingId: {
            id = R.id.btnBaixar;
            // Lookups go in this fixed order and stop at the first null, so if btnBaixar and
            // toolbar are both absent only btnBaixar is reported.
            AppCompatTextView btnBaixar = ViewBindings.findChildViewById(rootView, R.id.btnBaixar);
            if (btnBaixar == null) {
                break missingId;
            }

            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, R.id.cl);
            if (cl == null) {
                break missingId;
            }

            id = R.id.fraseTexto;
            AppCompatTextView fraseTexto = ViewBindings.findChildViewById(rootView, R.id.fraseTexto);
            if (fraseTexto == null) {
                break missingId;
            }

            id = R.id.icone;
            ImageView icone = ViewBindings.findChildViewById(rootView, R.id.icone);
            if (icone == null) {
                break missingId;
            }

            id = R.id.imgfundo;
            ZoomImageView imgfundo = ViewBindings.findChildViewById(rootView, R.id.imgfundo);
            if (imgfundo == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            RecyclerView linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.nested;
            NestedScrollView nested = ViewBindings.findChildViewById(rootView, R.id.nested);
            if (nested == null) {
                break missingId;
            }

            id = R.id.progresso;
            LinearLayout progresso = ViewBindings.findChildViewById(rootView, R.id.progresso);
            if (progresso == null) {
                break missingId;
            }

            // The resource id is rl_imagem while the field is rlImagem; the error message would
            // show the id name.
            id = R.id.rl_imagem;
            RelativeLayout rlImagem = ViewBindings.findChildViewById(rootView, R.id.rl_imagem);
            if (rlImagem == null) {
                break missingId;
            }

            id = R.id.textoUsuario;
            AppCompatTextView textoUsuario = ViewBindings.findChildViewById(rootView, R.id.textoUsuario);
            if (textoUsuario == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtProgresso;
            AppCompatTextView txtProgresso = ViewBindings.findChildViewById(rootView, R.id.txtProgresso);
            if (txtProgresso == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout; a root of another class
            // fails here with ClassCastException even after all children were found.
            return new ActivityCriarCentroBinding((RelativeLayout) rootView, btnBaixar, cl, fraseTexto,
                    icone, imgfundo, linearLayout, nested, progresso, rlImagem, textoUsuario, toolbar,
                    txtProgresso);
        }
        // getResourceName returns the package:type/entry form, so a missing fraseTexto gives a
        // message ending in id/fraseTexto.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private static void modded_by_rodrigo_method_253() {
    }
}
