/*
 * Binds the activity_reportar layout into final fields: a LinearLayout root with a toolbar, two
 * text views, a text input and two buttons. Either inflate overload inflates the layout and calls
 * bind. bind finds the six child views in order and, at the first one absent, throws a
 * NullPointerException naming its id. The root LinearLayout is returned by getRoot and is also
 * exposed as layoutReportarBug.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public final class ActivityReportarBinding implements ViewBinding {

    @NonNull
    public final MaterialButton btnCancelarBug;

    @NonNull
    public final MaterialButton btnEnviarBug;

    @NonNull
    public final TextInputEditText editMensagem;

    /**
     * The same object as the root; it is filled by a cast in bind, not by a search.
     */
    @NonNull
    public final LinearLayout layoutReportarBug;

    @NonNull
    public final AppCompatTextView textInstrucoes;

    @NonNull
    public final AppCompatTextView textSubtitulo;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    private ActivityReportarBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnCancelarBug, @NonNull MaterialButton btnEnviarBug,
            @NonNull TextInputEditText editMensagem, @NonNull LinearLayout layoutReportarBug,
            @NonNull AppCompatTextView textInstrucoes, @NonNull AppCompatTextView textSubtitulo,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnCancelarBug = btnCancelarBug;
        this.btnEnviarBug = btnEnviarBug;
        this.editMensagem = editMensagem;
        this.layoutReportarBug = layoutReportarBug;
        this.textInstrucoes = textInstrucoes;
        this.textSubtitulo = textSubtitulo;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root, and the parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.activity_reportar, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The first failure wins. If editMensagem is absent, id equals R.id.editMensagem when the
        // block is left, and textInstrucoes, textSubtitulo and toolbar are not checked.
        missingId: {
            id = R.id.btnCancelarBug;
            MaterialButton btnCancelarBug = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelarBug == null) {
                break missingId;
            }

            id = R.id.btnEnviarBug;
            MaterialButton btnEnviarBug = ViewBindings.findChildViewById(rootView, id);
            if (btnEnviarBug == null) {
                break missingId;
            }

            id = R.id.editMensagem;
            TextInputEditText editMensagem = ViewBindings.findChildViewById(rootView, id);
            if (editMensagem == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root is cast directly. A root
            // that is not a LinearLayout throws ClassCastException.
            LinearLayout layoutReportarBug = (LinearLayout) rootView;

            id = R.id.textInstrucoes;
            AppCompatTextView textInstrucoes = ViewBindings.findChildViewById(rootView, id);
            if (textInstrucoes == null) {
                break missingId;
            }

            id = R.id.textSubtitulo;
            AppCompatTextView textSubtitulo = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitulo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityReportarBinding((LinearLayout) rootView, btnCancelarBug, btnEnviarBug,
                    editMensagem, layoutReportarBug, textInstrucoes, textSubtitulo, toolbar);
        }
        // Runs only after a break, with id holding the failed lookup, which getResourceName turns
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private static void modded_by_rodrigo_method_278() {}

}
