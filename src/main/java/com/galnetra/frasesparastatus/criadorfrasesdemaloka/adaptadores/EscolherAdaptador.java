/*
 * Fills a staggered grid of template cards, with an upgrade banner first for users who are not
 * pro, and sends a tap to the right editor screen. Every card image is loaded with Glide, and once
 * it arrives the card is resized to the image's aspect ratio. A tap logs the chosen title to
 * analytics and opens an editor, passing the phrase under "frase". Four templates are locked for
 * non-pro users behind a dialog that offers a rewarded ad or the purchase screen. Item type, item
 * count and the bind offset all read the pro flag from Preferencias on each call, so the row
 * positions depend on that flag.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BannerProBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemEstiloBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Estilo;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.RecompensaManager;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarBordadoActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarCentroActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarCorActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarEsquerdaActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarForteActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarIOSActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarLembreteActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarMemeActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarMinimalistaActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarSimplesActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarStrokeActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarWPActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.CriarWaveActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.IABActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EscolherAdaptador
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list whose items are cast to Estilo on bind. It may be null, and getItemCount handles
     * that case.
     */
    private List listaCategorias;
    private final Activity activity;
    private final Preferencias preferencias;
    private final FirebaseAnalytics firebaseAnalytics;
    private final RecompensaManager recompensaManager;
    /**
     * Phrase passed to every editor screen under the "frase" extra.
     */
    private final String frase;

    private boolean recebeu = false;

    /**
     * Titles here are matched exactly and case-sensitively, and they open their editor with no pro
     * check. For example, "forte" matches but "Forte" does not, so "Forte" falls to the switch
     * below and opens CriarActivity.
     */
    private static final Map ACTIVITY_MAP = new HashMap() {{
        put("Criador Maloka", CriarActivity.class);
        put("WhatsApp", CriarWPActivity.class);
        put("Simple", CriarSimplesActivity.class);
        put("Twitter", CriarCorActivity.class);
        put("Aviso", CriarMemeActivity.class);
        put("Minimalista", CriarMinimalistaActivity.class);
        put("Lembrete", CriarLembreteActivity.class);
        put("forte", CriarForteActivity.class);
        put("STROKE", CriarStrokeActivity.class);
        put("Bordado", CriarBordadoActivity.class);
    }};

    /**
     * The reward manager keeps the Activity, while Preferencias and analytics are built from the
     * application context.
     */
    public EscolherAdaptador(List listaCategorias, Activity activity, String frase) {
        this.listaCategorias = listaCategorias;
        this.activity = activity;
        this.frase = frase;
        this.preferencias = new Preferencias(activity.getApplicationContext());
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(activity.getApplicationContext());
        this.recompensaManager = new RecompensaManager(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    /**
     * Replaces the list and redraws every row. Calling this is also how the banner row gets
     * updated after the pro status changes.
     */
    public void setEstilos(List listaCategorias) {
        this.listaCategorias = listaCategorias;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 (banner) applies only to position 0 when the user is not pro. Every other row is
        // type 1 (card).
        return !preferencias.eProE() && position == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 0) {
            BannerProBinding binding = BannerProBinding.inflate(inflater, parent, false);
            return new HeaderHolder(binding);
        } else {
            ItemEstiloBinding binding = ItemEstiloBinding.inflate(inflater, parent, false);
            return new CategoriasHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the position instead of being read from the holder, so
        // it relies on the pro flag being unchanged since the holder was created.
        if (getItemViewType(position) == 0) {
            var headerHolder = (HeaderHolder) holder;
            // The cast needs the RecyclerView to use a StaggeredGridLayoutManager. Setting full
            // span makes the banner cover all columns.
            var layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);

            // Both the whole banner and its button open the purchase screen.
            holder.itemView.setOnClickListener(v -> this.activity.startActivity(new Intent(this.activity, IABActivity.class)));
            headerHolder.bannerProBinding.btnVerPlanos.setOnClickListener(v -> this.activity.startActivity(new Intent(this.activity, IABActivity.class)));
        } else {
            // Skips the banner slot. For example, for a non-pro user, position 3 binds list item
            // 2.
            int index = !preferencias.eProE() ? position - 1 : position;

            // If the index is out of range, the holder is left unbound, so it keeps whatever a
            // recycled view last showed.
            if (index >= 0 && index < this.listaCategorias.size()) {
                Estilo categorias = (Estilo) this.listaCategorias.get(index);

                var categoriasHolder = (CategoriasHolder) holder;

                // The placeholder is shown while loading and ic_erro if loading fails. The
                // listener adjusts the card's ratio when the image is ready.
                Glide.with(this.activity.getApplicationContext())
                        .load(categorias.getImagem())
                        .placeholder(Ajuda.getShimmerPlaceholder(this.activity))
                        .error(R.drawable.ic_erro)
                        .listener(new GlideImageListener(categoriasHolder))
                        .into(categoriasHolder.binding.img);

                configurarImgPremium(categoriasHolder, categorias);

                // Only the title is captured, and routing is decided from it when the card is
                // tapped.
                categoriasHolder.itemView.setOnClickListener(v -> acaoFragmento(categorias.getTitulo()));
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 styles for a non-pro user gives 6 rows. A null list gives just the
        // banner, or 0 rows for a pro user.
        return this.listaCategorias != null ?
                this.listaCategorias.size() + (preferencias.eProE() ? 0 : 1) :
                preferencias.eProE() ? 0 : 1;
    }

    /**
     * The premium badge shows only for non-pro users on the four locked titles. The titles are
     * compared without regard to case, matching the uppercase switch in acaoFragmento.
     */
    private void configurarImgPremium(CategoriasHolder holder, Estilo cat) {
        final boolean userPro = preferencias.eProE();
        String titulo = cat.getTitulo();

        if (!userPro) {
            if (titulo.equalsIgnoreCase("IOS")
                    || titulo.equalsIgnoreCase("ESQUERDA")
                    || titulo.equalsIgnoreCase("CENTRO")
                    || titulo.equalsIgnoreCase("WAVE")) {
                holder.binding.imgPremium.setVisibility(View.VISIBLE);
            } else {
                holder.binding.imgPremium.setVisibility(View.GONE);
            }
        } else {
            holder.binding.imgPremium.setVisibility(View.GONE);
        }
    }

    // --- LÓGICA DE NAVEGAÇÃO E PAGAMENTO ---
    private void acaoFragmento(String template) {
        // The same bundle is reused later for the reward event, so both events carry the template
        // title.
        Bundle bundle = new Bundle();
        bundle.putString("template_escolhido", template);
        this.firebaseAnalytics.logEvent("selecionou_template", bundle);

        Intent intent;

        // Tenta abrir a activity do template diretamente, sem cair no fluxo de pagamento
        if (ACTIVITY_MAP.containsKey(template)) {
            // The class comes from the map, and the shared code at the end adds the phrase and
            // starts the screen.
            intent = new Intent(this.activity.getApplicationContext(),
                    (Class<?>) ACTIVITY_MAP.get(template));
        } else {
            // Locale.ROOT keeps the uppercasing independent of the device locale, so for example a
            // Turkish locale cannot change "ios" into something other than "IOS".
            switch (template.toUpperCase(Locale.ROOT)) {
                case "IOS":
                case "ESQUERDA":
                case "CENTRO":
                case "WAVE":
                    // A pro user goes straight to the matching editor through resolveActivity.
                    if (preferencias.eProE()) {
                        Class<?> target = preferencias.eProE() ? resolveActivity(template) : IABActivity.class;
                        intent = new Intent(this.activity.getApplicationContext(), target);
                    } else {
                        // Fluxo de pagamento apenas para IOS/ESQUERDA/CENTRO/WAVE
                        var activity = this.activity;

                        // The ad starts loading before the dialog opens, which gives it time to be
                        // ready by the time the user taps to watch.
                        recompensaManager.loadAd();

                        new MaterialAlertDialogBuilder(activity, R.style.RoundedAlertDialog)
                                .setTitle(this.activity.getString(R.string.btn_quero_desbloquear))
                                .setMessage(this.activity.getString(R.string.premio))
                                .setPositiveButton(this.activity.getString(R.string.assistir), (dialog, which) -> {
                                    // The first callback runs when the reward is earned: it logs
                                    // the event and opens the unlocked editor with the phrase and
                                    // the same pop animation. The second callback shows a toast
                                    // when no ad could be shown.
                                    recompensaManager.showAd(
                                            () -> {
                                                this.firebaseAnalytics.logEvent("viu_anuncio_premiado", bundle);
                                                // The intent is built from the Activity, not the
                                                // application context as in the other paths.
                                                Intent intentPremiado = new Intent(activity, resolveActivity(template.toUpperCase(Locale.ROOT)))
                                                        .putExtra("frase", this.frase);
                                                activity.startActivity(intentPremiado);
                                                activity.overridePendingTransition(R.anim.pop_in, R.anim.pop_out);
                                            },
                                            () -> {
                                                Ajuda.showToast(activity, R.string.msg_anuncio_nao_carregou);
                                            }
                                    );
                                })
                                .setNeutralButton(this.activity.getString(R.string.txt_detalhes), (dialog, which) -> {
                                    // "Details" leads to the purchase screen instead of the ad.
                                    activity.startActivity(new Intent(activity, IABActivity.class));
                                })
                                .setNegativeButton(R.string.txt_cancelar, null)
                                .create()
                                .show();
                        // Navigation on this path happens later, from the dialog callbacks. No
                        // intent has been built here, so the shared start code below must not run.
                        return;
                    }
                    break;
                default:
                    // Any title that is neither in the map nor one of the four locked ones opens
                    // the generic editor.
                    intent = new Intent(this.activity.getApplicationContext(), CriarActivity.class);
                    break;
            }
        }

        // Shared ending for every path that built an intent directly.
        intent.putExtra("frase", this.frase);
        activity.startActivity(intent);
        // Called right after startActivity so the pop animations replace the default transition.
        activity.overridePendingTransition(R.anim.pop_in, R.anim.pop_out);
    }


    /**
     * Maps the four locked titles to their editors, and anything else to CriarActivity.
     * Uppercasing here means callers may pass the title in any case.
     */
    private Class resolveActivity(String template) {
        switch (template.toUpperCase(Locale.ROOT)) {
            case "IOS":
                return CriarIOSActivity.class;
            case "ESQUERDA":
                return CriarEsquerdaActivity.class;
            case "CENTRO":
                return CriarCentroActivity.class;
            case "WAVE":
                return CriarWaveActivity.class;
            default:
                return CriarActivity.class;
        }
    }

    /**
     * Keeps the banner binding so bind can reach the "see plans" button.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        private BannerProBinding bannerProBinding;
        HeaderHolder(@NonNull BannerProBinding bannerProBinding) {
            super(bannerProBinding.getRoot());
            this.bannerProBinding = bannerProBinding;
        }
    }

    /**
     * Keeps the card binding used by the Glide load, the premium badge and the listener.
     */
    static class CategoriasHolder
        extends RecyclerView.ViewHolder {
        private final ItemEstiloBinding binding;

        CategoriasHolder(@NonNull ItemEstiloBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the holder that was bound when the load started, so the resize is applied to that
     * card's image view.
     */
    private static class GlideImageListener
        implements RequestListener<Drawable> {
        private final CategoriasHolder holder;

        GlideImageListener(CategoriasHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
            // Width divided by height. For example, a 600×900 image gives 0.666…, which is
            // formatted below as "0.67".
            float aspectRatio = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();

            var params = (ConstraintLayout.LayoutParams) holder.binding.img.getLayoutParams();
            // Locale.US forces a dot as the decimal separator whatever the device locale, since
            // ConstraintLayout parses this ratio string.
            params.dimensionRatio = String.format(Locale.US, "%.2f", aspectRatio);
            holder.binding.img.setLayoutParams(params);
            // Returning false lets Glide set the image on the view itself after the ratio change.
            return false; // deixa o Glide continuar o processo visual normalmente
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false lets Glide show the error drawable set up in onBindViewHolder.
            return false;
        }
    }
}
