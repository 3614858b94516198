/*
 * Shows a scrolling feed of Imagem posts and, for users who are not Pro, puts native ad rows at
 * every fourth position; each post's actions go to the REST service built by apiClient.
 * getItemViewType picks the row kind for a position, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder either fills an ad from nativeAds or loads the post's picture,
 * avatar, counters, badges and listeners. The listeners call helper methods: likes go through
 * executeLikeApiCall, the overflow menu leads to Report/addReport or a delete request, the
 * download button to selectOperation, and taps to verImagem or to a creator or profile Activity.
 * Liked image ids are shared state: they are read from Preferencias once at construction, changed
 * by the like listener and written back under "liked_set" after each change. statusList is changed
 * in place by updateList, by failed image loads and by successful deletes, so every position
 * lookup depends on the list's current contents.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerDrawable;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.ImagensDiffCallback;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetReportarBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemImagemBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiValue;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Imagem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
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
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.EntrarActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.IABActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.ImagemActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.UsuarioActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the raw RecyclerView.ViewHolder type so that ad rows and post rows can come from one
 * adapter; each binding step casts to the concrete holder it expects.
 */
public class ImagensAdaptador extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the context for intents, dialogs, resources and transition animations, so the
     * adapter must not outlive this Activity.
     */
    final Activity activity;
    /**
     * Raw list of Imagem objects whose indices are the adapter positions; getItemCount returns its
     * size, so ad rows are counted inside it and not added on top of it.
     */
    private final List statusList;
    /**
     * String forms of the image ids liked on this device, copied into a new HashSet so that the
     * like listener can add and remove ids and then write the whole set back.
     */
    private final Set likedIds;
    // Instanciando a API
    apiRest service = apiClient.getClient().create(apiRest.class);
    /**
     * Supplies the login state (LOGGED, ID_USER, TOKEN_USER), the Pro check eProE, the liked set
     * and the per-image share flags that the binding code reads.
     */
    final Preferencias prf;
    /**
     * Stays null until setNativeAds is called; while it is null, ad rows are inflated but no ad is
     * bound into them.
     */
    private List nativeAds;
    /**
     * Holds the progress dialog of the delete flow as a field so that the asynchronous delete
     * callbacks can dismiss it later.
     */
    private ProgressDialog register_progress;

    // Conjunto de IDs de templates que são considerados premium
    public static final Set premiumTemplates = new HashSet<>(Arrays.asList("esquerda", "ios", "centro","wave"));

    // Mapa para associar o ID do template à sua respectiva Activity
    public static final Map activityMap = new HashMap<>();

    // Bloco de inicialização estática para popular o mapa de activities
    static {
        // Keys are the modelo strings stored on Imagem; the "use template" click looks up the key
        // here and falls back to CriarActivity for an unknown key, after premium keys have first
        // been sent to IABActivity for non-Pro users.
        activityMap.put("padrao", CriarActivity.class);
        activityMap.put("bordado", CriarBordadoActivity.class);
        activityMap.put("centro", CriarCentroActivity.class);
        activityMap.put("cor", CriarCorActivity.class);
        activityMap.put("esquerda", CriarEsquerdaActivity.class);
        activityMap.put("forte", CriarForteActivity.class);
        activityMap.put("ios", CriarIOSActivity.class);
        activityMap.put("lembrete", CriarLembreteActivity.class);
        activityMap.put("meme", CriarMemeActivity.class);
        activityMap.put("minimalista", CriarMinimalistaActivity.class);
        activityMap.put("simples", CriarSimplesActivity.class);
        activityMap.put("stroke", CriarStrokeActivity.class);
        activityMap.put("wp", CriarWPActivity.class);
        activityMap.put("wave", CriarWaveActivity.class);
    }

    /**
     * Replaces the ad list and rebinds every row, so ad rows that are already on screen get their
     * ads; passing null leaves those rows without an ad.
     */
    public void setNativeAds(List nativeAds) {
        this.nativeAds = nativeAds;
        notifyDataSetChanged();
    }

    /**
     * The caller's list is stored by reference and not copied, so every removal and every
     * updateList call also changes the list the caller holds.
     */
    public ImagensAdaptador(List statusList, Activity activity) {
        this.statusList = statusList;
        this.activity = activity;
        this.prf = new Preferencias(activity.getApplicationContext());
        // The liked set is read only here; a change to "liked_set" made elsewhere after
        // construction is not seen by this adapter.
        this.likedIds = new HashSet<>(prf.getStringSet("liked_set", Collections.emptySet()));
    }

    // Holder vazio, sem view associada
    public static class EmptyHolder extends RecyclerView.ViewHolder {
        protected EmptyHolder() {
            super(null);
        }
    }

    /**
     * Opens a bottom sheet whose dropdown lists the report reasons; choosing a reason sends it at
     * once through addReport, which closes the sheet when the request ends, and textView3 closes
     * the sheet without sending anything.
     */
    private void Report(int id) {

        BottomSheetDialog rateDialog = new BottomSheetDialog(activity, R.style.AppModalStyle);
        BottomsheetReportarBinding editDialogBinding = BottomsheetReportarBinding.inflate(activity.getLayoutInflater());
        rateDialog.setContentView(editDialogBinding.getRoot());
        editDialogBinding.textView3.setOnClickListener((view) -> {
            rateDialog.cancel();
        });

        // The list starts empty and is attached before it is filled; the notifyDataSetChanged call
        // below makes the dropdown show the reasons added afterwards.
        List list = new ArrayList();
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.dropdown_menu_popup_item, list);
        editDialogBinding.editTextFeedBack.setAdapter(arrayAdapter);
        // The click lambda reads list at click time, so the index i points into the filled list of
        // reason strings.
        editDialogBinding.editTextFeedBack.setOnItemClickListener((adapterView, view, i, l) -> addReport(id, (String) list.get(i), rateDialog));

        list.addAll(Arrays.asList(this.activity.getResources().getStringArray(R.array.tipos_denuncia_temp)));
        arrayAdapter.notifyDataSetChanged();

        rateDialog.show();

    }

    /**
     * Shows a blocking progress dialog while the report is sent, and both callbacks dismiss the
     * progress and the sheet so that neither stays open after a success, an HTTP error or a
     * network failure.
     */
    private void addReport(int idImage, String report, Dialog rateDialog) {

        // This local variable hides the field with the same name, so a report in progress never
        // touches the dialog that the delete flow keeps in the field.
        ProgressDialog register_progress = ProgressDialog.show(this.activity, null, this.activity.getString(R.string.enviando_));
        service.addReport(idImage, report).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {

                // Only the HTTP status is checked (2xx means success); the response body is not
                // read.
                if (response.isSuccessful()) {
                    // Mensagem de Sucesso

                    Ajuda.showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.denuncia_feita));

                } else {
                    // Mensagem de Erro
                    Ajuda.showToast(activity.getApplicationContext(), activity.getString(R.string.erro_conexao));
                }
                register_progress.dismiss();
                rateDialog.dismiss();

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Mensagem de Erro
                register_progress.dismiss();
                rateDialog.dismiss();
                Ajuda.showToast(activity.getApplicationContext(), activity.getString(R.string.erro_conexao));

            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View type 0 gets the native-ad layout; every other value, type 1 included, gets the post
        // layout through ItemImagemBinding.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {  // Anúncio nativo
            View view = layoutInflater.inflate(R.layout.holder_admob_nativo, parent, false);
            holder = new AdmobNativeHolder(view);
        } else if (viewType == 1) {
            ItemImagemBinding views = ItemImagemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ImagensAdaptador.ImageHolder(views);

        } else {
            ItemImagemBinding views = ItemImagemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ImagensAdaptador.ImageHolder(views);
        }

        return holder;

    }

    /**
     * Holds a FrameLayout that receives a freshly inflated NativeAdView, plus a progress bar that
     * is visible while the ad view is being built.
     */
    public class AdmobNativeHolder extends RecyclerView.ViewHolder {
        private final FrameLayout frameLayout;
        private final ContentLoadingProgressBar shimmer;

        public AdmobNativeHolder(@NonNull View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.ad_frame);
            shimmer = itemView.findViewById(R.id.nativeAdLoadingProgress);
        }

        /**
         * With a null ad it only hides the progress bar and leaves the frame as it was; otherwise
         * it builds a new ad view on each bind and replaces the frame's children, so a recycled
         * holder never shows two ads at once.
         */
        public void bindAd(NativeAd nativeAd) {
            if (nativeAd == null) {
                shimmer.hide();
            } else {

                shimmer.show();
                LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                // Inflated with no parent, so the root's layout_ attributes are not applied until
                // the view is added to frameLayout below.
                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.layout_native_ad, null);
                populateUnifiedNativeAdView(nativeAd, adView);
                shimmer.hide();

                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        }

        /**
         * Registers each asset view with the NativeAdView and fills it from the ad, hiding the
         * body, call-to-action and icon views when the ad lacks those optional assets; setNativeAd
         * is called only after every asset view has been registered and filled.
         */
        private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {


            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);

            if (nativeAd.getMediaContent() != null) {
                mediaView.setMediaContent(nativeAd.getMediaContent());
            }

            // MediaView adds its own child views; any ImageView child is set to adjust its bounds
            // and center-crop, so image ads fill the media area.
            mediaView.setOnHierarchyChangeListener(
                    new ViewGroup.OnHierarchyChangeListener() {
                        @Override
                        public void onChildViewAdded(View parent, View child) {
                            if (child instanceof ImageView) {
                                ImageView imageView = (ImageView) child;
                                imageView.setAdjustViewBounds(true);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                        }

                        @Override
                        public void onChildViewRemoved(View parent, View child) {
                        }
                    });

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            // Stops the child views inside the ad from taking focus, so focus stays with the ad
            // container.
            adView.setDescendantFocusability(NativeAdView.FOCUS_BLOCK_DESCENDANTS);

            ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

            // A recycled ad view is never reused here, but each optional asset still sets its
            // visibility both ways, so the result does not depend on the layout's default
            // visibility.
            if (nativeAd.getBody() == null) {
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
            } else {
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
                ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
            } else {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
                ((MaterialButton) Objects.requireNonNull(adView.getCallToActionView())).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
            } else {
                ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                Objects.requireNonNull(adView.getIconView()).setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);

            // Runs after setNativeAd, so video callbacks are attached only once the media content
            // has been bound to the view.
            setVideoLifecycleCallbacks(nativeAd.getMediaContent());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // Reads the holder's current adapter position and not the parameter i; when the holder has
        // no position, the value is -1, getItemViewType(-1) returns 1 because -1 % 4 is -1, and
        // the bounds check below then skips binding.
        final int position = holder.getAdapterPosition();
        if (getItemViewType(position) == 1) {
            final ImageHolder imageHolder = (ImageHolder) holder;

            if (position >= 0 && position < statusList.size()) {

                final Imagem imagem = (Imagem) statusList.get(position);
                final Integer idUser = imagem.getUserid();
                final int userId = idUser.intValue();
                // The viewer's id, or -1 when logged out; for example LOGGED "true" (case ignored)
                // with ID_USER "42" gives 42, and Integer.parseInt throws if ID_USER is not a
                // number.
                final int loggedId = "TRUE".equalsIgnoreCase(prf.getString("LOGGED")) ? Integer.parseInt(prf.getString("ID_USER")) : -1;

                // The same shimmer drawable acts as the placeholder and is stopped in both the
                // failure and the success path of the listener.
                ShimmerDrawable shimmerDrawable = Ajuda.getShimmerPlaceholder(activity);

                // carrega a imagem original e ajusta a proporção do layout a ela
                Glide.with(activity.getApplicationContext())
                        .load(imagem.getOriginal())
                        .override(800, 700)
                        .listener(new RequestListener<Drawable>() {
                            // Removes the post whose image could not load, finding it by indexOf
                            // instead of by the bind-time position, because the list may have
                            // shifted before this asynchronous failure arrives; returning false
                            // lets Glide go on with its own failure handling.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                int index = statusList.indexOf(imagem);
                                if (index >= 0) {
                                    statusList.remove(index);
                                    notifyItemRemoved(index);
                                }
                                shimmerDrawable.stopShimmer();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                shimmerDrawable.stopShimmer();
                                // The width-to-height ratio of the loaded drawable, for example
                                // 800 by 400 gives 2.0; it becomes the ImageView's dimensionRatio
                                // so the row takes the picture's shape.
                                float proportion = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();

                                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageHolder.binding.imagem.getLayoutParams();
                                // Locale.US keeps a dot as the decimal separator, so the ratio
                                // string is "2.00" and not "2,00" on devices whose locale uses a
                                // comma.
                                params.dimensionRatio = String.format(Locale.US, "%.2f", proportion);
                                imageHolder.binding.imagem.setLayoutParams(params);

                                // Returning false lets Glide still set the drawable into the
                                // ImageView after the ratio has been adjusted.
                                return false;
                            }
                        })
                        .placeholder(shimmerDrawable)
                        .into(imageHolder.binding.imagem);

                // The same string form of the id is used for the entries of likedIds and
                // "liked_set", so lookups and writes match.
                final String idKey = String.valueOf(imagem.getId());
                // Logged-out viewers get an empty id and token; both like callbacks send them to
                // the login screen before these values are used.
                final boolean isUserLogged = "TRUE".equalsIgnoreCase(prf.getString("LOGGED"));
                final String idUserCurtida = isUserLogged ? prf.getString("ID_USER") : "";
                final String tokenCurtida = isUserLogged ? prf.getString("TOKEN_USER", "") : "";

                // Inicializa o estado visual CORRETAMENTE
                boolean isLikedInitially = likedIds.contains(idKey);
                // Set on every bind because holders are recycled; without it a reused row would
                // keep the liked state of the post it showed before.
                imageHolder.binding.btnCurtir.setLiked(isLikedInitially);

                // A new listener is set on each bind, replacing the one from the holder's previous
                // post, so the captured idKey and imagem always belong to the current row.
                imageHolder.binding.btnCurtir.setOnLikeListener(new OnLikeListener() {
                    @Override
                    public void liked(LikeButton likeButton) {
                        // The button has already flipped itself when this callback runs, so a
                        // logged-out viewer gets the flip undone before being sent to
                        // EntrarActivity.
                        if (!isUserLogged) {
                            likeButton.setLiked(false);
                            activity.startActivity(new Intent(activity, EntrarActivity.class));
                            return;
                        }

                        // The local set and the preferences are updated before the request is
                        // sent, so the heart stays filled whatever the server answers; the
                        // response only refreshes the counter.
                        likedIds.add(idKey);
                        // Persiste o conjunto de curtidas nas preferências
                        persistLikes();
                        // Integer.parseInt(idUserCurtida) is reached only when logged in, so the
                        // empty string used for logged-out viewers is never parsed.
                        executeLikeApiCall(service.addCurtida(imagem.getId(), Integer.parseInt(idUserCurtida), tokenCurtida), imageHolder);
                    }

                    @Override
                    public void unLiked(LikeButton likeButton) {
                        // Mirror of the like case: a logged-out viewer gets the filled state
                        // restored and is sent to login.
                        if (!isUserLogged) {
                            likeButton.setLiked(true);
                            activity.startActivity(new Intent(activity, EntrarActivity.class));
                            return;
                        }

                        likedIds.remove(idKey);
                        // Persiste o conjunto de curtidas nas preferências
                        persistLikes();
                        // The unlike request sends only the image id, unlike the like request,
                        // which also sends the user id and token.
                        executeLikeApiCall(service.imageDeleteLike(imagem.getId()), imageHolder);
                    }

                    // Método auxiliar para salvar a atualização do estado do like em SET de strings
                    private void persistLikes() {
                        // Writes the whole current set under "liked_set" each time, so the stored
                        // set always equals likedIds after any change.
                        prf.putStringSet("liked_set", likedIds);
                    }
                });

                // Asks the server about the post's author (idUser) as seen by the viewer
                // (loggedId, which is -1 when logged out).
                Call call = service.getFollowPremium(idUser, loggedId);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {

                        // The body is an ApiResponse holding name/value pairs; the loop handles
                        // the "follow" and "premium" entries independently, so their order in the
                        // response does not matter and any other names are ignored.
                        if (response.body() != null) {
                            for (int j = 0; j < ((ApiResponse) response.body()).getValues().size(); j++) {
                                if (((ApiValue) ((ApiResponse) response.body()).getValues().get(j)).getName().equals("follow")) {
                                    // On the viewer's own post the follow button is only made
                                    // transparent, whatever the follow value is.
                                    if (userId != loggedId) {
                                        // A follow value of "true" means the viewer already
                                        // follows the author, so the button is removed from the
                                        // layout.
                                        if (((ApiValue) ((ApiResponse) response.body()).getValues().get(j)).getValue().equals("true")) {
                                            imageHolder.binding.btnSeguir.setVisibility(View.GONE);
                                        } else {

                                            imageHolder.binding.btnSeguir.setVisibility(View.VISIBLE);
                                            imageHolder.binding.btnSeguir.setText(activity.getString(R.string.follow_simple));
                                            imageHolder.binding.btnSeguir.setAlpha(1f);
                                            // Login is checked again at click time and not taken
                                            // from bind time, so a viewer who logs in after the
                                            // row was bound can follow without a rebind.
                                            imageHolder.binding.btnSeguir.setOnClickListener(view -> {

                                                if ("TRUE".equalsIgnoreCase(prf.getString("LOGGED"))) {

                                                    Call callfol = service.follow(userId, Integer.parseInt(prf.getString("ID_USER")), prf.getString("TOKEN_USER"));
                                                    callfol.enqueue(new Callback() {
                                                        @Override
                                                        public void onResponse(Call call, Response response) {
                                                            if (response.isSuccessful() && response.body() != null) {
                                                                // A response code of 200 means the follow was made,
                                                                // and the button fades out; 202 restores the follow
                                                                // label with full opacity, and any other code leaves
                                                                // the button as it is.
                                                                if (((ApiResponse) response.body()).getCode().equals(200)) {

                                                                    imageHolder.binding.btnSeguir.setAlpha(0f);
                                                                    Ajuda.showToastCentro(activity, R.string.follow_ok);

                                                                } else if (((ApiResponse) response.body()).getCode().equals(202)) {

                                                                    imageHolder.binding.btnSeguir.setAlpha(1f);
                                                                    imageHolder.binding.btnSeguir.setText(activity.getString(R.string.follow_simple));

                                                                }
                                                            }

                                                        }

                                                        // A failed follow request leaves the button
                                                        // unchanged and shows nothing to the viewer.
                                                        @Override
                                                        public void onFailure(Call call, Throwable t) {/* nenhum caso definido. */}
                                                    });

                                                    // abrirá a tela de login, caso o usuário não esteja logado.
                                                } else {
                                                    Intent intent = new Intent(activity, EntrarActivity.class);
                                                    activity.startActivity(intent);
                                                }

                                            });

                                        }
                                    } else {
                                        // The viewer's own post: there is nothing to follow, so
                                        // the button is hidden by opacity only.
                                        imageHolder.binding.btnSeguir.setAlpha(0f);
                                    }
                                } else if (((ApiValue) ((ApiResponse) response.body()).getValues().get(j)).getName().equals("premium")) {
                                    // Only the exact string "true" shows the verified badge; any
                                    // other value hides it.
                                    if (((ApiValue) ((ApiResponse) response.body()).getValues().get(j)).getValue().equals("true")) {
                                        imageHolder.binding.imgVerificado.setVisibility(View.VISIBLE);
                                    } else imageHolder.binding.imgVerificado.setVisibility(View.GONE);
                                }

                            }

                        }

                    }

                    // When the lookup fails, both the follow button and the verified badge are
                    // hidden, so a recycled row does not show the previous author's state.
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // Oculta o botão de seguir e o selo de verificado.
                        imageHolder.binding.btnSeguir.setVisibility(View.GONE);
                        imageHolder.binding.imgVerificado.setVisibility(View.GONE);
                    }
                });

                // carrega a imagem do usuário e a define no imgview
                RequestBuilder<Drawable> requestBuilder = Glide.with(activity.getApplicationContext())
                        .load(((Imagem) statusList.get(position)).getUserimage())
                        .override(150, 150)
                        .placeholder(R.drawable.default_avatar);
                // The default avatar is used both while loading and on error, so a row never shows
                // an empty avatar slot or a stale one from a recycled holder.
                requestBuilder.error(R.drawable.default_avatar).into(imageHolder.binding.imgUsuario);

                // define o texto de download
                imageHolder.binding.tvDownloads.setText(Ajuda.formatLongCurtidas(imagem.getDownloads()));

                // define o texto de like (curtida)
                imageHolder.binding.txtCurtidas.setText(Ajuda.formatLongCurtidas(imagem.getLike()));

                // define o nome do usuário
                imageHolder.binding.tvUsuario.setText(imagem.getUser());

                // define a descrição da imagem
                if (imagem.getDescription().isEmpty()) {
                    // An empty description removes the text view; a null description is not
                    // checked here before isEmpty is called.
                    imageHolder.binding.tvDescricao.setVisibility(View.GONE);
                } else {
                    // Passes a limit of 50 to the expandable text view, together with the see-more
                    // and see-less labels it switches between.
                    imageHolder.binding.tvDescricao.setTextMaxLength(50);
                    imageHolder.binding.tvDescricao.setSeeMoreText(activity.getString(R.string.see_more), activity.getString(R.string.see_less));
                    imageHolder.binding.tvDescricao.setContent(imagem.getDescription());
                    imageHolder.binding.tvDescricao.setVisibility(View.VISIBLE);
                }

                // The template shortcut appears only for posts that carry a non-empty modelo.
                if (imagem.getModelo() == null || imagem.getModelo().isEmpty()) {
                    imageHolder.binding.tvUsarTemplate.setVisibility(View.GONE);
                } else {

                    imageHolder.binding.tvUsarTemplate.setVisibility(View.VISIBLE);

                    imageHolder.binding.tvUsarTemplate.setOnClickListener(view -> {

                            // For example, modelo "ios" opens IABActivity for a non-Pro viewer and
                            // CriarIOSActivity for a Pro viewer, while an unknown key such as
                            // "xyz" opens CriarActivity; the template id itself is not put on the
                            // intent.
                            String modeloId = imagem.getModelo();
                            // Templates premium sem acesso Pro levam à tela de compra
                        Class targetActivity;
                        if (premiumTemplates.contains(modeloId) && !prf.eProE()) {
                                targetActivity = IABActivity.class;
                            } else {
                                // Obtém a classe da Activity correspondente do mapa, usando CriarActivity como padrão
                            targetActivity = activityMap.containsKey(modeloId) ? (Class) activityMap.get(modeloId) : CriarActivity.class;
                            }

                        // The Activity is chosen purely by class; no extras are added before it is
                        // started.
                        Intent intent = new Intent(activity, targetActivity);

                            activity.startActivity(intent);
                            // Aplica a animação de transição personalizada
                            activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);

                    });
                }

                // define a data
                imageHolder.binding.tvData.setText(Ajuda.formatData(activity, imagem.getCreated()));

                // ao clicar em qualquer View dentro desse holder, a imagem será aberta
                // em detalhes.
                imageHolder.itemView.setOnClickListener(view -> verImagem(imagem, imageHolder));
                // The image gets its own listener because a clickable child handles its own taps
                // before the row's listener sees them; both open the detail screen.
                imageHolder.binding.imagem.setOnClickListener(view -> verImagem(imagem, imageHolder));

                imageHolder.binding.btnMenu.setOnClickListener((view) -> Report(((Imagem) statusList.get(imageHolder.getAdapterPosition())).getId()));

                // The popup is built at click time: item 1 (report) is always added and item 2
                // (delete) only when the viewer owns the post, which cannot happen for a
                // logged-out viewer whose loggedId is -1 unless a post's user id is also -1.
                imageHolder.binding.btnMenu.setOnClickListener(v -> {

                    Context w = v.getContext();
                    PopupMenu wrapper = new PopupMenu(w, v);
                    wrapper.getMenu().add(Menu.NONE, 1, 0, w.getString(R.string.denunciar));
                    if (loggedId == userId)
                        wrapper.getMenu().add(Menu.NONE, 2, 0, w.getString(R.string.delete));
                    wrapper.setOnMenuItemClickListener(item -> {

                        switch (item.getItemId()) {

                            case 1 -> {
                                // Reads the item at the holder's current adapter position, so the
                                // report goes to the post the row shows at click time.
                                Report(((Imagem) statusList.get(imageHolder.getAdapterPosition())).getId());
                                return true;
                            }

                            case 2 -> {

                                // Deleting asks for confirmation first; the request is built and
                                // sent only from the positive button.
                                new MaterialAlertDialogBuilder(activity, R.style.PosDialogThemeTwoButtons)
                                        .setTitle(R.string.delete_title)
                                        .setMessage(R.string.crop_delete_dialog_desc)
                                        .setPositiveButton(R.string.delete, (dialog, which) -> {

                                            // Kept in the field and not in a local variable so
                                            // that the callbacks below can dismiss it.
                                            register_progress = ProgressDialog.show(activity, null, activity.getResources().getString(R.string.deleting), true);
                                            // A logged-out viewer sends id 0 and an empty token;
                                            // the menu only offers delete to the owner, so this
                                            // normally runs logged in.
                                            int id = 0;
                                            String token = "";
                                            if ("TRUE".equalsIgnoreCase(prf.getString("LOGGED"))) {
                                                id = Integer.parseInt(prf.getString("ID_USER"));
                                                token = prf.getString("TOKEN_USER");
                                            }

                                            Call callDel = service.deletePost(imagem.getId(), id, token);

                                            callDel.enqueue(new Callback() {
                                                @Override
                                                public void onResponse(Call call, Response response) {
                                                    // Dismissed first, so the progress goes away whether
                                                    // the server accepted the delete or not.
                                                    register_progress.dismiss();

                                                    if (response.isSuccessful()) {

                                                        Ajuda.showSnackSucesso(activity, R.string.apagado_com_sucesso, imageHolder.itemView);
                                                        // Removes the item at the position captured when the
                                                        // row was bound; notifyItemRangeChanged then rebinds
                                                        // the following rows so their captured positions
                                                        // match the shortened list.
                                                        statusList.remove(position);
                                                        notifyItemRemoved(position);
                                                        notifyItemRangeChanged(position, statusList.size());

                                                        // Mensagem de Erro
                                                    } else Ajuda.showToast(activity, activity.getResources().getString(R.string.erro_apagar));

                                                }

                                                @Override
                                                public void onFailure(Call call, Throwable t) {
                                                    // A network failure shows an error snackbar and
                                                    // keeps the post in the list.
                                                    Ajuda.showSnackErro(activity, R.string.erro_apagar, imageHolder.itemView);
                                                    register_progress.dismiss();
                                                }
                                            });

                                        })
                                        .setNegativeButton(activity.getResources().getString(R.string.cancel), null)
                                        .show();

                                return true;
                            }

                        }

                        // Any other menu id is reported as not handled.
                        return false;
                    });

                    // Builds and shows the popup on each click, so the delete item always reflects
                    // the current owner check.
                    wrapper.show(); // Show the menu
                });

                // ao clicar no botão para baixar a imagem, a mesma será baixada para
                // dentro da memória do dispositivo
                imageHolder.binding.imgBaixar.setOnClickListener(view -> {

                    // All the download, count and share work is in selectOperation, which ignores
                    // taps while a download of this image is still running.
                    selectOperation(imagem, imageHolder);

                });

                // ao clicar no nome do usuário ou na imagem de perfil.
                imageHolder.binding.tvUsuario.setOnClickListener(view -> {

                    // Opens the author's profile with id, name and avatar as extras; the avatar
                    // click below starts the same intent.
                    Intent intent = new Intent(activity, UsuarioActivity.class);
                    intent.putExtra("id", userId);
                    intent.putExtra("name", imagem.getUser());
                    intent.putExtra("image", imagem.getUserimage());

                    activity.startActivity(intent);
                    // Aplica a animação de transição personalizada
                    activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);

                });

                imageHolder.binding.imgUsuario.setOnClickListener(view -> {

                    Intent intent = new Intent(activity, UsuarioActivity.class);
                    intent.putExtra("id", userId);
                    intent.putExtra("name", imagem.getUser());
                    intent.putExtra("image", imagem.getUserimage());

                    activity.startActivity(intent);
                    // Aplica a animação de transição personalizada
                    activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);

                });

            }

        } else if (holder instanceof AdmobNativeHolder) {

            // Maps an ad position to an index into nativeAds: position 4 gives 0, 8 gives 1, 12
            // gives 2; ad rows exist only at positions of 4 and above, so the index is never
            // negative.
            final int adIndex = getAdIndex(position);
            // A row whose ad index is beyond the loaded ads stays as inflated, with no ad bound
            // into it.
            if (nativeAds != null && adIndex < nativeAds.size()) {
                ((AdmobNativeHolder) holder).bindAd((NativeAd) nativeAds.get(adIndex));
            }
        }

    }

    private int getAdIndex(int position) {

        // Integer division: position 4 gives 4/4-1 = 0 and position 9 would give 1, but only
        // multiples of four are ad rows.
        return position / 4 - 1;
    }

    // --- Método auxiliar para custuir nossa requisição de curtida na api ---

    private void executeLikeApiCall(Call<Integer> call, ImageHolder imageHolder) {
        // The response body is the server's new like count; a failure is ignored and leaves the
        // local liked state and the old counter text as they were.
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                // The counter is updated on the holder captured at click time, which may show
                // another post by then if the row has been recycled.
                if (response.isSuccessful() && response.body() != null) {
                    // Apenas atualiza o texto do contador, o estado 'liked' já foi setado localmente
                    imageHolder.binding.txtCurtidas.setText(Ajuda.formatLongCurtidas(response.body()));
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
            }
        });
    }

    public void updateList(List novaLista) {
        // The callback is given the current list object before it is cleared; the diff is computed
        // right away, while the list still has its old contents, and only then are the contents
        // replaced.
        ImagensDiffCallback callback = new ImagensDiffCallback(this.statusList, novaLista);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        this.statusList.clear();
        this.statusList.addAll(novaLista);
        // Dispatching after the contents are replaced makes the item animations match the new list
        // that getItemCount now reports.
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        // Ad rows are counted inside this size, because getItemViewType turns some list positions
        // into ad rows instead of adding extra ones.
        return statusList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Verifica primeiro se o usuário não é PRO e se é a posição de anúncio
        if (!prf.eProE() && position != 0 && position % 4 == 0) {
            return 0;
        }

        return 1;

    }

    private void setVideoLifecycleCallbacks(MediaContent mediaContent) {

        // Callbacks are attached only when the media has video content; a null media content or an
        // image-only ad skips this.
        if (mediaContent != null && mediaContent.getVideoController().hasVideoContent()) {

            mediaContent
                    .getVideoController()
                    .setVideoLifecycleCallbacks(
                            new VideoController.VideoLifecycleCallbacks() {
                                @Override
                                public void onVideoEnd() {
                                    // The end-of-video callback only calls the default behavior
                                    // and takes no action of its own.
                                    super.onVideoEnd();
                                }
                            });
        }
    }

    /**
     * Loads the full-size bitmap, counts one share per image per device, writes the bitmap as a
     * JPEG under Pictures/Criador de Frases/Downloads and opens the share chooser for that file.
     */
    private void selectOperation(Imagem imagem, ImageHolder holder) {


        // The isDownloading flag stops repeated taps from starting several downloads and shares of
        // the same image. It is cleared when the load ends, fails or Glide clears the target.
        if (!imagem.isDownloading()) {
            imagem.setDownloading(true);

            // The bitmap is loaded into a CustomTarget and not into a view, so all the work below
            // runs in the Glide callbacks on the main thread.
            Glide.with(activity.getApplicationContext()).asBitmap()
                    .load(imagem.getOriginal()).into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            // The share request sends the viewer's id and token when logged in,
                            // and 0 with an empty token otherwise.
                            int id = imagem.getId();
                            int the_id = 0;
                            String the_token = "";
                            if ("TRUE".equalsIgnoreCase(prf.getString("LOGGED"))) {
                                the_id = Integer.parseInt(prf.getString("ID_USER"));
                                the_token = prf.getString("TOKEN_USER");
                            }

                            // The per-image flag key is the id plus "_share", for example
                            // "57_share"; the flag is set before the request is sent, so later
                            // downloads of the same image never call addShare again, even if this
                            // call fails.
                            if (!prf.getString(id + "_share").equals("true")) {
                                prf.setString(id + "_share", "true");
                                service.addShare(id, the_id, the_token).enqueue(new Callback() {
                                    @Override
                                    public void onResponse(Call call, Response response) {

                                        // Unlike the other counters, the returned value is shown
                                        // as-is through string concatenation, without the
                                        // formatting helper.
                                        if (response.body() != null && holder.binding != null) {
                                            holder.binding.tvDownloads.setText(response.body() + "");
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call call, Throwable t) {
                                    }
                                });
                            }

                            OutputStream fos = null;
                            try {

                                // From Android 10 (API 29) the file is created through MediaStore
                                // with a relative path; older versions write straight to the
                                // public Pictures directory.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                                    ContentResolver resolver = activity.getContentResolver();
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imagem.getTitle());
                                    contentValues.put(MediaStore.MediaColumns.TITLE, imagem.getTitle());
                                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Criador de Frases/Downloads");
                                    // insert returns null when the row cannot be created; then fos
                                    // stays null, so nothing is written, no chooser opens and no
                                    // toast appears.
                                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                                    if (imageUri != null) {

                                        fos = resolver.openOutputStream(imageUri);

                                        // Asks the media scanner to index the new entry; the
                                        // completion callback does nothing.
                                        MediaScannerConnection.scanFile(activity, new String[]{
                                                        imageUri.getPath()
                                                },
                                                null,
                                                (path, uri) -> {
                                                });

                                        String shareMessage = activity.getResources().getString(R.string.share_message);

                                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                                        sharingIntent.setType("image/jpeg");
                                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                                        sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                        // The chooser is started here, but the JPEG bytes are
                                        // written further down in this same callback.
                                        activity.startActivity(Intent.createChooser(sharingIntent, activity.getString(R.string.compartilhar)));

                                    }

                                } else {
                                    // Older Android versions write to the public Pictures
                                    // directory, creating the subfolder first if it is missing.
                                    String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                            .toString() + "/Criador de Frases/Downloads";

                                    File file = new File(imagesDir);

                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }

                                    // The file name is the post title plus ".jpeg", so two posts
                                    // with the same title write to the same file.
                                    File image = new File(imagesDir, imagem.getTitle() + ".jpeg");

                                    // Rejects titles that resolve outside the folder, for example
                                    // "../x": its canonical path does not start with the folder's
                                    // path plus a separator, so the IOException goes to the catch
                                    // below and nothing is saved.
                                    if (!image.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                                        throw new IOException("Nome de arquivo inválido: " + imagem.getTitle());
                                    }

                                    fos = new FileOutputStream(image);

                                    MediaScannerConnection.scanFile(activity, new String[]{
                                                    image.toString()},
                                            null,
                                            (path, uri) -> {
                                            });

                                    // getUriForFile needs a FileProvider declared with the
                                    // authority package name plus ".provider" whose paths include
                                    // this folder; otherwise it throws, and the catch below
                                    // handles that.
                                    Uri path = FileProvider.getUriForFile(activity, activity.getApplication().getPackageName() +
                                            ".provider", image);

                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    String shareMessage = activity.getResources().getString(R.string.share_message);

                                    share.setType("image/jpeg");
                                    share.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                                    share.putExtra(Intent.EXTRA_STREAM, path);

                                    activity.startActivity(Intent.createChooser(share, activity.getString(R.string.compartilhar)));
                                }

                                if (fos != null) {

                                    // JPEG at quality 100. The toast reports whether compress
                                    // succeeded. The stream is flushed here and always closed
                                    // in the finally block.
                                    if (resource.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                                        // The toast is based on the return value of compress,
                                        // whichever storage branch opened the stream.
                                        Ajuda.showToast(activity.getApplicationContext(), activity.getString(R.string.imagem_salva));
                                    } else {
                                        Ajuda.showToast(activity.getApplicationContext(), "Erro ao salvar imagem");
                                    }
                                    fos.flush();
                                }
                            } catch (Exception e) {
                                // Any failure, including a rejected title or a missing provider,
                                // is only printed to the log; the viewer sees no message.
                                e.printStackTrace();
                            } finally {
                                // The stream is closed on every path on which it was opened, and
                                // an error while closing is ignored.
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                            }
                            // Reached after both success and caught failures, so the download
                            // button works again once this attempt is over.
                            imagem.setDownloading(false);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Clearing the target also re-enables the download button for this
                            // image.
                            imagem.setDownloading(false);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed load also clears the flag, so the viewer can tap again to
                            // retry.
                            imagem.setDownloading(false);
                        }
                    });
        }
    }

    // abrirá a visualização completa da imagem em detalhes
    private void verImagem(Imagem imagem, ImageHolder imageHolder) {

        // Puts every field of the post into extras with fixed keys; ImagemActivity must read the
        // same keys, so renaming one here breaks the detail screen.
        Intent intent = new Intent(activity, ImagemActivity.class);
        intent.putExtra("id", imagem.getId());
        intent.putExtra("title", imagem.getTitle());
        intent.putExtra("kind", imagem.getKind());
        intent.putExtra("review", imagem.getReview());
        intent.putExtra("downloads", imagem.getDownloads());
        intent.putExtra("modelo", imagem.getModelo());
        intent.putExtra("user", imagem.getUser());
        intent.putExtra("userid", imagem.getUserid());
        intent.putExtra("userimage", imagem.getUserimage());
        intent.putExtra("thumbnail", imagem.getThumbnail());
        intent.putExtra("descricao", imagem.getDescription());
        intent.putExtra("original", imagem.getOriginal());
        intent.putExtra("type", imagem.getType());
        intent.putExtra("extension", imagem.getExtension());
        intent.putExtra("created", imagem.getCreated());
        intent.putExtra("like", imagem.getLike());

        // The shared-element transition is used only when the thumbnail has a drawable to animate;
        // the target screen must give its view the same transition name, "fraseCompartilhada".
        if (imageHolder.binding.imagem.getDrawable() != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageHolder.binding.imagem, "fraseCompartilhada");
            activity.startActivity(intent, options.toBundle());
        } else activity.startActivity(intent);

    }

    /**
     * Static, so it holds no reference to the adapter; the binding gives direct access to every
     * view of the post layout.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {

        final ItemImagemBinding binding;

        // Construtor onde obteremos os dados da interface gráfica (layout xml)
        ImageHolder(ItemImagemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
