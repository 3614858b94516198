/*
 * Builds a quote image in which a phrase sits beside the user's saved name, handle and profile
 * photo on a colored panel, lets the user drag, zoom and restyle these elements, and exports the
 * panel as an image. onCreate reads the phrase from the launching intent, starts loading an
 * interstitial ad, then wires the toolbar, the views and the actions in that order. Phrase edits
 * go out through editTextLauncher to EditarFraseActivity and come back as "result_text". Saving
 * runs btnBaixar, then mostrarAd (text check), then the storage permission, then salvarAImagem,
 * then the ad, then SalvoActivity. The mudou flag marks a trip to InformacoesActivity so that
 * onResume reloads the profile fields.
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hjq.permissions.XXPermissions;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.HorizontalAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.CropType;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.RecyclerViewItem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarEsquerdaBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemCheckboxBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.TextUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.ImagemUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.PermissaoHelper;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CriarEsquerdaActivity extends AppCompatActivity {
    private String frase = "";
    private Preferencias preferencias;
    /**
     * Set to true just before InformacoesActivity is opened and cleared in onResume once the
     * profile fields have been reloaded.
     */
    private boolean mudou = false;
    ActivityCriarEsquerdaBinding binding;
    InterstitialHelper interstitialPremiadoHelper;
    /**
     * Current aspect ratio of the image panel. It is passed to the ratio dialog as the preselected
     * choice and replaced when the user picks another one.
     */
    CropType cropSelecionado = CropType.T3TO4;

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> editTextLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled editor, or a result without "result_text", leaves the phrase
                // unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String updatedText = data.getStringExtra("result_text");
                        if (updatedText != null) binding.fraseTexto.setText(updatedText);
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCriarEsquerdaBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Bundle b = getIntent().getExtras();
        // Without extras, the default phrase resource is shown. mostrarAd later treats that same
        // text as not yet filled in.
        if (b != null) frase = b.getString("frase");
        else frase = getString(R.string.frase);

        interstitialPremiadoHelper = new InterstitialHelper(this, "ca-app-pub-0000000000000000/0000000000");
        // Loading starts here so the ad has time to be ready when a save succeeds and showAd is
        // called.
        interstitialPremiadoHelper.loadAd();

        // setupToolbar runs before iniciarViews creates preferencias, but its click listener reads
        // preferencias only when tapped, so the field is set by then.
        setupToolbar();
        iniciarViews();
        iniciarAcoes();
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        toolbar.setTitle(" ");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            toolbar.setNavigationOnClickListener(v -> {
                // The exit confirmation appears only while "mostrar_sair" is true. Ticking the
                // dialog's checkbox and confirming turns it off for good, after which the up
                // button finishes at once.
                if (preferencias.getBoolean("mostrar_sair")) {
                    ItemCheckboxBinding itemCheckboxBinding = ItemCheckboxBinding.inflate(getLayoutInflater());
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this,
                            R.style.AlertDialog);
                    builder.setTitle(getString(R.string.sair))
                            .setMessage(getString(R.string.deeja_salvou_a_imagem_da))
                            .setView(itemCheckboxBinding.getRoot())
                            .setNegativeButton(R.string.sim, (dialog, which) -> {
                                if (itemCheckboxBinding.checkboxNoShowAgain.isChecked()) {
                                    preferencias.setBoolean("mostrar_sair", false);
                                }
                                finish();
                            })
                            .setPositiveButton(getString(R.string.cancelar), null)
                            .create()
                            .show();
                } else finish();
            });
        }
    }

    private void iniciarViews() {
        preferencias = new Preferencias(getApplicationContext());
        binding.fraseTexto.setText(frase);
        binding.textoNome.setText(preferencias.getString("infos_nome"));
        binding.textoUsuario.setText(preferencias.getString("infos_usuario"));
        // A stored path is loaded as a file, and error() falls back to the default account icon if
        // it can't be decoded. With no stored path the icon is loaded directly.
        if (preferencias.getString("infos_imagem") != null) {
            File fotoFile = new File(preferencias.getString("infos_imagem"));
            Glide.with(getApplicationContext()).load(fotoFile).error(R.drawable.ic_round_account_circle_24).centerCrop().into(binding.imgPerfil);
        } else {
            Glide.with(getApplicationContext()).load(R.drawable.ic_round_account_circle_24).error(R.drawable.ic_round_account_circle_24).centerCrop().into(binding.imgPerfil);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after a visit to the profile screen. Unlike iniciarViews, a null image path
        // here keeps whatever photo is already shown.
        if (mudou) {
            if (preferencias != null) {
                binding.textoNome.setText(preferencias.getString("infos_nome"));
                binding.textoUsuario.setText(preferencias.getString("infos_usuario"));
                if (preferencias.getString("infos_imagem") != null) {
                    File fotoFile = new File(preferencias.getString("infos_imagem"));
                    Glide.with(getApplicationContext()).load(fotoFile).error(R.drawable.ic_round_account_circle_24).centerCrop().into(binding.imgPerfil);
                }
                mudou = false;
            }
        }
    }

    private void iniciarAcoes() {
        // The photo and the name block both open the same profile editor and both mark mudou, so
        // the changes appear on return.
        binding.imgPerfil.setOnClickListener(view -> {
            mudou = true;
            startActivity(new Intent(this, InformacoesActivity.class));
        });

        binding.llNomes.setOnClickListener(view -> {
            mudou = true;
            startActivity(new Intent(this, InformacoesActivity.class));
        });

        binding.btnBaixar.setOnClickListener(view -> {
            mostrarAd();
        });

        // Starting style is a white panel with black phrase and name. Toolbar options 5 and 6
        // later replace these colors.
        binding.rlImagem.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        binding.textoUsuario.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.corNoFundoBranco));
        binding.fraseTexto.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        binding.textoNome.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));

        configurarRecyclerViewHorizontal();
        // Each element is handed to a TextUtils helper with the scroll container and the image
        // panel. The phrase gets the variant named for a resize button.
        TextUtils.moverEZoomCard(binding.llNomes, binding.nested, binding.rlImagem);
        TextUtils.moverLinhar(binding.linha, binding.nested, binding.rlImagem);
        TextUtils.moverEZoomCard(binding.imgPerfil, binding.nested, binding.rlImagem);
        TextUtils.moverViewComBotaoResize(binding.fraseTexto, binding.nested, binding.rlImagem);
        // Tapping the phrase opens the editor with its current text, the same as toolbar option 0.
        binding.fraseTexto.setOnClickListener(v -> openEditTextActivity(binding.fraseTexto.getText().toString()));
    }

    /**
     * Renders rlImagem through ImagemUtils while binding.progresso is shown. The success callback
     * gets the saved Uri and a model tag.
     */
    private void salvarAImagem() {
        ImagemUtils.salvarViewComoImagem(this, binding.rlImagem, "criadordefrases-esquerda", "esquerda", binding.progresso,
                new ImagemUtils.SalvarImagemCallback() {
                    @Override
                    public void onSucesso(Uri uri, String modelo) {
                        // Navigation runs inside the showAd callback, so SalvoActivity opens only
                        // after the ad step completes.
                        interstitialPremiadoHelper.showAd(() -> {
                            Intent i = new Intent(CriarEsquerdaActivity.this, SalvoActivity.class);
                            i.putExtra("imagem", uri.toString());
                            i.putExtra("modelo", modelo);
                            startActivity(i);
                        });
                    }

                    @Override
                    public void onErro(String erro) {
                        // Save errors appear as a snackbar anchored to the bottom tool strip.
                        Ajuda.showSnackErro(getApplicationContext(), R.string.error_ao_salvar_imagem, binding.linearLayout);
                    }
                });
    }

    /**
     * Despite its name, this validates before any ad is shown. Text that is empty or equal to the
     * default phrase, ignoring case, gets a snackbar and is not saved. For example, "FRASE"
     * matches a default of "Frase" and is rejected.
     */
    private void mostrarAd() {
        String texto = binding.fraseTexto.getText().toString();
        if (!getString(R.string.frase).equalsIgnoreCase(texto) && !texto.isEmpty()) {
            // Write access to external storage is requested before every save attempt.
            PermissaoHelper.pedirPermissao(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissaoHelper.PermissaoCallback() {
                @Override
                public void onPermissaoConcedida() {
                    salvarAImagem();
                }

                @Override
                public void onPermissaoNegada(boolean foiPermanente) {
                    // After a permanent denial, a toast explains why and XXPermissions opens the
                    // system screen for that one permission. A plain denial only shows a toast.
                    if (foiPermanente) {
                        Ajuda.showToast(CriarEsquerdaActivity.this, getString(R.string.acesse_as_configura_es_para_conceder_permiss_o_ao_aplicativo));
                        XXPermissions.startPermissionActivity(CriarEsquerdaActivity.this,
                                Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    } else {
                        Ajuda.showToast(CriarEsquerdaActivity.this, getString(R.string.permiss_o_necess_ria_n_o_fornecida));
                    }
                }
            });
        } else Ajuda.showSnackErro(getApplicationContext(), R.string.por_favor_preencha_o_texto, binding.linearLayout);
    }

    private void configurarRecyclerViewHorizontal() {
        // List order is significant: each item's index is the case number in the touch switch
        // below, so both must be reordered together.
        List<RecyclerViewItem> itens = Arrays.asList(
                new RecyclerViewItem(getString(R.string.ajustar_texto), R.drawable.ic_round_text_format_24, false),
                new RecyclerViewItem(getString(R.string.color_linha), R.drawable.ic_round_line_color_24, false),
                new RecyclerViewItem(getString(R.string.alinhar_texto), R.drawable.ic_round_format_align_center_24, false),
                new RecyclerViewItem(getString(R.string.fontes), R.drawable.ic_round_font_download_24, false),
                new RecyclerViewItem(getString(R.string.tamanho_texto), R.drawable.ic_round_format_size_24, false),
                new RecyclerViewItem(getString(R.string.color_texto), R.drawable.ic_round_color_lens_24, false),
                new RecyclerViewItem(getString(R.string.preencher_fundo), R.drawable.round_format_color_fill_24, false),
                new RecyclerViewItem(getString(R.string.resize), R.drawable.ic_round_aspect_ratio_24, false));

        HorizontalAdapter adapter = new HorizontalAdapter(this, itens);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.linearLayout.setLayoutManager(layoutManager);
        binding.linearLayout.setAdapter(adapter);

        // Alternar alinhamento
        final int[] ALINHAMENTOS = {Gravity.START, Gravity.CENTER, Gravity.END};
        // A one-element array so the anonymous listener can change it. Starting at 1, taps apply
        // CENTER (index moves to 2), then END (0), then START (1), and the cycle repeats.
        final int[] alinhamentoAtual = {1};

        // Item taps are caught by intercepting touches on the RecyclerView rather than by click
        // listeners in the adapter.
        binding.linearLayout.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Only onSingleTapUp returns true, so scrolls and flings over the strip are not taken
            // as taps.
            private final GestureDetector gestureDetector = new GestureDetector(binding.linearLayout.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // Returning true consumes the tap, so the child view never receives it. Touches
                // outside any child or not forming a tap fall through with false.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    // If the child has no adapter position (-1), no case matches, but the event is
                    // still consumed.
                    int position = rv.getChildAdapterPosition(child);
                    CriarEsquerdaActivity activity = CriarEsquerdaActivity.this;
                    // A fresh copy of the container's constraints is made on every tap, though
                    // only case 7 applies it.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.cl);
                    switch (position) {
                        case 0:
                            activity.openEditTextActivity(binding.fraseTexto.getText().toString());
                            break;
                        case 1:
                            Ajuda.bsCores(activity, getString(R.string.color_linha), color -> {
                                binding.linha.setBackgroundColor(color);
                            });
                            break;
                        case 2:
                            binding.fraseTexto.setGravity(ALINHAMENTOS[alinhamentoAtual[0]]);
                            alinhamentoAtual[0] = (alinhamentoAtual[0] + 1) % ALINHAMENTOS.length;
                            break;
                        case 3:
                            Ajuda.bsGoogleFont(activity, binding.fraseTexto);
                            break;
                        case 4:
                            Ajuda.bsTamanhoTexto(activity, binding.fraseTexto, 45, 20);
                            break;
                        case 5:
                            // Text color goes to the phrase, name and handle together. The divider
                            // line keeps its own color from case 1.
                            Ajuda.bsCores(activity, getString(R.string.color_texto), color -> {
                                binding.fraseTexto.setTextColor(color);
                                binding.textoNome.setTextColor(color);
                                binding.textoUsuario.setTextColor(color);
                            });
                            break;
                        case 6:
                            Ajuda.bsCores(activity, getString(R.string.color_fundo), color -> {
                                binding.rlImagem.setBackgroundColor(color);
                            });
                            break;
                        case 7:
                            // The dialog opens on the current ratio. A choice is converted to a
                            // ratio string, applied to rlImagem's constraint in cl, and remembered
                            // for next time.
                            Ajuda.showProporcaoDialog(activity, cropSelecionado, selection -> {
                                String ratio = Ajuda.getRatioFromCropType(selection);
                                constraintSet.setDimensionRatio(binding.rlImagem.getId(), ratio);
                                constraintSet.applyTo(binding.cl);
                                cropSelecionado = selection;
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
     * Public entry point to the phrase editor, used by the phrase click and toolbar option 0. The
     * text is sent as "initial_text" and the result comes back through editTextLauncher.
     */
    public void openEditTextActivity(String initialText) {
        Intent intent = new Intent(this, EditarFraseActivity.class);
        intent.putExtra("initial_text", initialText);
        editTextLauncher.launch(intent);
    }
}
