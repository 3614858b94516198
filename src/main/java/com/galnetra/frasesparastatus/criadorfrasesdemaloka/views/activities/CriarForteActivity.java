/*
 * Builds an editable status card (a phrase with the user's name, handle, profile picture and
 * optional verified badge) and saves the rendered card as an image. onCreate wires the views,
 * reads the starting phrase from the launching intent and profile data from Preferencias, and
 * installs a horizontal tool strip whose taps are decoded by adapter position in one touch
 * listener. Saving runs from the download button through a storage permission request to
 * ImagemUtils, then an interstitial, then SalvoActivity. Badge, text color and background color
 * are gated on preferencias.eProE(), and non-PRO users can earn the badge by watching a rewarded
 * ad. The mudou flag links profile-editing clicks to a reload in onResume.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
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
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarForteBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.DialogUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.TextUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.ImagemUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.PermissaoHelper;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CriarForteActivity extends AppCompatActivity {

    /**
     * Phrase received in the "frase" extra; it is only read in onCreate to seed the card text.
     */
    private String frase = "";
    /**
     * Set to true whenever the profile screen is opened, so onResume knows to re-read name, handle
     * and picture; onResume clears it after reloading.
     */
    private boolean mudou = false;
    /**
     * Cached rewarded ad, where null means none is loaded. Load success, load failure, show
     * failure, dismissal and onDestroy all set or clear it, and loadRewardedAd only starts a
     * request while it is null.
     */
    private RewardedAd mRewardedAd;
    String scroll = "";
    /**
     * Current aspect ratio, passed to the proportion dialog as its preselection and replaced by
     * the user's pick; it starts at T3TO4.
     */
    CropType cropSelecionado = CropType.T3TO4;

    ActivityCriarForteBinding binding;

    Preferencias preferencias;

    InterstitialHelper interstitialHelper;

    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires. The phrase is replaced only when the editor
     * returns RESULT_OK with a non-null "result_text" extra; a cancel or a missing extra leaves
     * the text unchanged.
     */
    private final ActivityResultLauncher<Intent> editTextLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String editedText = data.getStringExtra("result_text");
                        if (editedText != null) {
                            binding.fraseTexto.setText(editedText);
                        }
                    }
                }
            });

    /**
     * Sends the current phrase as "initial_text" so the editor opens prefilled; the reply comes
     * back through editTextLauncher.
     */
    public void openEditTextActivity(String currentText) {
        Intent intent = new Intent(this, EditarFraseActivity.class);
        intent.putExtra("initial_text", currentText);
        editTextLauncher.launch(intent);
    }


    /**
     * Shows the progress view first, then requests an ad and shows it as soon as it arrives via
     * showRewardedVideo. On load failure the cached ad is cleared, the progress view is hidden and
     * a toast is shown.
     */
    private void loadRewardedAd() {
        // Mostrar progresso antes de inicializar (carregar) o ad
        binding.progresso.setVisibility(View.VISIBLE);

        // Não exibir o ad caso o usuário tenha uma versão PRO
        if (preferencias.eProE()) {
            return;
        }

        // Somente se o RewardedAd for nulo (evita carregar mais de um a vez)
        if (mRewardedAd == null) {
            // The request is asynchronous; the callbacks below run later on the main thread,
            // possibly after the user has done other things on the screen.
            RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID", preferencias.getAdRequest(), new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    mRewardedAd = null;
                    binding.progresso.setVisibility(View.GONE);
                    Ajuda.showToast(getApplicationContext(), R.string.problema_carregar_secao);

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
     * Order matters here: the binding must be inflated before any view is touched, and
     * preferencias and interstitialHelper are created before setupToolbar registers the click that
     * uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCriarForteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            frase = extras.getString("frase");
            // Only an exactly empty phrase skips setText. A missing "frase" key yields null, which
            // is not equal to "" and so is still passed to setText.
            if (!"".equalsIgnoreCase(frase)) {
                binding.fraseTexto.setText(frase);
            }
        }

        this.preferencias = new Preferencias(getApplicationContext());
        // The same helper instance serves toolbar navigation and the post-save flow; both pass the
        // action to run once the ad step is over.
        interstitialHelper = new InterstitialHelper(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");

        // Carregar anúncio logo ao abrir a tela
        interstitialHelper.loadAd();
        setupToolbar();

        // Only ever turns the badge on; for non-PRO users it keeps the layout's visibility until a
        // reward or dialogSelo changes it.
        if (preferencias.eProE()) {
            binding.imgVerificado.setVisibility(View.VISIBLE);
        }



        binding.textoNome.setText(preferencias.getString("infos_nome"));
        binding.textoUsuario.setText(preferencias.getString("infos_usuario"));
        // The picture is read from a file path stored in preferences, and with no stored path the
        // layout's image stays. If the file cannot be loaded, Glide shows ic_nova_camera instead.
        if (preferencias.getString("infos_imagem") != null) {

            File mainImageFile = new File(preferencias.getString("infos_imagem"));

            Glide.with(getApplicationContext())
                    .load(mainImageFile)
                    .error(R.drawable.ic_nova_camera)
                    .centerCrop()
                    .into(binding.imgPerfil);
        }

        binding.btnBaixar.setOnClickListener(v -> {
            // Saving is allowed only when the phrase differs, ignoring case, from the
            // toque_digita_sua_frase prompt string and is not empty; otherwise a snackbar asks for
            // text.
            if (!getString(R.string.toque_digita_sua_frase).equalsIgnoreCase(binding.fraseTexto.getText().toString()) &&
                    !binding.fraseTexto.getText().toString().equalsIgnoreCase("")) {
                mostrarAd();
            } else {
                Ajuda.showSnackErro(getApplicationContext(), R.string.mensagem_inserir_texto, binding.linearLayout);
            }
        });

        // Each of the three profile-area listeners sets mudou before opening InformacoesActivity
        // so that the edits made there are picked up in onResume.
        binding.imgPerfil.setOnClickListener(view -> {
            mudou = true;
            Intent i = new Intent(this, InformacoesActivity.class);
            startActivity(i);
        });

        binding.textoNome.setOnClickListener(view -> {
            mudou = true;
            Intent i = new Intent(this, InformacoesActivity.class);
            startActivity(i);
        });

        // Tapping the phrase opens the full-screen editor rather than editing in place; the result
        // arrives through editTextLauncher.
        binding.fraseTexto.setOnClickListener(v -> openEditTextActivity(binding.fraseTexto.getText().toString()));

        binding.llInfos.setOnClickListener(view -> {
            mudou = true;
            Intent i = new Intent(this, InformacoesActivity.class);
            startActivity(i);
        });

        configurarRecyclerViewHorizontal();

        TextUtils.moverViewComBotaoResize(binding.fraseTexto, binding.nested, binding.rlImagem);

        // Gerenciar clique no botao voltar
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DialogUtils.mostrarDialogoSair(CriarForteActivity.this, preferencias);
            }
        });
    }


    /**
     * Configurar toolbar
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        // A single space is set as the title, which leaves the title area blank.
        binding.toolbar.setTitle(" ");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Gerenciar o clique no botao no toolbar
            binding.toolbar.setNavigationOnClickListener(v -> {
                // Unlike the system back button, the toolbar arrow first goes through
                // interstitialHelper.showAd and shows the exit dialog from its completion
                // callback.
                interstitialHelper.showAd(() -> DialogUtils.mostrarDialogoSair(this, preferencias));
            });

        }
    }

    /**
     * Attaches the full-screen callbacks before calling show, since show starts display at once.
     * If no ad is cached and the user is not PRO, it only shows the badge and returns.
     */
    private void showRewardedVideo() {
        if (mRewardedAd == null && preferencias.eProE() == false) {
            binding.imgVerificado.setVisibility(View.VISIBLE);
            return;
        }
        // Show failure and dismissal both clear the cached ad, so the next loadRewardedAd call
        // requests a new one instead of reusing this object.
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                mRewardedAd = null;
                binding.progresso.setVisibility(View.GONE);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // When ad get open.
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // When ad get close.
                mRewardedAd = null;
                binding.progresso.setVisibility(View.GONE);
            }
        });

        // The badge is turned on only in the reward callback, when the SDK reports that the reward
        // was earned; closing early only hides the progress view through
        // onAdDismissedFullScreenContent.
        mRewardedAd.show(CriarForteActivity.this, rewardItem -> {
            binding.progresso.setVisibility(View.GONE);
            // Exibir o selo após a recompensa
            binding.imgVerificado.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE and calls salvarImagem only when it is granted; the
     * interstitial comes later, after a successful save.
     */
    private void mostrarAd() {
        PermissaoHelper.pedirPermissao(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissaoHelper.PermissaoCallback() {
            @Override
            public void onPermissaoConcedida() {
                salvarImagem();
            }

            @Override
            public void onPermissaoNegada(boolean negadaPermanentemente) {
                // A permanent denial can no longer be answered through a system prompt, so the
                // user is sent to the app's permission settings via XXPermissions. A plain denial
                // only shows a toast, and the button can be pressed again.
                if (negadaPermanentemente) {
                    Ajuda.showToast(CriarForteActivity.this, getString(R.string.permissao_necessaria));
                    XXPermissions.startPermissionActivity(CriarForteActivity.this, Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                } else {
                    Ajuda.showToast(CriarForteActivity.this, getString(R.string.necessario_conceder_permissao));
                }
            }
        });
    }

    /**
     * Renders rlImagem, the card container, to an image through ImagemUtils, which also drives the
     * progress view. On success the interstitial is shown first, and SalvoActivity is opened from
     * its completion callback with the image URI as a string plus the model name.
     */
    private void salvarImagem() {
        ImagemUtils.salvarViewComoImagem(this,
                binding.rlImagem,
                "criadordefrases-forte",
                "forte",
                binding.progresso,
                new ImagemUtils.SalvarImagemCallback() {
                    @Override
                    public void onSucesso(Uri imagemUri, String modelo) {
                        interstitialHelper.showAd(() -> {
                            Intent i = new Intent(CriarForteActivity.this, SalvoActivity.class);
                            i.putExtra("imagem", imagemUri.toString());
                            i.putExtra("modelo", modelo);
                            startActivity(i);
                        });

                    }

                    @Override
                    public void onErro(String erro) {
                        // The error string from the callback is not shown; the user always sees
                        // the generic problema_salvar message.
                        Ajuda.showSnackErro(getApplicationContext(), R.string.problema_salvar, binding.linearLayout);
                    }
                });
    }

    /**
     * List order defines what each position means in the touch handler's switch, so reordering or
     * inserting items requires changing the case numbers. The boolean is true for exactly the
     * three tools the handler gates on eProE: badge, text color and background color.
     */
    private void configurarRecyclerViewHorizontal() {
        List<RecyclerViewItem> itens = Arrays.asList(
                new RecyclerViewItem(getString(R.string.editar_texto), R.drawable.ic_texto, false),
                new RecyclerViewItem(getString(R.string.font_size), R.drawable.ic_size, false),
                new RecyclerViewItem(getString(R.string.select_badge), R.drawable.ic_verificado, true),
                new RecyclerViewItem(getString(R.string.fontes), R.drawable.ic_font, false),
                new RecyclerViewItem(getString(R.string.aspect_ratio), R.drawable.ic_ratio, false),
                new RecyclerViewItem(getString(R.string.text_color), R.drawable.ic_texto_cor, true),
                new RecyclerViewItem(getString(R.string.background_color), R.drawable.ic_background, true)
        );

        HorizontalAdapter adapter = new HorizontalAdapter(this, itens);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.linearLayout.setLayoutManager(layoutManager);
        binding.linearLayout.setAdapter(adapter);


        int[] alinhamento = {Gravity.START, Gravity.CENTER, Gravity.END};
        // A single-element array lets the anonymous listener change the index, since it can only
        // capture effectively final locals.
        int[] indiceAlinhamento = {2};

        // Tratar cliques na RecyclerView
        binding.linearLayout.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Because onSingleTapUp returns true, onTouchEvent returns true on the lift of a tap,
            // so drags and flings scroll the list instead of triggering a tool.
            private final GestureDetector gestureDetector = new GestureDetector(binding.linearLayout.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // On a tap over an item the event is consumed by returning true, so the child view
                // does not also handle it; touches elsewhere return false and pass through.
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    // If the child is being removed, position can be NO_POSITION; it matches no
                    // case, and the tap is still consumed.
                    int position = rv.getChildAdapterPosition(childView);
                    CriarForteActivity contexto = CriarForteActivity.this;
                    // A fresh copy of the layout's current constraints is taken on every tap. Only
                    // the aspect-ratio case uses it, applying it back to binding.cl once a ratio
                    // is chosen.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.cl);

                    switch (position) {
                        case 0:
                            // Gravity is applied before the index advances. With the index
                            // starting at 2, the first tap sets END, the next START, then CENTER,
                            // and the index cycles 2, 0, 1, 2.
                            binding.fraseTexto.setGravity(alinhamento[indiceAlinhamento[0]]);
                            indiceAlinhamento[0] = (indiceAlinhamento[0] + 1) % alinhamento.length; // Alterna entre 0, 1, 2
                            break;
                        case 1:
                            Ajuda.bsTamanhoTexto(contexto, binding.fraseTexto, 37);
                            break;
                        case 2:
                            dialogSelo();
                            break;
                        case 3:
                            Ajuda.bsGoogleFont(contexto, binding.fraseTexto);
                            break;
                        case 4:
                            // The lambda runs later, when the user picks a ratio. It sets
                            // rlImagem's dimension ratio from the crop type and stores the choice
                            // as the next preselection.
                            Ajuda.showProporcaoDialog(contexto, cropSelecionado, type -> {
                                String ratio = Ajuda.getRatioFromCropType(type);
                                constraintSet.setDimensionRatio(binding.rlImagem.getId(), ratio);
                                constraintSet.applyTo(binding.cl);
                                scroll = "";
                                cropSelecionado = type;
                            });
                            break;
                        case 5:
                            // For PRO users the chosen color goes to the phrase, name and handle
                            // together. Non-PRO users get a dialog linking to IABActivity instead.
                            if (preferencias.eProE() == true) {
                                Ajuda.bsCores(contexto, getString(R.string.text_color), cor -> {
                                    binding.fraseTexto.setTextColor(cor);
                                    binding.textoNome.setTextColor(cor);
                                    binding.textoUsuario.setTextColor(cor);

                                });
                            } else {
                                // Mostrar AlertDialog para funcionalidade PRO
                                new MaterialAlertDialogBuilder(CriarForteActivity.this, R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered)
                                        .setTitle(getString(R.string.ativar_versao_pro))
                                        .setMessage(getString(R.string.texto_35))
                                        .setNeutralButton(getString(R.string.informacoes), (dialog, which) -> {
                                            Intent i = new Intent(contexto, IABActivity.class);
                                            contexto.startActivity(i);
                                        })
                                        .setNegativeButton(R.string.cancelar, null)
                                        .create()
                                        .show();
                            }

                            break;
                        case 6:
                            if (preferencias.eProE() == true) {
                                // The background color is set on rlImagem, the same view that
                                // salvarImagem renders, so it appears in the saved image.
                                Ajuda.bsCores(contexto, getString(R.string.background_color), cor -> binding.rlImagem.setBackgroundColor(cor));
                            } else {
                                // Mostrar AlertDialog para funcionalidade PRO
                                new MaterialAlertDialogBuilder(CriarForteActivity.this, R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered)
                                        .setTitle(getString(R.string.ativar_versao_pro))
                                        .setMessage(getString(R.string.texto_35))
                                        .setNeutralButton(getString(R.string.informacoes), (dialog, which) -> {
                                            Intent i = new Intent(contexto, IABActivity.class);
                                            contexto.startActivity(i);
                                        })
                                        .setNegativeButton(R.string.cancelar, null)
                                        .create()
                                        .show();
                            }


                            break;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * For PRO users, offers a show or hide choice for the badge. The change takes effect on each
     * radio tap, and the Escolher and Cancelar buttons only close the dialog. Non-PRO users can
     * instead watch a rewarded ad through loadRewardedAd or open IABActivity.
     */
    final void dialogSelo() {
        if (preferencias.eProE() == true) {
            // Mostrar AlertDialog com opções de selo
            String[] opcoes = getResources().getStringArray(R.array.opcoes_selo);
            AlertDialog dialog = new MaterialAlertDialogBuilder(CriarForteActivity.this, R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered)
                    .setTitle(getString(R.string.select_badge))
                    .setSingleChoiceItems(opcoes, 0, (dialog1, which) -> {
                        switch (which) {
                            case 0:
                                // Exibir selo
                                binding.imgVerificado.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                // Ocultar selo
                                binding.imgVerificado.setVisibility(View.GONE);
                                break;

                        }

                    })
                    .setPositiveButton(getString(R.string.escolher), null)
                    .setNegativeButton(R.string.cancelar, null)
                    .create();

            dialog.show();


        } else {
            // Mostrar AlertDialog para funcionalidade PRO
            new MaterialAlertDialogBuilder(CriarForteActivity.this, R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered)
                    .setTitle(getString(R.string.ativar_versao_pro))
                    .setMessage(getString(R.string.texto_50))
                    .setPositiveButton(getString(R.string.assistir), (dialog, which) -> loadRewardedAd())
                    .setNeutralButton(getString(R.string.informacoes), (dialog, which) -> startActivity(new Intent(CriarForteActivity.this, IABActivity.class)))
                    .setNegativeButton(R.string.cancelar, null)
                    .create()
                    .show();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Liberar referência ao ad
        mRewardedAd = null;

    }

    /**
     * Also runs right after onCreate, but mudou is still false then, so the profile fields that
     * onCreate filled are not loaded twice. After a return from InformacoesActivity it re-reads
     * name, handle and picture, then clears the flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mudou) {
            if (preferencias != null) {
                binding.textoNome.setText(preferencias.getString("infos_nome"));
                binding.textoUsuario.setText(preferencias.getString("infos_usuario"));
                if (preferencias.getString("infos_imagem") != null) {
                    File mainImageFile = new File(preferencias.getString("infos_imagem"));

                    Glide.with(getApplicationContext())
                            .load(mainImageFile)
                            .error(R.drawable.ic_nova_camera)
                            .centerCrop()
                            .into(binding.imgPerfil);
                }
                mudou = false;
            }
        }

        // Mostrar selo caso o usuario tenha uma versao PRO
        if (preferencias != null && preferencias.eProE()) {
            // This only ever shows the badge and never hides it, so a badge earned from a reward
            // or chosen in dialogSelo is kept across resumes.
            binding.imgVerificado.setVisibility(View.VISIBLE);
        }


    }


}
