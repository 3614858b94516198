/*
 * Gives typed access to the views of the activity_configuracoes layout, so callers look each view
 * up once rather than calling findViewById repeatedly. A caller either inflates the layout with
 * one of the inflate overloads, which hand the new root to bind, or passes an already inflated
 * root straight to bind. bind looks up every required child by ID in a fixed order and calls the
 * private constructor only when all of them are found, so each public field is set once and is
 * never null afterwards. The first missing ID stops the process with a NullPointerException that
 * names it. getRoot returns the root as a LinearLayout.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

/**
 * Every field is final and assigned once in the private constructor, so an instance stays tied to
 * the one root it was built from; to bind a different root, call bind again and use the new
 * instance.
 */
public final class ActivityConfiguracoesBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. bind's cast guarantees this really is a
     * LinearLayout, which lets getRoot narrow its return type from View so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView editarPerfil;

    @NonNull
    public final AppCompatTextView gAssinatura;

    @NonNull
    public final ImageView icone;

    @NonNull
    public final AppCompatTextView instagram;

    /**
     * This reference is a RelativeLayout container, not a text view, so callers get the whole
     * container rather than a single text element inside it.
     */
    @NonNull
    public final RelativeLayout linearLayoutCleaCache;

    @NonNull
    public final AppCompatTextView linearLayoutPolicyPrivacy;

    /**
     * Field names are the layout IDs in camel case with underscores dropped: ll_termos becomes
     * llTermos and tv_Apps becomes tvApps. Search the layout XML by the underscored form.
     */
    @NonNull
    public final AppCompatTextView llTermos;

    @NonNull
    public final AppCompatTextView llZeegb;

    @NonNull
    public final AppCompatTextView removerConta;

    @NonNull
    public final AppCompatTextView sairConta;

    @NonNull
    public final TextView textViewCacheValue;

    @NonNull
    public final TextView tituloCache;

    @NonNull
    public final TextView titulomensal;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvApps;

    @NonNull
    public final AppCompatTextView tvFeedback;

    @NonNull
    public final AppCompatTextView tvIdioma;

    @NonNull
    public final AppCompatTextView tvInfo;

    /**
     * Like linearLayoutCleaCache, this is a container: the view with ID tv_pro is read as a
     * LinearLayout, not a text view.
     */
    @NonNull
    public final LinearLayout tvPro;

    @NonNull
    public final TextView txtPerfil;

    @NonNull
    public final AppCompatTextView txtVersao;

    @NonNull
    public final AppCompatTextView whatsapp;

    /**
     * Private, so the only way to get an instance is bind, which passes in only views it has
     * already checked for null. The parameter order must match the call at the end of bind;
     * because many parameters share the type AppCompatTextView, swapping two of them would still
     * compile and would bind the wrong views.
     */
    private ActivityConfiguracoesBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView editarPerfil, @NonNull AppCompatTextView gAssinatura,
            @NonNull ImageView icone, @NonNull AppCompatTextView instagram,
            @NonNull RelativeLayout linearLayoutCleaCache,
            @NonNull AppCompatTextView linearLayoutPolicyPrivacy, @NonNull AppCompatTextView llTermos,
            @NonNull AppCompatTextView llZeegb, @NonNull AppCompatTextView removerConta,
            @NonNull AppCompatTextView sairConta, @NonNull TextView textViewCacheValue,
            @NonNull TextView tituloCache, @NonNull TextView titulomensal,
            @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvApps,
            @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvIdioma,
            @NonNull AppCompatTextView tvInfo, @NonNull LinearLayout tvPro,
            @NonNull TextView txtPerfil, @NonNull AppCompatTextView txtVersao,
            @NonNull AppCompatTextView whatsapp) {
        this.rootView = rootView;
        this.editarPerfil = editarPerfil;
        this.gAssinatura = gAssinatura;
        this.icone = icone;
        this.instagram = instagram;
        this.linearLayoutCleaCache = linearLayoutCleaCache;
        this.linearLayoutPolicyPrivacy = linearLayoutPolicyPrivacy;
        this.llTermos = llTermos;
        this.llZeegb = llZeegb;
        this.removerConta = removerConta;
        this.sairConta = sairConta;
        this.textViewCacheValue = textViewCacheValue;
        this.tituloCache = tituloCache;
        this.titulomensal = titulomensal;
        this.toolbar = toolbar;
        this.tvApps = tvApps;
        this.tvFeedback = tvFeedback;
        this.tvIdioma = tvIdioma;
        this.tvInfo = tvInfo;
        this.tvPro = tvPro;
        this.txtPerfil = txtPerfil;
        this.txtVersao = txtVersao;
        this.whatsapp = whatsapp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's own layout_ attributes then have no parent to generate
     * layout params from, and the root is left unattached.
     */
    @NonNull
    public static ActivityConfiguracoesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfiguracoesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, so that the
        // inflated root, not the parent, is what gets returned and bound. A non-null parent is
        // still used here to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_configuracoes, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing, the exception is thrown after the
        // root has already been added to the parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated root. ViewBindings.findChildViewById searches only below
     * rootView, so the root's own ID never satisfies a lookup. The root must be a LinearLayout, or
     * the cast at the end throws ClassCastException after every lookup has succeeded.
     */
    @NonNull
    public static ActivityConfiguracoesBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // The labeled block lets each failed lookup jump with a single break to the error code
        // after it, and id still holds the ID that was just tried. The block ends in a return, so
        // the error code runs only after a break.
        missingId: {
            id = R.id.editarPerfil;
            // Each result is assigned to a variable of the expected view class. A view with this
            // ID but of another class therefore fails here with ClassCastException, not with the
            // missing-view error.
            AppCompatTextView editarPerfil = ViewBindings.findChildViewById(rootView, id);
            if (editarPerfil == null) {
                break missingId;
            }

            id = R.id.gAssinatura;
            AppCompatTextView gAssinatura = ViewBindings.findChildViewById(rootView, id);
            if (gAssinatura == null) {
                break missingId;
            }

            id = R.id.icone;
            ImageView icone = ViewBindings.findChildViewById(rootView, id);
            if (icone == null) {
                break missingId;
            }

            id = R.id.instagram;
            AppCompatTextView instagram = ViewBindings.findChildViewById(rootView, id);
            if (instagram == null) {
                break missingId;
            }

            id = R.id.linearLayoutCleaCache;
            RelativeLayout linearLayoutCleaCache = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCleaCache == null) {
                break missingId;
            }

            id = R.id.linearLayoutPolicyPrivacy;
            AppCompatTextView linearLayoutPolicyPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutPolicyPrivacy == null) {
                break missingId;
            }

            id = R.id.ll_termos;
            AppCompatTextView llTermos = ViewBindings.findChildViewById(rootView, id);
            if (llTermos == null) {
                break missingId;
            }

            id = R.id.ll_zeegb;
            AppCompatTextView llZeegb = ViewBindings.findChildViewById(rootView, id);
            if (llZeegb == null) {
                break missingId;
            }

            id = R.id.removerConta;
            AppCompatTextView removerConta = ViewBindings.findChildViewById(rootView, id);
            if (removerConta == null) {
                break missingId;
            }

            id = R.id.sairConta;
            AppCompatTextView sairConta = ViewBindings.findChildViewById(rootView, id);
            if (sairConta == null) {
                break missingId;
            }

            id = R.id.textViewCacheValue;
            TextView textViewCacheValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewCacheValue == null) {
                break missingId;
            }

            id = R.id.tituloCache;
            TextView tituloCache = ViewBindings.findChildViewById(rootView, id);
            if (tituloCache == null) {
                break missingId;
            }

            id = R.id.titulomensal;
            TextView titulomensal = ViewBindings.findChildViewById(rootView, id);
            if (titulomensal == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_Apps;
            AppCompatTextView tvApps = ViewBindings.findChildViewById(rootView, id);
            if (tvApps == null) {
                break missingId;
            }

            id = R.id.tvFeedback;
            AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_idioma;
            AppCompatTextView tvIdioma = ViewBindings.findChildViewById(rootView, id);
            if (tvIdioma == null) {
                break missingId;
            }

            id = R.id.tv_info;
            AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_pro;
            LinearLayout tvPro = ViewBindings.findChildViewById(rootView, id);
            if (tvPro == null) {
                break missingId;
            }

            id = R.id.txtPerfil;
            TextView txtPerfil = ViewBindings.findChildViewById(rootView, id);
            if (txtPerfil == null) {
                break missingId;
            }

            id = R.id.txtVersao;
            AppCompatTextView txtVersao = ViewBindings.findChildViewById(rootView, id);
            if (txtVersao == null) {
                break missingId;
            }

            id = R.id.whatsapp;
            AppCompatTextView whatsapp = ViewBindings.findChildViewById(rootView, id);
            if (whatsapp == null) {
                break missingId;
            }

            // Reached only when all 22 lookups have returned non-null views.
            return new ActivityConfiguracoesBinding((LinearLayout) rootView, editarPerfil,
                    gAssinatura, icone, instagram, linearLayoutCleaCache, linearLayoutPolicyPrivacy,
                    llTermos, llZeegb, removerConta, sairConta, textViewCacheValue, tituloCache,
                    titulomensal, toolbar, tvApps, tvFeedback, tvIdioma, tvInfo, tvPro, txtPerfil,
                    txtVersao, whatsapp);
        }
        // Only the first missing view in lookup order is reported. If both tv_Apps and whatsapp
        // were absent, id would hold R.id.tv_Apps, and the message would be the prefix followed by
        // the full resource name in package:id/tv_Apps form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
