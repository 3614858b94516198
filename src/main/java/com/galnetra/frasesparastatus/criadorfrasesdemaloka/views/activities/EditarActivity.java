/*
 * Lets the signed-in user edit their profile name, bio and photo. onCreate reads id, name and
 * image from the intent extras, shows them through setUser, and setUser then calls carregarUsuario
 * to overwrite them with the server's values. Tapping the photo hands the launcher
 * selecionarResult to Ajuda.selecionarImagem; a picked image is passed to cropImage for a square
 * crop, and a readable result's path is kept in imageUrl. submit runs validarEdits and then
 * editUser, which uploads the fields and any image, copies the returned values into Preferencias
 * and closes the screen.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.ProgressRequestBody;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityEditarBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import java.io.File;

import okhttp3.CacheControl;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditarActivity extends AppCompatActivity implements ProgressRequestBody.UploadCallbacks {

    /**
     * Comes from the "id" extra, or stays 0 without extras, and is sent as both arguments of
     * getUser.
     */
    private int id;
    /**
     * bio is never read from the extras; only server responses fill it.
     */
    private String name,image, bio;
    private ActivityEditarBinding binding;
    private Preferencias preferencias;
    /**
     * Local file path of the last successful crop; editUser attaches a file only while this is
     * non-null.
     */
    private String imageUrl;
    private final apiRest service = apiClient.getClient().create(apiRest.class);

    /**
     * Launchers must be registered before the activity starts, which is why this is done in a
     * field initializer. The cropped file is first decoded, and its path is stored and previewed
     * only if that decoding gives a bitmap.
     */
    ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(new CropImageContract(), result -> {
        if (result.isSuccessful()) {
            Bitmap bitmap = BitmapFactory.decodeFile(result.getUriFilePath(getApplicationContext(), true));
            if (bitmap != null) {
                imageUrl =  result.getUriFilePath(getApplicationContext(), true);
                Glide.with(getApplicationContext()).
                        load(bitmap).
                        error(R.drawable.lorem_picsum)
                        .placeholder(R.drawable.lorem_picsum)
                        .into(binding.imageViewEditActivityUserProfile);

                // The timestamp is saved when the crop finishes, before any upload has been tried.
                long deadline = System.currentTimeMillis();
                preferencias.setString("IMAGE_UPDATE_TIMESTAMP", String.valueOf(deadline));

            }
        }

    });

    /**
     * The uri is null when the user leaves the picker without choosing, and then nothing happens.
     * Any chosen image goes to the cropper with a fixed 1:1 aspect ratio.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> selecionarResult = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        if (uri != null) {
            CropImageOptions cropImageOptions = new CropImageOptions();
            cropImageOptions.imageSourceIncludeGallery = false;
            cropImageOptions.imageSourceIncludeCamera = true;
            cropImageOptions.aspectRatioX = 1;
            cropImageOptions.aspectRatioY = 1;
            cropImageOptions.fixAspectRatio = true;

            CropImageContractOptions cropImageContractOptions
                    = new CropImageContractOptions(uri, cropImageOptions);

            cropImage.launch(cropImageContractOptions);
        }
    });

    /**
     * Splits the name into one-character strings and counts those found in invalidStr; true only
     * when the count is zero, so "Ana Paula" or "José" pass while "Ana1" or "Ana_" fail. An empty
     * name gives true, which is why validarEdits checks length first.
     */
    public static boolean isValidName(String nome) {

        String[] temp = new String[nome.length()];
        boolean b = false;

        for (int i = 0; i < nome.length(); i++) {
            temp[i] = Character.toString(nome.charAt(i));
        }
        // Used as a plain list of characters, not as a regex: contains tests each single
        // character, so the brackets and the backslash are themselves rejected.
        String invalidStr = "[\\[!#$%&'()*+,-./:;<=>?@^_`{|}~0123456789\\]]";
        int count = 0;

        for (int i = 0; i < temp.length; i++) {
            if (invalidStr.contains(temp[i])) {
                count++;
            }
        }
        if (count == 0) {
            b = true;
        }
        return b;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that the entry uses these bottom-to-top animations.
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.exit_to_top);
        super.onCreate(savedInstanceState);
        binding = ActivityEditarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The id may arrive as a String or an int; a String is parsed, and a missing key falls
            // through to getInt, which gives 0.
            id = extras.get("id") instanceof String ? Integer.parseInt(extras.getString("id")) : extras.getInt("id");
            name = extras.getString("name");
            image = extras.getString("image");
        }
        // Must exist before the crop callback or editUser can run, since both write to it.
        preferencias = new Preferencias(getApplicationContext());
        setUser();
        iniciarAcoes();
    }

    /**
     * Both fields get a watcher, but the one on the bio field does nothing (see afterTextChanged).
     */
    public void iniciarAcoes(){
        binding.imgFechar.setOnClickListener(v -> finish());
        binding.editInputName.addTextChangedListener(new SupportTextWatcher(binding.editInputName));
        binding.editBio.addTextChangedListener(new SupportTextWatcher(binding.editBio));
        binding.editButton.setOnClickListener(v -> submit());
        binding.imageViewEditActivityNameEditPhoto.setOnClickListener(v -> {
            Animation click = AnimationUtils.loadAnimation(EditarActivity.this, R.anim.bounce);
            v.startAnimation(click);
            Ajuda.selecionarImagem(selecionarResult);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When request code 0 is granted, the picker is opened again through the same launcher.
        if (requestCode == 0) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Ajuda.selecionarImagem(selecionarResult);

            }
        }
    }

    /**
     * editUser is reached only after every validation rule passes.
     */
    public void submit(){
        if(!validarEdits()) return;

        editUser();
    }

    /**
     * Does nothing at all unless the stored LOGGED flag equals "TRUE" in any letter case.
     */
    private void editUser() {
        if(!"TRUE".equalsIgnoreCase(preferencias.getString("LOGGED"))) return;

        binding.progressBar.setVisibility(View.VISIBLE);
        MultipartBody.Part body = null;
        if(imageUrl != null){
            File file = new File(imageUrl);
            // Size in whole megabytes by integer division, so a file up to just below 21 MB counts
            // as 20 and passes; 22,020,096 bytes gives 21 and is rejected.
            long fileSize = file.length() / 1024 / 1024;
            if(fileSize > 20){
                Ajuda.showToast(getApplicationContext(),  "Tamanho máximo de arquivo permitido 20MB");
                binding.progressBar.setVisibility(View.GONE);
                return;
            }
            // Upload progress is reported to onProgressUpdate of this activity.
            ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
            body = MultipartBody.Part.createFormData("uploaded_file", file.getName(), fileBody);
        }
        String userId = preferencias.getString("ID_USER");
        String token = preferencias.getString("TOKEN_USER");

        if(binding.editInputName.getText() == null) return;

        if(binding.editBio.getText() == null) return;

        String name = binding.editInputName.getText().toString();
        String bio = binding.editBio.getText().toString();

        CacheControl cacheControl = new CacheControl.Builder().noCache().build();

        // The stored user id is parsed as an int; the three empty strings are sent for fields this
        // screen does not edit, and the last argument is the header text "no-cache".
        Call<ApiResponse> call = service.editUser(body, Integer.parseInt(userId), token, name, "", bio, "", "", cacheControl.toString());

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The typed name and bio are stored first, then replaced by any non-empty values
                // the server sends back.
                if (response.isSuccessful()) {
                    preferencias.setString("NAME_USER", binding.editInputName.getText().toString());
                    preferencias.setString("BIO_USER", binding.editBio.getText().toString());

                    if (response.body() != null) {
                        for (int i = 0; i < response.body().getValues().size(); i++) {
                            if (response.body().getValues().get(i).getName().equals("name")) {
                                String newName = response.body().getValues().get(i).getValue();
                                if (newName != null && !newName.isEmpty()) {
                                    preferencias.setString("NAME_USER", newName);
                                }
                            }
                            if (response.body().getValues().get(i).getName().equals("url")) {
                                String url = response.body().getValues().get(i).getValue();
                                if (url != null && !url.isEmpty()) {
                                    preferencias.setString("IMAGE_USER", url);
                                }
                            }
                            // The server's "facebook" entry holds the bio here, as it does in
                            // carregarUsuario.
                            if (response.body().getValues().get(i).getName().equals("facebook")) {
                                EditarActivity.this.bio = response.body().getValues().get(i).getValue();
                                if (EditarActivity.this.bio != null && !EditarActivity.this.bio.isEmpty()) {
                                    binding.editBio.setText(EditarActivity.this.bio);
                                    preferencias.setString("BIO_USER", EditarActivity.this.bio);
                                }
                            }
                        }
                    }

                    // Set before finish so that the flag is already in the preferences when this
                    // screen closes.
                    preferencias.setBoolean("EDITOU_PERFIL", true);
                    finish();


                } else {
                    Ajuda.showToast(getApplicationContext(), getString(R.string.erro_generico));
                }
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                Ajuda.showToast(getApplicationContext(), getString(R.string.msg_erro));
            }
        });

    }

    /**
     * Checks run in order and the first failure sets its error, focuses the field and returns
     * false, so one error shows at a time. Example: " Jo " trims to "Jo", length 2, and gets
     * err_name_short. The bio is not trimmed and may be up to 150 characters.
     */
    private boolean validarEdits() {
        String name = binding.editInputName.getText() != null ? binding.editInputName.getText().toString().trim() : "";
        String bio = binding.editBio.getText() != null ? binding.editBio.getText().toString() : "";

        if (name.isEmpty() || name.length() < 3) {
            binding.editInputName.setError(getString(R.string.err_name_short));
            requestFocus(binding.editInputName);
            return false;
        }

        if (!isValidName(name)) {
            binding.editInputName.setError(getString(R.string.err_msg_name));
            requestFocus(binding.editInputName);
            return false;
        }

        // Separate from isValidName because an emoji is stored as two surrogate chars, and
        // isValidName's list contains no surrogate chars, so it lets them through.
        if (Ajuda.containsEmoji(name)) {
            binding.editInputName.setError(getString(R.string.err_msg_name));
            requestFocus(binding.editInputName);
            return false;
        }

        if (!bio.isEmpty() && bio.length() > 150) {
            binding.editBio.setError(getString(R.string.err_short_bio));
            requestFocus(binding.editBio);
            return false;
        }

        return true;
    }

    /**
     * Validates while the user types, using the view it was built with to tell which field
     * changed.
     */
    private class SupportTextWatcher implements TextWatcher {

        private final View view;

        private SupportTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // Each watcher made in iniciarAcoes is given its own field, so this check passes only
            // for edits in the name field.
            if (view.getId() == R.id.edit_input_name) {
                // The whole form is checked, so a typed name can also mark an over-long bio.
                validarEdits();
            }
        }
    }

    /**
     * The keyboard is forced visible only when the field actually received focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    /**
     * Runs after iniciarAcoes has attached the watchers, so setting the name here fires
     * validation. Only non-empty values replace what the extras showed, and any text the user
     * typed before the response arrives is overwritten.
     */
    private void carregarUsuario() {
        binding.progressBar.show();
        Call<ApiResponse> call = service.getUser(id, id);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ApiResponse apiResponse = response.body();
                    for (int i = 0; i < apiResponse.getValues().size(); i++) {
                        if (apiResponse.getValues().get(i).getName().equals("facebook")) {
                            bio = apiResponse.getValues().get(i).getValue();
                            if (bio != null && !bio.isEmpty()) {
                                binding.editBio.setText(bio);
                            }
                        }
                        if (apiResponse.getValues().get(i).getName().equals("name")) {
                            name = apiResponse.getValues().get(i).getValue();
                            if (name != null && !name.isEmpty()) {
                                binding.textViewNameUser.setText(name);
                                binding.editInputName.setText(name);
                            }
                        }
                    }
                }
                binding.progressBar.hide();
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                binding.progressBar.hide();
            }
        });
    }

    /**
     * Upload progress is ignored.
     */
    @Override
    public void onProgressUpdate(int percentage) {

    }

    /**
     * Shows the extras at once so the screen is not blank while carregarUsuario loads. The
     * watchers are not attached yet, so setting the name here runs no validation.
     */
    public void setUser() {
        binding.textViewNameUser.setText(name);
        binding.editInputName.setText(name);
        binding.editBio.setText(bio);
        Glide.with(this).
                load(image).
                error(R.drawable.lorem_picsum)
                .placeholder(R.drawable.lorem_picsum)
                .centerCrop()
                .into(binding.imageViewEditActivityUserProfile);
        carregarUsuario();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts like the back button.
        if(item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
