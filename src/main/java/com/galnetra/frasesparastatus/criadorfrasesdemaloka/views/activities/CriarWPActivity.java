/*
 * Builds a shareable chat-status style image: a phrase text view and a profile card sit over a
 * background image inside a frame whose aspect ratio the user picks, and that frame is then saved
 * as a picture. A horizontal tool strip maps tap positions 0 to 7 to editing actions: verified
 * badge, text size, background, theme, ratio, background color, text color and font. Background
 * images go from the media picker through the cropper, which reads the ratio field, into the
 * background view. A second launcher loads a photo object by URL. Saving checks the text, asks for
 * storage permission, writes the frame through ImagemUtils and then opens the saved screen through
 * the interstitial helper. The badge appears for pro users, or after a rewarded ad grants its
 * reward.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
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
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarWhatsappBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.DialogUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.TextUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.ImagemUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.PermissaoHelper;
import com.galnetra.unsplashpicker.models.Photo;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CriarWPActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; every launcher callback below reads it, so those
     * callbacks rely on onCreate having run first.
     */
    ActivityCriarWhatsappBinding binding;
    /**
     * Created in onCreate; showAd takes a runnable, and the toolbar exit path and the post-save
     * navigation both run their next step through it.
     */
    InterstitialHelper interstitialHelper;

    Preferencias preferencias;

    /**
     * Holds a loaded rewarded ad between load and show; cleared on show failure, dismissal or
     * destroy, so the next loadRewardedAd call fetches a fresh one.
     */
    private RewardedAd mRewardedAd;
    /**
     * Phrase passed in the launching intent under "frase"; mostrarAd declares a local of the same
     * name that shadows it.
     */
    private String frase = "";
    /**
     * Set when the profile card opens InformacoesActivity; onResume reloads name, user and photo
     * from preferences only while it is true, then resets it.
     */
    private boolean mudou = false;
    /**
     * Ratio string read by the picker callback to shape the crop; the proportion dialog in case 4
     * replaces it, and the default "1:1" crops square.
     */
    String ratio = "1:1";

    /**
     * Passed to the ratio dialog as the current choice and replaced by whatever type the user
     * picks there.
     */
    CropType cropSelecionado = CropType.T3TO4;

    /**
     * Given to Ajuda.bsFundos; expects a Photo parcelable under "image". The previous request is
     * cleared and the view made visible before the regular-size URL loads, overridden to 1080 by
     * 1920.
     */
    final ActivityResultLauncher photoPickerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null) {
                Photo photo = result.getData().getParcelableExtra("image");
                if (photo != null) {
                    Glide.with(getApplicationContext()).clear(binding.imgfundo);
                    binding.imgfundo.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(photo.getUrls().getRegular()).override(1080, 1920).into(binding.imgfundo);
                }
            }
        }
    });

    /**
     * Last step of the gallery chain: the cropped file is decoded to a bitmap, and if decoding
     * returns null the background keeps its old image.
     */
    ActivityResultLauncher cropImage = registerForActivityResult(new CropImageContract(), result -> {
        if (result.isSuccessful()) {
            Bitmap bitmap = BitmapFactory.decodeFile(result.getUriFilePath(getApplicationContext(), true));
            if (bitmap != null) {
                Glide.with(this).load(bitmap).override(1080, 1920).into(binding.imgfundo);
            }
        }
    });

    /**
     * PickVisualMedia returns the chosen Uri, or null when the user cancels, in which case nothing
     * is cropped.
     */
    final ActivityResultLauncher selecionarResult = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), result -> {
        if (result != null) {
            CropImageOptions cropImageOptions = new CropImageOptions();
            cropImageOptions.imageSourceIncludeGallery = false;
            cropImageOptions.imageSourceIncludeCamera = true;

            // Maps the ratio string to crop proportions, e.g. "4:5" gives X 4 and Y 5; any string
            // not listed falls to 1 by 1.
            if (ratio.equalsIgnoreCase("9:16")) {
                cropImageOptions.aspectRatioX = 9;
                cropImageOptions.aspectRatioY = 16;
            } else if (ratio.equalsIgnoreCase("4:5")) {
                cropImageOptions.aspectRatioX = 4;
                cropImageOptions.aspectRatioY = 5;
            } else if (ratio.equalsIgnoreCase("3:4")) {
                cropImageOptions.aspectRatioX = 3;
                cropImageOptions.aspectRatioY = 4;
            } else if (ratio.equalsIgnoreCase("2:3")) {
                cropImageOptions.aspectRatioX = 2;
                cropImageOptions.aspectRatioY = 3;
            } else {
                cropImageOptions.aspectRatioX = 1;
                cropImageOptions.aspectRatioY = 1;
            }

            // Locking the proportions makes the cropped image match the frame shape set on
            // rlImagem in case 4.
            cropImageOptions.fixAspectRatio = true;
            CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(result, cropImageOptions);
            cropImage.launch(cropImageContractOptions);
        }

    });

    /**
     * Receives the edited phrase under "result_text"; a cancelled edit or a missing extra leaves
     * the current text in place.
     */
    private final ActivityResultLauncher<Intent> editTextLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String newText = data.getStringExtra("result_text");
                        if (newText != null) {
                            binding.fraseTexto.setText(newText);
                        }
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated first because the view setup, helpers and launcher callbacks that follow all go
        // through binding.
        binding = ActivityCriarWhatsappBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Only a non-empty phrase replaces the layout text, so with no phrase the view keeps
            // whatever the layout defines.
            frase = extras.getString("frase");
            if (!"".equalsIgnoreCase(frase)) {
                binding.fraseTexto.setText(frase);
            }
        }

        // Must exist before iniciarViews and iniciarAcoes, which both read profile data and the
        // pro flag from it.
        preferencias = new Preferencias(getApplicationContext());

        interstitialHelper = new InterstitialHelper(this, "ca-app-pub-0000000000000000/1111111111");
        // Loaded up front so an ad can be ready by the time the user exits or saves.
        interstitialHelper.loadAd();

        setupToolbar();

        iniciarViews();
        iniciarAcoes();

        // System back goes straight to the exit dialog, while the toolbar arrow goes through the
        // interstitial first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DialogUtils.mostrarDialogoSair(CriarWPActivity.this, preferencias);
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        // A single space keeps the toolbar title blank.
        binding.toolbar.setTitle(" ");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Navigation arrow shows the interstitial via the helper, then the exit dialog.
            binding.toolbar.setNavigationOnClickListener(v -> {
                interstitialHelper.showAd(() -> {
                    DialogUtils.mostrarDialogoSair(CriarWPActivity.this, preferencias);
                });
            });
        }
    }

    private void salvarImagem() {
        // Captures rlImagem, the frame holding background, phrase and card, into an image file
        // using the two name strings as given; the progress view is handed over for the helper to
        // drive.
        ImagemUtils.salvarViewComoImagem(this, binding.rlImagem, "criadordefrases-wp", "wp",
                binding.progresso,
                new ImagemUtils.SalvarImagemCallback() {
                    @Override
                    public void onSucesso(Uri contentUri, String finalFileName) {
                        // On success the content URI travels as a string and the file name as
                        // "modelo" to SalvoActivity, launched through the interstitial helper.
                        interstitialHelper.showAd(() -> {
                            Intent intent = new Intent(CriarWPActivity.this, SalvoActivity.class);
                            intent.putExtra("imagem", contentUri.toString());
                            intent.putExtra("modelo", finalFileName);
                            startActivity(intent);
                        });
                    }

                    @Override
                    public void onErro(String mensagem) {
                        // Errors show a snackbar anchored to the scroll view, and the user stays
                        // on this screen.
                        Ajuda.showSnackErro(getApplicationContext(), R.string.erro_salvar_imagem, binding.nestedscrollview
                        );
                    }
                });
    }

    /**
     * Despite its name, shows no ad: it checks the phrase, asks for storage permission and then
     * saves.
     */
    private void mostrarAd() {
        String frase = binding.fraseTexto.getText().toString();
        // Text equal to the hint string (ignoring case) or empty counts as no phrase and blocks
        // saving.
        if (getString(R.string.hint_frase).equalsIgnoreCase(frase)
                || frase.isEmpty()) {
            Ajuda.showSnackErro(getApplicationContext(), R.string.erro_edittext_nulo, binding.nestedscrollview);
        } else {
            // Save runs only in the granted callback, so a denied permission never reaches
            // salvarImagem.
            PermissaoHelper.pedirPermissao(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new PermissaoHelper.PermissaoCallback() {
                @Override
                public void onPermissaoConcedida() {
                    // Permissão concedida, faça o que precisa aqui
                    salvarImagem();
                }

                @Override
                public void onPermissaoNegada(boolean foiParaSempre) {
                    // A permanent denial can no longer be asked for in a dialog, so the user is
                    // sent to the app's permission settings instead.
                    if (foiParaSempre) {
                        Ajuda.showToast(CriarWPActivity.this, getString(R.string.permissao_para_sempre));
                        // Leva o usuário para as configurações do app
                        XXPermissions.startPermissionActivity(CriarWPActivity.this, Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    } else {
                        Ajuda.showToast(CriarWPActivity.this, getString(R.string.permissao_negada));
                    }
                }
            });
        }
    }

    /**
     * Shows progress, then loads only when no ad is held; a successful load shows the ad
     * immediately, and a failure hides progress and shows an error toast.
     */
    final void loadRewardedAd() {
        binding.progresso.setVisibility(View.VISIBLE);
        if (mRewardedAd == null) {
            RewardedAd.load(getApplicationContext(), "ca-app-pub-0000000000000000/2222222222",
                    preferencias.getAdRequest(), new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mRewardedAd = null;
                    binding.progresso.setVisibility(View.GONE);
                    Ajuda.showToast(getApplicationContext(), R.string.erro_verificar_compras);
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    mRewardedAd = rewardedAd;
                    showRewardedVideo();
                }
            }
            );
        }
    }

    /**
     * Guards against a null ad, since the failure and dismissal callbacks clear the field.
     */
    private void showRewardedVideo() {
        if (mRewardedAd == null) {
            return;
        }

        // A rewarded ad can only be shown once, so dismissal and show failure both drop the
        // reference and hide progress.
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                mRewardedAd = null;
                binding.progresso.setVisibility(View.GONE);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                mRewardedAd = null;
                binding.progresso.setVisibility(View.GONE);
            }
        });

        if (mRewardedAd != null) {
            // The reward only reveals the badge on this screen; nothing here writes it to
            // preferences.
            mRewardedAd.show(this, rewardItem -> {
                binding.progresso.setVisibility(View.GONE);
                binding.imgVerificado.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Fills the profile card from preferences; a stored image path loads as a file, falling back
     * to the placeholder if it fails, and no path loads the placeholder directly.
     */
    private void iniciarViews() {
        binding.textoNome.setText(preferencias.getString("infos_nome"));
        binding.textoUsuario.setText(preferencias.getString("infos_usuario"));

        if (preferencias.getString("infos_imagem") != null) {
            File imgFile = new File(preferencias.getString("infos_imagem"));
            Glide.with(getApplicationContext()).load(imgFile)
                    .error(R.drawable.img_profile)
                    .centerCrop().into(binding.imgPerfil);
        } else {
            Glide.with(getApplicationContext()).load(R.drawable.img_profile)
                    .error(R.drawable.img_profile)
                    .centerCrop().into(binding.imgPerfil);
        }

        // These default colors are the same ones the first theme callback of case 3 applies.
        binding.cardviewFrase.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.card_wp));
        binding.textoUsuario.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.celular));
        binding.fraseTexto.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.branco));
        binding.textoNome.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.branco));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reload happens only after the profile screen was opened, so ordinary resumes skip the
        // preference reads and image load.
        if (mudou) {
            if (preferencias != null) {
                binding.textoNome.setText(preferencias.getString("infos_nome"));
                binding.textoUsuario.setText(preferencias.getString("infos_usuario"));

                if (preferencias.getString("infos_imagem") != null) {
                    File imgFile = new File(preferencias.getString("infos_imagem"));
                    Glide.with(getApplicationContext()).load(imgFile)
                            .error(R.drawable.img_profile)
                            .centerCrop().into(binding.imgPerfil);
                }

                mudou = false;
            }
        }

        // Pro users get the badge on every resume; this only turns it on, so a pro user who hid it
        // sees it again after returning.
        if (preferencias != null && preferencias.eProE()) {
            binding.imgVerificado.setVisibility(View.VISIBLE);
        }
    }

    private void iniciarAcoes() {

        // List order is the contract with the touch switch below: position 0 is the badge and 7
        // the font, so reordering entries means renumbering the cases.
        List<RecyclerViewItem> itemList = Arrays.asList(
                new RecyclerViewItem(getString(R.string.verificado), R.drawable.baseline_new_releases_24, true),
                new RecyclerViewItem(getString(R.string.tamanho_letra), R.drawable.rounded_format_size_24, false),
                new RecyclerViewItem(getString(R.string.imagem_fundo), R.drawable.baseline_image_24, false),
                new RecyclerViewItem(getString(R.string.temas), R.drawable.rounded_format_paint_24, false),
                new RecyclerViewItem(getString(R.string.proporcao_fundo), R.drawable.baseline_crop_original_24, false),
                new RecyclerViewItem(getString(R.string.cor_fundo_frase), R.drawable.baseline_format_color_fill_24, false),
                new RecyclerViewItem(getString(R.string.cor_texto), R.drawable.baseline_format_color_text_24, false),
                new RecyclerViewItem(getString(R.string.fontes), R.drawable.baseline_format_shapes_24, false)
        );

        // Inicialize o adapter e defina-o no RecyclerView
        HorizontalAdapter adapter = new HorizontalAdapter(this, itemList);

        // Crie um LayoutManager para a direção horizontal
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        // linearLayout2 is the horizontal tool strip RecyclerView.
        binding.linearLayout2.setLayoutManager(layoutManager);

        // Defina o adapter no RecyclerView
        binding.linearLayout2.setAdapter(adapter);

        // Taps are found by intercepting touches; the detector returns true only on a single tap
        // up, so drags and flings still scroll the strip.
        binding.linearLayout2.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private final GestureDetector gestureDetector = new GestureDetector(binding.linearLayout2.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                // A touch outside any child, or one that is not a completed tap, returns false so
                // the RecyclerView handles it normally.
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    // Position comes from the adapter; any value without a case, such as a
                    // position not yet laid out, does nothing but still consumes the tap.
                    int position = rv.getChildAdapterPosition(childView);
                    // Chamar sua lógica de clique de item aqui (onItemClick)
                    CriarWPActivity activity = CriarWPActivity.this;
                    // Cloned from the current layout on each tap so case 4 changes only the frame
                    // ratio and keeps every other constraint.
                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.cl);
                    switch (position) {
                        case 0:
                            // For pro users the choice applies as soon as an option is tapped,
                            // preselected at index 0; OK and Cancel both just close, so Cancel
                            // does not undo it.
                            if (preferencias.eProE()) {
                                String[] menuItems = activity.getResources().getStringArray(R.array.menu_verificado_options);
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(CriarWPActivity.this, R.style.Estilo_AlertDialog);
                                builder.setTitle(getString(R.string.verificado))
                                        .setSingleChoiceItems(menuItems, 0, (dialog, which) -> {
                                            switch (which) {
                                                case 0:
                                                    binding.imgVerificado.setVisibility(View.VISIBLE);
                                                    break;

                                                case 1:
                                                    binding.imgVerificado.setVisibility(View.GONE);
                                                    break;
                                            }
                                        })
                                        .setPositiveButton(getString(R.string.ok), null)
                                        .setNegativeButton(R.string.cancelar, null)
                                        .create().show();
                            } else {
                                // Non-pro users can unlock the badge by watching a rewarded ad or
                                // open the purchase screen.
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(CriarWPActivity.this, R.style.Estilo_AlertDialog)
                                        .setTitle(getString(R.string.recursos_pro))
                                        .setMessage(getString(R.string.aviso_recurso_pro))
                                        .setPositiveButton(getString(R.string.liberar_verificado), (dialog, which) -> {
                                            loadRewardedAd();
                                        })
                                        .setNeutralButton(getString(R.string.assinar_pro), (dialog, which) -> {
                                            startActivity(new Intent(activity, IABActivity.class));
                                        })
                                        .setNegativeButton(R.string.cancelar, null);
                                builder.create().show();
                            }
                            break;
                        case 1:
                            Ajuda.bsTamanhoTexto(activity, binding.fraseTexto, 35, 10);
                            break;
                        case 2:
                            // Both launchers are handed over so either background source returns
                            // through the callbacks above.
                            Ajuda.bsFundos(activity, binding.imgfundo, binding.rlImagem, preferencias, photoPickerLauncher, selecionarResult);
                            break;
                        case 3:
                            // First callback restores the default colors set in iniciarViews with
                            // a light tint on the phrase; the second applies a dark set.
                            DialogUtils.mostrarBottomSheetTemas(activity, () -> {
                                ViewCompat.setBackgroundTintList(binding.fraseTexto, ColorStateList.valueOf(Color.parseColor("#E2FCD5")));
                                binding.cardviewFrase.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.card_wp));
                                binding.textoUsuario.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.celular));
                                binding.fraseTexto.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.branco));
                                binding.textoNome.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.branco));
                            }, () -> {
                                ViewCompat.setBackgroundTintList(binding.fraseTexto, ColorStateList.valueOf(Color.parseColor("#005146")));
                                binding.cardviewFrase.setCardBackgroundColor(Color.parseColor("#dd16202a"));
                                binding.textoUsuario.setTextColor(Color.parseColor("#92a0ab"));
                                binding.fraseTexto.setTextColor(Color.parseColor("#FFFFFF"));
                                binding.textoNome.setTextColor(Color.parseColor("#fdfdfd"));
                            });
                            break;
                        case 4:
                            // Once a type is picked, its ratio string reshapes the frame and is
                            // saved to the field, so if it returns "9:16" the frame becomes 9 by
                            // 16 and the next crop uses 9 by 16 too.
                            Ajuda.showProporcaoDialog(activity, cropSelecionado, type -> {
                                // This local shadows the ratio field, so the field is written
                                // through the qualified CriarWPActivity.this.ratio.
                                String ratio = Ajuda.getRatioFromCropType(type);
                                set.setDimensionRatio(binding.rlImagem.getId(), ratio);
                                set.applyTo(binding.cl);
                                CriarWPActivity.this.ratio = ratio;
                                cropSelecionado = type;
                            });
                            break;
                        case 5:
                            // Picked color tints the phrase background; case 6 reuses the same
                            // sheet to color the text itself.
                            Ajuda.bsCores(activity, getString(R.string.cor_fundo_frase), color -> {
                                ViewCompat.setBackgroundTintList(binding.fraseTexto, ColorStateList.valueOf(color));
                            });
                            break;
                        case 6:
                            Ajuda.bsCores(activity, getString(R.string.cor_texto), color -> {
                                binding.fraseTexto.setTextColor(color);
                            });
                            break;
                        case 7:
                            Ajuda.bsGoogleFont(activity, binding.fraseTexto);
                            break;
                    }
                    // Returning true stops the tap from reaching the RecyclerView as well.
                    return true; // Indica que o evento foi consumido
                }
                return false;
            }
        });

        binding.btnBaixar.setOnClickListener(view -> mostrarAd());

        // Flags mudou before opening the profile editor so onResume refreshes the card on return.
        binding.cardviewFrase.setOnClickListener(view -> {
            mudou = true;
            startActivity(new Intent(CriarWPActivity.this, InformacoesActivity.class));
        });

        // Current text is sent as the editor's starting value; the reply lands in
        // editTextLauncher.
        binding.fraseTexto.setOnClickListener(v -> {
            openEditTextActivity(binding.fraseTexto.getText().toString());
        });

        // Phrase and profile card get the same move-and-zoom handling, given the scroll view and
        // the frame.
        TextUtils.moverEZoomCard(binding.fraseTexto, binding.nestedscrollview, binding.rlImagem);

        TextUtils.moverEZoomCard(binding.cardviewFrase, binding.nestedscrollview, binding.rlImagem);
    }

    /**
     * Sends the text under "initial_text" and waits for the result through editTextLauncher.
     */
    public void openEditTextActivity(String initialText) {
        Intent intent = new Intent(CriarWPActivity.this, EditarFraseActivity.class);
        intent.putExtra("initial_text", initialText);
        editTextLauncher.launch(intent);
    }

    /**
     * Starts the gallery chain: picker, then crop, then background view.
     */
    private void SelectImage() {
        Ajuda.selecionarImagem(selecionarResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any loaded rewarded ad so it is not held after the activity ends.
        if (mRewardedAd != null) {
            mRewardedAd = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 0 with a first result granted opens the picker; an empty result array,
        // from an interrupted request, is ignored.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SelectImage();
            }
        }
    }
}
