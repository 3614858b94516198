/*
 * Builds a phrase image: the phrase card sits over a background image, the user restyles it from a
 * horizontal tool strip, and the composed layout is saved as a picture. The phrase comes from the
 * "frase" extra, or from a default string when the intent has no extras. onCreate creates the
 * binding and preferencias before setupViews and iniciarAcoes, because both read them. A
 * background arrives from the gallery picker through the cropper, whose ratio follows the
 * proportion tool, or from a photo picker activity. Text edits go to EditarFraseActivity and back,
 * and saving passes a storage permission check and an interstitial before SalvoActivity opens.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hjq.permissions.XXPermissions;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.HorizontalAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.CropType;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.RecyclerViewItem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.DialogUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.NetworkUtil;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.TextUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.ImagemUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.PermissaoHelper;
import com.galnetra.unsplashpicker.models.Photo;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

public class CriarActivity extends AppCompatActivity {

    ActivityCriarBinding binding;
    Preferencias preferencias;
    private String frase = "";
    /**
     * Set just before the profile info screen opens. onResume then reloads name, username and
     * avatar once and clears the flag, so other resumes skip the reload.
     */
    private boolean mudou = false;
    /**
     * Holds the rewarded ad from load until show. It is set to null when loading fails, when
     * showing fails, when the ad is dismissed, and in onDestroy, so a later loadRewardedAd fetches
     * a new one.
     */
    private RewardedAd mRewardedAd;
    /**
     * Read by the gallery callback to lock the crop shape. Only "9:16", "4:5", "2:3" and "3:4" are
     * matched, ignoring case, and any other value, including the starting "1:1", gives a square
     * crop. The proportion dialog replaces it.
     */
    String ratio = "1:1";
    /**
     * Reset to empty each time a new proportion is applied from the tool strip.
     */
    String scroll = "";
    /**
     * Passed to the proportion dialog as the current choice and updated together with ratio, so
     * the two describe the same proportion.
     */
    CropType cropSelecionado = CropType.T3TO4;
    InterstitialHelper interstitialHelper;

    /**
     * Last step of the gallery path. On a successful crop it decodes the cropped file from its
     * path and loads the bitmap into the background with a 1080 by 1920 target size. A failed
     * crop, or a file that decodes to null, leaves the current background as it was.
     */
    ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(new CropImageContract(), result -> {
        if (result.isSuccessful()) {
            var bitmap = BitmapFactory.decodeFile(result.getUriFilePath(getApplicationContext(), true));
            if (bitmap != null) {
                Glide.with(getApplicationContext())
                        .load(bitmap)
                        .override(1080, 1920)
                        .into(binding.imgfundo);
            }
        }
    });

    /**
     * First step of the gallery path. Once an image is picked, it opens the cropper on that Uri
     * with a ratio taken from the ratio field. A cancelled pick gives null and nothing happens.
     * Example: with ratio "2:3" the crop box is 2 wide by 3 high.
     */
    final ActivityResultLauncher<PickVisualMediaRequest> selecionarResult = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), result -> {
        if (result != null) {
            var cropImageOptions = new CropImageOptions();
            cropImageOptions.imageSourceIncludeGallery = false;
            cropImageOptions.imageSourceIncludeCamera = true;

            if (ratio.equalsIgnoreCase("9:16")) {
                cropImageOptions.aspectRatioX = 9;
                cropImageOptions.aspectRatioY = 16;
            } else if (ratio.equalsIgnoreCase("4:5")) {
                cropImageOptions.aspectRatioX = 4;
                cropImageOptions.aspectRatioY = 5;
            } else if (ratio.equalsIgnoreCase("2:3")) {
                cropImageOptions.aspectRatioX = 2;
                cropImageOptions.aspectRatioY = 3;
            } else if (ratio.equalsIgnoreCase("3:4")) {
                cropImageOptions.aspectRatioX = 3;
                cropImageOptions.aspectRatioY = 4;
            } else {
                cropImageOptions.aspectRatioX = 1;
                cropImageOptions.aspectRatioY = 1;
            }
            // Keeps the crop box at the ratio set above, so the user cannot stretch it to another
            // shape and the result fits the image container's proportion.
            cropImageOptions.fixAspectRatio = true;
            var cropImageContractOptions = new CropImageContractOptions(result, cropImageOptions);
            // The crop result comes back to cropImage, which sets the background.
            cropImage.launch(cropImageContractOptions);
        }
    });

    /**
     * Result from the photo picker screen. On RESULT_OK with data, it reads a Photo under the
     * "image" key and loads that photo's regular URL into the background. Any earlier Glide
     * request on the view is cleared and the view is made visible before the new load starts.
     */
    final ActivityResultLauncher<Intent> photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    var data = result.getData();
                    Photo photo = data.getParcelableExtra("image");
                    if (photo != null) {
                        Glide.with(getApplicationContext()).clear(binding.imgfundo);
                        binding.imgfundo.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext())
                                .load(photo.getUrls().getRegular())
                                .override(1080, 1920)
                                .into(binding.imgfundo);
                    }
                }
            });

    /**
     * Gets the edited phrase back under "result_text". A cancelled edit, missing data or a missing
     * extra all leave the phrase card unchanged.
     */
    private final ActivityResultLauncher<Intent> editTextLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        String updatedText = intent.getStringExtra("result_text");
                        if (updatedText != null) {
                            binding.fraseTexto.setText(updatedText);
                        }
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the helpers below run, since each of them writes to its
        // views.
        binding = ActivityCriarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preferencias = new Preferencias(getApplicationContext());
        // A launch with no extras at all falls back to the localized default phrase. mostrarAd
        // later refuses to save that same default text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            frase = bundle.getString("frase");
        } else {
            frase = getString(R.string.suafrase);
        }

        setupToolbar();
        // Loaded up front so the ad can be ready when the save flow or the toolbar's up arrow asks
        // to show it.
        interstitialHelper = new InterstitialHelper(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialHelper.loadAd();
        setupViews();
        iniciarAcoes();
        // A back press never closes the screen directly; it always opens the exit dialog and
        // passes it preferencias.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DialogUtils.mostrarDialogoSair(CriarActivity.this, preferencias);
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // A title of one space keeps the toolbar's title text blank.
        binding.toolbar.setTitle(" ");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Fills the card from the phrase and the stored profile name and username. It then applies the
     * stored card alpha and corner radius, passing 90 and 12 as the defaults for unset values.
     */
    private void setupViews() {
        binding.fraseTexto.setText(frase);
        binding.textoNome.setText(preferencias.getString("infos_nome"));
        binding.textoUsuario.setText(preferencias.getString("infos_usuario"));

        // A stored avatar path is loaded from disk with the placeholder as the error image, so a
        // missing or unreadable file still shows the default icon. With no path stored, the
        // placeholder is loaded directly.
        if (preferencias.getString("infos_imagem") != null) {
            var file = new File(preferencias.getString("infos_imagem"));
            Glide.with(this)
                    .load(file)
                    .error(R.drawable.ic_sem_perfil)
                    .centerCrop()
                    .into(binding.imgPerfil);
        } else {
            Glide.with(getApplicationContext())
                    .load(R.drawable.ic_sem_perfil)
                    .error(R.drawable.ic_sem_perfil)
                    .centerCrop()
                    .into(binding.imgPerfil);
        }

        binding.cardviewFrase.setAlpha(preferencias.getFloat("valor_opacidade", 90));
        binding.cardviewFrase.setRadius(preferencias.getFloat("valor_bordas", 12));
    }

    /**
     * Starts the rewarded-ad unlock for the verified badge. When offline it shows the no-data
     * toast and stops before the progress view appears. Otherwise it shows progress and, only when
     * no ad is held, requests one. A successful load stores the ad and calls showRewardedVideo
     * straight away. A failed load hides progress and shows the same no-data toast.
     */
    final void loadRewardedAd() {
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Ajuda.showToast(getApplicationContext(), R.string.semdados);
            return;
        }

        binding.progresso.setVisibility(View.VISIBLE);
        if (mRewardedAd == null) {
            RewardedAd.load(getApplicationContext(), "YOUR_REWARDED_AD_UNIT_ID",
                    preferencias.getAdRequest(), new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            mRewardedAd = rewardedAd;
                            showRewardedVideo();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mRewardedAd = null;
                            binding.progresso.setVisibility(View.GONE);
                            Ajuda.showToast(getApplicationContext(), R.string.semdados);
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Profile fields are reloaded only after a trip to the info screen. Unlike setupViews, a
        // null image path here leaves the current avatar as it is rather than resetting it to the
        // placeholder.
        if (mudou && preferencias != null) {
            binding.textoNome.setText(preferencias.getString("infos_nome"));
            binding.textoUsuario.setText(preferencias.getString("infos_usuario"));

            if (preferencias.getString("infos_imagem") != null) {
                var file = new File(preferencias.getString("infos_imagem"));
                Glide.with(getApplicationContext())
                        .load(file)
                        .error(R.drawable.ic_sem_perfil)
                        .centerCrop()
                        .into(binding.imgPerfil);
            }
            mudou = false;
        }

        // Pro users get the badge turned on at every resume. This branch never hides it, so a
        // badge shown earlier stays visible.
        if (preferencias != null && preferencias.eProE()) {
            binding.imgVerificado.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the held rewarded ad and turns the badge on when the reward is earned. With no ad held
     * and no pro status, it shows the badge directly and returns.
     */
    private void showRewardedVideo() {
        if (mRewardedAd == null && !preferencias.eProE()) {
            binding.imgVerificado.setVisibility(View.VISIBLE);
            return;
        }

        // Both the dismissal and the show-failure callbacks hide progress and drop the ad, so the
        // same ad object is not shown twice.
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                binding.progresso.setVisibility(View.GONE);
                mRewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                mRewardedAd = null;
                binding.progresso.setVisibility(View.GONE);
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        });

        if (mRewardedAd != null) {
            // The reward listener hides progress and shows the badge. This is the step that
            // follows a successful watch started from the badge tool.
            mRewardedAd.show(this, rewardItem -> {
                binding.progresso.setVisibility(View.GONE);
                binding.imgVerificado.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Sends the current phrase as "initial_text" and routes the reply to editTextLauncher, which
     * writes it back to the card. Both the tool strip and a direct tap on the phrase call this.
     */
    public void openEditTextActivity(String text) {
        Intent intent = new Intent(this, EditarFraseActivity.class);
        intent.putExtra("initial_text", text);
        editTextLauncher.launch(intent);
    }

    /**
     * Builds the tool strip and wires the screen's tap handlers. Each item carries a label, an
     * icon and a boolean flag that go to the adapter. Taps are handled here by adapter position,
     * not inside the adapter, so the switch cases below depend on the positions of the items in
     * this list.
     */
    private void iniciarAcoes() {
        // Lista de itens com suas descrições, ícones associados e necessidade de ser PRO
        var text1 = getString(R.string.mudaropacidade);
        var text2 = getString(R.string.tamanhodatexto);
        var text3 = getString(R.string.mudarbordas);
        var text4 = getString(R.string.mudardimensoes);
        var text5 = getString(R.string.mudarcor);
        var text6 = getString(R.string.mudarfonte);
        var text7 = getString(R.string.mudarfundo);
        var text8 = getString(R.string.sombra);
        var text9 = getString(R.string.tema);
        var text10 = getString(R.string.alinhamento);
        var text11 = getString(R.string.expandirMova);
        var items = Arrays.asList(
                new RecyclerViewItem(text1, R.drawable.ic_opacity, true),
                new RecyclerViewItem(text2, R.drawable.ic_format_size, false),
                new RecyclerViewItem(text3, R.drawable.ic_border_outer, false),
                new RecyclerViewItem(text4, R.drawable.ic_photo_size_select_large, false),
                new RecyclerViewItem(text5, R.drawable.ic_palette, false),
                new RecyclerViewItem(text6, R.drawable.ic_text_fields, false),
                new RecyclerViewItem(text7, R.drawable.ic_image, false),
                new RecyclerViewItem(text8, R.drawable.ic_layers, true),
                new RecyclerViewItem(text9, R.drawable.ic_format_paint, false),
                new RecyclerViewItem(text10, R.drawable.ic_format_align_justify, false),
                new RecyclerViewItem(text11, R.drawable.ic_open_in_full, false)
        );


        // Configura o Adapter com o contexto atual
        var adapter = new HorizontalAdapter(this, items);

        // Configura o RecyclerView como uma lista horizontal
        var layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.linearLayout.setLayoutManager(layoutManager);
        binding.linearLayout.setAdapter(adapter);

        // Ordem dos alinhamentos
        final int[] alignments = {Gravity.START, Gravity.CENTER, Gravity.END};
        // Kept in a one-element array so the touch listener's inner class can change it. Starting
        // at 1, the first tap applies CENTER, the next END, then START. Example: index 2 applies
        // END and becomes (2 + 1) % 3 = 0.
        final int[] currentAlignmentIndex = {1};

        // Configura o OnItemTouchListener para tratar os toques nos itens
        binding.linearLayout.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // The detector only reports a completed single tap, so drags and flings across the
            // strip are not taken as item selections.
            private final GestureDetector gestureDetector = new GestureDetector(binding.linearLayout.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(@NonNull MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // A touch is consumed only when it lands on a child and the detector sees a tap.
                // Every other touch returns false, so the RecyclerView keeps scrolling as usual.
                @Nullable View childView = rv.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(childView);
                    var context = CriarActivity.this;

                    // A copy of the root layout's constraints is taken on each tap, so the
                    // proportion case can change the image container's ratio and apply the result
                    // back.
                    var cloneSet = new ConstraintSet();
                    cloneSet.clone(binding.cl);
                    switch (position) {
                        // Position 0 controls the verified badge. Pro users choose show or hide
                        // from a list whose first entry shows it. Other users are offered a
                        // rewarded ad or the subscription screen.
                        case 0: // selo de verificado
                            if (preferencias.eProE()) {
                                String[] list = context.getResources().getStringArray(R.array.add_intents);
                                new MaterialAlertDialogBuilder(CriarActivity.this, R.style.AlertDialogTheme)
                                        .setTitle(getString(R.string.mudaropacidade))
                                        .setSingleChoiceItems(list, 0, (dialogInterface, i) -> {
                                            switch (i) {
                                                case 0:
                                                    binding.imgVerificado.setVisibility(View.VISIBLE);
                                                    break;
                                                case 1:
                                                    binding.imgVerificado.setVisibility(View.GONE);
                                                    break;
                                            }
                                        }).setPositiveButton(getString(R.string.ok), null)
                                        .setNegativeButton(R.string.cancelar, null)
                                        .create().show();
                            } else {
                                new MaterialAlertDialogBuilder(CriarActivity.this, R.style.AlertDialogTheme)
                                        .setTitle(getString(R.string.usarpro))
                                        .setIcon(R.drawable.ic_verified)
                                        .setMessage(getString(R.string.sejapro))
                                        .setPositiveButton(getString(R.string.assistir), (dialogInterface, i) -> loadRewardedAd())
                                        .setNeutralButton(getString(R.string.assinar_pro), (dialog, which) -> {
                                            var iabIntent = new Intent(CriarActivity.this, IABActivity.class);
                                            startActivity(iabIntent);
                                        })
                                        .setNegativeButton(R.string.cancelar, null)
                                        .create().show();
                            }
                            break;
                        case 1: // mudar o tamanho do texto
                            Ajuda.bsTamanhoTexto(context, binding.fraseTexto, 26);
                            break;
                        case 2: // editar frase
                            openEditTextActivity(binding.fraseTexto.getText().toString());
                            break;
                        case 3: // mudar bg
                            // Both result launchers are handed to the background sheet. Results
                            // from either one come back to the callbacks declared at the top of
                            // the class.
                            Ajuda.bsFundos(context, binding.imgfundo, binding.rlImagem, preferencias, photoPickerLauncher, selecionarResult);
                            break;
                        case 4: // mudar border
                            Ajuda.bsBordasComCor(context, binding.cardviewFrase, preferencias);
                            break;
                        case 5: // mudar font google
                            Ajuda.bsGoogleFont(context, binding.fraseTexto);
                            break;
                        case 6: // mudar opacidade
                            Ajuda.bsOpacidade(context, binding.cardviewFrase, preferencias);
                            break;
                        case 7: // sombra
                            // The card shadow needs pro. Non-pro users see a dialog that leads
                            // only to the subscription screen, without the rewarded-ad option the
                            // badge tool has.
                            if (preferencias.eProE()) {
                                TextUtils.bsCardElevation(context, binding.cardviewFrase, preferencias);
                            } else {
                                new MaterialAlertDialogBuilder(CriarActivity.this, R.style.AlertDialogTheme)
                                        .setTitle(getString(R.string.usarpro))
                                        .setIcon(R.drawable.ic_shadow)
                                        .setMessage(getString(R.string.pra_usar_require))
                                        .setNeutralButton(getString(R.string.obter_pro), (dialog, which) -> {
                                            var iabIntent = new Intent(CriarActivity.this, IABActivity.class);
                                            startActivity(iabIntent);
                                        })
                                        .setNegativeButton(R.string.cancelar, null)
                                        .create()
                                        .show();
                            }
                            break;
                        case 8: // alinhar texto
                            // Applies the current alignment, then moves the index forward with a
                            // modulo wrap, so repeated taps cycle through the three gravities.
                            binding.fraseTexto.setGravity(alignments[currentAlignmentIndex[0]]);
                            currentAlignmentIndex[0] = (currentAlignmentIndex[0] + 1) % alignments.length;
                            break;
                        case 9: // mudar tema
                            // Two callbacks go to the theme sheet. The first applies the app's
                            // colour resources and the second applies fixed hex colours. Each one
                            // recolours the card background, the name, the username and the
                            // phrase.
                            DialogUtils.mostrarBottomSheetTemas(context, () -> {
                                binding.cardviewFrase.setCardBackgroundColor(ContextCompat.getColor(CriarActivity.this, R.color.blanco));
                                binding.textoUsuario.setTextColor(ContextCompat.getColor(CriarActivity.this, R.color.textoCinza));
                                binding.fraseTexto.setTextColor(ContextCompat.getColor(CriarActivity.this, R.color.textoEscuro));
                                binding.textoNome.setTextColor(ContextCompat.getColor(CriarActivity.this, R.color.textoEscuro));
                            }, () -> {
                                binding.cardviewFrase.setCardBackgroundColor(Color.parseColor("#16202a"));
                                binding.textoUsuario.setTextColor(Color.parseColor("#92a0ab"));
                                binding.fraseTexto.setTextColor(Color.parseColor("#f4f9fd"));
                                binding.textoNome.setTextColor(Color.parseColor("#fdfdfd"));
                            });
                            break;
                        case 10: // proporção da imagem
                            // The chosen crop type becomes a ratio string. That string sets the
                            // image container's dimension ratio and replaces ratio, so a later
                            // gallery crop uses the same shape. The type is also stored for the
                            // next time the dialog opens.
                            Ajuda.showProporcaoDialog(context, cropSelecionado, cortype -> {
                                var newratio = Ajuda.getRatioFromCropType(cortype);
                                // cloneSet was copied when the tap happened. Applying it in this
                                // callback writes those constraints back along with the new ratio.
                                cloneSet.setDimensionRatio(binding.rlImagem.getId(), newratio);
                                cloneSet.applyTo(binding.cl);
                                scroll = "";
                                ratio = newratio;
                                cropSelecionado = cortype;
                            });
                            break;
                        default:
                            break;
                    }
                    // Returning true takes over the rest of this gesture for the listener once a
                    // tapped item has been handled.
                    return true;
                }
                return false;
            }
        });

        // Setting mudou before leaving makes onResume refresh the profile fields when the info
        // screen closes.
        binding.imgPerfil.setOnClickListener(view -> {
            mudou = true;
            startActivity(new Intent(CriarActivity.this, InformacoesActivity.class));
        });

        binding.btnBaixar.setOnClickListener(v -> mostrarAd());

        // Tapping the name takes the same path as tapping the avatar.
        binding.textoNome.setOnClickListener(view -> {
            mudou = true;
            startActivity(new Intent(CriarActivity.this, InformacoesActivity.class));
        });

        binding.fraseTexto.setOnClickListener(view -> openEditTextActivity(binding.fraseTexto.getText().toString()));
        // Adds drag and zoom to the card, passing the scroll view and the image container. Then it
        // applies the stored shadow elevation, which is 0 when unset.
        TextUtils.moverEZoomCard(binding.cardviewFrase, binding.nestedscrollview, binding.rlImagem);
        binding.cardviewFrase.setCardElevation(preferencias.getFloat("card_intensidade_sombra", 0f));
    }

    /**
     * Starts the save. An empty phrase, or the untouched default phrase compared ignoring case,
     * gets an error snackbar instead. Otherwise it asks for the write-storage permission and saves
     * once it is granted.
     */
    private void mostrarAd() {
        var texto = binding.fraseTexto.getText().toString();
        if (getString(R.string.suafrase).equalsIgnoreCase(texto) || texto.isEmpty()) {
            Ajuda.showSnackErro(getApplicationContext(), R.string.insirafrase, binding.linearLayout);
        } else {
            PermissaoHelper.pedirPermissao(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new PermissaoHelper.PermissaoCallback() {
                        @Override
                        public void onPermissaoConcedida() {
                            salvarImagem();
                        }

                        @Override
                        public void onPermissaoNegada(boolean deveExplicar) {
                            // When deveExplicar is true, a toast is shown and XXPermissions opens
                            // the permission settings screen. Otherwise only a different toast
                            // appears, and no save happens in either case.
                            if (deveExplicar) {
                                Ajuda.showToast(CriarActivity.this, getString(R.string.requeridaarmazenamento));
                                XXPermissions.startPermissionActivity(
                                        CriarActivity.this,
                                        Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                );
                            } else {
                                Ajuda.showToast(CriarActivity.this, getString(R.string.requiredstorage));
                            }
                        }
                    }
            );
        }
    }

    /**
     * Renders the image container, background and card together, to an image through the helper.
     * The two label strings and the progress view are passed in.
     */
    private void salvarImagem() {
        ImagemUtils.salvarViewComoImagem(
                this,
                binding.rlImagem,
                "criadordefrases-padrao",
                "padrao",
                binding.progresso,
                new ImagemUtils.SalvarImagemCallback() {
                    @Override
                    public void onSucesso(Uri uri, String modelo) {
                        interstitialHelper.showAd(() -> {
                            Intent intent = new Intent(CriarActivity.this, SalvoActivity.class);
                            intent.putExtra("imagem", uri.toString());
                            intent.putExtra("modelo", modelo);
                            startActivity(intent);
                        });
                    }

                    @Override
                    public void onErro(String mensagem) {
                        // Any save error shows the same generic snackbar; the helper's message is
                        // not displayed.
                        Ajuda.showSnackErro(CriarActivity.this.getApplicationContext(), R.string.erroCriar, binding.linearLayout);
                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow shows the interstitial and then the exit dialog. The event still
            // reaches super, which decides the returned value.
            interstitialHelper.showAd(() -> DialogUtils.mostrarDialogoSair(this, preferencias));
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the held rewarded ad reference when the activity is destroyed.
        mRewardedAd = null;
    }
}
