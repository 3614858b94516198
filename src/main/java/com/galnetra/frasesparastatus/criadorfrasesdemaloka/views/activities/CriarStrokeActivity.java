/*
 * Lets the user lay out a phrase with outlined (stroke) text over a background picture and save
 * the result as an image. The phrase arrives as an intent extra and can be edited in a separate
 * screen. A horizontal menu of eight items opens editors for the background, colors, alignment,
 * font, stroke, text size, shadow and aspect ratio. The aspect ratio chosen there resizes the
 * image container and sets the crop frame for gallery pictures. Saving checks the text, asks for
 * storage permission, renders the image container to a file, shows an interstitial and then opens
 * the saved-image screen.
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
import android.util.Log;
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
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarStrokeBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetCorBordasBinding;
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

public class CriarStrokeActivity extends AppCompatActivity {

    ActivityCriarStrokeBinding binding;
    private String frase = "";
    /**
     * Set when the logo is tapped so that onResume reloads the logo text from preferences once the
     * user returns from the info screen.
     */
    private boolean mudou = false;
    /**
     * Crop ratio read by the gallery picker callback; it starts as "3:4" to match cropSelecionado
     * and is replaced together with it when a proportion is chosen.
     */
    String ratio = "3:4";
    String scroll = "9:16";
    CropType cropSelecionado = CropType.T3TO4;
    /**
     * Handles the result of a picker screen that returns a Photo parcelable under "image"; the
     * photo's regular-size URL is loaded into the background view.
     */
    final ActivityResultLauncher<Intent> photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Photo image = result.getData().getParcelableExtra("image");
            if (image != null) {
                // The application context is used for this load, and the image is requested at
                // 1080x1920.
                Glide.with(getApplicationContext())
                        .load(image.getUrls().getRegular())
                        .override(1080, 1920)
                        .into(binding.imgfundo);
            }
        }
    });

    /**
     * Receives the cropped picture; a failed or cancelled crop leaves the current background
     * unchanged.
     */
    ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(new CropImageContract(), result -> {
        if (result.isSuccessful()) {
            // The cropped file is decoded from its path; if decoding fails the bitmap is null and
            // nothing is loaded.
            Bitmap bitmap = BitmapFactory.decodeFile(result.getUriFilePath(getApplicationContext(), true));
            if (bitmap != null) {
                Glide.with(this)
                        .load(bitmap)
                        .override(1080, 1920)
                        .into(binding.imgfundo);
            }
        }
    });

    /**
     * Runs after the system media picker returns; a null uri means the user picked nothing, so no
     * crop is started.
     */
    final ActivityResultLauncher<PickVisualMediaRequest> selecionarResult = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        if (uri != null) {
            CropImageOptions options = new CropImageOptions();
            // Configura o recorte conforme a proporção escolhida
            options.imageSourceIncludeGallery = false;
            options.imageSourceIncludeCamera = true;
            Log.i("infoaspect", ratio);
            // Maps the current ratio string to crop proportions, ignoring case; for example "4:5"
            // gives aspectRatioX 4 and aspectRatioY 5. Any string not listed, including an empty
            // one, falls back to a square 1:1 crop.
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
            // Locks the crop frame to the ratio above so the result matches the proportion of the
            // image container.
            options.fixAspectRatio = true;
            CropImageContractOptions cropOptions = new CropImageContractOptions(uri, options);
            cropImage.launch(cropOptions);
        }
    });
    Preferencias preferencias;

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
        // Only refreshes after the logo was tapped, and clears the flag so later resumes don't
        // reload the text again.
        if (mudou && preferencias != null) {
            binding.logo.setText(preferencias.getString("infos_usuario"));
            mudou = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCriarStrokeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extra holds an empty phrase, the text from the layout is kept.
            frase = bundle.getString("frase");
            if (!"".equalsIgnoreCase(frase)) {
                binding.fraseTexto.setText(frase);
            }
        }

        // The interstitial is loaded here, early, so that it may be ready by the time the
        // toolbar's back arrow or the save flow calls showAd.
        interstitialHelper = new InterstitialHelper(this, idInterstitial);
        interstitialHelper.loadAd();

        preferencias = new Preferencias(getApplicationContext());
        binding.logo.setText(preferencias.getString("infos_usuario"));

        // Restores the saved shadow settings, with defaults of radius 5, offsets 2 and 2 and black
        // when nothing is stored.
        binding.fraseTexto.setShadowLayer(
                preferencias.getFloat("intensidade_sombra", 5.0f),
                preferencias.getFloat("dx_sombra", 2.0f),
                preferencias.getFloat("dy_sombra", 2.0f),
                preferencias.getInt("cor_sombra", Color.parseColor("#000000"))
        );

        setupToolbar();
        setupCardMovement();
        // Replaces the default back behaviour: pressing back opens the exit dialog instead of
        // closing the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { // true: este callback está ativo por padrão
            @Override
            public void handleOnBackPressed() {
                DialogUtils.mostrarDialogoSair(CriarStrokeActivity.this,preferencias);
            }
        });

    }

    /**
     * Installs the toolbar with a blank title; the up arrow first goes through the interstitial
     * and then shows the same exit dialog as the back button.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(" ");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.toolbar.setNavigationOnClickListener(v -> interstitialHelper.showAd(() -> {
                DialogUtils.mostrarDialogoSair(CriarStrokeActivity.this, preferencias);
            }));
        }
    }


    /**
     * Wires up every interaction on the editing screen: the save button, taps on the logo and the
     * phrase, the options menu, and dragging of the phrase and the logo.
     */
    private void setupCardMovement() {


        binding.btnBaixar.setOnClickListener(v -> mostrarAd());

        binding.logo.setOnClickListener(v -> {
            mudou = true;
            startActivity(new Intent(this, InformacoesActivity.class));
        });

        binding.fraseTexto.setOnClickListener(view -> {
            openEditTextActivity(binding.fraseTexto.getText().toString());
        });

        // The list order sets each item's adapter position, and the switch in the touch listener
        // below relies on positions 0 to 7, so reordering this list means reordering those cases
        // as well.
        List<RecyclerViewItem> menuItems = Arrays.asList(
                new RecyclerViewItem(getString(R.string.fundo), R.drawable.ic_picture, false),
                new RecyclerViewItem(getString(R.string.cor_texto), R.drawable.ic_cor_texto_1, false),
                new RecyclerViewItem(getString(R.string.alinhamento), R.drawable.ic_aligncenter, false),
                new RecyclerViewItem(getString(R.string.fonte), R.drawable.ic_font_type, false),
                new RecyclerViewItem(getString(R.string.stroke), R.drawable.ic_format_color_fill, false),
                new RecyclerViewItem(getString(R.string.tamanho_texto), R.drawable.ic_format_size, false),
                new RecyclerViewItem(getString(R.string.sombra), R.drawable.ic_shadow, false),
                new RecyclerViewItem(getString(R.string.proporcao), R.drawable.ic_proportion, false)
        );
        HorizontalAdapter horizontalAdapter = new HorizontalAdapter(this, menuItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.horizontalScrollView.setLayoutManager(layoutManager);
        binding.horizontalScrollView.setAdapter(horizontalAdapter);
        // Gravidades suportadas
        final int[] gravidades = {Gravity.START, Gravity.CENTER, Gravity.END};
        // The index is kept in a one-element array so the listener can change it. Starting at 2,
        // the first tap applies END and wraps the index to 0, then START, then CENTER, and the
        // cycle repeats.
        final int[] indiceAtual = {2};

        binding.horizontalScrollView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // onSingleTapUp returning true makes onTouchEvent report true only when a tap is
            // completed, so scrolls and drags on the menu don't select an item.
            private final GestureDetector gestureDetector = new GestureDetector(
                    binding.horizontalScrollView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                // Returning true consumes a tap on an item. An unusable position, such as -1,
                // matches no case, so nothing happens but the tap is still consumed.
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(childView);

                    CriarStrokeActivity context = CriarStrokeActivity.this;
                    // The constraint set is copied from the current layout at tap time so that the
                    // proportion change below keeps every other constraint as it is.
                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.cl);


                    switch (position) {
                        case 0:
                            Ajuda.bsFundos(context, binding.imgfundo, binding.rlImagem, preferencias, photoPickerLauncher, selecionarResult);
                            break;
                        case 1:
                            // The chosen color is applied to both the phrase and the logo so they
                            // stay the same color.
                            Ajuda.bsCores(context, getString(R.string.cor_texto), cor -> {
                                binding.fraseTexto.setTextColor(cor);
                                binding.logo.setTextColor(cor);
                            });
                            break;
                        case 2:
                            // Applies the current gravity first and then advances the index, which
                            // is why the starting index selects the first alignment shown.
                            binding.fraseTexto.setGravity(gravidades[indiceAtual[0]]);
                            indiceAtual[0] = (indiceAtual[0] + 1) % gravidades.length;
                            break;
                        case 3:
                            Ajuda.bsGoogleFont(context, binding.fraseTexto);
                            break;
                        case 4: {
                            final BottomSheetDialog dialog = new BottomSheetDialog(CriarStrokeActivity.this, R.style.DialogStyle);
                            // This local binding hides the activity's field inside this case, so
                            // views of the main screen must be reached through
                            // CriarStrokeActivity.this.binding.
                            BottomsheetCorBordasBinding binding = BottomsheetCorBordasBinding.inflate(getLayoutInflater());
                            dialog.setContentView(binding.getRoot());
                            binding.bsTitulo.setText(getString(R.string.cor_borda));
                            ColorPickerAdapter corAdapter = new ColorPickerAdapter(Constantes.CORES_FUNDO, cor -> {
                                CriarStrokeActivity.this.binding.fraseTexto.setStrokeColor(cor);
                            });

                            // Colors are shown in a two-row grid that scrolls horizontally, with
                            // the separator spacing the cells.
                            binding.rvCores.setLayoutManager(new GridLayoutManager(CriarStrokeActivity.this, 2, GridLayoutManager.HORIZONTAL, false));
                            binding.rvCores.addItemDecoration(new SeparadorCores(2, 30, false));
                            binding.rvCores.setAdapter(corAdapter);

                            // The slider is set before its listener is attached, so the saved
                            // width (3 by default) only sets the slider's position and is not
                            // applied to the text again here.
                            binding.seekTexto.setValue(preferencias.getFloat("valor_stroke", 3));

                            binding.seekTexto.addOnChangeListener((slider, value, fromUser) -> {
                                // Each change is saved and applied at once, so the next time the
                                // sheet opens it starts from the last width.
                                preferencias.setFloat("valor_stroke",value);
                                CriarStrokeActivity.this.binding.fraseTexto.setStrokeWidth(value);
                            });
                            // Formatador de valor visível
                            binding.seekTexto.setLabelFormatter(value -> ((int) value) + " px");

                            binding.btnfechar.setOnClickListener(v -> dialog.cancel());

                            dialog.show();
                            break;
                        }
                        case 5:
                            Ajuda.bsTamanhoTexto(context, binding.fraseTexto);
                            break;
                        case 6:
                            TextUtils.showBottomSheetSombra(CriarStrokeActivity.this, binding.fraseTexto, preferencias);
                            break;
                        case 7:
                            // The current crop type is passed so the dialog can show it as
                            // selected; the callback reshapes the image container and updates the
                            // state that later crops read.
                            Ajuda.showProporcaoDialog(context, cropSelecionado, cropType -> {
                                String ra = Ajuda.getRatioFromCropType(cropType);
                                // The ratio string from the crop type becomes the container's
                                // dimension ratio; applying the set copied above changes only this
                                // constraint.
                                set.setDimensionRatio(binding.rlImagem.getId(), ra);
                                set.applyTo(binding.cl);
                                scroll = "";
                                // Keeping ratio and cropSelecionado in step means the next gallery
                                // picture is cropped to the proportion now on screen.
                                ratio = ra;
                                cropSelecionado = cropType;
                            });
                            break;
                    }
                    return true;
                }
                return false;
            }
        });


        // Mover
        TextUtils.moverView(binding.fraseTexto, binding.nestedscrollview, binding.rlImagem);
        // The phrase and the logo are each given the scroll view and the image container; the logo
        // uses the variant that also adds a resize button.
        TextUtils.moverViewComBotaoResize(binding.logo, binding.nestedscrollview, binding.rlImagem);
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts; only a
     * successful result with a non-null "result_text" replaces the phrase, so cancelling keeps the
     * current text.
     */
    private final ActivityResultLauncher<Intent> editTextLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                String updatedText = data.getStringExtra("result_text");
                                if (updatedText != null) {
                                    binding.fraseTexto.setText(updatedText);
                                }
                            }
                        }
                    });

    /**
     * Opens the editor with the phrase currently displayed, and its reply arrives through
     * editTextLauncher.
     */
    public void openEditTextActivity(String initialText) {
        Intent editTextIntent = new Intent(this, EditarFraseActivity.class);
        editTextIntent.putExtra("initial_text", initialText);
        editTextLauncher.launch(editTextIntent);
    }

    InterstitialHelper interstitialHelper;
    static final String idInterstitial = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private void salvarImagem() {
        // Renders the image container, which holds the background, phrase and logo, to an image
        // using the given name prefix and type, while the progress view is shown during the save.
        ImagemUtils.salvarViewComoImagem(CriarStrokeActivity.this, binding.rlImagem, "criadordefrases-stroke", "stroke", binding.progresso, new ImagemUtils.SalvarImagemCallback() {
            @Override
            public void onSucesso(Uri imageUri, String modelo) {
                // The saved-image screen is opened only after the interstitial step finishes, and
                // it receives the uri as a string along with the model name returned by the save.
                interstitialHelper.showAd(() -> {
                    Intent intent = new Intent(CriarStrokeActivity.this, SalvoActivity.class);
                    intent.putExtra("imagem", imageUri.toString());
                    intent.putExtra("modelo", modelo);
                    startActivity(intent);
                });
            }

            @Override
            public void onErro(String mensagem) {
                // Save failures are reported in a snackbar over the scroll view, and the user
                // stays on this screen.
                Ajuda.showSnackErro(getApplicationContext(), R.string.erro_salvar_img, binding.nestedscrollview);
            }
        });
    }

    /**
     * Saves only when there is real text: the phrase must be non-empty and must not equal the
     * placeholder string, ignoring case. For example, if the text still equals the placeholder,
     * the save is refused with a snackbar and permission is never requested.
     */
    private void mostrarAd() {
        String txt = binding.fraseTexto.getText().toString();
        if (!getString(R.string.digite_aqui).equalsIgnoreCase(txt) && !txt.isEmpty()) {
            PermissaoHelper.pedirPermissao(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissaoHelper.PermissaoCallback() {
                @Override
                public void onPermissaoConcedida() {
                    salvarImagem();
                }

                @Override
                public void onPermissaoNegada(boolean foreverDenied) {
                    // When the permission is permanently denied, the user is sent to the app's
                    // permission settings, because asking again cannot show the system prompt.
                    if (foreverDenied) {
                        Ajuda.showToast(CriarStrokeActivity.this, getString(R.string.conceder_permissao_configuracoes));
                        XXPermissions.startPermissionActivity(CriarStrokeActivity.this, Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    } else {
                        Ajuda.showToast(CriarStrokeActivity.this, getString(R.string.permissao_obrigatoria));
                    }
                }
            });
        } else {
            Ajuda.showSnackErro(getApplicationContext(), R.string.digitar_algo, binding.nestedscrollview);
        }
    }
}
