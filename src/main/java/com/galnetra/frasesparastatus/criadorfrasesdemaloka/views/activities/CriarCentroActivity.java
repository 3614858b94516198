/*
 * Builds and saves a status image in which a phrase, a user-info line and a candle icon sit over a
 * background picture inside binding.rlImagem. onCreate wires the layout, preferences, an
 * interstitial ad and a horizontal tool bar, and each tool edits views of the image in place.
 * Backgrounds arrive through three result launchers: a photo picker, and a gallery pick that is
 * first cropped to the shape held in ratio. Saving renders rlImagem to a file once storage
 * permission is granted, then shows the ad and opens SalvoActivity. Phrase edits go to
 * EditarFraseActivity and come back through editTextLauncher.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hjq.permissions.XXPermissions;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.HorizontalAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.CropType;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.RecyclerViewItem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarCentroBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemCheckboxBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.DialogUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.TextUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.ImagemUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.PermissaoHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.viewmodels.CriarViewModel;
import com.galnetra.unsplashpicker.models.Photo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CriarCentroActivity extends AppCompatActivity {


    ActivityCriarCentroBinding binding;
    InterstitialHelper interstitialPremiadoHelper;
    /**
     * Aspect ratio used when cropping a gallery image, kept in "W:H" form; the proportion tool in
     * the tool bar replaces it, so later crops match the frame's current shape.
     */
    private String ratio = "2:3";
    final CriarViewModel viewModel = new CriarViewModel();
    Preferencias preferencias;

    /**
     * Preferences must exist before initViews reads "infos_usuario" from them, and the launchers
     * are already registered as field initializers, which AndroidX needs to happen before the
     * activity is started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCriarCentroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preferencias = new Preferencias(getApplicationContext());
        viewModel.setPreferencias(preferencias);

        interstitialPremiadoHelper = new InterstitialHelper(this, "ca-app-pub-0000000000000000/0000000000");
        interstitialPremiadoHelper.loadAd();

        setupToolbar();
        initViews();
        setupHorizontalRecyclerView();
        observeViewModel();
   }
    /**
     * The navigation arrow goes through showSairDialog instead of plain up navigation, so leaving
     * can be confirmed and the confirmation can be turned off.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(" ");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.toolbar.setNavigationOnClickListener(v -> showSairDialog());
        }
    }
    /**
     * Fills the phrase from the "frase" extra and wires the click, drag and icon handlers on the
     * image views.
     */
    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        String extras = null;
        if (bundle != null) {
            extras = bundle.getString("frase");
        }
        // A missing bundle, a missing extra and an empty string all fall back to the default
        // phrase resource, so the view model always starts with a non-empty phrase.
        if (extras != null && !extras.isEmpty()) viewModel.setFrase(extras);
        else {
            String fraseInicial = getString(R.string.frase_is_so_simple);
            viewModel.setFrase(fraseInicial);
        }
        binding.textoUsuario.setText(preferencias.getString("infos_usuario"));

        // The phrase is checked before any permission prompt, so an invalid phrase only shows a
        // snackbar and never asks for storage access.
        binding.btnBaixar.setOnClickListener(view -> {
            String fraseAtual = binding.fraseTexto.getText().toString();
            if (viewModel.isFraseValida(fraseAtual)) {
                PermissaoHelper.pedirPermissao(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        new PermissaoHelper.PermissaoCallback() {
                            @Override
                            public void onPermissaoConcedida() { salvarImagem(); }

                            @Override
                            public void onPermissaoNegada(boolean permanentemente) {
                                // After a permanent denial the system prompt can no longer appear,
                                // so the user is sent to the app's permission settings; a plain
                                // denial only explains why the permission is needed.
                                if (permanentemente) {
                                    Ajuda.showToast(CriarCentroActivity.this, getString(R.string.permissao_negada_configuracoes));
                                    XXPermissions.startPermissionActivity(CriarCentroActivity.this,
                                            Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                                } else
                                    Ajuda.showToast(CriarCentroActivity.this, getString(R.string.permissao_salvar_imagem));
                            }
                        }
                );
            } else Ajuda.showSnackErro(getApplicationContext(), R.string.adicione_uma_frase, binding.linearLayout);
        });

        binding.textoUsuario.setOnClickListener(view ->
                startActivity(new Intent(this, InformacoesActivity.class))
        );
        // Tapping the phrase opens the editor with the current text; the result comes back through
        // editTextLauncher.
        binding.fraseTexto.setOnClickListener(view -> openEditTextActivity(binding.fraseTexto.getText().toString()));

        TextUtils.moverViewComBotaoResize(binding.fraseTexto, binding.nested, binding.rlImagem);
        TextUtils.moverViewComBotaoResize(binding.textoUsuario, binding.nested, binding.rlImagem);

        TextUtils.moverEZoomCard(binding.icone, binding.nested, binding.rlImagem);


        // Alterna o ícone entre a vela apagada e a acesa
        final boolean[] variable = {false};
        binding.icone.setOnClickListener(view -> {
            if (variable[0]) binding.icone.setImageResource(R.drawable.flatcolors_icons_candle);
            else binding.icone.setImageResource(R.drawable.flatcolors_candle_lit);
            variable[0] = !variable[0];
        });
    }


    /**
     * Receives the cropped file from the cropper started by selecionarResult and shows it as the
     * background; a failed crop, or a file that cannot be decoded, leaves the old background
     * unchanged.
     */
    ActivityResultLauncher cropImage = registerForActivityResult(new CropImageContract(), result -> {
        if (result.isSuccessful()) {
            Bitmap bitmap = BitmapFactory.decodeFile(result.getUriFilePath(getApplicationContext(), true));
            if (bitmap != null) {
                Glide.with(getApplicationContext()).load(bitmap).override(1080, 1920).into(binding.imgfundo);
            }
        }
    });
    /**
     * Result of the photo picker opened from the background sheet: the chosen photo comes back as
     * a parcelable "image" extra. The previous load into imgfundo is cleared first, then the view
     * is made visible and the regular-size URL is loaded at 1080 by 1920 pixels.
     */
    final ActivityResultLauncher photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    Photo selectedPhoto = data.getParcelableExtra("image");
                    if (selectedPhoto != null) {
                        Glide.with(getApplicationContext()).clear(binding.imgfundo);
                        binding.imgfundo.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(selectedPhoto.getUrls().getRegular()).
                                override(1080, 1920).into(binding.imgfundo);
                    }
                }
            }
    );

    /**
     * Proportion last chosen in the proportion dialog, passed back in so the dialog can show the
     * current choice.
     */
    CropType cropSelecionado = CropType.T3TO4;
    /**
     * After a gallery pick, the image is cropped to the current frame shape before it becomes the
     * background. For example, ratio "4:5" gives aspectRatioX 4 and aspectRatioY 5. Cancelling the
     * pick gives a null uri and nothing happens.
     */
    final ActivityResultLauncher selecionarResult = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        if (uri != null) {

            CropImageOptions cropImageOptions = new CropImageOptions();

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
            } else { //1:1
                cropImageOptions.aspectRatioX = 1;
                cropImageOptions.aspectRatioY = 1;
            }

            // Locks the crop window to that ratio, so the user can move and resize the crop area
            // but cannot change its shape.
            cropImageOptions.fixAspectRatio = true;
            CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(uri, cropImageOptions);
            cropImage.launch(cropImageContractOptions);
        }
    });

    /**
     * Renders the whole rlImagem container, with the phrase, user text, icon and background, into
     * an image while binding.progresso shows progress.
     */
    private void salvarImagem() {
        ImagemUtils.salvarViewComoImagem(
                this, binding.rlImagem, "criadordefrases-centro", "centro",
                binding.progresso, new ImagemUtils.SalvarImagemCallback() {
                    @Override
                    public void onSucesso(Uri uri, String caminhoRelativo) {
                        // Navigation waits for the ad callback, so SalvoActivity opens only after
                        // the ad step ends, receiving the saved uri as a string and its relative
                        // path.
                        interstitialPremiadoHelper.showAd(() -> {
                            Intent it = new Intent(CriarCentroActivity.this, SalvoActivity.class);
                            it.putExtra("imagem", uri.toString());
                            it.putExtra("modelo", caminhoRelativo);
                            startActivity(it);
                        });
                    }
                    @Override
                    public void onErro(String mensagem) {
                        Ajuda.showSnackErro(CriarCentroActivity.this.getApplicationContext(), R.string.erro_imagem, binding.linearLayout);
                    }
                });
    }


    /**
     * Re-reads the user-info preference each time the screen returns, so changes made on another
     * screen, such as the one opened by tapping this text, appear without recreating the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (preferencias != null) binding.textoUsuario.setText(preferencias.getString("infos_usuario"));

    }

    /**
     * Observed with the activity as lifecycle owner, so updates stop when it is destroyed; the
     * phrase set in initViews reaches the view because the observable keeps its latest value for
     * observers added later.
     */
    public void observeViewModel() {
        viewModel.getFrase().observe(this, frase -> {
            if (frase != null) {

                binding.fraseTexto.setText(frase);
            }
        });
    }


    /**
     * If the "mostrar_sair" preference is false the activity closes at once. Otherwise the user
     * confirms leaving, and ticking the checkbox before leaving stores false so later exits skip
     * the dialog.
     */
    private void showSairDialog() {
        boolean mostrarSairChecked = preferencias.getBoolean("mostrar_sair");

        if (!mostrarSairChecked) {
            finish();
            return;
        }

        ItemCheckboxBinding dialogMaterialBinding = ItemCheckboxBinding.inflate(getLayoutInflater());

        new MaterialAlertDialogBuilder(this,
                R.style.Theme_MaterialComponents_Light_Dialog_Alert)
                .setTitle(getString(R.string.voltar))
                .setMessage(getString(R.string.tem_certeza_que_deseja_voltar))
                .setView(dialogMaterialBinding.getRoot())
                .setNegativeButton(R.string.sair, (dialog, which) -> {
                    // The checkbox is read only on the leave button; choosing to stay dismisses
                    // the dialog without saving the choice.
                    if (dialogMaterialBinding.checkboxNoShowAgain.isChecked())
                        preferencias.setBoolean("mostrar_sair", false);
                    finish();
                })
                .setPositiveButton(getString(R.string.ficar), null)
                .show();
    }
    /**
     * The order of itemList defines the tool positions: the switch below matches on adapter
     * position, so reordering the list means renumbering the cases too.
     */
    private void setupHorizontalRecyclerView() {
        List<RecyclerViewItem> itemList = Arrays.asList(
                new RecyclerViewItem(getString(R.string.cor_das_letras), R.drawable.flatcolors_icons_change_color, false),
                new RecyclerViewItem(getString(R.string.cor_da_vela), R.drawable.flatcolors_icons_candle, false),
                new RecyclerViewItem(getString(R.string.alinhamento), R.drawable.flatcolors_icons_align_left, false),
                new RecyclerViewItem(getString(R.string.fundo), R.drawable.flatcolors_icons_add_image, false),
                new RecyclerViewItem(getString(R.string.fontes), R.drawable.filling_emoticlon_icon3, false),
                new RecyclerViewItem(getString(R.string.tamanho_do_texto), R.drawable.fingersaddict_icon_tamanho_fonte, false),
                new RecyclerViewItem(getString(R.string.proporcao), R.drawable.filling_emoticlon_icon2, false),
                new RecyclerViewItem(getString(R.string.temas), R.drawable.flatcolors_icons_change_colors, false)
        );

        HorizontalAdapter adapter = new HorizontalAdapter(this, itemList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.linearLayout.setLayoutManager(layoutManager);
        binding.linearLayout.setAdapter(adapter);

        final int[] gravities = {Gravity.START, Gravity.CENTER, Gravity.END};
        // Index of the next gravity to apply, starting at 2: the first tap sets END and moves the
        // index to 0, the next sets START, then CENTER, then END again.
        final int[] currentIndex = {2};

        binding.linearLayout.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Only a single tap makes onSingleTapUp return true, so drags and scrolls over the
            // list do not trigger tools.
            private final GestureDetector gestureDetector = new GestureDetector(
                    binding.linearLayout.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override public boolean onSingleTapUp(MotionEvent e) { return true; }
                    });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                // A tap outside any child, or a gesture that is not a single tap, returns false
                // and leaves scrolling to the RecyclerView.
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(childView);
                    CriarCentroActivity activity = CriarCentroActivity.this;

                    // The set is cloned from binding.cl at tap time, so the proportion callback
                    // later applies the constraints as they were when the tool was tapped, with
                    // only rlImagem's ratio changed.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.cl);

                    switch (position) {
                        case 0:
                            Ajuda.bsCores(activity, getString(R.string.cor_das_letras), cor -> {
                                binding.fraseTexto.setTextColor(cor);
                                binding.textoUsuario.setTextColor(cor);
                            });
                            break;
                        case 1:
                            Ajuda.bsCores(activity, getString(R.string.cor_da_vela), cor -> binding.icone.setColorFilter(cor));
                            break;
                        case 2:
                            binding.fraseTexto.setGravity(gravities[currentIndex[0]]);
                            currentIndex[0] = (currentIndex[0] + 1) % gravities.length;
                            break;
                        case 3:
                            Ajuda.bsFundos(activity, binding.imgfundo, binding.rlImagem, preferencias, photoPickerLauncher, selecionarResult);
                            break;
                        case 4:
                            Ajuda.bsGoogleFont(activity, binding.fraseTexto);
                            break;
                        case 5:
                            Ajuda.bsTamanhoTexto(activity, binding.fraseTexto, 37);
                            break;
                        case 6:
                            // The chosen type is turned into a ratio string, which both resizes
                            // rlImagem in the layout and updates ratio, so the next gallery crop
                            // uses the same shape.
                            Ajuda.showProporcaoDialog(activity, cropSelecionado,  cropType -> {
                                String ratio_ = Ajuda.getRatioFromCropType(cropType);

                                constraintSet.setDimensionRatio(binding.rlImagem.getId(), ratio_);
                                constraintSet.applyTo(binding.cl);
                                cropSelecionado = cropType;
                                ratio = ratio_;
                            });
                            break;
                        case 7:
                            DialogUtils.mostrarBottomSheetTemas(activity,
                                    () -> viewModel.aplicarTemaClaro(binding),
                                    () -> viewModel.aplicarTemaEscuro(binding)
                            );
                            break;
                    }
                    // Consuming the tap keeps the RecyclerView from also handling it.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Returns from EditarFraseActivity: only RESULT_OK with a non-null "result_text" replaces the
     * phrase, so cancelling leaves the current text. The text is set on the view directly, not
     * through the view model.
     */
    private final ActivityResultLauncher editTextLauncher = registerForActivityResult(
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
    /**
     * Sends the current text as "initial_text" so the editor starts from what is on screen; the
     * result comes back through editTextLauncher.
     */
    public void openEditTextActivity(String currentText) {
        Intent intent = new Intent(this, EditarFraseActivity.class);
        intent.putExtra("initial_text", currentText);
        editTextLauncher.launch(intent);
    }
}
