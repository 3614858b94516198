/*
 * Builds a shareable picture of a phrase laid out like a social post and saves it. The phrase
 * comes from the launching intent, and the name, username and profile picture come from
 * Preferencias. The user restyles the post through a horizontal RecyclerView whose taps are routed
 * by adapter position to dialogs that change the views inside binding.rlImagem directly. The
 * download button asks for storage permission, saves that view through ImagemUtils, and then shows
 * an interstitial before opening SalvoActivity. Several options check preferencias.eProE():
 * non-pro users can unlock the verified badge with a rewarded ad. Text edits round-trip through
 * EditarFraseActivity, and the mudou flag makes onResume reload the profile data after
 * InformacoesActivity.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarCorBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.DialogUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.NetworkUtil;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.TextUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.ImagemUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.PermissaoHelper;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CriarCorActivity extends AppCompatActivity {
    ActivityCriarCorBinding binding;
    private String frase = "";
    /**
     * Set to true just before InformacoesActivity is opened and cleared by onResume after the
     * profile views are reloaded, so the reload happens once per visit to that screen.
     */
    private boolean mudou = false;
    Preferencias preferencias;
    InterstitialHelper interstitialHelper;
    /**
     * Passed as the preselected value to the proportion dialog and replaced by each choice, so
     * reopening the dialog shows the last ratio applied.
     */
    CropType cropSelecionado = CropType.T3TO4;
    /**
     * Stays null until a load succeeds, and is set back to null after the ad is shown, dismissed
     * or fails, and in onDestroy. loadRewardedAd only requests a new ad while this is null.
     */
    private RewardedAd mRewardedAd;

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires. Only a RESULT_OK result carrying a non-null "result_text"
     * replaces the phrase; a cancelled edit or a missing extra leaves the current text in place.
     */
    private final ActivityResultLauncher<Intent> editTextLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String resultText = data.getStringExtra("result_text");
                        if (resultText != null) {
                            binding.fraseTexto.setText(resultText);
                        }
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCriarCorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setupToolbar runs before inicializarComponentes creates interstitialHelper and
        // preferencias. This works because the navigation listener reads those fields only when it
        // is tapped, not when it is registered.
        setupToolbar();
        inicializarComponentes();
        // The callback is enabled from the start, so every back press shows the exit dialog
        // instead of finishing the activity right away.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DialogUtils.mostrarDialogoSair(CriarCorActivity.this, preferencias);
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // A single space keeps the toolbar title area blank instead of showing the activity label.
        binding.toolbar.setTitle(" ");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The up arrow first goes through the interstitial, and the exit dialog opens only in
            // the completion callback that showAd runs.
            binding.toolbar.setNavigationOnClickListener(v ->
                    interstitialHelper.showAd(() -> DialogUtils.mostrarDialogoSair(this, preferencias)));
        }
    }

    private void inicializarComponentes() {
        preferencias = new Preferencias(getApplicationContext());
        interstitialHelper = new InterstitialHelper(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialHelper.loadAd();
        carregarFrase();
        iniciarViews();
        iniciarAcoes();
        configurarRecyclerViewHorizontal();
    }

    private void carregarFrase() {
        Bundle extras = getIntent().getExtras();
        // The fallback string is used both when there are no extras and when the "frase" key is
        // absent. mostrarAd refuses to save when the text still equals this same string.
        frase = (extras != null) ? extras.getString("frase", getString(R.string.aguarde)) : getString(R.string.aguarde);
    }

    /**
     * Pro users skip ads entirely and only have the spinner hidden. Without a network connection
     * the method shows a toast and leaves the spinner as it was. Otherwise the spinner is shown,
     * and a load is requested only when no ad is held; a successful load shows the video
     * immediately. A failed load clears the ad, hides the spinner and shows the connection error
     * toast.
     */
    final void loadRewardedAd() {
        if (preferencias.eProE()) {
            binding.progresso.setVisibility(View.GONE);
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            Ajuda.showToast(getApplicationContext(), R.string.erro_conexao_internet);
            return;
        }
        binding.progresso.setVisibility(View.VISIBLE);
        if (mRewardedAd == null) {
            RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID", preferencias.getAdRequest(), new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    mRewardedAd = null;
                    binding.progresso.setVisibility(View.GONE);
                    Ajuda.showToast(getApplicationContext(), R.string.erro_conexao_internet);
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    mRewardedAd = rewardedAd;
                    showRewardedVideo();
                }
            });
        }
    }

    /**
     * When no ad is held and the user is not pro, the badge is revealed without showing any video.
     */
    private void showRewardedVideo() {
        if (mRewardedAd == null && !preferencias.eProE()) {
            binding.imgVerificado.setVisibility(View.VISIBLE);
            return;
        }

        // Each full-screen callback that ends the ad clears mRewardedAd, because a RewardedAd
        // object can be shown only once, and then hides the spinner started in loadRewardedAd.
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                mRewardedAd = null;
                binding.progresso.setVisibility(View.GONE);
            }

            @Override
            public void onAdShowedFullScreenContent() {

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                mRewardedAd = null;
                binding.progresso.setVisibility(View.GONE);
            }
        });
        // The badge appears only in the reward listener, so closing the video before the reward is
        // earned leaves it hidden.
        mRewardedAd.show(this, rewardItem -> {
            binding.progresso.setVisibility(View.GONE);
            binding.imgVerificado.setVisibility(View.VISIBLE);
        });
    }

    /**
     * The current text is sent as "initial_text", and the edited text comes back through
     * editTextLauncher.
     */
    public void openEditTextActivity(String initialText) {
        Intent intent = new Intent(this, EditarFraseActivity.class);
        intent.putExtra("initial_text", initialText);
        editTextLauncher.launch(intent);
    }

    private void iniciarViews() {
        binding.fraseTexto.setText(frase);
        binding.textoNome.setText(preferencias.getString("infos_nome"));
        binding.textoUsuario.setText(preferencias.getString("infos_usuario"));
        // These start-up colors are the same set that option 0 of showTema applies, so that option
        // restores the initial look.
        binding.rlImagem.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        binding.textoUsuario.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cinza_escuro));
        binding.fraseTexto.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.preto));
        binding.textoNome.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.preto));
        // Installs the custom text-selection menu for the phrase view.
        TextUtils.setCustomActionModeCallback(getApplicationContext(), binding.fraseTexto);
        carregarImagemPerfil();
    }

    /**
     * A stored path is loaded as a file, with ic_person shown if Glide fails to load it. A null
     * path loads ic_person directly. onResume calls this again after the profile screen changes
     * the stored values.
     */
    private void carregarImagemPerfil() {
        String perfilPath = preferencias.getString("infos_imagem");
        if (perfilPath != null) {
            File imgFile = new File(perfilPath);
            Glide.with(getApplicationContext())
                    .load(imgFile)
                    .error(R.drawable.ic_person)
                    .centerCrop()
                    .into(binding.imgPerfil);
        } else {
            Glide.with(getApplicationContext())
                    .load(R.drawable.ic_person)
                    .centerCrop()
                    .into(binding.imgPerfil);
        }
    }


    private void iniciarAcoes() {
        // The avatar and the name block both open the same profile screen.
        binding.imgPerfil.setOnClickListener(v -> abrirInformacoesActivity());
        binding.llNomes.setOnClickListener(v -> abrirInformacoesActivity());
        binding.btnBaixar.setOnClickListener(v -> verificarFraseAntesDeBaixar());
        binding.fraseTexto.setOnClickListener(v -> openEditTextActivity(binding.fraseTexto.getText().toString()));
    }

    private void abrirInformacoesActivity() {
        // Set before startActivity so that the next onResume knows it must reload the name,
        // username and picture.
        mudou = true;
        Intent intent = new Intent(this, InformacoesActivity.class);
        startActivity(intent);
    }

    /**
     * Verifica se a frase está vazia antes de tentar salvar a imagem.
     */
    private void verificarFraseAntesDeBaixar() {
        // Only delegates; the text check and the permission request both happen in mostrarAd.
        mostrarAd();
    }

    /**
     * Verifica se a permissão para escrita no armazenamento foi concedida e salva a imagem, se for o caso.
     */
    private void mostrarAd() {
        String textoFrase = binding.fraseTexto.getText().toString();
        // The phrase must be non-empty and differ from the fallback text, ignoring case. For
        // example, an empty text, or a text equal to the fallback in another case, both show the
        // error snackbar instead of a permission request.
        if (!getString(R.string.aguarde).equalsIgnoreCase(textoFrase) && !textoFrase.isEmpty()) {
            // Saving runs only from the granted callback. A permanent denial shows a toast and
            // opens the app's permission settings page through XXPermissions. A one-time denial
            // only shows a toast, so the user can tap download again.
            PermissaoHelper.pedirPermissao(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissaoHelper.PermissaoCallback() {
                @Override
                public void onPermissaoConcedida() {
                    salvarImagem();
                }

                @Override
                public void onPermissaoNegada(boolean foreverDenied) {
                    if (foreverDenied) {
                        Ajuda.showToast(CriarCorActivity.this, getString(R.string.permissao_negada_acessar_armazenamento));
                        XXPermissions.startPermissionActivity(CriarCorActivity.this, Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    } else {
                        Ajuda.showToast(CriarCorActivity.this, getString(R.string.permissao_necessario_continuar));
                    }
                }
            });
        } else {
            Ajuda.showSnackErro(getApplicationContext(), R.string.escrever_frase, binding.linearLayout);
        }
    }


    /**
     * The whole rlImagem view is rendered, so everything shown in it goes into the saved file,
     * including the badge and the profile picture. On success the interstitial runs first, and
     * SalvoActivity receives the URI as a string plus the model label returned by the callback.
     */
    private void salvarImagem() {
        ImagemUtils.salvarViewComoImagem(
                this,
                binding.rlImagem,
                "criadordefrases-cor",
                "cor",
                binding.progresso,
                new ImagemUtils.SalvarImagemCallback() {
                    @Override
                    public void  onSucesso(Uri imagemUri, String modelo) {
                        interstitialHelper.showAd(() -> {
                            Intent intent = new Intent(CriarCorActivity.this, SalvoActivity.class);
                            intent.putExtra("imagem", imagemUri.toString());
                            intent.putExtra("modelo", modelo);
                            startActivity(intent);
                        });
                    }

                    @Override
                    public void onErro(String mensagem) {
                        // The message from ImagemUtils is ignored and a generic retry snackbar is
                        // shown instead.
                        Ajuda.showSnackErro(getApplicationContext(), R.string.tente_novamente, binding.linearLayout);
                    }
                }
        );
    }


    /**
     * Inicializa o RecyclerView horizontal com os itens de personalização da frase.
     * Também configura o comportamento ao clicar em cada item.
     */
    private void configurarRecyclerViewHorizontal() {
        // List order is the contract with the touch listener below: the switch cases 0 to 8 match
        // these entries by adapter position, so adding or reordering an item means updating those
        // cases as well.
        List<RecyclerViewItem> listaItems = Arrays.asList(
                new RecyclerViewItem(getString(R.string.alterar_tamanho_texto), R.drawable.ic_format_size, false),
                new RecyclerViewItem(getString(R.string.editar_frase), R.drawable.ic_edit, false),
                new RecyclerViewItem(getString(R.string.modelo), R.drawable.ic_themes, false),
                new RecyclerViewItem(getString(R.string.p_essoas), R.drawable.ic_pessoas, true),
                new RecyclerViewItem(getString(R.string.cor_do_fundo), R.drawable.ic_color_fill, true),
                new RecyclerViewItem(getString(R.string.cor_do_texto), R.drawable.ic_palette, true),
                new RecyclerViewItem(getString(R.string.google_font), R.drawable.ic_text_fields, false),
                new RecyclerViewItem(getString(R.string.alinhar), R.drawable.ic_alignment, false),
                new RecyclerViewItem(getString(R.string.proporcao), R.drawable.ic_aspect_ratio, false)
        );

        HorizontalAdapter adapter = new HorizontalAdapter(this, listaItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.linearLayout.setLayoutManager(linearLayoutManager);
        binding.linearLayout.setAdapter(adapter);
        // Index 0 is START, index 1 is CENTER and index 2 is END, the order the alignment button
        // cycles through.
        int[] alinhamentos = {
                Gravity.START,
                Gravity.CENTER,
                Gravity.END
        };
        // A one-element array lets the anonymous listener change the index, since captured locals
        // must be effectively final. The first tap applies CENTER and moves the index to
        // (1+1)%3=2. The next taps apply END, then START (index (2+1)%3=0), then CENTER again.
        final int[] indiceAlinhamento = {1}; // Começa no centralizado
        // Taps are detected on the RecyclerView rather than inside the adapter. The
        // GestureDetector returns true only from onSingleTapUp, so drags and flings fall through
        // and the list still scrolls.
        binding.linearLayout.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private final GestureDetector gestureDetector = new GestureDetector(binding.linearLayout.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View childViewUnder = rv.findChildViewUnder(e.getX(), e.getY());
                // Both conditions are needed: the touch must be over an item, and the detector
                // must report a completed single tap.
                if (childViewUnder != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(childViewUnder);
                    Activity context = CriarCorActivity.this;
                    // The set is cloned from the current layout on every tap, so case 8 changes
                    // only the ratio of rlImagem and keeps the other constraints.
                    final ConstraintSet mConstraintSet = new ConstraintSet();
                    mConstraintSet.clone(binding.cl);
                    switch (position) {
                        case 0:
                            Ajuda.bsTamanhoTexto(CriarCorActivity.this, binding.fraseTexto, 29);
                            break;
                        case 1:
                            openEditTextActivity(binding.fraseTexto.getText().toString());
                            break;
                        case 2:
                            showTema();
                            break;
                        case 3:
                            // Non-pro users get an offer to watch a rewarded ad, whose reward
                            // shows the badge, or to open IABActivity. Pro users pick show or hide
                            // directly.
                            if (!preferencias.eProE()) {
                                new MaterialAlertDialogBuilder(CriarCorActivity.this, R.style.MyDialog)
                                        .setTitle(getString(R.string.pedir_para_assistir_anuncio))
                                        .setMessage(getString(R.string.pegar_mensagem))
                                        .setPositiveButton(getString(R.string.pegar), (dialog, which) -> loadRewardedAd())
                                        .setNeutralButton(getString(R.string.saber_mais), (dialog, which) -> startActivity(new Intent(context, IABActivity.class)))
                                        .setNegativeButton(R.string.cancelar, null)
                                        .create().show();
                            } else {
                                String[] choiceItems = getResources().getStringArray(R.array.mostrar_pessoas);
                                new MaterialAlertDialogBuilder(CriarCorActivity.this, R.style.MyDialog)
                                        .setTitle(getString(R.string.p_essoas))
                                        .setSingleChoiceItems(choiceItems, 0, (dialog, which) -> {
                                            if (which == 0) {
                                                binding.imgVerificado.setVisibility(View.VISIBLE);
                                            } else if (which == 1) {
                                                binding.imgVerificado.setVisibility(View.GONE);
                                            }
                                        }).setPositiveButton(CriarCorActivity.this.getString(R.string.OK), null)
                                        .setNegativeButton(R.string.cancelar, null)
                                        .create().show();
                            }

                            break;
                        case 4:
                            showBsFundos();
                            break;
                        case 5:
                            showCorTexto();
                            break;
                        case 6:
                            Ajuda.bsGoogleFont(CriarCorActivity.this, binding.fraseTexto);
                            break;
                        case 7:
                            binding.fraseTexto.setGravity(alinhamentos[indiceAlinhamento[0]]);
                            indiceAlinhamento[0] = (indiceAlinhamento[0] + 1) % alinhamentos.length;
                            break;
                        case 8:
                            // The dialog opens with cropSelecionado checked. The chosen type is
                            // turned into a ratio string, applied to rlImagem through the cloned
                            // set, and then stored for the next time the dialog opens.
                            Ajuda.showProporcaoDialog(CriarCorActivity.this, cropSelecionado, cropType -> {
                                String largura = Ajuda.getRatioFromCropType(cropType);
                                mConstraintSet.setDimensionRatio(binding.rlImagem.getId(), largura);
                                mConstraintSet.applyTo(binding.cl);
                                cropSelecionado = cropType;

                            });
                            break;
                    }
                    // Returning true intercepts the tap so the list does not also handle it.
                    // Returning false below leaves scrolls and non-item touches to the
                    // RecyclerView.
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Choice 0 restores the start-up colors from resources. Choices 1 and 2 set the background and
     * the three text views to fixed hex colors and differ only in their background. Colors apply
     * as soon as a choice is selected, so neither OK nor cancel undoes them. The dialog always
     * opens with choice 0 checked, even after another theme was applied.
     */
    final void showTema() {
        String[] choiceItems = getResources().getStringArray(R.array.temas);
        new MaterialAlertDialogBuilder(this, R.style.MyDialog)
                .setTitle(getString(R.string.cor_do_texto))
                .setSingleChoiceItems(choiceItems, 0, (dialog, which) -> {
                    if (which == 0) {
                        binding.rlImagem.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                        binding.textoUsuario.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cinza_escuro));
                        binding.fraseTexto.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.preto));
                        binding.textoNome.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.preto));
                    } else if (which == 1) {
                        binding.rlImagem.setBackgroundColor(Color.parseColor("#131313"));
                        binding.textoUsuario.setTextColor(Color.parseColor("#92a0ab"));
                        binding.fraseTexto.setTextColor(Color.parseColor("#f4f9fd"));
                        binding.textoNome.setTextColor(Color.parseColor("#fdfdfd"));
                    } else if (which == 2) {
                        binding.rlImagem.setBackgroundColor(Color.parseColor("#000000"));
                        binding.textoUsuario.setTextColor(Color.parseColor("#92a0ab"));
                        binding.fraseTexto.setTextColor(Color.parseColor("#f4f9fd"));
                        binding.textoNome.setTextColor(Color.parseColor("#fdfdfd"));
                    }

                }).setPositiveButton(this.getString(R.string.OK), null)
                .setNegativeButton(R.string.cancelar, null)
                .create().show();
    }

    /**
     * Pro users choose one color that is applied to the phrase, the name and the username alike.
     * Other users get a dialog whose only actions are opening IABActivity or cancelling.
     */
    final void showCorTexto() {
        if (preferencias.eProE()) {
            Ajuda.bsCores(this, getString(R.string.cor_do_texto), color -> {
                binding.fraseTexto.setTextColor(color);
                binding.textoNome.setTextColor(color);
                binding.textoUsuario.setTextColor(color);
            });
        } else {
            new MaterialAlertDialogBuilder(this, R.style.MyDialog)
                    .setTitle(getString(R.string.pedir_para_assistir_anuncio))
                    .setMessage(getString(R.string.passe_um_video_para_assistir))
                    .setNeutralButton(getString(R.string.saber_mais), (dialog, which) -> startActivity(new Intent(this, IABActivity.class)))
                    .setNegativeButton(R.string.cancelar, null)
                    .create().show();
        }
    }

    /**
     * Same gate as showCorTexto, but the chosen color goes only to the background of rlImagem and
     * leaves the text colors unchanged.
     */
    final void showBsFundos() {
        if (preferencias.eProE()) {
            Ajuda.bsCores(this,
                    getString(R.string.cor_de_fundo),
                    corSelecionada -> binding.rlImagem.setBackgroundColor(corSelecionada));
        } else {
            new MaterialAlertDialogBuilder(this, R.style.MyDialog)
                    .setTitle(getString(R.string.pedir_para_assistir_anuncio))
                    .setMessage(getString(R.string.passe_um_video_para_assistir))
                    .setNeutralButton(getString(R.string.saber_mais), (dialog, which) -> startActivity(new Intent(this, IABActivity.class)))
                    .setNegativeButton(R.string.cancelar, null)
                    .create().show();
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // The reload is limited to returns from InformacoesActivity; other resumes leave the views
        // as they are.
        if (mudou) {
            binding.textoNome.setText(preferencias.getString("infos_nome"));
            binding.textoUsuario.setText(preferencias.getString("infos_usuario"));
            carregarImagemPerfil();
            mudou = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to any loaded ad so the ad is not kept after the activity ends.
        mRewardedAd = null;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed hands the press to the back dispatcher, where the enabled callback
        // from onCreate shows the exit dialog. The slide transition is then applied.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


}
