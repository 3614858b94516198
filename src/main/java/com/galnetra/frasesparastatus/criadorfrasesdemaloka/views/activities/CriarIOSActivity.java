/*
 * Builds a status-phrase image on a notes-style card: the user edits the phrase, styles it through
 * a horizontal option strip, then saves the card as a picture. onCreate inflates the binding and
 * creates Preferencias, then fills the data, wires the listeners, sets up the toolbar, stamps the
 * date and registers the movable views. Saving runs criarImagem, then mostrarAd, then the storage
 * permission request, then salvarAImagem. That path ends by showing an interstitial ad and opening
 * SalvoActivity. The shared binding, preferencias and crop state are read by the option callbacks
 * long after setup.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hjq.permissions.XXPermissions;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.HorizontalAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.CropType;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.callbacks.RecyclerViewItem;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityCriarIosBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ItemCheckboxBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.DialogUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.TextUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.ImagemUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.PermissaoHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CriarIOSActivity extends AppCompatActivity {

    /**
     * Set when the info screen is opened so that onResume reloads the logo text only after a
     * possible edit there.
     */
    private boolean mudou = false;
    Preferencias preferencias;
    ActivityCriarIosBinding binding;
    String scroll = "";
    /**
     * The current aspect ratio, passed to the crop dialog as its preselected value and replaced
     * whenever the user picks a new one.
     */
    CropType cropSelecionado = CropType.T3TO4;
    /**
     * Loaded during setup so an ad can be ready by the time a save succeeds.
     */
    InterstitialHelper interstitialPremiadoHelper;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; launching later from a click is then allowed.
     */
    private final ActivityResultLauncher editTextLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The phrase is replaced only when the editor returns RESULT_OK with a non-null
                // "result_text"; a cancel or a missing extra leaves the current text unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String texto = data.getStringExtra("result_text");
                        if (texto != null) {
                            binding.fraseTexto.setText(texto);
                        }
                    }
                }
            }
    );
    /**
     * Hands the current phrase to the editor under "initial_text"; the answer arrives in
     * editTextLauncher's callback, not here.
     */
    public void openEditTextActivity(String textoAtual) {
        Intent intent = new Intent(this, EditarFraseActivity.class);
        intent.putExtra("initial_text", textoAtual);
        editTextLauncher.launch(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCriarIosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must exist before setupInitialData, which reads the stored user info into the logo, and
        // before any listener that checks the pro flag.
        preferencias = new Preferencias(getApplicationContext());

        setupInitialData();
        setupListeners();
        setupToolbar();
        updateCurrentDate();
        setupTextUtils();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // A single space keeps the action bar from showing the default activity title.
        binding.toolbar.setTitle(" ");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.toolbar.setNavigationOnClickListener(view -> {
                // When "mostrar_sair" is set, a confirmation with a checkbox appears first;
                // ticking it and choosing exit stores false, so later taps finish at once. The
                // "esperar" button only dismisses the dialog.
                if (preferencias.getBoolean("mostrar_sair")) {
                    ItemCheckboxBinding bshBinding = ItemCheckboxBinding.inflate(getLayoutInflater());
                    new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).setTitle(getString(R.string.sair_do_app))
                            .setMessage(getString(R.string.certeza_que_deseja_sair_do_app))
                            .setView(bshBinding.getRoot())
                            .setNegativeButton(R.string.sair, (dialog, which) -> {
                                if (bshBinding.checkboxNoShowAgain.isChecked()) {
                                    preferencias.setBoolean("mostrar_sair", false);
                                }
                                finish();
                            })
                            .setPositiveButton(getString(R.string.esperar), null)
                            .create()
                            .show();
                } else {
                    finish();
                }
            });
        }
    }

    private void setupInitialData() {

        binding.logo.setText(preferencias.getString("infos_usuario"));

        // A non-empty "frase" extra overrides the layout's default text; otherwise the placeholder
        // stays, which the save checks later reject.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String frase = b.getString("frase");

            if (frase != null && !frase.isEmpty()) {
                binding.fraseTexto.setText(frase);
            }
        }
        interstitialPremiadoHelper = new InterstitialHelper(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialPremiadoHelper.loadAd();
    }

    /**
     * The option list order is meaningful: the touch listener below dispatches on adapter
     * position, so index 0 is style, 1 align, 2 size, 3 themes, 4 text color, 5 background color
     * and 6 crop. Reordering the list means reordering the switch cases.
     */
    private void setupListeners() {
        // Options
        List<RecyclerViewItem> itemList = Arrays.asList(
                new RecyclerViewItem(getString(R.string.style), R.drawable.font, false),
                new RecyclerViewItem(getString(R.string.align), R.drawable.text_align, false),
                new RecyclerViewItem(getString(R.string.text_size), R.drawable.format_size, false),
                new RecyclerViewItem(getString(R.string.themes), R.drawable.template, false),
                new RecyclerViewItem(getString(R.string.text_color), R.drawable.format_color, false),
                new RecyclerViewItem(getString(R.string.mv2_background_color), R.drawable.photo_color, true),
                new RecyclerViewItem(getString(R.string.crop), R.drawable.aspect_ratio, false)
        );
        HorizontalAdapter adapter = new HorizontalAdapter(this, itemList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.linearLayout.setLayoutManager(layoutManager);
        binding.linearLayout.setAdapter(adapter);
        // Alignment cycles through these three values; the index starts at 1, so the first tap
        // applies alignCenter and moves the index to 2, the next applies alignRight and wraps to
        // 0, and the third applies alignLeft. Single-element arrays let the lambdas change the
        // state.
        int alignLeft = 0x00800003;
        int alignCenter = 0x00000011;
        int alignRight = 0x00800005;

        // Adicione-as em uma lista para facilitar o ciclo
        final int[] gravidades = {alignLeft, alignCenter, alignRight};

        // Um índice para controlar qual gravidade usar
        final int[] indiceAtual = {1};

        // Item clicks are handled here rather than in the adapter, by finding the child under the
        // touch point.
        binding.linearLayout.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Its onSingleTapUp returns true, so onTouchEvent reports true only when a single tap
            // completes; scrolls and flings of the strip fall through and the list still scrolls.
            private final GestureDetector gestureDetector = new GestureDetector(binding.linearLayout.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    int position = recyclerView.getChildAdapterPosition(childView);
                    FragmentActivity ac = CriarIOSActivity.this;
                    // Cloned fresh on each tap from the current layout, so the crop callback
                    // applies the newest ratio on top of the existing constraints.
                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.cl);
                    switch (position) {
                        case 0:
                            Ajuda.bsGoogleFont(ac, binding.fraseTexto);
                            break;
                        case 1:
                            binding.fraseTexto.setGravity(gravidades[indiceAtual[0]]);
                            indiceAtual[0] = (indiceAtual[0] + 1) % gravidades.length;
                            break;
                        case 2:
                            Ajuda.bsTamanhoTexto(ac, binding.fraseTexto, 37);
                            break;
                        case 4:
                            // Text color and background color are open only in the pro state;
                            // otherwise a dialog offers IABActivity. Text color also tints the
                            // logo so the two stay matched.
                            if (preferencias.eProE()) {
                                Ajuda.bsCores(ac, getString(R.string.text_color), (cor) -> {
                                    binding.fraseTexto.setTextColor(cor);
                                    binding.logo.setTextColor(cor);
                                });
                            } else {
                                new MaterialAlertDialogBuilder(CriarIOSActivity.this, R.style.AlertDialogTheme).setTitle(getString(R.string.pro_version))
                                        .setMessage(getString(R.string.get_pro_version))
                                        .setNeutralButton(getString(R.string.pro_button), (dialog, which) -> startActivity(new Intent(ac, IABActivity.class)))
                                        .setNegativeButton(R.string.agora_n, null)
                                        .create()
                                        .show();
                            }
                            break;
                        case 5:
                            if (preferencias.eProE()) {
                                Ajuda.bsCores(ac, getString(R.string.mv2_background_color), (cor) -> {
                                    binding.rlImagem.setBackgroundColor(cor);
                                });
                            } else {
                                new MaterialAlertDialogBuilder(CriarIOSActivity.this, R.style.AlertDialogTheme)
                                        .setTitle(getString(R.string.pro_version))
                                        .setMessage(getString(R.string.get_pro_version))
                                        .setNeutralButton(getString(R.string.pro_button), (dialog, which) -> startActivity(new Intent(ac, IABActivity.class)))
                                        .setNegativeButton(R.string.agora_n, null)
                                        .create()
                                        .show();
                            }
                            break;
                        case 6:
                            // The callback converts the chosen CropType to a ratio string, sets it
                            // on the image container and applies it to the root ConstraintLayout.
                            // It then stores the type so the next dialog opens on it.
                            Ajuda.showProporcaoDialog(ac, cropSelecionado, (type) -> {
                                String ratioString = Ajuda.getRatioFromCropType(type);
                                set.setDimensionRatio(binding.rlImagem.getId(), ratioString);
                                set.applyTo(binding.cl);
                                scroll = "";
                                cropSelecionado = type;
                            });
                            break;

                        case 3:
                            // Each of the two theme callbacks resolves a background and text color
                            // pair and passes the values to aplicarTema.
                            DialogUtils.mostrarBottomSheetTemas(ac, () -> aplicarTema(ContextCompat.getColor(ac, R.color.ios_first_theme_item_bg_color), ContextCompat.getColor(ac, R.color.ios_first_theme_item_color)), () -> aplicarTema(ContextCompat.getColor(ac, R.color.ios_second_theme_item_bg_color), ContextCompat.getColor(ac, R.color.ios_second_theme_item_color)));
                            break;
                    }
                    // Returning true consumes the tap even when the position matches no case, for
                    // example when the adapter reports no position.
                    return true;
                }
                return false;
            }
        });

        // Tapping the phrase opens the full-screen editor seeded with the current text.
        binding.fraseTexto.setOnClickListener((v) -> openEditTextActivity(binding.fraseTexto.getText().toString()));
        binding.btnBaixar.setOnClickListener(view -> criarImagem());
        binding.logo.setOnClickListener(view -> abrirInformacoes());
        // These four controls each open the color sheet and recolor only the tapped view: icons by
        // color filter, text views by text color.
        binding.iconeFechar.setOnClickListener((view) -> Ajuda.bsCores(this, getString(R.string.back_n), (cor) -> binding.iconeFechar.setColorFilter(cor)));
        binding.iosMore.setOnClickListener((view) -> Ajuda.bsCores(this, getString(R.string.back_n), (cor) -> binding.iosMore.setColorFilter(cor)));
        binding.tvNotas.setOnClickListener((view) -> Ajuda.bsCores(this, getString(R.string.back_n), (cor) -> binding.tvNotas.setTextColor(cor)));
        binding.txtdata.setOnClickListener((view) -> Ajuda.bsCores(this, getString(R.string.back_n), (cor) -> binding.txtdata.setTextColor(cor)));
    }

    private void updateCurrentDate() {
        // Formats the current time once at creation as abbreviated month, two-digit day, year and
        // 12-hour time with AM/PM marker, in the device locale. The time is not refreshed while
        // the screen stays open.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.getDefault());
        String currentDate = sdf.format(new Date());
        binding.txtdata.setText(currentDate);
    }

    /**
     * Registers the phrase and the logo with TextUtils, each with the nested scroll view and the
     * image container.
     */
    private void setupTextUtils() {
        TextUtils.moverViewComBotaoResize(binding.fraseTexto, binding.nested, binding.rlImagem);
        TextUtils.moverViewComBotaoResize(binding.logo, binding.nested, binding.rlImagem);
    }


    /**
     * Renders the image container to a file tagged with model "ios", using the progress view while
     * saving.
     */
    private void salvarAImagem() {
        ImagemUtils.salvarViewComoImagem(this, binding.rlImagem, "criadordefrases-ios", "ios", binding.progresso, new ImagemUtils.SalvarImagemCallback() {
            @Override
            public void onSucesso(Uri imagemSalva, String modelo) {
                // The result screen opens only from the ad's completion callback, so navigation
                // waits until the ad flow ends. It receives the saved Uri as a string plus the
                // model name.
                interstitialPremiadoHelper.showAd(() -> {
                    Intent intent = new Intent(CriarIOSActivity.this, SalvoActivity.class);
                    intent.putExtra("imagem", imagemSalva.toString());
                    intent.putExtra("modelo", modelo);
                    startActivity(intent);
                });
            }

            @Override
            public void onErro(String mensagem) {
                Ajuda.showSnackErro(getApplicationContext(), R.string.ops_n, binding.linearLayout);
            }
        });
    }

    /**
     * Repeats the placeholder or empty check before asking for storage permission, then saves only
     * once permission is granted.
     */
    private void mostrarAd() {
        String frase = binding.fraseTexto.getText().toString();
        if (getString(R.string.clique_2x).equalsIgnoreCase(frase) || frase.isEmpty()) {
            Ajuda.showSnackErro(getApplicationContext(), R.string.ou_sem_texto, binding.linearLayout);
        } else {
            PermissaoHelper.pedirPermissao(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissaoHelper.PermissaoCallback() {
                @Override
                public void onPermissaoConcedida() {
                    salvarAImagem();
                }

                @Override
                public void onPermissaoNegada(boolean temPermamente) {
                    // On permanent denial the user is sent to the system permission screen,
                    // because the runtime prompt cannot be shown again. Otherwise only an
                    // explanation toast appears, and the user must tap save again.
                    if (temPermamente) {
                        Ajuda.showToast(CriarIOSActivity.this, getString(R.string.permission_n));
                        XXPermissions.startPermissionActivity(CriarIOSActivity.this, Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    } else {
                        Ajuda.showToast(CriarIOSActivity.this, getString(R.string.permission_justificativa));
                    }
                }
            });
        }
    }

    /**
     * Entry point for the download button.
     */
    private void criarImagem() {
        String frase = binding.fraseTexto.getText().toString();
        // Rejects the phrase when it is empty or equals the double-tap hint string, compared
        // case-insensitively, so the untouched placeholder is never saved.
        if (getString(R.string.clique_2x).equalsIgnoreCase(frase) || frase.isEmpty()) {
            Ajuda.showSnackErro(getApplicationContext(), R.string.ou_sem_texto, binding.linearLayout);
        } else {
            mostrarAd();
        }
    }

    private void abrirInformacoes() {
        // Flag set before leaving so onResume knows to refresh the logo text from preferences.
        mudou = true;
        Intent infoi = new Intent(this, InformacoesActivity.class);
        startActivity(infoi);
    }

    /**
     * Despite the parameter names, both arguments are resolved color values, not resource ids; the
     * theme sheet passes ContextCompat.getColor results. Only the background and phrase colors
     * change, while the logo keeps its color.
     */
    final void aplicarTema(int colorBackgroundId, int colorTextId) {
        binding.rlImagem.setBackgroundColor(colorBackgroundId);
        binding.fraseTexto.setTextColor(colorTextId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preferencias null check covers a resume before onCreate has assigned it; the flag is
        // cleared so later resumes skip the reload.
        if (mudou && preferencias != null) {
            binding.logo.setText(preferencias.getString("infos_usuario"));
            mudou = false;
        }
    }

}
