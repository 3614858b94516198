/*
 * Lets the user pick a photo, preview it, add a short caption and upload it as a multipart post,
 * with progress shown in a bar. The image can arrive through the launching intent or from the
 * system photo picker; either path fills the shared fields for the Uri, its string form, the
 * upload name, the EXIF model and an MD5 of the file. Pressing the publish button runs
 * enviarImagem, which resolves a File, rejects oversized files, repeats of the last upload and bad
 * captions, then sends the request. A successful response records the hash in preferences and
 * opens MainActivity.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.ProgressRequestBody;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityEnviarImagemBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.CMFileUtils;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Locale;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnviarImagemActivity extends AppCompatActivity implements ProgressRequestBody.UploadCallbacks {

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Selected image; set from the intent extras or by the picker callback, and read by
     * enviarImagem to resolve the file to upload.
     */
    private Uri imagem;
    /**
     * Name sent with the upload; set by the picker through getFileName and overwritten in
     * enviarImagem when a real file path is found.
     */
    private String nome_imagem = "";
    /**
     * imagemUrl is non-null only once an image is known, and the publish click uses it as its
     * gate; MD5 is the file's hex digest and is compared with the last published hash.
     */
    private String imagemUrl, MD5 = "", modelo = "";
    private Preferencias preferencias;
    private ActivityEnviarImagemBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the shared-element enter animation waits until the
        // preview drawable is loaded; every branch below must later call
        // supportStartPostponedEnterTransition, or the screen would stay blank.
        supportPostponeEnterTransition();
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            TransitionSet transitionSet = new TransitionSet();

            transitionSet.addTransition(new ChangeBounds());
            transitionSet.addTransition(new ChangeTransform());
            transitionSet.addTransition(new ChangeImageTransform());

            transitionSet.setDuration(300L);

            getWindow().setSharedElementEnterTransition(transitionSet);
            getWindow().setSharedElementReturnTransition(transitionSet);
        }

        binding = ActivityEnviarImagemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preferencias = new Preferencias(getApplicationContext());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The caller may pass a Uri and an EXIF model; the hash is only computed when
            // CMFileUtils can map the Uri to a real path, otherwise MD5 keeps its empty default.
            imagem = (android.net.Uri) extras.getParcelable("imagem");
            modelo = extras.getString("modelo");

            if (imagem != null) {
                imagemUrl = imagem.toString();
                String filePath = CMFileUtils.getFilePathFromUri(getApplicationContext(), imagem);
                if (filePath != null) {
                    File file = new File(filePath);
                    MD5 = gerarHashDeArquivo(file);
                }
            }
        }

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.toolbar.setNavigationOnClickListener(v -> finish());
        }

        // Inicializar o Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

        iniciarAcoes();

        // When an image came with the intent, the preview, button and card ratio are set up at
        // once instead of waiting for the picker.
        if (imagem != null) {
            binding.mais.setVisibility(View.GONE);
            binding.previaImagem.setVisibility(View.VISIBLE);
            binding.previaImagem.animate().alpha(1f).setDuration(500).start();
            binding.btnPublicarFilho.setVisibility(View.VISIBLE);

            // dontTransform keeps the drawable uncropped so its intrinsic size gives the true
            // aspect ratio.
            Glide.with(this)
                    .load(imagem)
                    .dontTransform()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model,
                                                       Target<Drawable> target, @NonNull DataSource dataSource,
                                                       boolean isFirstResource) {
                            // Resumes the postponed transition now that the drawable is ready.
                            supportStartPostponedEnterTransition();

                            int width = resource.getIntrinsicWidth();
                            int height = resource.getIntrinsicHeight();

                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.mcvPrevia.getLayoutParams();
                            // Makes the card follow the photo's shape, e.g. a 1080x1920 image
                            // yields "1080:1920"; Locale.US keeps the digits ASCII for
                            // ConstraintLayout to parse.
                            params.dimensionRatio = String.format(Locale.US, "%d:%d", width, height);

                            binding.mcvPrevia.setLayoutParams(params);

                            // Returning false lets Glide still place the drawable into
                            // previaImagem.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The transition must resume on failure too, or the activity would
                            // never appear.
                            supportStartPostponedEnterTransition();
                            return false;
                        }
                    })
                    .into(binding.previaImagem);
        } else {
            // No image to wait for, so the transition resumes immediately and the empty card
            // slides in.
            supportStartPostponedEnterTransition();
            // Adicionar a animação de translação Y para o MCV prévia se a imagem não estiver presente
            binding.mcvPrevia.setTranslationY(50); // Começa mais abaixo
            binding.mcvPrevia.setAlpha(0f); // Começa transparente
            binding.mcvPrevia.setVisibility(View.VISIBLE);
            binding.mcvPrevia.animate().translationY(0).alpha(1f).setDuration(400).setStartDelay(100).start();
        }

        // TextWatcher com tratamento de emojis
        binding.editLegenda.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over 150 characters the button is disabled; enviarImagem enforces a lower 120
                // limit, so a 130-character caption passes here but is refused on publish.
                if (s.length() > 150) {
                    binding.editLegenda.setError(getString(R.string.muitos_caracteres_legenda));
                    binding.btnPublicarFilho.setEnabled(false);
                } else {
                    binding.editLegenda.setError(null);
                    binding.btnPublicarFilho.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = s.toString();
                if (containsEmoji(inputText)) {
                    // Remove os emojis da string
                    inputText = inputText.replaceAll("[^\\p{L}\\p{N}\\p{P}\\p{Z}]", "");
                    s.replace(0, s.length(), inputText);
                    binding.editLegenda.setError(getString(R.string.emoji_nao_suportado));
                } else {
                    binding.editLegenda.setError(null);
                }
            }
        });

        // Adicionar animação de translação Y para os componentes
        binding.textInputLayoutLegenda.setTranslationY(50); // Começa mais abaixo
        binding.textInputLayoutLegenda.setAlpha(0f); // Começa transparente
        binding.textInputLayoutLegenda.setVisibility(View.VISIBLE);
        binding.textInputLayoutLegenda.animate().translationY(0).alpha(1f).setDuration(400).setStartDelay(100).start();

        // Animação de fade in com escala para o btnPublicarFilho
        binding.btnPublicarFilho.setAlpha(0f);
        // Start state for the pop-in: 80% size and transparent, animated to full size and opacity
        // after a 200 ms delay.
        binding.btnPublicarFilho.setScaleX(0.8f); // Começa um pouco menor
        binding.btnPublicarFilho.setScaleY(0.8f);
        binding.btnPublicarFilho.setAlpha(0f); // Começa transparente
        binding.btnPublicarFilho.setVisibility(View.VISIBLE);
        binding.btnPublicarFilho.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(500).setStartDelay(200).start();
    }

    private void iniciarAcoes() {
        // Tapping the preview opens the picker, so the user can replace the image.
        binding.previaImagem.setOnClickListener(view -> selecionarImagem());

        binding.btnPublicarFilho.setOnClickListener(view -> {
            // Without an image nothing is sent; a toast asks the user to choose one.
            if (imagemUrl == null) {
                Ajuda.showToast(getApplicationContext(), getResources().getString(R.string.escolha_imagem));
                return;
            }
            enviarImagem();
        });
    }

    // Obtém o nome do arquivo, garantindo o prefixo "criadormaloka" sem duplicá-lo
    private String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme() != null) {
            if (uri.getScheme().equals("content")) {
                // Content Uris expose the name through the DISPLAY_NAME column of the provider's
                // first row; try-with-resources closes the cursor.
                try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (nameIndex != -1) {
                            result = cursor.getString(nameIndex);
                        }
                    }
                }
            } else if (uri.getScheme().equals("file")) {
                if (uri.getPath() != null) {
                    // File Uris carry the name as the last path segment.
                    result = new File(uri.getPath()).getName();
                }
            }
        }

        if (result != null && result.contains("criadormaloka")) {
            return result;
        } else {
            return "criadormaloka-" + result;
        }
    }


    private void selecionarImagem() {
        Ajuda.selecionarImagem(selecionarResult);
    }

    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires; the lambda receives null when the user
     * cancels, and nothing changes then.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> selecionarResult = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(), imagem -> {
                if (imagem != null) {
                    // The lambda parameter shadows the field, so this. is needed to store the
                    // pick.
                    this.imagem = imagem;
                    this.imagemUrl = imagem.toString();
                    this.nome_imagem = getFileName(this.imagem);
                    binding.btnPublicarFilho.setEnabled(true);
                    // Path lookup here uses FileUtils, unlike the CMFileUtils lookup in onCreate
                    // and enviarImagem; model and hash are only refreshed when it yields a path.
                    String filePath = FileUtils.getRealPathFromURI(getApplicationContext(), this.imagem);
                    if (filePath != null) {
                        modelo = Ajuda.verificarExifModelo(filePath);

                        File file = new File(filePath);
                        MD5 = gerarHashDeArquivo(file);
                    }

                    // Only images that have a path and pass the EXIF author check are shown; any
                    // other image leaves the button disabled and restores the empty placeholder.
                    if (filePath != null && Ajuda.verificarExifAutor(filePath)) {
                        binding.previaImagem.setVisibility(View.VISIBLE);
                        binding.textInputLayoutLegenda.setVisibility(View.VISIBLE);
                        binding.btnPublicarFilho.setVisibility(View.VISIBLE);

                        // Adicionar animação de fade in para os componentes
                        binding.textInputLayoutLegenda.animate().alpha(1f).setDuration(400).start();

                        // Animação de fade in com escala para o btnPublicarFilho
                        binding.btnPublicarFilho.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(500).setStartDelay(100).start();

                        binding.mais.setVisibility(View.GONE);

                        Glide.with(getApplicationContext())
                                .load(imagem)
                                .error(R.drawable.ic_ajudar)
                                .placeholder(R.drawable.ic_ajudar)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                                   DataSource dataSource, boolean isFirstResource) {
                                        // Same ratio sizing as in onCreate, so a newly picked
                                        // image resizes the card to its own proportions.
                                        int width = resource.getIntrinsicWidth();
                                        int height = resource.getIntrinsicHeight();

                                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.mcvPrevia.getLayoutParams();
                                        params.dimensionRatio = String.format(Locale.US, "%d:%d", width, height);

                                        binding.mcvPrevia.setLayoutParams(params);
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .into(binding.previaImagem);
                    } else {
                        Ajuda.showSnack(getString(R.string.imagem_nao_suportada), binding.getRoot());
                        binding.previaImagem.setImageResource(R.drawable.ic_outline_add_photo_alternate_24);
                        binding.mais.setVisibility(View.VISIBLE);
                        binding.textInputLayoutLegenda.setVisibility(View.GONE);
                        binding.btnPublicarFilho.setEnabled(false);
                    }
                }
            });

    /**
     * Steps run in order: resolve the file, size check, duplicate check, caption checks, then the
     * request; each rejection returns before the progress bar appears.
     */
    public void enviarImagem() {
        File file;
        if (imagem != null && CMFileUtils.getFilePathFromUri(getApplicationContext(), imagem) != null) {
            file = new File(CMFileUtils.getFilePathFromUri(getApplicationContext(), imagem));
            // Remover extensão .jpg ou .jpeg do nome_imagem
            nome_imagem = file.getName().replace(".jpg", "").replace(".JPG", "").replace(".jpeg", "").replace(".JPEG", "");
        } else {
            // Without a filesystem path the content is streamed into the app cache and nome_imagem
            // keeps its earlier value.
            file = copiarParaCache(imagem);
        }

        // Integer division truncates, so a 20.9 MB file counts as 20 and is accepted while a 21 MB
        // file is refused.
        long sizeInMb = file.length() / 1024 / 1024;
        if (sizeInMb > 20) {
            Ajuda.showToast(getApplicationContext(), "Imagem muito grande!");
            return;
        }

        // Verifica se a imagem é diferente da última enviada
        String ultimaImagem = preferencias.getString("ULTIMA_IMAGEM");

        // The same content as the last successful upload is refused, and the form resets to its
        // empty state with the button faded out and disabled.
        if (ultimaImagem.equals(MD5)) {
            binding.progressBar.setVisibility(View.GONE);

            // Animação de fade out com escala para o btnPublicarFilho
            binding.btnPublicarFilho.animate().alpha(0f).scaleX(0.8f).scaleY(0.8f).setDuration(300).withEndAction(() -> {
                binding.btnPublicarFilho.setEnabled(false);
            }).start();

            binding.mais.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(R.drawable.ic_outline_add_photo_alternate_24).into(binding.previaImagem);
            Ajuda.showSnackErro(this, R.string.imagem_ja_publicada, binding.btnPublicarFilho);

            return;
        }

        // Verifica se a legenda contém emoji
        String comentario = binding.editLegenda.getText() != null
                ? binding.editLegenda.getText().toString().trim()
                : "";
        if (containsEmoji(comentario)) {
            Ajuda.showSnackErro(this, R.string.emoji_nao_suportado, binding.getRoot());
            return;
        }

        // Rejeita comentários com mais de 120 caracteres
        if (comentario.length() > 120) {
            Ajuda.showSnackErro(this, R.string.muitos_caracteres, binding.getRoot());
            return;
        }

        // Animação de fade in para o progress bar
        binding.progressBar.setAlpha(0f);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.animate().alpha(1f).setDuration(300).start();

        apiRest service = apiClient.getClient().create(apiRest.class);
        // The body reports progress back through this activity's onProgressUpdate as bytes are
        // written.
        ProgressRequestBody requestFile = new ProgressRequestBody(file, this);
        // "uploaded_file" is the form field name the request sends; nome_imagem is passed both as
        // the part's filename and as a separate argument.
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploaded_file", nome_imagem, requestFile);

        String idUser = preferencias.getString("ID_USER");
        String tokenUser = preferencias.getString("TOKEN_USER");

        String idioma = preferencias.getString("idioma");

        Call<ApiResponse> resultado = service.enviarPost(body, idUser, tokenUser, nome_imagem,
                comentario, idioma, modelo);

        // enqueue runs the request off the main thread and delivers these callbacks on it, so the
        // views can be touched directly.
        resultado.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.isSuccessful()) {
                    binding.progressBar.setVisibility(View.GONE);
                    // Storing the hash here is what lets the duplicate check refuse the same file
                    // next time; the cache flag and "imagem_enviada" extra tell MainActivity a
                    // post was made.
                    preferencias.setString("ULTIMA_IMAGEM", MD5);
                    preferencias.setBoolean("publicou_imagem", true);

                    preferencias.setBoolean("USAR_CACHE", false);
                    Intent intent = new Intent(EnviarImagemActivity.this, MainActivity.class);
                    intent.putExtra("imagem_enviada", true);
                    startActivity(intent);
                    finish();
                } else if (response.code() == 500) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.mais.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).clear(binding.previaImagem);
                    binding.previaImagem.setImageResource(R.drawable.ic_outline_add_photo_alternate_24);
                    Ajuda.showSnack(getString(R.string.imagem_invalida),
                            binding.constraintLayoutUpload);
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    Ajuda.showSnackErro(EnviarImagemActivity.this, R.string.erro_tente_novamente, binding.getRoot());
                    try {
                        if (response.errorBody() != null) {
                            // The error body is read line by line to its end and discarded; the
                            // user only sees the generic retry message.
                            BufferedReader reader = new BufferedReader(new InputStreamReader(response.errorBody().byteStream()));
                            while (reader.readLine() != null) {
                            }

                            reader.close();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network failure or an unreadable response hides the progress bar and shows a
                // connection error.
                Ajuda.showSnackErro(getApplicationContext(), R.string.erro_conexao, binding.getRoot());
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    // Copia o conteúdo da Uri para um arquivo no cache do app
    private File copiarParaCache(Uri uri) {
        // Always the same file name in the cache dir, so each copy overwrites the previous one.
        File destino = new File(getCacheDir(), "upload_imagem");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(destino)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On a failed copy the partial file is deleted but the File object is still returned;
            // a missing file reports length 0.
            destino.delete();
        }
        return destino;
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Receives the upload percentage from ProgressRequestBody and moves the bar.
        binding.progressBar.setProgress(percentage);
    }

    /**
     * Streams the file in 8 KB blocks so large images are hashed without loading them fully;
     * returns "" on any exception.
     */
    private String gerarHashDeArquivo(File file) {
        try (InputStream fis = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] byteArray = new byte[8192];
            int bytesCount;
            while ((bytesCount = fis.read(byteArray)) != -1) {
                md.update(byteArray, 0, bytesCount);
            }
            byte[] bytes = md.digest();

            // Converter bytes para String hexadecimal
            StringBuilder sb = new StringBuilder();
            for (byte aByte : bytes) {
                // With a byte argument %02x prints the unsigned value, so (byte) -1 gives "ff" and
                // 10 gives "0a"; the result is 32 lowercase hex characters.
                sb.append(String.format("%02x", aByte));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Método auxiliar para detectar emoji na string
    public static boolean containsEmoji(String str) {
        // Checks a fixed set of Unicode blocks; characters outside them, such as letters and most
        // punctuation, return false.
        if (str == null) return false;

        int len = str.length();
        for (int i = 0; i < len; i++) {
            int codePoint = str.codePointAt(i);
            if ((codePoint >= 0x1F600 && codePoint <= 0x1F64F) || // Emoticons
                    (codePoint >= 0x1F300 && codePoint <= 0x1F5FF) || // Símbolos & Pictogramas
                    (codePoint >= 0x1F680 && codePoint <= 0x1F6FF) || // Transportes & Mapas
                    (codePoint >= 0x1F700 && codePoint <= 0x1F77F) || // Alquimia
                    (codePoint >= 0x2600 && codePoint <= 0x26FF) ||   // Símbolos diversos
                    (codePoint >= 0x2700 && codePoint <= 0x27BF)) {   // Dingbats
                return true;
            }
            // Characters above U+FFFF occupy two chars, so the index skips the low surrogate
            // instead of reading it alone.
            if (Character.charCount(codePoint) > 1) {
                i++; // Se for um par substituto, pula o próximo char
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Toolbar up arrow behaves like the back button and closes this screen.
            super.onBackPressed();  // Fecha a Activity e volta para a anterior
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
