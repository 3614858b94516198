/*
 * Edits the profile shown by the app: a display name, a user name and an avatar image, all read
 * from and written to Preferencias string keys. The avatar is chosen with the system media picker,
 * then cropped to a square, and the cropped file's path is stored as soon as the crop succeeds.
 * Saving first validates both text fields, then hands saveInfos to InterstitialHelper so that the
 * ad comes before the data is written and the screen closes. Back and the Up arrow also go through
 * the helper before finishing, while the close icon finishes directly.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityInformacoesBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.InterstitialHelper;

import java.io.File;

public class InformacoesActivity extends AppCompatActivity {

    private ActivityInformacoesBinding binding;
    /**
     * Path of the avatar file on the device, read from "infos_imagem" at start and replaced after
     * each successful crop.
     */
    private String imageUrl;
    private InterstitialHelper interstitialHelper;
    private Preferencias preferencias;

    private ActivityResultLauncher cropImageLauncher;
    private ActivityResultLauncher selecionarLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityInformacoesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preferencias = new Preferencias(getApplicationContext());

        // The ad begins loading at creation, so it can be ready by the time the user saves or
        // leaves.
        interstitialHelper = new InterstitialHelper(this, "ca-app-pub-0000000000000000/2222222222");
        interstitialHelper.loadAd();

        binding.editNome.setText(preferencias.getString("infos_nome"));
        binding.editUsuario.setText(preferencias.getString("infos_usuario"));
        imageUrl = preferencias.getString("infos_imagem");

        // Glide loads the stored path as a File, and the avatar_erro drawable appears both while
        // loading and if the file cannot be read.
        if (imageUrl != null) {

            File imagemFile = new File(imageUrl);

            Glide.with(this).load(imagemFile)
                    .error(R.drawable.avatar_erro)
                    .placeholder(R.drawable.avatar_erro)
                    .into(binding.imagemEditar);

        }

        // A path is accepted only if it decodes to a bitmap, so a crop that yields an unreadable
        // file leaves the current avatar and stored path untouched.
        cropImageLauncher = registerForActivityResult(new CropImageContract(), result -> {

            if (result.isSuccessful()) {

                Bitmap bitmap = BitmapFactory.decodeFile(result.getUriFilePath(getApplicationContext(), true));

                if (bitmap != null) {

                    imageUrl = result.getUriFilePath(getApplicationContext(), true);
                    // Stored at once, so the new avatar persists even if the user leaves without
                    // pressing save.
                    preferencias.setString("infos_imagem", imageUrl);

                    Glide.with(getApplicationContext())
                            .load(bitmap)
                            .error(R.drawable.avatar_erro)
                            .placeholder(R.drawable.avatar_erro)
                            .into(binding.imagemEditar);

                }

            }

        });

        selecionarLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {

            // A null uri means the picker was cancelled, and then nothing is cropped.
            if (uri != null) {

                CropImageOptions cropImageOptions = new CropImageOptions();
                // A fixed 1:1 ratio forces a square crop for the avatar.
                cropImageOptions.aspectRatioX = 1;
                cropImageOptions.aspectRatioY = 1;
                cropImageOptions.fixAspectRatio = true;

                CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(uri, cropImageOptions);

                cropImageLauncher.launch(cropImageContractOptions);

            }

        });

        // Botão de salvar

        binding.btnSalvar.setOnClickListener(v -> {

            // Validation runs before the ad, so invalid input shows field errors and never
            // triggers the ad.
            if (!validateFields()) {
                return;
            }

            // saveInfos goes to the helper as the action tied to the ad, instead of being called
            // directly.
            interstitialHelper.showAd(this::saveInfos);

        });

        // Foto de perfil

        View.OnClickListener onClickListener = v -> {

            Ajuda.selecionarImagem(selecionarLauncher);

        };
        binding.imagemEditar.setOnClickListener(onClickListener);
        binding.editarImagem.setOnClickListener(onClickListener);

        // Fechar tela

        binding.imgFechar.setOnClickListener(v -> {

            finish();

        });

        // Validates the user name as it is typed, but only sets an error when the text is invalid.
        binding.editUsuario.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String erro = erroDoUsuario(s.toString().trim());
                if (erro != null) {
                    binding.editUsuario.setError(erro);
                }
            }
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                interstitialHelper.showAd(InformacoesActivity.this::finish);

            }
        });
    }

    // Metodo para salvar as infos

    private void saveInfos() {

        String nome = binding.editNome.getText().toString().trim();
        preferencias.setString("infos_nome", nome);

        String usuario = binding.editUsuario.getText().toString().trim();

        // Only the stored value gets the prefix: "joao" is saved as "@joao", while "@joao" is
        // saved unchanged.
        if (!usuario.startsWith("@")) {
            usuario = "@" + usuario;
        }

        preferencias.setString("infos_usuario", usuario);

        // Writes the path again if one exists; when none was ever chosen, the key is left as it
        // is.
        if (imageUrl != null) {

            preferencias.setString("infos_imagem", imageUrl);

        }

        Ajuda.showToast(this, R.string.informacoes_salvas);

        finish();

    }

    // Método para dar foco ao campo de texto

    private void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /** The user name's error message, or null when it is valid. */
    private String erroDoUsuario(String usuario) {
        // Length is checked first, so "ab" reports the short-text message even if its characters
        // would also fail the name rules.
        if (usuario.length() < 3) {
            return getString(R.string.erro_texto_curto);
        }
        if (!Ajuda.isValidName(usuario) || Ajuda.containsEmoji(usuario)) {
            return getString(R.string.erro_usuario_invalido);
        }
        return null;
    }

    private boolean validateFields() {

        String nome = binding.editNome.getText().toString().trim();

        // The name is trimmed first, so "  Al " becomes "Al", whose length of 2 is rejected.
        if (nome.isEmpty() || nome.length() < 3) {
            binding.editNome.setError(getString(R.string.erro_texto_curto));
            requestFocus(binding.editNome);
            return false;
        }

        String usuario = binding.editUsuario.getText().toString().trim();

        // The name is checked first, so when both fields are wrong only the name gets the error
        // and the focus.
        String erro = erroDoUsuario(usuario);
        if (erro != null) {
            binding.editUsuario.setError(erro);
            requestFocus(binding.editUsuario);

            return false;
        }


        return true;
    }

    // Setando o comportamento ao clicar na seta

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like Back, finishing through the ad helper.
        if (item.getItemId() == android.R.id.home) {
            interstitialHelper.showAd(InformacoesActivity.this::finish);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
