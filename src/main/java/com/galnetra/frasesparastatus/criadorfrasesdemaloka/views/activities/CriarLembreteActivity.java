/*
 * Builds a shareable reminder image: a card with a phrase, a title, a button label and user text,
 * laid over a background picture inside a container whose aspect ratio can be changed. Saved
 * preferences set the starting texts, colors and card shadow. A horizontal tool list sends taps,
 * by position, to editors, background pickers, font, border, ratio and theme sheets. Backgrounds
 * come either from a photo-picker activity that returns a Photo, or from the system media picker
 * followed by a cropper whose proportions follow the `ratio` field. Saving checks the phrase, asks
 * for storage permission, renders the container to an image and, after an interstitial, opens
 * SalvoActivity.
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hjq.permissions.XXPermissions;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.HorizontalAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.CropType;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.RecyclerViewItem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarLembreteBinding;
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

public class CriarLembreteActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; every view reference in the class goes through it, so
     * nothing may touch a view before onCreate has set it.
     */
    ActivityCriarLembreteBinding binding;

    /**
     * Starting phrase for the card. It comes from the "frase" extra when the launching intent
     * carries extras, otherwise from a placeholder resource that the save button also treats as
     * "no phrase yet".
     */
    private String frase = "";

    /**
     * Created in iniciarViews and read by every click handler and by the toolbar lambda at click
     * time, all of which run after onCreate has finished.
     */
    Preferencias preferencias;

    /**
     * When true, onResume reloads the user info text from preferences and then clears the flag.
     */
    private boolean mudou = false;

    /**
     * Loaded once in onCreate. showAd takes a continuation that runs the real action, used for
     * navigating up and for opening SalvoActivity.
     */
    InterstitialHelper interstitialHelper;

    /**
     * Aspect ratio in "W:H" form used by the crop step. It starts at "3:4", matching the default
     * cropSelecionado T3TO4, and is replaced whenever the ratio dialog returns a crop type.
     */
    String ratio = "3:4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCriarLembreteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Extras decide the starting phrase; with no extras at all the placeholder text is shown.
        Bundle dados = getIntent().getExtras();
        if (dados != null) {
            frase = dados.getString("frase");
        } else {
            frase = getString(R.string.dev_adicione_um_texto_aqui);
        }

        // The ad is requested at creation so it has time to load before the user navigates up or
        // saves.
        interstitialHelper = new InterstitialHelper(this, "ca-app-pub-0000000000000000/0000000000");

        interstitialHelper.loadAd();

        // setupToolbar only registers a lambda, so it may run before iniciarViews creates
        // preferencias. Listeners in iniciarAcoes likewise read preferencias only when tapped.
        setupToolbar();
        iniciarViews();
        iniciarAcoes();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(" ");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The toolbar navigation icon shows the interstitial first and the exit dialog
            // afterwards, whereas the system back path below opens the dialog directly.
            binding.toolbar.setNavigationOnClickListener(v -> {
                interstitialHelper.showAd(() -> {
                    DialogUtils.mostrarDialogoSair(CriarLembreteActivity.this, preferencias);
                });
            });
        }
    }


    private void iniciarViews() {
        preferencias = new Preferencias(getApplicationContext());

        binding.fraseTexto.setText(frase);
        binding.textoUsuario.setText(preferencias.getString("infos_usuario"));
        // Card shadow defaults to elevation 0 when nothing was saved.
        binding.cardviewFrase.setCardElevation(preferencias.getFloat("card_intensidade_sombra", 0f));
        // Title color, title text, button text and button color each fall back to a resource value
        // when their key is absent.
        binding.titulo.setTextColor(preferencias.getInt("COR_TITULO", getColor(R.color.colorPrimary_preto)));
        binding.titulo.setText(preferencias.getString("TITULO_SELECIONADO", getString(R.string.hoje_eu_acordei_assim)));
        binding.botao.setText(preferencias.getString("OK_SELECIONADO", getString(R.string.ok)));
        binding.botao.setTextColor(preferencias.getInt("COR_OK_SELECIONADO", getColor(R.color.ghost_white)));

        // Attaches TextUtils gesture handling to the phrase card and the user text, giving each
        // the scroll view and the image container they move within.
        TextUtils.moverEZoomCard(binding.cardviewFrase, binding.nestedscrollview, binding.rlImagem);
        TextUtils.moverViewComBotaoResize(binding.textoUsuario, binding.nestedscrollview, binding.rlImagem);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads only when flagged, then clears the flag so later resumes skip the read.
        if (mudou && preferencias != null) {
            binding.textoUsuario.setText(preferencias.getString("infos_usuario"));
            mudou = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Crop results arrive here. Launchers are registered as field initializers so registration
     * happens before the activity starts, which the result API requires. On success the cropped
     * file is decoded and shown as the background, with Glide sizing it to 1080x1920. A failed
     * crop or an undecodable file leaves the current background in place.
     */
    ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(
            new CropImageContract(), result -> {
                if (result.isSuccessful()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(result.getUriFilePath(getApplicationContext(), true));

                    if (bitmap != null) {
                        Glide.with(getApplicationContext())
                                .load(bitmap)
                                .override(1080, 1920)
                                .into(binding.imgfundo);
                    }
                }
            }
    );

    /**
     * Media picker result, handed to Ajuda.bsFundos so the background sheet can launch it. A null
     * uri, for example a cancelled pick, does nothing. Otherwise the picked image goes to the
     * cropper.
     */
    final ActivityResultLauncher<PickVisualMediaRequest> selecionarResult =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                    uri -> {
                        if (uri != null) {

                            CropImageOptions options = new CropImageOptions();
                            // These flags only configure the cropper's own source chooser; the
                            // image to crop is already given by uri.
                            options.imageSourceIncludeGallery = false;
                            options.imageSourceIncludeCamera = true;

                            // Maps the ratio string to crop proportions, ignoring case. For
                            // example "4:5" gives aspectRatioX 4 and aspectRatioY 5, while any
                            // string not listed falls through to a square 1:1 crop.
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

                            CropImageContractOptions cropOptions = new CropImageContractOptions(uri, options);
                            cropImage.launch(cropOptions);
                        }
                    });

    String scroll = "";
    /**
     * Crop type shown as preselected in the ratio dialog; it is updated together with `ratio` so
     * the two stay consistent.
     */
    CropType cropSelecionado = CropType.T3TO4;

    private void iniciarAcoes(){
        // Item order fixes the positions handled by the switch below, so adding or reordering
        // items means renumbering the cases. The entries flagged true are positions 0 and 3, the
        // same two the switch gates on eProE.
        List<RecyclerViewItem> items = Arrays.asList(
                new RecyclerViewItem(getString(R.string.titulo), R.drawable.texto_24, true),
                new RecyclerViewItem(getString(R.string.frase), R.drawable.edit_24, false),
                new RecyclerViewItem(getString(R.string.fundo), R.drawable.background_24, false),
                new RecyclerViewItem(getString(R.string.sombra), R.drawable.sombra_24, true),
                new RecyclerViewItem(getString(R.string.fonte_da_frase), R.drawable.font_24, false),
                new RecyclerViewItem(getString(R.string.borda_a_frase), R.drawable.border_24, false),
                new RecyclerViewItem(getString(R.string.proporcao_da_tela), R.drawable.cortar_24, false),
                new RecyclerViewItem(getString(R.string.cores_do_card), R.drawable.theme_24, false)
        );

        HorizontalAdapter homeAdapter = new HorizontalAdapter(this, items);

        LinearLayoutManager horizontalLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        binding.recyclerHorizontal.setLayoutManager(horizontalLayoutManager);
        binding.recyclerHorizontal.setAdapter(homeAdapter);

        // Taps are caught with an item touch listener instead of adapter callbacks. The
        // GestureDetector reports true only for a completed single tap, so drags and flings still
        // scroll the list.
        binding.recyclerHorizontal.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private final GestureDetector gestureDetector =
                    new GestureDetector(binding.recyclerHorizontal.getContext(), new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(@NonNull MotionEvent e) {
                            return true;
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                // The event is consumed only when it lands on a child and completes a single tap;
                // returning false otherwise leaves scrolling to the RecyclerView.
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    // If the child has no adapter position (-1), no case matches, so the tap is
                    // consumed with no action.
                    int position = rv.getChildAdapterPosition(childView);

                    CriarLembreteActivity activity = CriarLembreteActivity.this;

                    // A fresh copy of the current constraints of cl is taken on every tap; only
                    // position 6 changes and applies it.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.cl);

                    switch (position) {
                        case 0:
                            // Premium users edit the title through editarTexto in mode 0. Other
                            // users get a dialog offering IABActivity instead.
                            if (preferencias.eProE()) {
                                TextUtils.editarTexto(activity, binding.titulo, preferencias, binding.titulo.getText().toString(), 0);
                            } else {
                                new MaterialAlertDialogBuilder(CriarLembreteActivity.this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                                        .setTitle(getString(R.string.vip))
                                        .setMessage(getString(R.string.desbloqueie_esse_recurso_com_o_vippremium))
                                        .setNeutralButton(getString(R.string.ir_para_o_vip), (dialog, which) -> {
                                            Intent intent = new Intent(CriarLembreteActivity.this, IABActivity.class);
                                            startActivity(intent);
                                        })
                                        .setNegativeButton(R.string.cancelar, null)
                                        .create().show();
                            }
                            break;
                        case 1:
                            // Same action as tapping the phrase itself.
                            openEditTextActivity(binding.fraseTexto.getText().toString());
                            break;
                        case 2:
                            // The sheet receives both launchers, so either the remote photo picker
                            // or the media picker and cropper path can end up setting imgfundo.
                            Ajuda.bsFundos(activity, binding.imgfundo, binding.rlImagem, preferencias, photoPickerLauncher, selecionarResult);
                            break;
                        case 3:
                            if (preferencias.eProE()) {
                                TextUtils.bsCardElevation(activity, binding.cardviewFrase, preferencias);
                            } else {
                                new MaterialAlertDialogBuilder(CriarLembreteActivity.this, R.style.ThemeOverlay_App_MaterialAlertDialog).setTitle(getString(R.string.vip)).setIcon(R.drawable.verified_24)
                                        .setMessage(getString(R.string.esse_recurso_est_dispon_vel_somente_para_nossos_assinantes_vip))
                                        .setNeutralButton(getString(R.string.ir_para_o_vip), (dialog, which) -> {
                                            Intent intent = new Intent(activity, IABActivity.class);
                                            startActivity(intent);
                                        })
                                        .setNegativeButton(R.string.cancelar, null)
                                        .create().show();
                            }
                            break;
                        case 4:
                            Ajuda.bsGoogleFont(activity, binding.fraseTexto);
                            break;
                        case 5:
                            Ajuda.bsBordasComCor(activity, binding.cardviewFrase, preferencias);
                            break;
                        case 6:
                            // The ratio string from getRatioFromCropType is used both as the
                            // dimension ratio of rlImagem and as the new `ratio` field, so later
                            // crops match the visible frame. It must be one of the forms the crop
                            // step recognises, or crops fall back to 1:1.
                            Ajuda.showProporcaoDialog(activity, cropSelecionado, crop -> {
                                String ratio = Ajuda.getRatioFromCropType(crop);
                                constraintSet.setDimensionRatio(binding.rlImagem.getId(), ratio);
                                constraintSet.applyTo(binding.cl);

                                scroll = "";

                                // The local `ratio` shadows the field, so the field is assigned
                                // through the outer instance.
                                CriarLembreteActivity.this.ratio = ratio;
                                cropSelecionado = crop;
                            });
                            break;
                        case 7:
                            // First callback applies the light look: white card with dark phrase
                            // and title. Second applies the dark look with fixed hex colors.
                            // Neither writes the colors to preferences here.
                            DialogUtils.mostrarBottomSheetTemas(activity, () -> {
                                binding.cardviewFrase.setCardBackgroundColor(
                                        ContextCompat.getColor(activity, R.color.white));

                                binding.fraseTexto.setTextColor(
                                        ContextCompat.getColor(activity, R.color.colorPrimary_preto));

                                binding.titulo.setTextColor(
                                        ContextCompat.getColor(activity, R.color.colorPrimary_preto));
                            }, () -> {
                                binding.cardviewFrase.setCardBackgroundColor(Color.parseColor("#16202a"));
                                binding.fraseTexto.setTextColor(Color.parseColor("#f4f9fd"));
                                binding.titulo.setTextColor(Color.parseColor("#f4f9fd"));
                            });
                            break;
                    }
                    return true;
                }
                return false;
            }
        });

        // Opens EditarFraseActivity with the current phrase; editTextLauncher applies the reply.
        binding.fraseTexto.setOnClickListener(view -> {
            openEditTextActivity(binding.fraseTexto.getText().toString());
        });

        // Same premium check as tool position 0, reachable by tapping the title directly.
        binding.titulo.setOnClickListener(v -> {
            if (preferencias.eProE()) {
                TextUtils.editarTexto(this, binding.titulo, preferencias, binding.titulo.getText().toString(), 0);
            } else {
                new MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                        .setTitle(getString(R.string.vip))
                        .setMessage(getString(R.string.desbloqueie_esse_recurso_com_o_vippremium))
                        .setNeutralButton(getString(R.string.ir_para_o_vip), (dialog, which) -> {
                            Intent it = new Intent(this, IABActivity.class);
                            startActivity(it);
                        })
                        .setNegativeButton(R.string.cancelar, null)
                        .create().show();
            }
        });

        binding.botao.setOnClickListener(v -> {
            if (preferencias.eProE()) {
                // Mode 1 tells editarTexto that the button label, not the title (mode 0), is being
                // edited.
                TextUtils.editarTexto(this, binding.botao, preferencias, binding.botao.getText().toString(), 1);
            } else {
                new MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                        .setTitle(getString(R.string.vip))
                        .setMessage(getString(R.string.desbloqueie_esse_recurso_com_o_vippremium))
                        .setNeutralButton(getString(R.string.ir_para_o_vip), (dialog, which) -> {
                            Intent it = new Intent(this, IABActivity.class);
                            startActivity(it);
                        })
                        .setNegativeButton(R.string.cancelar, null)
                        .create().show();
            }
        });

        binding.btnBaixar.setOnClickListener(v -> {
            // Saving is refused while the phrase is empty or still equals the placeholder,
            // compared ignoring case; otherwise the permission and save flow starts.
            if (getString(R.string.dev_adicione_um_texto_aqui).equalsIgnoreCase(binding.fraseTexto.getText().toString()) || binding.fraseTexto.getText().toString().equalsIgnoreCase("")) {
                Ajuda.showSnackErro(getApplicationContext(), R.string.adicione_uma_frase_para_salvar, binding.recyclerHorizontal);
            } else {
                mostrarad();
            }
        });

        // An enabled callback takes over system back, so back shows the exit dialog instead of
        // closing the screen at once.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DialogUtils.mostrarDialogoSair(CriarLembreteActivity.this, preferencias);
            }
        });
    }

    /**
     * Requests write storage permission and saves on grant; the interstitial appears only after a
     * successful save.
     */
    private void mostrarad() {
        PermissaoHelper.pedirPermissao(
                CriarLembreteActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PermissaoHelper.PermissaoCallback() {
                    @Override
                    public void onPermissaoConcedida() {

                        salvarImagem();
                    }

                    @Override
                    public void onPermissaoNegada(boolean foiPermanentementeNegada) {
                        // On permanent denial the user is told to enable the permission and the
                        // app's permission screen is opened through XXPermissions. On an ordinary
                        // denial only a toast appears, and tapping save again repeats the request.
                        if (foiPermanentementeNegada) {
                            Ajuda.showToast(CriarLembreteActivity.this, getString(R.string.activate_on_settings_option));

                            XXPermissions.startPermissionActivity(CriarLembreteActivity.this, Collections.singletonList(android.Manifest.permission.WRITE_EXTERNAL_STORAGE));

                        } else {
                            Ajuda.showToast(CriarLembreteActivity.this, getString(R.string.permissao_necessaria_para_salvar));
                        }
                    }
                }
        );


    }

    /**
     * Renders rlImagem, the background and everything drawn over it, through ImagemUtils, passing
     * two name strings and the progress view. On success the interstitial runs, then SalvoActivity
     * receives the image uri string as "imagem" and the message as "modelo". On failure a snackbar
     * is anchored to the scroll view.
     */
    private void salvarImagem(){
        ImagemUtils.salvarViewComoImagem(
                this,
                binding.rlImagem,
                "criadordefrases-lembrete",
                "lembrete",
                binding.progresso,
                new ImagemUtils.SalvarImagemCallback() {
                    @Override
                    public void onSucesso(Uri uriFinal, String msgFinal) {
                        interstitialHelper.showAd(() -> {
                            Intent it = new Intent(CriarLembreteActivity.this, SalvoActivity.class);
                            it.putExtra("imagem", uriFinal.toString());
                            it.putExtra("modelo", msgFinal);
                            startActivity(it);
                        });
                    }

                    @Override
                    public void onErro(String erro) {
                        Ajuda.showSnackErro(getApplicationContext(), R.string.erro_ao_salvar_imagem, binding.nestedscrollview);
                    }
                });
    }

    /**
     * Sends the text under "initial_text"; the edited text is expected back under "result_text".
     */
    public void openEditTextActivity(String input) {
        editTextLauncher.launch(new Intent(this, EditarFraseActivity.class)
                .putExtra("initial_text", input));
    }

    /**
     * Expects RESULT_OK with a Photo parcelable under "image". Any earlier Glide load on imgfundo
     * is cleared and the view made visible before the photo's regular-size URL is loaded at
     * 1080x1920.
     */
    final ActivityResultLauncher<Intent> photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Photo photo = result.getData().getParcelableExtra("image");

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
    );

    private final ActivityResultLauncher<Intent> editTextLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only an OK result carrying a non-null "result_text" replaces the phrase; a
                // cancel keeps the current text.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String finalText = data.getStringExtra("result_text");
                        if (finalText != null) {
                            binding.fraseTexto.setText(finalText);
                        }
                    }
                }
            }
    );

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Fade animations are set after the default back handling.
        overridePendingTransition(R.anim.fade_in_anim, R.anim.fade_out_anim);
    }
}
