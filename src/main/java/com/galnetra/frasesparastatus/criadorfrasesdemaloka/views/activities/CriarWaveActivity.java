/*
 * Builds a shareable image of a phrase drawn with a wave effect over a colored or photo
 * background, plus an editable signature line. onCreate reads the phrase from the launching
 * intent, restores colors, shadow and wave frequency from Preferencias, and wires a horizontal
 * action bar whose tap position picks a bottom sheet or dialog. Background photos arrive through
 * three result launchers: the system picker feeds the cropper with the current ratio, and the
 * cropper's output or a Photo from another picker is loaded into the background view. Saving
 * checks the text, asks for storage permission, renders the image container, then moves to
 * SalvoActivity through an interstitial ad.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hjq.permissions.XXPermissions;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.HorizontalAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.CropType;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.RecyclerViewItem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarWaveBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemCheckboxBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.TextUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.ImagemUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.PermissaoHelper;
import com.galnetra.unsplashpicker.models.Photo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CriarWaveActivity extends AppCompatActivity {

    ActivityCriarWaveBinding binding;
    /**
     * Created and told to load in onCreate, so an ad can be ready by the time salvarImagem calls
     * showAd.
     */
    InterstitialHelper interstitialPremiadoHelper;
    Preferencias preferencias;

    /**
     * Phrase from the launching intent's "frase" extra; stays empty when the activity starts with
     * no extras.
     */
    private String frase = "";

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Set only when the signature is tapped to open InformacoesActivity, so onResume reloads
     * "infos_usuario" just after that screen and not on every resume.
     */
    private boolean mudou = false;
    @Override
    protected void onResume() {
        super.onResume();
        // The preferencias check covers an onResume that runs before onCreate has built it.
        if (mudou && preferencias != null) {
            binding.logo.setText(preferencias.getString("infos_usuario"));
            mudou = false;
        }
    }

    String scroll = "";

    /**
     * Current aspect ratio as text; the gallery crop reads it to lock the crop box, so it must
     * stay in step with cropSelecionado and the layout ratio set in the proportion dialog.
     */
    String ratio = "3:4";
    /**
     * Passed to the proportion dialog as the current choice; starts as 3:4 to match ratio.
     */
    CropType cropSelecionado = CropType.T3TO4;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCriarWaveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle b = getIntent().getExtras();
        if (b != null) {
            frase = b.getString("frase");
            // Only an empty string is skipped here, so the layout's own text stays when the extra
            // is blank.
            if (!"".equalsIgnoreCase(frase)) {
                binding.fraseTexto.setText(frase);
            }
        }

        preferencias = new Preferencias(getApplicationContext());
        setupToolbar();

        interstitialPremiadoHelper = new InterstitialHelper(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialPremiadoHelper.loadAd();

        binding.logo.setText(preferencias.getString("infos_usuario"));
        binding.logo.setTextColor(preferencias.getInt("COR_TXT", Color.BLACK));
        binding.fraseTexto.setTextColor(preferencias.getInt("COR_TXT", Color.BLACK));
        // Background color from "COR_BG", with a fixed opaque fallback color when the key is
        // absent.
        binding.rlImagem.setBackgroundColor(preferencias.getInt("COR_BG", 0xFFFFF8DC));
        // The arguments are shadow radius, x offset, y offset and color; with the 0 defaults the
        // radius is 0, which removes the shadow layer.
        binding.fraseTexto.setShadowLayer(preferencias.getFloat("intensidade_sombra", 0F),
                preferencias.getFloat("dx_sombra", 0F),
                preferencias.getFloat("dy_sombra", 0F),
                preferencias.getInt("cor_sombra", Color.parseColor("#000000")));
        // The save flow starts in mostrarAd, which shows the ad only after a successful save.
        binding.btnBaixar.setOnClickListener(view -> {
            mostrarAd();
        });

        setupRecyclerAcoes();

        binding.logo.setOnClickListener(view -> {
            mudou = true;
            startActivity(new Intent(CriarWaveActivity.this, InformacoesActivity.class));
        });

        // The phrase and the signature get the same treatment, both bound to the scroll container
        // and the image container.
        TextUtils.moverViewComBotaoResize(binding.fraseTexto, binding.nested, binding.rlImagem);
        TextUtils.moverViewComBotaoResize(binding.logo, binding.nested, binding.rlImagem);
        // Tapping the phrase opens the full editor with the current text; the edited result comes
        // back through editTextLauncher.
        binding.fraseTexto.setOnClickListener(view -> openEditTextActivity(binding.fraseTexto.getText().toString()));

        // Wave frequency from "tamanho_wave", falling back to 50 when nothing is stored.
        binding.fraseTexto.setWaveFrequency(preferencias.getFloat("tamanho_wave", 50));
    }

    /**
     * Renders rlImagem, with its background, phrase and signature, to an image named with the
     * "criadordefrases-wave" prefix and model "wave", using binding.progresso for progress.
     */
    private void salvarImagem() {
        ImagemUtils.salvarViewComoImagem(CriarWaveActivity.this,
                binding.rlImagem,
                "criadordefrases-wave",
                "wave",
                binding.progresso,
                new ImagemUtils.SalvarImagemCallback() {
                    @Override
                    public void onSucesso(Uri uri, String modelo) {
                        // Opening SalvoActivity is passed to showAd as the action to run, carrying
                        // the saved uri as a string under "imagem" and the model under "modelo".
                        interstitialPremiadoHelper.showAd(() -> {
                            Intent i = new Intent(CriarWaveActivity.this, SalvoActivity.class);
                            i.putExtra("imagem", uri.toString());
                            i.putExtra("modelo", modelo);
                            startActivity(i);
                        });
                    }

                    @Override
                    public void onErro(String erro) {
                        // Any save error shows the permission message, whatever the error text.
                        Ajuda.showSnackErro(getApplicationContext(), R.string.error_verify_permission, binding.linearLayout);
                    }
                });
    }

    /**
     * Registered as a field initializer, like the other launchers, because
     * registerForActivityResult must run before the activity is started.
     */
    ActivityResultLauncher cropImage = registerForActivityResult(
            new CropImageContract(), result -> {
                if (result.isSuccessful()) {
                    // Decodes the cropped file; if decoding fails and gives null, the current
                    // background stays as it was.
                    Bitmap bmp = BitmapFactory.decodeFile(result.getUriFilePath(getApplicationContext(), true));

                    if (bmp != null) {
                        // The size cap is always 1080x1920, whatever ratio was cropped.
                        Glide.with(CriarWaveActivity.this).load(bmp)
                                .override(1080, 1920)
                                .into(binding.imgfundo);
                    }
                }
            });

    /**
     * Receives a null uri when the user leaves the picker without choosing, and then nothing
     * happens.
     */
    final ActivityResultLauncher<PickVisualMediaRequest> selecionarResult = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        if (uri != null) {
            CropImageOptions options = new CropImageOptions();
            options.imageSourceIncludeGallery = false;
            options.imageSourceIncludeCamera = true;
            // Maps the ratio text to the crop box, so "4:5" gives aspectRatioX 4 and aspectRatioY
            // 5; any other text, such as "1:1", falls to the last branch and gives a square.
            if (ratio.equalsIgnoreCase("9:16")) {
                options.aspectRatioX = 9;
                options.aspectRatioY = 16;
            } else if (ratio.equalsIgnoreCase("4:5")) {
                options.aspectRatioX = 4;
                options.aspectRatioY = 5;
            } else if (ratio.equalsIgnoreCase("3:4")) {
                options.aspectRatioX = 3;
                options.aspectRatioY = 4;
            } else if (ratio.equalsIgnoreCase("2:3")) {
                options.aspectRatioX = 2;
                options.aspectRatioY = 3;
            } else {
                options.aspectRatioX = 1;
                options.aspectRatioY = 1;
            }
            // Locks the crop box to that ratio so the cropped image matches the layout's shape.
            options.fixAspectRatio = true;

            CropImageContractOptions cropOptions = new CropImageContractOptions(uri, options);
            cropImage.launch(cropOptions);
        }
    });

    final ActivityResultLauncher<Intent> photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    // Expects a Photo parcelable under "image"; a missing extra leaves the
                    // background unchanged.
                    Photo selectedPhoto = result.getData().getParcelableExtra("image");
                    if (selectedPhoto != null) {
                        // Clears any earlier load and makes the view visible before loading the
                        // photo's regular-size URL, since the background view may have been
                        // hidden.
                        Glide.with(getApplicationContext()).clear(binding.imgfundo);
                        binding.imgfundo.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext())
                                .load(selectedPhoto.getUrls().getRegular())
                                .override(1080, 1920)
                                .into(binding.imgfundo);
                    }
                }
            }
    );

    /**
     * Saving is refused when the phrase is empty or still equals the placeholder
     * R.string.preencha_main, compared case-insensitively; the user then gets a snackbar asking
     * them to write something.
     */
    private void mostrarAd() {
        String texto = binding.fraseTexto.getText().toString();
        if (!getString(R.string.preencha_main).equalsIgnoreCase(texto) && !texto.isEmpty()) {
            PermissaoHelper.pedirPermissao(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissaoHelper.PermissaoCallback() {
                @Override
                public void onPermissaoConcedida() {
                    salvarImagem();
                }

                @Override
                public void onPermissaoNegada(boolean deveMostrarJustificativa) {
                    // When a rationale should be shown, a toast explains why and XXPermissions
                    // opens the permission screen; otherwise a different toast is shown.
                    if (deveMostrarJustificativa) {
                        Ajuda.showToast(CriarWaveActivity.this, getString(R.string.explique));
                        XXPermissions.startPermissionActivity(CriarWaveActivity.this, Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    } else {
                        Ajuda.showToast(CriarWaveActivity.this, getString(R.string.explique2));
                    }
                }
            });
        } else {
            Ajuda.showSnackErro(getApplicationContext(), R.string.escreva_algo, binding.linearLayout);
        }
    }

    private void setupRecyclerAcoes() {
        // The order of this list fixes each action's adapter position, and the switch in the touch
        // listener depends on it, so reordering items means renumbering the cases.
        List<RecyclerViewItem> itens = Arrays.asList(
                new RecyclerViewItem(getString(R.string.editTextFraseHint), R.drawable.baseline_wallpaper_24, false),
                new RecyclerViewItem(getString(R.string.alinhar), R.drawable.baseline_format_textdirection_l_to_r_24, false),
                new RecyclerViewItem(getString(R.string.configurar_wave), R.drawable.ondas, false),
                new RecyclerViewItem(getString(R.string.google_font), R.drawable.baseline_font_download_24, false),
                new RecyclerViewItem(getString(R.string.tamanho_fonte), R.drawable.baseline_format_size_24, false),
                new RecyclerViewItem(getString(R.string.cores), R.drawable.baseline_palette_24, false),
                new RecyclerViewItem(getString(R.string.proporcao), R.drawable.baseline_aspect_ratio_24, false),
                new RecyclerViewItem(getString(R.string.sombra), R.drawable.sombra, false));


        HorizontalAdapter adapter = new HorizontalAdapter(CriarWaveActivity.this, itens);
        LinearLayoutManager llm = new LinearLayoutManager(CriarWaveActivity.this,
                RecyclerView.HORIZONTAL,
                false);

        binding.linearLayout.setLayoutManager(llm);
        binding.linearLayout.setAdapter(adapter);

        // Holds the index of the next gravity to apply and starts at 2. Taps therefore cycle END,
        // START, CENTER: the first tap sets END and moves the index to (2+1)%3 = 0.
        int[] alinhamentos = {Gravity.START, Gravity.CENTER, Gravity.END};
        int[] indiceAtualAlinhamento = {2};
        binding.linearLayout.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Only an up event that ends a single tap makes the detector return true, so downs and
            // drags fall through and the list can still scroll.
            private final GestureDetector gestureDetector = new GestureDetector(binding.linearLayout.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View view = rv.findChildViewUnder(e.getX(), e.getY());
                // Returning true intercepts the tap after it is handled; taps outside any child
                // return false and leave the event to the RecyclerView.
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(view);
                    CriarWaveActivity atividadeAtual = CriarWaveActivity.this;

                    // Cloned from the current layout on each tap; only the proportion case uses
                    // it, inside its callback.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.cl);

                    switch (position) {
                        case 0:
                            Ajuda.bsFundos(atividadeAtual,
                                    binding.imgfundo,
                                    binding.rlImagem,
                                    preferencias,
                                    photoPickerLauncher,
                                    selecionarResult);
                            break;
                        case 1:
                            binding.fraseTexto.setGravity(alinhamentos[indiceAtualAlinhamento[0]]);
                            indiceAtualAlinhamento[0] = (indiceAtualAlinhamento[0] + 1) % alinhamentos.length;
                            break;
                        case 2:
                            Ajuda.bsWave(atividadeAtual, binding.fraseTexto, preferencias);
                            break;
                        case 3:
                            Ajuda.bsGoogleFont(atividadeAtual, binding.fraseTexto);
                            break;
                        case 4:

                            Ajuda.bsTamanhoTexto(atividadeAtual, binding.fraseTexto, 37);
                            break;
                        case 5:
                            // The chosen color is applied to the phrase and the signature
                            // together; this callback itself stores nothing in preferences.
                            Ajuda.bsCores(atividadeAtual, getString(R.string.cores), cor -> {
                                binding.fraseTexto.setTextColor(cor);
                                binding.logo.setTextColor(cor);
                            });
                            break;
                        case 6:
                            // A new proportion changes rlImagem's dimension ratio and updates both
                            // ratio and cropSelecionado. The next gallery crop and the next dialog
                            // then use it; a 9:16 choice, for example, makes the crop box 9 by 16.
                            Ajuda.showProporcaoDialog(atividadeAtual, cropSelecionado, cropType -> {
                                String novaProporcao = Ajuda.getRatioFromCropType(cropType);

                                constraintSet.setDimensionRatio(binding.rlImagem.getId(), novaProporcao);

                                constraintSet.applyTo(binding.cl);
                                scroll = "";
                                ratio = novaProporcao;
                                cropSelecionado = cropType;
                            });
                            break;
                        case 7:
                            TextUtils.showBottomSheetSombra(
                                    atividadeAtual,
                                    atividadeAtual.binding.fraseTexto,
                                    preferencias);
                            break;
                    }

                    return true;
                }
                return false;
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // The title is set to a single space.
        binding.toolbar.setTitle(" ");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            binding.toolbar.setNavigationOnClickListener(view -> {

                // When the stored "mostrar_sair" flag is false the screen closes at once;
                // otherwise a dialog asks for confirmation first.
                if (!preferencias.getBoolean("mostrar_sair")) {
                    finish();
                    return;
                } else {
                    ItemCheckboxBinding bindingX = ItemCheckboxBinding.inflate(getLayoutInflater());
                    new MaterialAlertDialogBuilder(CriarWaveActivity.this, R.style.CustomAlertDialog)
                            .setTitle(getString(R.string.aviso))
                            .setMessage(getString(R.string.desc_salvar))
                            .setView(bindingX.getRoot())
                            .setNegativeButton(R.string.sair, (dialog, which) -> {
                                // Ticking the checkbox before leaving turns the flag off, so later
                                // back presses skip the dialog.
                                if (bindingX.checkboxNoShowAgain.isChecked()) {
                                    preferencias.setBoolean("mostrar_sair", false);
                                }
                                finish();
                            })
                            .setPositiveButton(getString(R.string.cancelar), null)
                            .create()
                            .show();
                }

            });
        }
    }

    private final ActivityResultLauncher<Intent> editTextLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Only an OK result with a non-null "result_text" replaces the phrase;
                        // cancelling leaves the current text.
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                String resultText = data.getStringExtra("result_text");
                                if (resultText != null) {
                                    binding.fraseTexto.setText(resultText);
                                }
                            }
                        }
                    });

    /**
     * Sends the text under "initial_text" and launches through editTextLauncher, so the answer
     * comes back to the callback above.
     */
    public void openEditTextActivity(String s) {
        Intent intent = new Intent(this, EditarFraseActivity.class);
        intent.putExtra("initial_text", s);
        editTextLauncher.launch(intent);
    }

}
