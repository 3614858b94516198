/*
 * Builds the screen where a single quote is laid over a background image, styled, and saved as a
 * picture. onCreate inflates the binding, fills the quote from the launching intent and the logo
 * from preferences, and wires the save button, toolbar and back handling. A horizontal list of
 * eight tools edits the quote's text, background, alignment, font, size, colour, shadow and frame
 * proportion; each tap is matched to its list position. The shared `ratio` and `cropSelecionado`
 * fields tie the proportion dialog to the gallery crop step. Saving checks the text, asks for
 * storage permission, renders the image area, then shows an ad before opening the saved-image
 * screen.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.Manifest;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.hjq.permissions.XXPermissions;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.HorizontalAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.CropType;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.RecyclerViewItem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarTextoBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.DialogUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.TextUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.ImagemUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.PermissaoHelper;
import com.galnetra.unsplashpicker.models.Photo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the view binding, the ad helper, preferences and the small pieces of editor state that the
 * callbacks below read and write.
 */
public class CriarSimplesActivity extends AppCompatActivity {

    ActivityCriarTextoBinding binding;
    InterstitialHelper interstitialHelper;
    Preferencias preferencias;
    private String frase = "";
    /**
     * Set only when the logo opens the user-info screen, so onResume reloads the logo text after
     * that screen and skips the reload on every other resume.
     */
    private boolean mudou = false;
    /**
     * `ratio` is the frame proportion string used to lock the gallery crop aspect; the proportion
     * dialog replaces it.
     */
    String ratio = "3:4", scroll = "9:16";
    /**
     * Starts as the 3:4 type to match the initial `ratio`, so the proportion dialog first opens
     * with the frame the layout already shows.
     */
    CropType cropSelecionado = CropType.T3TO4;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag afterwards makes the reload happen once per visit to the info screen.
        if (mudou && preferencias != null) {
            binding.logo.setText(preferencias.getString("infos_usuario"));
            mudou = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCriarTextoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // An empty quote leaves the layout's own text in place.
            frase = extras.getString("frase");
            if (!"".equalsIgnoreCase(frase)) {
                binding.fraseTexto.setText(frase);
            }
        }
        preferencias = new Preferencias(getApplicationContext());
        // The helper is created and preloaded here so an ad can be ready when the toolbar
        // navigation or a successful save asks for it.
        interstitialHelper = new InterstitialHelper(this, "ca-app-pub-0000000000000000/0000000000");
        interstitialHelper.loadAd(); // já carrega o anúncio
        setupToolbar();
        binding.logo.setText(preferencias.getString("infos_usuario"));
        binding.btnBaixar.setOnClickListener(v -> mostrarAd());
        binding.logo.setOnClickListener(view -> {
            mudou = true;
            Intent in = new Intent(this, InformacoesActivity.class);
            startActivity(in);
        });
        setupHorizontalRecyclerView();
        TextUtils.moverViewComBotaoResize(binding.logo, binding.nestedscrollview, binding.rlImagem);
        TextUtils.moverViewComBotaoResize(binding.fraseTexto, binding.nestedscrollview, binding.rlImagem);
        binding.fraseTexto.setOnClickListener(v ->
                openEditTextActivity(binding.fraseTexto.getText().toString()));
        // Reapplies the last shadow saved in preferences; with nothing stored the quote gets
        // radius 5, offset 2 by 2, in black.
        binding.fraseTexto.setShadowLayer(preferencias.getFloat("intensidade_sombra", 5f),
                preferencias.getFloat("dx_sombra", 2f),
                preferencias.getFloat("dy_sombra", 2f),
                preferencias.getInt("cor_sombra", Color.parseColor("#000000")));
        // Back presses open the exit dialog instead of closing the screen; toolbar navigation
        // shows an ad first and then opens the same dialog.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DialogUtils.mostrarDialogoSair(CriarSimplesActivity.this, preferencias);
            }
        });
    }

    private void setupHorizontalRecyclerView() {
        // The list order fixes the adapter positions 0 to 7 that the switch below relies on, so
        // adding or reordering an item means changing the matching case.
        List<RecyclerViewItem> itemList = Arrays.asList(
                new RecyclerViewItem(getString(R.string.editar_frase), R.drawable.ic_edit, false),
                new RecyclerViewItem(getString(R.string.editar_fundo), R.drawable.ic_imagem, false),
                new RecyclerViewItem(getString(R.string.editar_alinhamento), R.drawable.ic_alignment, false),
                new RecyclerViewItem(getString(R.string.editar_fontes), R.drawable.ic_campanha, false),
                new RecyclerViewItem(getString(R.string.editar_tamanho), R.drawable.baseline_format_size_24, false),
                new RecyclerViewItem(getString(R.string.editar_cores), R.drawable.ic_color2, false),
                new RecyclerViewItem(getString(R.string.editar_sombra), R.drawable.baseline_drop_24, false),
                new RecyclerViewItem(getString(R.string.editar_proporcao), R.drawable.ic_round_crop_24, false)
        );
        HorizontalAdapter horizontalAdapter = new HorizontalAdapter(this, itemList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.horizontalScrollView.setLayoutManager(layoutManager);
        binding.horizontalScrollView.setAdapter(horizontalAdapter);
        // Each tap applies the current index and then advances it modulo 3. Starting from 1, taps
        // set CENTER, END, START, CENTER and so on. The index sits in a one-element array so the
        // touch listener can change it.
        int[] alignments = {Gravity.START, Gravity.CENTER, Gravity.END};
        final int[] currentAlignmentIndex = {1};
        // Only a finished single tap makes onTouchEvent return true, so drags fall through and the
        // list can still scroll sideways.
        final GestureDetector gestureDetector = new GestureDetector(
                binding.horizontalScrollView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(@NonNull MotionEvent e) {
                        return true;
                    }
                }
        );
        binding.horizontalScrollView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                // Touches outside any item return false and leave the event to the RecyclerView.
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(childView);
                    CriarSimplesActivity activity = CriarSimplesActivity.this;

                    // A fresh copy of the parent layout's constraints is taken on every tap; the
                    // proportion callback edits and applies this copy later, when the user picks a
                    // frame.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.cl);
                    switch (position) {
                        case 0:
                            openEditTextActivity(binding.fraseTexto.getText().toString());
                            break;
                        case 1:
                            // The background sheet receives both launchers, so either the photo
                            // picker or the gallery crop flow can change the background.
                            Ajuda.bsFundos(activity, binding.imgfundo, binding.rlImagem,
                                    preferencias, photoPickerLauncher, selecionarResult);
                            break;
                        case 2:
                            // Alinhamento
                            binding.fraseTexto.setGravity(alignments[currentAlignmentIndex[0]]);
                            currentAlignmentIndex[0] = (currentAlignmentIndex[0] + 1) % alignments.length;
                            break;
                        case 3:
                            Ajuda.bsGoogleFont(activity, binding.fraseTexto);
                            break;
                        case 4:
                            Ajuda.bsTamanhoTexto(activity, binding.fraseTexto, 37);
                            break;
                        case 5:
                            // The chosen colour goes to both the quote and the logo so they stay
                            // the same colour.
                            Ajuda.bsCores(activity, getString(R.string.editar_cores), color -> {
                                binding.fraseTexto.setTextColor(color);
                                binding.logo.setTextColor(color);
                            });
                            break;
                        case 6:
                            TextUtils.showBottomSheetSombra(CriarSimplesActivity.this, binding.fraseTexto, preferencias);
                            break;
                        case 7:
                            // The dialog opens on the current crop type. Its callback resizes the
                            // image area to the new ratio and stores the ratio and type, so the
                            // next gallery crop and the next dialog use the same proportion.
                            Ajuda.showProporcaoDialog(activity, cropSelecionado, cropType -> {
                                String ratioFromCropType = Ajuda.getRatioFromCropType(cropType);
                                constraintSet.setDimensionRatio(binding.rlImagem.getId(), ratioFromCropType);
                                constraintSet.applyTo(binding.cl);
                                scroll = "";
                                ratio = ratioFromCropType;
                                cropSelecionado = cropType;
                            });
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The blank title keeps the toolbar free of text while the up arrow stays visible.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(" ");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.toolbar.setNavigationOnClickListener(v ->
                    interstitialHelper.showAd(() -> DialogUtils.mostrarDialogoSair(CriarSimplesActivity.this, preferencias))
            );
        }
    }
    /**
     * Decodes the cropped file into a bitmap and shows it as the background at up to 1080 by 1920.
     * A failed crop or an undecodable file leaves the current background unchanged. These
     * launchers are registered as field initializers, which runs before the activity starts, as
     * the Activity Result API requires.
     */
    ActivityResultLauncher cropImage = registerForActivityResult(new CropImageContract(), result -> {
        if (result.isSuccessful()) {
            String imagePath = result.getUriFilePath(getApplicationContext(), true);
            Bitmap resizedBitmap = BitmapFactory.decodeFile(imagePath);
            if (resizedBitmap != null) {
                Glide.with(this)
                        .load(resizedBitmap)
                        .override(1080, 1920)
                        .into(binding.imgfundo);
            }
        }
    });
    /**
     * A null uri means the picker was closed without a choice, and nothing happens. Otherwise the
     * chosen image goes straight to the crop screen with its aspect fixed to the current frame.
     */
    final ActivityResultLauncher<PickVisualMediaRequest> selecionarResult =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                    uri -> {
                        if (uri != null) {
                            CropImageOptions cropImageOptions = new CropImageOptions();
                            cropImageOptions.imageSourceIncludeGallery = false;
                            cropImageOptions.imageSourceIncludeCamera = true;
                            // The ratio string is mapped to crop proportions; for example "4:5"
                            // gives aspectRatioX 4 and aspectRatioY 5. Any string not listed falls
                            // back to a square 1:1 crop.
                            if (ratio.equalsIgnoreCase("9:16")) {
                                cropImageOptions.aspectRatioX = 9;
                                cropImageOptions.aspectRatioY = 16;
                            }  else if (ratio.equalsIgnoreCase("4:5")) {
                                cropImageOptions.aspectRatioX = 4;
                                cropImageOptions.aspectRatioY = 5;
                            } else if (ratio.equalsIgnoreCase("3:4")) {
                                cropImageOptions.aspectRatioX = 3;
                                cropImageOptions.aspectRatioY = 4;
                            } else if (ratio.equalsIgnoreCase("2:3")){
                                cropImageOptions.aspectRatioX = 2;
                                cropImageOptions.aspectRatioY = 3;
                            } else {
                                cropImageOptions.aspectRatioX = 1;
                                cropImageOptions.aspectRatioY = 1;
                            }
                            // Locking the aspect keeps the crop frame at the image area's
                            // proportion, so the cropped picture fills the frame without
                            // distortion.
                            cropImageOptions.fixAspectRatio = true;
                            CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(uri, cropImageOptions); // Define as opções de cropagem
                            cropImage.launch(cropImageContractOptions);
                        }
                    });
    /**
     * Handles a photo returned as a `Photo` parcelable under "image". It shows the photo's
     * regular-size URL as the background, sized up to 1080 by 1920, and ignores a cancelled result
     * or missing data.
     */
    final ActivityResultLauncher<Intent> photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Photo foto = data.getParcelableExtra("image");

                        if (foto != null) {
                            // Any pending load into the background view is cleared first so an
                            // earlier request cannot overwrite the new photo. The view is made
                            // visible because it may have been hidden.
                            Glide.with(getApplicationContext()).clear(binding.imgfundo);
                            binding.imgfundo.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext())
                                    .load(foto.getUrls().getRegular())
                                    .override(1080, 1920)
                                    .into(binding.imgfundo);
                        }
                    }
                }
            });
    /**
     * Renders the whole image area, quote, logo and background together, into a saved image,
     * showing the progress view during the work. On success an ad runs, and its completion opens
     * the saved-image screen with the image uri as a string and the model name. Failure shows an
     * error snackbar.
     */
    private void salvarImagem() {
        ImagemUtils.salvarViewComoImagem(
                this,
                binding.rlImagem,
                "criadordefrases-simples",
                "simples",
                binding.progresso,
                new ImagemUtils.SalvarImagemCallback() {
                    @Override
                    public void onSucesso(Uri uri, String modelo) {
                        interstitialHelper.showAd(() -> {
                            Intent in = new Intent(CriarSimplesActivity.this, SalvoActivity.class);
                            in.putExtra("imagem", uri.toString());
                            in.putExtra("modelo", modelo);
                            startActivity(in);
                        });
                    }

                    @Override
                    public void onErro(String mensagem) {
                        Ajuda.showSnackErro(getApplicationContext(), R.string.erro_ao_salvar_imagem, binding.nestedscrollview);
                    }
                }
        );
    }
    /**
     * The save button's entry point. Saving goes ahead only when the quote is non-empty and
     * differs, ignoring case, from the placeholder text. Storage permission is then requested, and
     * saving starts only after it is granted.
     */
    private void mostrarAd() {
        String textoAtual = binding.fraseTexto.getText().toString();
        if (getString(R.string.conteudo_vazio).equalsIgnoreCase(textoAtual) || textoAtual.isEmpty()) {
            Ajuda.showSnackErro(getApplicationContext(), R.string.digite_alguma_frase, binding.nestedscrollview);
            return;
        }
        PermissaoHelper.pedirPermissao(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissaoHelper.PermissaoCallback() {
            @Override
            public void onPermissaoConcedida() {
                salvarImagem();
            }

            @Override
            public void onPermissaoNegada(boolean bloqueada) {
                // A blocked permission can no longer be requested from a dialog, so the user is
                // sent to the permission settings page; a plain refusal only shows a toast.
                if (bloqueada) {
                    Ajuda.showToast(CriarSimplesActivity.this, getString(R.string.sem_permissao));
                    XXPermissions.startPermissionActivity(CriarSimplesActivity.this, Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                } else {
                    Ajuda.showToast(CriarSimplesActivity.this, getString(R.string.permissao_nescessaria));
                }
            }
        });
    }
    /**
     * Shared by list item 0 and taps on the quote itself; the current text goes out as
     * "initial_text" and the edited text comes back through editTextLauncher.
     */
    public void openEditTextActivity(@NonNull String mText) {
        Intent intent = new Intent(this, EditarFraseActivity.class);
        intent.putExtra("initial_text", mText); // Envia o texto inicial
        editTextLauncher.launch(intent); // Inicia a EditarFraseActivity
    }
    /**
     * Replaces the quote only when the editor returns OK with a non-null "result_text". A cancel
     * or missing extra keeps the current text.
     */
    private final ActivityResultLauncher<Intent> editTextLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String editedText = data.getStringExtra("result_text");

                        if(editedText != null){
                            binding.fraseTexto.setText(editedText);
                        }
                    }
                }
            });
}
