/*
 * Builds an embroidered-style phrase image: the user edits a phrase over a background inside
 * `rlImagem`, styles it through bottom sheets, and saves the rendered view as an image. `onCreate`
 * wires the views, and the options strip sends taps by position to helper dialogs or to `bsCores`.
 * The activity-result launchers feed results back into the same views. The `ratio` field is set by
 * the proportion dialog and later read when cropping a gallery picture, so both the frame and the
 * crop share one aspect. Saving runs in this order: text check, storage permission, render to
 * file, interstitial, then `SalvoActivity`.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.XXPermissions;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.ColorPickerAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.HorizontalAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.CropType;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.RecyclerViewItem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarBordadoBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetCoresBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.DialogUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.TextUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.Constantes;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.ImagemUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.PermissaoHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.SeparadorCores;
import com.galnetra.unsplashpicker.models.Photo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CriarBordadoActivity extends AppCompatActivity {

    /**
     * Phrase received in the launch extras under "frase"; it is shown in `fraseTexto` only when it
     * is not an empty string.
     */
    private String frase = "";
    ActivityCriarBordadoBinding binding;
    Preferencias preferencias;
    /**
     * Set just before opening `InformacoesActivity` so that `onResume` re-reads the
     * "infos_usuario" preference only after that visit, then clears itself.
     */
    private boolean mudou = false;
    /**
     * Cleared whenever a new proportion is applied to the image frame.
     */
    String scroll = "";
    /**
     * Current frame ratio as a "W:H" string; `selecionarResult` turns it into the cropper's fixed
     * aspect, e.g. "4:5" gives aspectRatioX 4 and aspectRatioY 5.
     */
    String ratio = "1:1";
    InterstitialHelper interstitialHelper;
    /**
     * Proportion passed to the proportion dialog as the current choice, and replaced by whatever
     * the user picks there.
     */
    CropType cropSelecionado = CropType.T3TO4;


    /**
     * Sends the current phrase as "initial_text"; the edited phrase comes back through
     * `editTextLauncher` as "result_text".
     */
    public void openEditTextActivity(String initialText) {
        Intent intent = new Intent(this, EditarFraseActivity.class);
        intent.putExtra("initial_text", initialText);
        editTextLauncher.launch(intent);
    }

    /**
     * Refreshes the signature text after returning from the user-info screen; the null check
     * guards a resume before `preferencias` exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mudou && preferencias != null) {
            binding.logo.setText(preferencias.getString("infos_usuario"));
            mudou = false;
        }
    }


    /**
     * The binding must be inflated and set before any view access below. `setupToolbar` runs
     * before `interstitialHelper` is created, which works because its navigation lambda reads the
     * field only when clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCriarBordadoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            frase = intent.getString("frase");
            if (!"".equalsIgnoreCase(frase)) {
                binding.fraseTexto.setText(frase);
            }
        }

        preferencias = new Preferencias(getApplicationContext());
        binding.logo.setText(preferencias.getString("infos_usuario"));

        setupToolbar();

        // Loading the interstitial now gives it time to be ready when a save or exit later calls
        // `showAd`.
        interstitialHelper = new InterstitialHelper(this, "ca-app-pub-0000000000000000/0000000000");
        interstitialHelper.loadAd();

        binding.btnBaixar.setOnClickListener(v -> mostrarAd());

        binding.fraseTexto.setOnClickListener(U -> openEditTextActivity(binding.fraseTexto.getText().toString()));
        binding.logo.setOnClickListener(U -> {
            mudou = true;
            Intent logoIntent = new Intent(this, InformacoesActivity.class);
            startActivity(logoIntent);
        });

        // The order of this list defines the adapter positions that the switch below uses (0
        // backgrounds … 5 proportion), so reordering items changes which action each tap runs.
        List<RecyclerViewItem> opcoes = Arrays.asList(
                new RecyclerViewItem(getString(R.string.fundos), R.drawable.ic_imagens, false),
                new RecyclerViewItem(getString(R.string.fontes), R.drawable.ic_fontes, false),
                new RecyclerViewItem(getString(R.string.fontes_tamanho), R.drawable.ic_format_size, false),
                new RecyclerViewItem(getString(R.string.main_cor_fonte), R.drawable.ic_cor_fonte, false),
                new RecyclerViewItem(getString(R.string.cores), R.drawable.ic_color_line, false),
                new RecyclerViewItem(getString(R.string.proporcao), R.drawable.ic_crop, false)
        );

        HorizontalAdapter adapter = new HorizontalAdapter(this, opcoes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.linearLayout.setLayoutManager(layoutManager);
        binding.linearLayout.setAdapter(adapter);

        // Uses an item touch listener instead of adapter click callbacks. `onSingleTapUp`
        // returning true makes `onTouchEvent` report true only on a completed tap, so down, move
        // and fling events return false and scrolling still works.
        binding.linearLayout.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private final GestureDetector gestureDetector = new GestureDetector(binding.linearLayout.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(childView);
                    CriarBordadoActivity context = CriarBordadoActivity.this;
                    // Cloned from the current layout on every tap, so applying it in the
                    // proportion callback changes only `rlImagem`'s dimension ratio and keeps the
                    // other constraints.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.cl);
                    switch (position) {
                        case 0:
                            Ajuda.bsFundos(context, binding.imgfundo, binding.rlImagem, preferencias, photoPickerLauncher, selecionarResult);
                            break;
                        case 1:
                            Ajuda.bsGoogleFont(context, binding.fraseTexto);
                            break;
                        case 2:
                            Ajuda.bsTamanhoTexto(context, binding.fraseTexto, 37);
                            break;
                        case 3:
                            // `plano` false recolors the phrase and signature text; true sets the
                            // phrase's background color.
                            bsCores(false, R.string.cores);
                            break;
                        case 4:
                            bsCores(true, R.string.fundos);
                            break;
                        case 5:
                            // For example, a crop type that maps to "9:16" constrains `rlImagem`
                            // to 9:16 and stores "9:16" in the field, so the next gallery crop is
                            // locked to 9 by 16.
                            Ajuda.showProporcaoDialog(CriarBordadoActivity.this, cropSelecionado, crop -> {
                                String ratio = Ajuda.getRatioFromCropType(crop);
                                constraintSet.setDimensionRatio(binding.rlImagem.getId(), ratio);
                                constraintSet.applyTo(binding.cl);
                                scroll = "";
                                // Qualified with `CriarBordadoActivity.this` because the local
                                // `ratio` above shadows the field.
                                CriarBordadoActivity.this.ratio = ratio;
                                cropSelecionado = crop;
                            });
                            break;
                    }
                    // Returning true consumes the tap so the RecyclerView does not also handle it.
                    return true;
                }
                return false;
            }
        });

        TextUtils.moverView(binding.fraseTexto, binding.nested, binding.rlImagem);

        // Back presses always open the exit dialog instead of finishing the activity directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DialogUtils.mostrarDialogoSair(CriarBordadoActivity.this, preferencias);
            }
        });
    }

    /**
     * Despite its name, this method first checks the phrase. An empty phrase, or one equal to the
     * default phrase ignoring case, shows an error and stops before any permission request or
     * save.
     */
    private void mostrarAd() {
        String texto = binding.fraseTexto.getText().toString();
        if (getString(R.string.default_frase).equalsIgnoreCase(texto) || texto.isEmpty()) {
            Ajuda.showSnackErro(getApplicationContext(), R.string.erro_vazio, binding.linearLayout);
            return;
        }

        PermissaoHelper.pedirPermissao(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PermissaoHelper.PermissaoCallback() {
                    @Override
                    public void onPermissaoConcedida() {
                        salvarImagem();
                    }
                    @Override
                    public void onPermissaoNegada(boolean deveAbrirConfiguracoes) {
                        // When the denial can only be reversed in settings, the user is told why
                        // and sent to the app's permission page; otherwise only an error toast is
                        // shown.
                        if (deveAbrirConfiguracoes) {
                            Ajuda.showToast(CriarBordadoActivity.this ,getString(R.string.obs_salvar_storage));

                            XXPermissions.startPermissionActivity(
                                    CriarBordadoActivity.this,
                                    Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            );
                        } else {
                            Ajuda.showToast(CriarBordadoActivity.this ,getString(R.string.erro_salvar_story));
                        }
                    }
                });
    }


    /**
     * Renders `rlImagem` to an image with `progresso` as the busy indicator. On success the
     * interstitial is shown first, and its completion callback opens `SalvoActivity` with the
     * image URI as a string and the returned `modelo`.
     */
    private void salvarImagem() {
        ImagemUtils.salvarViewComoImagem(this, binding.rlImagem, "criadordefrases-bordado", "bordado", binding.progresso, new ImagemUtils.SalvarImagemCallback() {
            @Override
            public void onSucesso(@NonNull Uri uri, String modelo) {
                interstitialHelper.showAd(() -> {
                    Intent salvoIntent = new Intent(CriarBordadoActivity.this, SalvoActivity.class);
                    salvoIntent.putExtra("imagem", uri.toString());
                    salvoIntent.putExtra("modelo", modelo);
                    startActivity(salvoIntent);
                });
            }

            @Override
            public void onErro(String mensagem) {
                Ajuda.showSnackErro(CriarBordadoActivity.this.getApplicationContext(), R.string.erro_salvar, binding.linearLayout);
            }
        });
    }

    /**
     * The toolbar's up arrow shows the interstitial and then the same exit dialog that the back
     * button shows.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(" ");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.toolbar.setNavigationOnClickListener(v -> interstitialHelper.showAd(() -> DialogUtils.mostrarDialogoSair(CriarBordadoActivity.this, preferencias)));
        }
    }



    /**
     * Launchers are registered in field initializers because `registerForActivityResult` must run
     * before the activity reaches STARTED. This one loads the cropped file into the background,
     * sized with `override(1080, 1920)`, and skips the load if decoding returns null.
     */
    ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(new CropImageContract(), result -> {
        if (result.isSuccessful()) {
            String filePath = result.getUriFilePath(getApplicationContext(), true);
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                Glide.with(this).load(bitmap).override(1080, 1920).into(binding.imgfundo);
            }

        }
    });

    /**
     * A cancelled picker delivers a null URI, so nothing is cropped. Any ratio other than the four
     * listed, including the default "1:1", falls to 1:1, and `fixAspectRatio` keeps the user from
     * changing the crop shape.
     */
    final ActivityResultLauncher selecionarResult = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        if (uri != null) {
            CropImageOptions options = new CropImageOptions();
            options.imageSourceIncludeGallery = false;
            options.imageSourceIncludeCamera = true;

            if (ratio.equalsIgnoreCase("9:16")) {
                options.aspectRatioX = 9;
                options.aspectRatioY = 16;
            } else if (ratio.equalsIgnoreCase("4:5")) {
                options.aspectRatioX = 4;
                options.aspectRatioY = 5;
            }else if (ratio.equalsIgnoreCase("2:3")) {
                options.aspectRatioX = 2;
                options.aspectRatioY = 3;
            }else if (ratio.equalsIgnoreCase("3:4")) {
                options.aspectRatioX = 3;
                options.aspectRatioY = 4;
            }
            else {
                options.aspectRatioX = 1;
                options.aspectRatioY = 1;
            }
            options.fixAspectRatio = true;

            CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(uri, options);

            cropImage.launch(cropImageContractOptions);
        }
    });


    /**
     * Expects a `Photo` parcelable under "image". The previous Glide request on `imgfundo` is
     * cleared, and the view is made visible before the photo's regular-size URL is loaded at the
     * same 1080×1920 override.
     */
    final ActivityResultLauncher photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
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
                }
            });

    /**
     * Builds a new bottom sheet on each call. The chosen color is applied right away through the
     * adapter callback, and the sheet stays open until the close button cancels it.
     */
    final void bsCores(boolean plano, int stringResid) {
        BottomSheetDialog bs = new BottomSheetDialog(this, R.style.BottomSheetStyle);
        BottomsheetCoresBinding bindingCores = BottomsheetCoresBinding.inflate(getLayoutInflater());
        bs.setContentView(bindingCores.getRoot());
        bindingCores.bsTitulo.setText(getString(stringResid));

        ColorPickerAdapter adapter = new ColorPickerAdapter(Constantes.CORES_FUNDO, cor -> {
            if (plano) {
                binding.fraseTexto.setCorFundo(cor);
            } else {
                binding.fraseTexto.setTextColor(cor);
                binding.logo.setTextColor(cor);
            }
        });

        // Two rows scrolling horizontally; the separator receives the same span count of 2.
        bindingCores.rvCores.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
        bindingCores.rvCores.addItemDecoration(new SeparadorCores(2, 30, false));
        bindingCores.rvCores.setAdapter(adapter);
        bindingCores.btnfechar.setOnClickListener(v -> bs.cancel());

        bs.show();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    /**
     * The shown text is replaced only on RESULT_OK with a non-null "result_text"; cancelling the
     * editor keeps the current phrase.
     */
    private final ActivityResultLauncher editTextLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String returnedText = data.getStringExtra("result_text");
                if (returnedText != null) {
                    binding.fraseTexto.setText(returnedText);
                }
            }
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
