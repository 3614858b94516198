/*
 * Builds a minimalist quote image: a phrase and a user-info label drawn over a colored area, which
 * the user restyles and then saves. onCreate fills the phrase from the launching intent and the
 * label from preferences, starts loading an interstitial ad, then wires the toolbar, a horizontal
 * strip of style options and the back handler. A tap on a strip item is matched by its adapter
 * position to a bottom-sheet or dialog that changes the background, font, size, color or aspect
 * ratio. Saving checks the phrase, asks for storage permission, renders the area to an image, then
 * shows the ad before opening SalvoActivity. Two fields carry state between steps: mudou links the
 * label click to the reload in onResume, and cropSelecionado remembers the last ratio picked.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.net.Uri;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.XXPermissions;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.HorizontalAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.CropType;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.RecyclerViewItem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarMinimalistaBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.DialogUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.TextUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.ImagemUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.PermissaoHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CriarMinimalistaActivity extends AppCompatActivity {
    private Preferencias preferencias;
    /**
     * Set to true only when the label is clicked to open InformacoesActivity, so onResume reloads
     * the label just once on return instead of on every resume.
     */
    private boolean mudou = false;
    /**
     * Cleared whenever a new aspect ratio is applied.
     */
    String scroll = "";
    ActivityCriarMinimalistaBinding binding;
    InterstitialHelper interstitialHelper;
    /**
     * Starts at T3TO4, is passed to the ratio dialog as the current choice and is replaced by each
     * pick.
     */
    CropType cropSelecionado = CropType.T3TO4;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. The text changes only when the result is RESULT_OK and both the
     * data and its "result_text" extra are non-null, so a cancelled edit leaves the phrase as it
     * was.
     */
    private final ActivityResultLauncher<Intent> editTextLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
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
            }
    );

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate, mudou is still false, so the label set there is not
        // loaded a second time.
        if (mudou && preferencias != null) {
            binding.logo.setText(preferencias.getString("infos_usuario"));
            mudou = false;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityCriarMinimalistaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Carrega a frase vinda do intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String frase = extras.getString("frase");
            // An empty "frase" keeps the layout's default text. A missing key gives null, which
            // does not equal "", so null is passed to setText.
            if (!"".equalsIgnoreCase(frase)) {
                binding.fraseTexto.setText(frase);
            }
        }

        preferencias = new Preferencias(getApplicationContext());
        interstitialHelper = new InterstitialHelper(this, "ca-app-pub-0000000000000000/0000000000");
        // Loading starts here so the ad may be ready by the time the toolbar or a save asks for
        // it.
        interstitialHelper.loadAd();

        binding.logo.setText(preferencias.getString("infos_usuario"));
        mudou = false;

        setupToolbar();
        setupHorizontalRecyclerView();
        setupBackPressedDispatcher();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // A single space keeps the toolbar title blank.
        binding.toolbar.setTitle(" ");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The exit dialog runs as the callback after the interstitial, so the navigation
            // button reaches the dialog only through showAd.
            binding.toolbar.setNavigationOnClickListener(view ->
                    interstitialHelper.showAd(() -> DialogUtils.mostrarDialogoSair(this, preferencias))
            );
        }
    }

    private void setupHorizontalRecyclerView() {
        // Dados da RecyclerView
        List<RecyclerViewItem> listaOpcoes = Arrays.asList(
                new RecyclerViewItem(getString(R.string.background), R.drawable.ic_as_imagem, false),
                new RecyclerViewItem(getString(R.string.fonte), R.drawable.ic_as_fonte, false),
                new RecyclerViewItem(getString(R.string.tamanho), R.drawable.ic_as_tamanho, false),
                new RecyclerViewItem(getString(R.string.cor), R.drawable.ic_as_cor, false),
                new RecyclerViewItem(getString(R.string.propor_o), R.drawable.ic_arsporcao, false)
        );

        HorizontalAdapter adapter = new HorizontalAdapter(this, listaOpcoes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        binding.linearLayout.setLayoutManager(layoutManager);
        binding.linearLayout.setAdapter(adapter);

        // Aqui ficam os cliques das views desta activity
        binding.linearLayout.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Reports a match only for a single tap that lifts, so scrolls and flings of the strip
            // are not treated as item clicks.
            private final GestureDetector gestureDetector = new GestureDetector(binding.linearLayout.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Null when the touch lands between items or past the last one; that touch is then
                // left to the RecyclerView.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    // Can be RecyclerView.NO_POSITION (-1), which matches no case, but the tap is
                    // still consumed. Example: tapping the third icon gives position 2 and opens
                    // the size sheet.
                    int position = rv.getChildAdapterPosition(child);
                    CriarMinimalistaActivity activity = CriarMinimalistaActivity.this;
                    // Cloned at tap time and captured by the ratio callback, so the new ratio is
                    // applied on top of the layout as it was when the dialog opened.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.cl);
                    switch (position) {
                        case 0:
                            // Background
                            Ajuda.bsCores(activity, getString(R.string.background), cor -> binding.rlImagem.setBackgroundColor(cor));
                            break;

                        case 1:
                            // Fontes
                            Ajuda.bsGoogleFont(activity, binding.fraseTexto);
                            break;

                        case 2:
                            // Tamanho
                            Ajuda.bsTamanhoTexto(activity, binding.fraseTexto, 37);
                            break;

                        case 3:
                            // Cores
                            Ajuda.bsCores(activity, getString(R.string.cor), cor -> {
                                binding.fraseTexto.setTextColor(cor);
                                binding.logo.setTextColor(cor);
                            });
                            break;

                        case 4:
                            // Proporção
                            Ajuda.showProporcaoDialog(activity, cropSelecionado, type -> {
                                // The ratio string for the chosen type becomes the dimension ratio
                                // of rlImagem inside cl, which resizes the area that is later
                                // saved.
                                String ratio = Ajuda.getRatioFromCropType(type);
                                constraintSet.setDimensionRatio(binding.rlImagem.getId(), ratio);
                                constraintSet.applyTo(binding.cl);
                                scroll = "";
                                cropSelecionado = type;
                            });
                            break;

                    }
                    // Returning true intercepts the gesture so the tap is handled here and not by
                    // the item views; false lets normal scrolling go on.
                    return true;
                }
                return false;
            }
        });

        // Aqui ficam os cliques das views fora da RecyclerView
        binding.btnBaixar.setOnClickListener(v -> {
            // Rejects the save when the phrase is empty or equals the placeholder string
            // R.string.fraseTexto, ignoring case.
            if (getString(R.string.fraseTexto).equalsIgnoreCase(binding.fraseTexto.getText().toString()) || binding.fraseTexto.getText().toString().equalsIgnoreCase("")) {
                Ajuda.showSnackErro(getApplicationContext(), R.string.erro_frase, binding.linearLayout);
            } else {
                mostrarAd();
            }
        });

        // The current text is sent to the editor, and the edited text comes back through
        // editTextLauncher.
        binding.fraseTexto.setOnClickListener(v -> openEditTextActivity(binding.fraseTexto.getText().toString()));

        binding.logo.setOnClickListener(v -> {
            // Marca que as informacoes podem ter mudado, para recarregar no onResume
            mudou = true;

            // Vai para a tela de alterar as configuracoes
            startActivity(new Intent(CriarMinimalistaActivity.this, InformacoesActivity.class));
        });

        // Both the phrase and the label are passed with the scroll container and the image area,
        // with the same arguments.
        TextUtils.moverViewComBotaoResize(binding.fraseTexto, binding.nested, binding.rlImagem);
        TextUtils.moverViewComBotaoResize(binding.logo, binding.nested, binding.rlImagem);
    }

    private void setupBackPressedDispatcher() {
        // Tied to this activity's lifecycle. Back opens the exit dialog directly, with no
        // interstitial, unlike the toolbar's navigation button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DialogUtils.mostrarDialogoSair(CriarMinimalistaActivity.this, preferencias);
            }
        });
    }

    ////////////////////////////////// SALVAR HISTORIA ////////////////////////////////////////////////////////////////////

    private void salvarImagem() {
        // Renders rlImagem and passes the progress view to ImagemUtils. On success, the
        // interstitial is shown first and SalvoActivity receives the image URI as a string plus
        // the model name.
        ImagemUtils.salvarViewComoImagem(this, binding.rlImagem, "criadordefrases-minimalista", "minimalista", binding.progresso, new ImagemUtils.SalvarImagemCallback() {
            @Override
            public void onSucesso(Uri uri, String modelo) {
                interstitialHelper.showAd(() -> {
                    Intent intent = new Intent(CriarMinimalistaActivity.this, SalvoActivity.class);
                    intent.putExtra("imagem", uri.toString());
                    intent.putExtra("modelo", modelo);
                    startActivity(intent);
                });
            }

            @Override
            public void onErro(String erro) {
                // The error text from the callback is not shown; the user gets the generic
                // save-error snackbar.
                Ajuda.showSnackErro(getApplicationContext(), R.string.erro_salvar, binding.linearLayout);
            }
        });
    }

    private void mostrarAd() {
        String conteudoHistoria = binding.fraseTexto.getText().toString();
        // Repeats the phrase check so this method refuses an empty or placeholder phrase no matter
        // which caller reaches it.
        if (getString(R.string.fraseTexto).equalsIgnoreCase(conteudoHistoria) || conteudoHistoria.isEmpty()) {
            Ajuda.showSnackErro(getApplicationContext(), R.string.erro_frase, binding.linearLayout);
            return;
        }
        // Permission is requested on every save attempt, and the image is saved only from the
        // granted callback.
        PermissaoHelper.pedirPermissao(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissaoHelper.PermissaoCallback() {
            @Override
            public void onPermissaoConcedida() {
                salvarImagem();
            }

            @Override
            public void onPermissaoNegada(boolean naoPerguntarMais) {
                // When the user has chosen not to be asked again, a toast explains and the
                // XXPermissions settings screen opens. Nothing in this callback retries the save,
                // so the user must tap save again after granting.
                if (naoPerguntarMais) {
                    Ajuda.showToast(CriarMinimalistaActivity.this, getString(R.string.permissao_acesso_nao_perguntar_mais));

                    // Abre a Activity de solicitacao de permissao do XXPermissions
                    XXPermissions.startPermissionActivity(CriarMinimalistaActivity.this, Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                } else {
                    Ajuda.showToast(CriarMinimalistaActivity.this, getString(R.string.permissao_acesso_recusada));
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The text is sent under "initial_text", and the edited text is read back as "result_text".
     */
    public void openEditTextActivity(String currentText) {
        Intent intent = new Intent(this, EditarFraseActivity.class);
        intent.putExtra("initial_text", currentText);
        editTextLauncher.launch(intent);
    }
}
