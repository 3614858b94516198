/*
 * Builds a shareable quote image from a text phrase, the saved profile name, handle and picture,
 * and a picture the user picks and crops, then saves the composed view to storage. onCreate wires
 * everything in a fixed order: the interstitial helper, then toolbar, views, click actions and the
 * horizontal menu whose taps are routed by adapter position. Several launchers form chains:
 * picking media feeds the cropper, and the editor screen returns edited text. The menu gates some
 * options behind the pro flag, offering a rewarded ad or the purchase screen. Saving needs a
 * non-empty phrase and a cropped picture, then a storage permission, and ends on the saved-image
 * screen after an interstitial.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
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
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarMemeBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.DialogUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.NetworkUtil;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.ImagemUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.PermissaoHelper;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the editor state in a few fields shared by the launchers, the menu touch listener and the
 * ad callbacks; all of it lives only as long as this activity instance.
 */
public class CriarMemeActivity extends AppCompatActivity {
    ActivityCriarMemeBinding binding;
    Preferencias preferencias;
    InterstitialHelper interstitialHelper;
    private RewardedAd mRewardedAd;
    /**
     * Phrase received through the "frase" extra; stays empty when the activity starts without
     * extras.
     */
    private String frase = "";
    /**
     * Set just before opening the profile info screen, so onResume knows to reload name, handle
     * and picture once when the user comes back.
     */
    private boolean mudou = false;
    /**
     * Becomes true only after a cropped picture decodes successfully; the download button refuses
     * to save while it is false.
     */
    private boolean isImagem = false;

    /**
     * Current proportion of the image area, passed to the proportion dialog as the preselected
     * value and replaced only when the user confirms a new one there.
     */
    CropType cropSelecionado = CropType.T3TO4;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the result API requires.
     */
    ActivityResultLauncher<CropImageContractOptions> cropImage =
            registerForActivityResult(new CropImageContract(), result -> {
                if (result.isSuccessful()) {
                    // Resolves the crop result to a file path the bitmap decoder can read.
                    String uriFilePath = result.getUriFilePath(getApplicationContext(), true);
                    // Carregar no ImageView, por exemplo
                    Bitmap bitmap = BitmapFactory.decodeFile(uriFilePath);
                    if (bitmap != null) {
                        // Glide scales the load to at most 1080 by 1920 and shows the background
                        // drawable if loading fails.
                        Glide.with(CriarMemeActivity.this).load(bitmap).override(1080, 1920).error(R.drawable.imagembg).into(binding.img);
                        isImagem = true;
                    }


                }
            });

    private final ActivityResultLauncher<PickVisualMediaRequest> selecionarResult = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(),
            uri -> {
                // The picker hands back null when the user closes it without choosing, so the
                // cropper is only opened for a real selection.
                if (uri != null) {
                    CropImageOptions cropImageOptions =
                            new CropImageOptions();

                    cropImageOptions.imageSourceIncludeGallery = false;
                    cropImageOptions.imageSourceIncludeCamera = true;

                    // The crop ratio is locked to 3 by 4 here, independent of the proportion
                    // chosen for the image area through cropSelecionado.
                    cropImageOptions.aspectRatioX = 3; // Definir a proporção desejada (por exemplo, 3:4)
                    cropImageOptions.aspectRatioY = 4;
                    cropImageOptions.fixAspectRatio = true;

                    CropImageContractOptions cropImageOptionsCropImageContractOptions =
                            new CropImageContractOptions(uri, cropImageOptions);

                    // The picked image goes straight to the cropper; its result lands in cropImage
                    // above.
                    cropImage.launch(cropImageOptionsCropImageContractOptions);
                }
            });
    /**
     * Receives the text edited in EditarFraseActivity, which openEditTextActivity starts with the
     * current phrase.
     */
    private final ActivityResultLauncher<Intent> editTextLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Cancelling the editor, a missing Intent or a missing "result_text" extra all
                // leave the current phrase untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String newText = data.getStringExtra("result_text");
                        if (newText != null) {
                            binding.fraseTexto.setText(newText);
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding must be inflated first because every later step reads views through
        // binding.
        binding = ActivityCriarMemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getString returns null when the extras lack this key; equalsIgnoreCase with a null
            // argument returns false, so null still reaches setText.
            frase = extras.getString("frase");
            if (!("").equalsIgnoreCase(frase)) {
                binding.fraseTexto.setText(frase);
            }

        }
        interstitialHelper = new InterstitialHelper(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        // The interstitial starts loading now so it may be ready when the toolbar back arrow or a
        // successful save asks to show it.
        interstitialHelper.loadAd();

        setupToolbar();
        // iniciarViews creates preferencias, so it has to run before any code that reads it,
        // including the pro check just below and the menu taps.
        iniciarViews();
        iniciarAcoes();
        setupRecyclerAcoes();
        // Pro users see the verified badge from the start; for others it appears only after a
        // rewarded ad pays out or they choose it later.
        if (preferencias.eProE()) {
            binding.imgVerificado.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the horizontal tool menu and handles its taps by adapter position, so the order of
     * the items in the list is the contract the switch below depends on.
     */
    private void setupRecyclerAcoes() {
        List<RecyclerViewItem> recyclerViewItems;

        // Arrays.asList gives a fixed-size list; adding or reordering items shifts every position
        // case in the touch listener.
        recyclerViewItems = Arrays.asList(
                new RecyclerViewItem(getString(R.string.info_nome), R.drawable.perdonname, true),// 0
                new RecyclerViewItem(getString(R.string.cor_de_fundo), R.drawable.paleta, true),// 1
                new RecyclerViewItem(getString(R.string.cor_de_fonte), R.drawable.textcolor, true),// 2


                new RecyclerViewItem(getString(R.string.estilo_fonte), R.drawable.emailedit, false),// 3
                new RecyclerViewItem(getString(R.string.tamanho_fonte), R.drawable.fontsize, false),// 4
                new RecyclerViewItem(getString(R.string.texto), R.drawable.quotes, false),// 5
                new RecyclerViewItem(getString(R.string.predefinidas), R.drawable.template, false),// 6
                new RecyclerViewItem(getString(R.string.bordas), R.drawable.bordas, false),// 7
                new RecyclerViewItem(getString(R.string.alinhamento_texto), R.drawable.aligntext, false),// 8
                new RecyclerViewItem(getString(R.string.selecionar_proporcao), R.drawable.aspectratio, false)// 9


        );
        HorizontalAdapter adapter = new HorizontalAdapter(this, recyclerViewItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.linearLayout.setLayoutManager(linearLayoutManager);
        binding.linearLayout.setAdapter(adapter);

        // Define os estados de alinhamento
        int[] alignmentStates = {Gravity.START, Gravity.CENTER, Gravity.END};
        // Kept in a one-element array so the anonymous listener can change it between taps;
        // starting at 1 means the first tap centers the text.
        int[] currentAlignmentIndex = {1};
        // Taps are handled by intercepting touches instead of through adapter click listeners, so
        // the adapter only needs to draw the items.
        binding.linearLayout.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Returning true from onSingleTapUp makes onTouchEvent report only a completed single
            // tap, so scrolls and drags across the menu never select an item.
            private final GestureDetector gestureDetector = new GestureDetector(binding.linearLayout.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                // Only a tap that lands on a child view is consumed; anything else returns false
                // and the RecyclerView scrolls as usual.
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(childView);

                    CriarMemeActivity activity = CriarMemeActivity.this;

                    // A fresh copy of the current layout constraints is taken on each tap; only
                    // the proportion option edits and applies it, inside its dialog callback.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.cl);


                    // Item clicado
                    switch (position) {
                        case 0:
                            // Pro users toggle the verified badge directly; the first choice shows
                            // it, the second hides it, and the choice applies as soon as it is
                            // tapped.
                            if (preferencias.eProE()) {
                                String[] opcoes = getResources().getStringArray(R.array.opcoes_opcao_verificado);
                                new MaterialAlertDialogBuilder(CriarMemeActivity.this, R.style.AlertDialogStyle)
                                        .setTitle(getString(R.string.info_nome))
                                        .setSingleChoiceItems(opcoes, 0, (dialogInterface, i) -> {
                                            switch (i) {
                                                case 0: {
                                                    binding.imgVerificado.setVisibility(View.VISIBLE);
                                                    break;
                                                }
                                                case 1: {
                                                    binding.imgVerificado.setVisibility(View.GONE);
                                                    break;
                                                }

                                            }

                                        })
                                        .setPositiveButton(getString(R.string.oki), null)
                                        .setNegativeButton(R.string.txt_cancelar, null)
                                        .create().show();
                            } else {
                                // Non-pro users can unlock the badge by watching a rewarded ad,
                                // whose reward callback in showRewardedVideo makes it visible, or
                                // open the purchase screen.
                                new MaterialAlertDialogBuilder(CriarMemeActivity.this, R.style.AlertDialogStyle)
                                        .setTitle(getString(R.string.txt_recurso_bloqueado))
                                        .setIcon(R.drawable.block)
                                        .setMessage(getString(R.string.ver_anuncio_para_ver_add))
                                        .setPositiveButton(getString(R.string.bt_pegar_recompensa), (dialog, which) -> {
                                            loadRewardedAd();
                                        })
                                        .setNeutralButton(getString(R.string.obter_pro), (dialog, which) -> {
                                            Intent intent = new Intent(activity, IABActivity.class);
                                            startActivity(intent);
                                        })
                                        .setNegativeButton(R.string.txt_cancelar, null)
                                        .create().show();


                            }
                            break;
                        case 1:// Cor do fundo
                            if (preferencias.eProE()) {
                                // The chosen color goes to the image area background, which is the
                                // view later rendered by salvarImagem.
                                Ajuda.bsCores(activity, getString(R.string.cor_de_fundo), cor -> binding.rlImagem.setBackgroundColor(cor));
                            } else {
                                new MaterialAlertDialogBuilder(CriarMemeActivity.this, R.style.AlertDialogStyle)
                                        .setTitle(getString(R.string.txt_recurso_bloqueado))
                                        .setMessage(getString(R.string.esse_recurso_e_exclusivo_para_assinantes))
                                        .setNeutralButton(getString(R.string.obter_pro), (dialog, which) -> {
                                            Intent intent = new Intent(activity, IABActivity.class);
                                            startActivity(intent);
                                        })
                                        .setNegativeButton(R.string.txt_cancelar, null)
                                        .create().show();
                            }


                            break;
                        case 2:// Cor da Fonte

                            if (preferencias.eProE()) {
                                // One font color is applied to the phrase, the name and the handle
                                // together.
                                Ajuda.bsCores(activity, getString(R.string.cor_de_fonte), cor -> {
                                    binding.fraseTexto.setTextColor(cor);
                                    binding.textoNome.setTextColor(cor);
                                    binding.textoUsuario.setTextColor(cor);
                                });
                            } else {
                                new MaterialAlertDialogBuilder(CriarMemeActivity.this, R.style.AlertDialogStyle)
                                        .setTitle(getString(R.string.txt_recurso_bloqueado))
                                        .setMessage(getString(R.string.esse_recurso_e_exclusivo_para_assinantes))
                                        .setNeutralButton(getString(R.string.obter_pro), (dialog, which) -> {
                                            Intent intent = new Intent(activity, IABActivity.class);
                                            startActivity(intent);
                                        })
                                        .setNegativeButton(R.string.txt_cancelar, null)
                                        .create().show();
                            }

                            break;
                        case 3:// Google Font

                            Ajuda.bsGoogleFont(activity, binding.fraseTexto);

                            break;

                        case 4:// Tamanho Fonte


                            // Ajuda gets the phrase view so the size picked in its sheet applies
                            // directly to it.
                            Ajuda.bsTamanhoTexto(activity, binding.fraseTexto, 35, 10);

                            break;

                        case 5:// Texto
                            openEditTextActivity(binding.fraseTexto.getText().toString());
                            break;

                        case 6:// Predefinidas
                            // Two presets: the first restores the resource default colors also set
                            // in iniciarAcoes, the second applies fixed literal colors to the
                            // background and the three texts.
                            String[] opcoes = getResources().getStringArray(R.array.opcoes_predefinidas);
                            new MaterialAlertDialogBuilder(CriarMemeActivity.this, R.style.AlertDialogStyle)
                                    .setTitle(getString(R.string.cor_de_fonte))
                                    .setSingleChoiceItems(opcoes, 0, (dialogInterface, i) -> {
                                        switch (i) {
                                            case 0: {
                                                binding.rlImagem.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.clr_bg_default));
                                                binding.textoUsuario.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.clr_text_hint_default));
                                                binding.fraseTexto.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.clr_text_frase_default));
                                                binding.textoNome.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.clr_text_frase_default));
                                                break;
                                            }
                                            case 1: {
                                                binding.rlImagem.setBackgroundColor(Color.parseColor("#131313"));
                                                binding.textoUsuario.setTextColor(Color.parseColor("#92a0ab"));
                                                binding.fraseTexto.setTextColor(Color.parseColor("#f4f9fd"));
                                                binding.textoNome.setTextColor(Color.parseColor("#fdfdfd"));
                                                break;
                                            }

                                        }

                                    })
                                    .setPositiveButton(getString(R.string.oki), null)
                                    .setNegativeButton(R.string.txt_cancelar, null)
                                    .create().show();

                            break;
                        case 7:// Bordas


                            // Ajuda gets the picture view so the border chosen there is applied to
                            // the cropped image.
                            Ajuda.bsBordas(CriarMemeActivity.this, binding.img);

                            break;

                        case 8:// Alinhamento do Texto
                            // Applies the current state, then advances; from the initial index 1
                            // the taps give center, end, start, center, and so on, since the index
                            // goes 1, 2, 0, 1.
                            binding.fraseTexto.setGravity(alignmentStates[currentAlignmentIndex[0]]);
                            currentAlignmentIndex[0] = (currentAlignmentIndex[0] + 1) % alignmentStates.length; // Incrementa o índice do estado de alinhamento
                            break;

                        case 9:// Proporção da Imagem
                            // The current cropSelecionado preselects the dialog; on confirm the
                            // ratio string from Ajuda becomes the image area's dimension ratio on
                            // the cloned constraint set.
                            Ajuda.showProporcaoDialog(CriarMemeActivity.this, cropSelecionado, cropType -> {

                                String ratioFromCropType = Ajuda.getRatioFromCropType(cropType);

                                constraintSet.setDimensionRatio(binding.rlImagem.getId(), ratioFromCropType);

                                // Aplica as mudanças no ConstraintLayout
                                constraintSet.applyTo(binding.cl);

                                cropSelecionado = cropType;
                            });

                            break;

                    }
                    // Returning true consumes the tap so the item view does not also handle it.
                    return true;
                }

                return false;
            }
        });
    }


    /**
     * Loads a rewarded ad and shows it as soon as it arrives, with the progress view covering the
     * wait.
     */
    final void loadRewardedAd() {
        // When offline, the user only gets a toast and the progress view is never shown.
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            binding.progresso.setVisibility(View.VISIBLE);
            // A new ad is requested only when none is held; the show callbacks reset the field to
            // null, so each unlock attempt fetches a fresh one.
            if (mRewardedAd == null) {

                RewardedAd.load(getApplicationContext(), "YOUR_REWARDED_AD_UNIT_ID", preferencias.getAdRequest(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        // O anúncio de recompensa foi carregado
                        mRewardedAd = rewardedAd;
                        showRewardedVideo();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // Clearing the field lets the next attempt start a new load; the progress
                        // view is hidden here because no show callback will run.
                        mRewardedAd = null;
                        binding.progresso.setVisibility(View.GONE);
                        Ajuda.showToast(getApplicationContext(), R.string.txt_verificar_internet);

                    }
                });
            }
        } else {
            Ajuda.showToast(getApplicationContext(), R.string.txt_verificar_internet);
        }
    }

    private void SelectImage() {
        // Ajuda starts the media picker through selecionarResult, which in turn feeds the cropper.
        Ajuda.selecionarImagem(selecionarResult);
    }


    /**
     * Creates preferencias and fills the header from stored profile values; onCreate calls it
     * after setupToolbar and before everything that needs preferencias.
     */
    private void iniciarViews() {
        preferencias = new Preferencias(getApplicationContext());

        // With no extras frase is still the empty string, so the phrase view starts empty.
        binding.fraseTexto.setText(frase);

        binding.textoNome.setText(preferencias.getString("infos_nome"));
        binding.textoUsuario.setText(preferencias.getString("infos_usuario"));

        // A stored picture path is loaded as a file, and Glide falls back to the account icon if
        // that file can't be loaded; with no path the icon is shown directly.
        if (preferencias.getString("infos_imagem") != null) {

            File localImagem = new File(preferencias.getString("infos_imagem"));
            Glide.with(getApplicationContext()).load(localImagem).error(R.drawable.ic_account_circle).centerCrop().into(binding.imgPerfil);
        } else {
            Glide.with(getApplicationContext()).load(R.drawable.ic_account_circle).error(R.drawable.ic_account_circle).centerCrop().into(binding.imgPerfil);
        }


        // Tapping the picture starts the pick, crop and display chain.
        binding.img.setOnClickListener(view -> SelectImage());
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Atualiza os dados se houver alteração
        if (mudou) {
            // The header is refreshed only once per trip to the info screen, because mudou is
            // cleared right after.
            if (preferencias != null) {
                binding.textoNome.setText(preferencias.getString("infos_nome"));
                binding.textoUsuario.setText(preferencias.getString("infos_usuario"));

                if (preferencias.getString("infos_imagem") != null) {
                    File localImagem = new File(preferencias.getString("infos_imagem"));
                    Glide.with(getApplicationContext()).load(localImagem).error(R.drawable.ic_account_circle).centerCrop().into(binding.imgPerfil);
                }
                // Reset here so ordinary resumes, such as returning from an ad or the editor, do
                // not reload the profile again.
                mudou = false;
            }
        }

        // Re-checked on each resume so a purchase made in IABActivity shows the badge on return;
        // this check never hides the badge.
        if (preferencias != null && preferencias.eProE()) {
            binding.imgVerificado.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Wires the header, phrase and download clicks, applies the default colors and installs the
     * back handler.
     */
    private void iniciarAcoes() {

        // Mudar a imagem
        binding.imgPerfil.setOnClickListener(v -> {
            // Both the picture and the header open the same info screen and mark the header for
            // refresh in onResume.
            mudou = true;
            startActivity(new Intent(this, InformacoesActivity.class));
        });

        // Mudar o nome e usuário
        binding.headerContainer.setOnClickListener(v -> {
            mudou = true;
            startActivity(new Intent(this, InformacoesActivity.class));
        });

        // Alterar o texto da frase
        binding.fraseTexto.setOnClickListener(view -> openEditTextActivity(binding.fraseTexto.getText().toString()));

        binding.btnBaixar.setOnClickListener(view -> {
            // The phrase must differ, ignoring case, from the R.string.az text and must not be
            // empty before saving is allowed.
            if (getString(R.string.az).equalsIgnoreCase(binding.fraseTexto.getText().toString()) || binding.fraseTexto.getText().toString().equalsIgnoreCase("")) {
                Ajuda.showSnackErro(getApplicationContext(), R.string.ativar_texto, binding.linearLayout);
            } else {
                // Also requires a cropped picture, so the order of checks shows the text error
                // before the picture error.
                if (!isImagem) {
                    Ajuda.showSnackErro(getApplicationContext(), R.string.erro_alterar_imagem, binding.linearLayout);
                } else {
                    // Saving continues through the storage permission request in mostrarad.
                    mostrarad();
                }


            }
        });

        // These defaults match the first option of the preset dialog, so choosing it restores this
        // starting look.
        binding.rlImagem.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.clr_bg_default));
        binding.textoUsuario.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.clr_text_hint_default));
        binding.fraseTexto.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.clr_text_frase_default));
        binding.textoNome.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.clr_text_frase_default));

        // This callback is enabled from creation, so back presses show the exit dialog instead of
        // simply finishing.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DialogUtils.mostrarDialogoSair(CriarMemeActivity.this, preferencias);
            }
        });

    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // A single space is set, which leaves the toolbar title blank.
        binding.toolbar.setTitle(" "); // Remove o título

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The toolbar arrow shows the interstitial first and opens the exit dialog from its
            // completion callback.
            binding.toolbar.setNavigationOnClickListener(v ->
                    interstitialHelper.showAd(() ->
                            DialogUtils.mostrarDialogoSair(this, preferencias)
                    )
            );
        }
    }


    /**
     * Shows the held rewarded ad and turns on the verified badge when the reward is earned.
     */
    private void showRewardedVideo() {

        // With no ad held and no pro status, the badge is shown directly and the method returns
        // without an ad.
        if (mRewardedAd == null && !preferencias.eProE()) {
            binding.imgVerificado.setVisibility(View.VISIBLE);


            return;
        }

        // The content callback is attached before show so its failure and dismiss handlers can
        // clear the ad and hide the progress view.
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {

            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // A failed show drops the ad so the next loadRewardedAd call requests another.
                mRewardedAd = null;

                binding.progresso.setVisibility(View.GONE);

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                binding.progresso.setVisibility(View.GONE);
                // A rewarded ad is shown at most once, so the reference is dropped once the ad
                // closes.
                mRewardedAd = null;

            }
        });

        if (mRewardedAd != null) {
            // The reward listener runs only when the user earns the reward; only then is the badge
            // made visible.
            mRewardedAd.show(this, rewardItem -> {

                binding.progresso.setVisibility(View.GONE);
                binding.imgVerificado.setVisibility(View.VISIBLE);


            });
        }


    }

    /**
     * Asks for write storage access and saves only once it is granted.
     */
    private void mostrarad() {
        PermissaoHelper.pedirPermissao(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissaoHelper.PermissaoCallback() {
            @Override
            public void onPermissaoConcedida() {
                salvarImagem();
            }

            @Override
            public void onPermissaoNegada(boolean permanentemente) {
                // On a permanent denial the user is sent to the app permission settings through
                // XXPermissions; otherwise only a toast explains the need.
                if (permanentemente) {
                    Ajuda.showToast(CriarMemeActivity.this, getString(R.string.permitir_permissao_armazenamento));
                    XXPermissions.startPermissionActivity(CriarMemeActivity.this, Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                } else {
                    Ajuda.showToast(CriarMemeActivity.this, getString(R.string.preciso_de_permissao_de_acesso_ao_armazenamento));
                }
            }
        });


    }

    /**
     * Renders the image area, background, picture and texts, to an image file through ImagemUtils,
     * with the progress view shown during the work.
     */
    private void salvarImagem() {
        ImagemUtils.salvarViewComoImagem(
                this,
                binding.rlImagem,
                "criadordefrases-meme",
                "meme",
                binding.progresso,
                new ImagemUtils.SalvarImagemCallback() {
                    @Override
                    public void onSucesso(Uri uri, String caminho) {
                        // The saved-image screen opens only from the interstitial callback, so
                        // navigation waits for the ad flow to end.
                        interstitialHelper.showAd(() -> {
                            // Ação após o anúncio
                            Intent intent = new Intent(CriarMemeActivity.this, SalvoActivity.class);
                            // The saved image goes over as a Uri string under "imagem" and its
                            // file path under "modelo".
                            intent.putExtra("imagem", uri.toString());
                            intent.putExtra("modelo", caminho);
                            startActivity(intent);
                        });
                    }

                    @Override
                    public void onErro(String mensagem) {
                        // Any save failure shows the same generic retry message; the detail string
                        // in mensagem is not shown to the user.
                        Ajuda.showSnackErro(getApplicationContext(),
                                R.string.erro_tente_novamente, binding.linearLayout);
                    }
                }
        );


    }

    /**
     * Sends the current phrase as "initial_text"; the edited text comes back through
     * editTextLauncher under "result_text".
     */
    public void openEditTextActivity(String initialText) {
        Intent intent = new Intent(this, EditarFraseActivity.class);
        intent.putExtra("initial_text", initialText);
        editTextLauncher.launch(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the ad reference so a loaded but unshown ad is not held past this activity.
        mRewardedAd = null;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        // The superclass passes the press on to the back dispatcher, where the enabled callback
        // shows the exit dialog; the fade animations apply to the transition that follows.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

}
