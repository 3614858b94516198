/*
 * Binds the views of the activity_informacoes layout, whose root is a ConstraintLayout, into final
 * fields. inflate builds the tree and delegates to bind. bind resolves the eight child views in
 * order, and the first one missing ends the lookup with a NullPointerException that names its id.
 * The root itself is exposed twice, through getRoot and as constraintLayoutUser.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityInformacoesBinding implements ViewBinding {

    @NonNull
    public final MaterialButton btnSalvar;

    /**
     * Refers to the root view, not a child; bind assigns it by casting rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutUser;

    @NonNull
    public final TextInputEditText editNome;

    @NonNull
    public final TextInputEditText editUsuario;

    @NonNull
    public final ImageView editarImagem;

    @NonNull
    public final ShapeableImageView imagemEditar;

    @NonNull
    public final ImageView imgFechar;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView textoInstrucao;

    /**
     * Private, so the root is reached only through getRoot, which returns the same object as
     * constraintLayoutUser.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityInformacoesBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSalvar, @NonNull ConstraintLayout constraintLayoutUser,
            @NonNull TextInputEditText editNome, @NonNull TextInputEditText editUsuario,
            @NonNull ImageView editarImagem, @NonNull ShapeableImageView imagemEditar,
            @NonNull ImageView imgFechar, @NonNull NestedScrollView nestedScrollView,
            @NonNull TextView textoInstrucao) {
        this.rootView = rootView;
        this.btnSalvar = btnSalvar;
        this.constraintLayoutUser = constraintLayoutUser;
        this.editNome = editNome;
        this.editUsuario = editUsuario;
        this.editarImagem = editarImagem;
        this.imagemEditar = imagemEditar;
        this.imgFechar = imgFechar;
        this.nestedScrollView = nestedScrollView;
        this.textoInstrucao = textoInstrucao;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInformacoesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling inflate(inflater, null, false): no parent is used and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInformacoesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root. parent, if given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.activity_informacoes, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInformacoesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The order of lookups decides the error. With btnSalvar and editNome present but
        // editUsuario missing, the block exits with id equal to R.id.editUsuario, and the later
        // views are never looked up.
        missingId: {
            id = R.id.btnSalvar;
            MaterialButton btnSalvar = ViewBindings.findChildViewById(rootView, id);
            if (btnSalvar == null) {
                break missingId;
            }

            // The child lookups search only below the root, so they could never return it. A
            // ClassCastException here means the root of the tree is not a ConstraintLayout.
            ConstraintLayout constraintLayoutUser = (ConstraintLayout) rootView;

            id = R.id.editNome;
            TextInputEditText editNome = ViewBindings.findChildViewById(rootView, id);
            if (editNome == null) {
                break missingId;
            }

            id = R.id.editUsuario;
            TextInputEditText editUsuario = ViewBindings.findChildViewById(rootView, id);
            if (editUsuario == null) {
                break missingId;
            }

            id = R.id.editarImagem;
            ImageView editarImagem = ViewBindings.findChildViewById(rootView, id);
            if (editarImagem == null) {
                break missingId;
            }

            id = R.id.imagemEditar;
            ShapeableImageView imagemEditar = ViewBindings.findChildViewById(rootView, id);
            if (imagemEditar == null) {
                break missingId;
            }

            id = R.id.imgFechar;
            ImageView imgFechar = ViewBindings.findChildViewById(rootView, id);
            if (imgFechar == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.textoInstrucao;
            TextView textoInstrucao = ViewBindings.findChildViewById(rootView, id);
            if (textoInstrucao == null) {
                break missingId;
            }

            return new ActivityInformacoesBinding((ConstraintLayout) rootView, btnSalvar,
                    constraintLayoutUser, editNome, editUsuario, editarImagem, imagemEditar,
                    imgFechar, nestedScrollView, textoInstrucao);
        }
        // Reached only through a break, and id still holds the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private static void modded_by_rodrigo_method_275() {}

}
