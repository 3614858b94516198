/*
 * Holds typed references to the views of the activity_imagem layout, so callers reach them without
 * doing their own lookups. A caller gets an instance from either inflate overload, which inflates
 * the layout and hands the tree to bind, or by calling bind on a tree it already has. bind looks
 * up each child view by id in a fixed order. At the first view that is absent it throws a
 * NullPointerException naming that id, so an instance exists only when every field is non-null.
 * The root LinearLayout is returned by getRoot and is also exposed as relativeLayoutMain.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.like.LikeButton;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.SeeMoreTextView;

/**
 * Instances do not change after creation: every field is final and set once by the private
 * constructor, and only bind calls that constructor.
 */
public final class ActivityImagemBinding implements ViewBinding {

    @NonNull
    public final LikeButton btnCurtir;

    @NonNull
    public final AppCompatImageView btnMenu;

    @NonNull
    public final AppCompatImageView btnReportar;

    @NonNull
    public final MaterialButton btnSeguir;

    @NonNull
    public final MaterialDivider divider2;

    @NonNull
    public final AppCompatImageView imgBaixar;

    @NonNull
    public final ConstraintLayout imgMenu;

    @NonNull
    public final AppCompatImageView imgVerificado;

    @NonNull
    public final ShapeableImageView photoImageView;

    /**
     * This is the same object as relativeLayoutMain. It is kept private and handed out through
     * getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is not a child lookup. bind fills it by casting the root view itself, because the child
     * search never matches the root.
     */
    @NonNull
    public final LinearLayout relativeLayoutMain;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvData;

    @NonNull
    public final SeeMoreTextView tvDescricao;

    @NonNull
    public final AppCompatTextView tvDownloads;

    @NonNull
    public final AppCompatTextView tvUsarTemplate;

    @NonNull
    public final AppCompatTextView tvVisualizacoes;

    @NonNull
    public final TextView txtCurtidas;

    @NonNull
    public final ShapeableImageView userImageView;

    @NonNull
    public final AppCompatTextView userTextView;

    /**
     * Stores the views that bind has already found and checked; it does no lookups or null checks
     * of its own.
     */
    private ActivityImagemBinding(@NonNull LinearLayout rootView, @NonNull LikeButton btnCurtir,
            @NonNull AppCompatImageView btnMenu, @NonNull AppCompatImageView btnReportar,
            @NonNull MaterialButton btnSeguir, @NonNull MaterialDivider divider2,
            @NonNull AppCompatImageView imgBaixar, @NonNull ConstraintLayout imgMenu,
            @NonNull AppCompatImageView imgVerificado, @NonNull ShapeableImageView photoImageView,
            @NonNull LinearLayout relativeLayoutMain, @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatTextView tvData, @NonNull SeeMoreTextView tvDescricao,
            @NonNull AppCompatTextView tvDownloads, @NonNull AppCompatTextView tvUsarTemplate,
            @NonNull AppCompatTextView tvVisualizacoes, @NonNull TextView txtCurtidas,
            @NonNull ShapeableImageView userImageView, @NonNull AppCompatTextView userTextView) {
        this.rootView = rootView;
        this.btnCurtir = btnCurtir;
        this.btnMenu = btnMenu;
        this.btnReportar = btnReportar;
        this.btnSeguir = btnSeguir;
        this.divider2 = divider2;
        this.imgBaixar = imgBaixar;
        this.imgMenu = imgMenu;
        this.imgVerificado = imgVerificado;
        this.photoImageView = photoImageView;
        this.relativeLayoutMain = relativeLayoutMain;
        this.toolbar = toolbar;
        this.tvData = tvData;
        this.tvDescricao = tvDescricao;
        this.tvDownloads = tvDownloads;
        this.tvUsarTemplate = tvUsarTemplate;
        this.tvVisualizacoes = tvVisualizacoes;
        this.txtCurtidas = txtCurtidas;
        this.userImageView = userImageView;
        this.userTextView = userTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    @NonNull
    public static ActivityImagemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the call returns the layout's
        // own root rather than parent, and bind receives the right view. Attaching is done by hand
        // on the next lines, and parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_imagem, parent, false);
        // Precondition: if attachToParent is true, parent must be non-null, otherwise addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayout holding all these ids, not only on one
     * made by inflate. A root of another type makes the casts throw ClassCastException.
     */
    @NonNull
    public static ActivityImagemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // When every lookup succeeds, control reaches the return inside this block. break
        // missingId skips that return and lands on the throw below, with id holding the failing
        // lookup. Example: if btnCurtir is found but btnMenu is not, id is R.id.btnMenu when the
        // block is left, so the message names btnMenu and no later id is checked.
        missingId: {
            id = R.id.btnCurtir;
            // findChildViewById searches the descendants of rootView. The assignment casts
            // whatever view carries the id, so a view of another type throws ClassCastException
            // here instead of yielding null.
            LikeButton btnCurtir = ViewBindings.findChildViewById(rootView, id);
            if (btnCurtir == null) {
                break missingId;
            }

            id = R.id.btnMenu;
            AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnMenu == null) {
                break missingId;
            }

            id = R.id.btnReportar;
            AppCompatImageView btnReportar = ViewBindings.findChildViewById(rootView, id);
            if (btnReportar == null) {
                break missingId;
            }

            id = R.id.btnSeguir;
            MaterialButton btnSeguir = ViewBindings.findChildViewById(rootView, id);
            if (btnSeguir == null) {
                break missingId;
            }

            id = R.id.divider2;
            MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.imgBaixar;
            AppCompatImageView imgBaixar = ViewBindings.findChildViewById(rootView, id);
            if (imgBaixar == null) {
                break missingId;
            }

            id = R.id.imgMenu;
            ConstraintLayout imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.imgVerificado;
            AppCompatImageView imgVerificado = ViewBindings.findChildViewById(rootView, id);
            if (imgVerificado == null) {
                break missingId;
            }

            id = R.id.photoImageView;
            ShapeableImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
            if (photoImageView == null) {
                break missingId;
            }

            // Taken directly from rootView rather than looked up, so it cannot be missing. It is
            // the same object passed as the root in the constructor call below.
            LinearLayout relativeLayoutMain = (LinearLayout) rootView;

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvData;
            AppCompatTextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tvDescricao;
            SeeMoreTextView tvDescricao = ViewBindings.findChildViewById(rootView, id);
            if (tvDescricao == null) {
                break missingId;
            }

            id = R.id.tvDownloads;
            AppCompatTextView tvDownloads = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloads == null) {
                break missingId;
            }

            id = R.id.tvUsarTemplate;
            AppCompatTextView tvUsarTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tvUsarTemplate == null) {
                break missingId;
            }

            id = R.id.tvVisualizacoes;
            AppCompatTextView tvVisualizacoes = ViewBindings.findChildViewById(rootView, id);
            if (tvVisualizacoes == null) {
                break missingId;
            }

            id = R.id.txtCurtidas;
            TextView txtCurtidas = ViewBindings.findChildViewById(rootView, id);
            if (txtCurtidas == null) {
                break missingId;
            }

            // The layout id is spelled user_imageView while the field is userImageView, and the
            // lookup must use the layout's spelling; the same holds for user_textView below.
            id = R.id.user_imageView;
            ShapeableImageView userImageView = ViewBindings.findChildViewById(rootView, id);
            if (userImageView == null) {
                break missingId;
            }

            id = R.id.user_textView;
            AppCompatTextView userTextView = ViewBindings.findChildViewById(rootView, id);
            if (userTextView == null) {
                break missingId;
            }

            return new ActivityImagemBinding((LinearLayout) rootView, btnCurtir, btnMenu,
                    btnReportar, btnSeguir, divider2, imgBaixar, imgMenu, imgVerificado,
                    photoImageView, relativeLayoutMain, toolbar, tvData, tvDescricao, tvDownloads,
                    tvUsarTemplate, tvVisualizacoes, txtCurtidas, userImageView, userTextView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, so callers of bind or inflate never see a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private static void modded_by_rodrigo_method_274() {}

}
