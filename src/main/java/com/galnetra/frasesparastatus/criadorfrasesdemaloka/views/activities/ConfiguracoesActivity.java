/*
 * Builds the settings screen: it shows or hides the account entries depending on the stored login
 * flag, and it wires each row to a dialog, another screen or an external page. Logout and account
 * removal both end by clearing the same set of user keys from Preferencias, setting "saiu" to true
 * and finishing the screen. The cache row sums the internal and external cache directories through
 * getDirSize and readableFileSize, and it measures again right after deleteCache runs. The
 * language picker opens a bottom sheet at once with an empty list, then fills that list when the
 * asynchronous Retrofit call returns.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.IdiomasAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityConfiguracoesBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetIdiomaBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.Idioma;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.NetworkUtil;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings activity whose whole layout comes from ActivityConfiguracoesBinding; onCreate must
 * inflate the binding before anything calls initializeCache, which writes into it.
 */
public class ConfiguracoesActivity extends AppCompatActivity {

    /**
     * Preference store built on the application context; every login check, logout, account
     * removal, Pro check and language choice reads or writes through it.
     */
    private Preferencias preferencias;
    /**
     * Set in onCreate and read later by initializeCache; mudarIdioma declares a local variable
     * with the same name for the bottom sheet's own binding.
     */
    private ActivityConfiguracoesBinding binding;

    /**
     * Clears the internal and external cache directories and Glide's disk cache. Any exception is swallowed, so a
     * failed clear only shows up as an unchanged size on screen.
     */
    private void deleteCache() {
        try {
            File dir = getCacheDir();

            deleteDir(dir);

            File externalDir = getExternalCacheDir();
            if (externalDir != null) {
                deleteDir(externalDir);
            }

            // Glide's disk cache is cleared on a new background thread, since Glide does not allow
            // that call on the main thread. The caller measures the cache size immediately
            // afterwards, without waiting for this thread to finish.
            new Thread(() -> Glide.get(this).clearDiskCache()).start();
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes depth-first, so a directory is emptied before its own delete() is attempted. It
     * stops and returns false at the first child that fails, and the directory passed in is itself
     * removed too. Paths that are neither a file nor a directory return false. deleteCache does
     * not look at the result.
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            // list() returns null on an I/O error; the code then skips the children and still
            // tries to delete the directory itself.
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
            return dir.delete();
        } else if (dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    public static String readableFileSize(long size) {
        if (size <= 0)
            return "0 Bytes";
        final String[] units = new String[]{"Bytes", "kB", "MB", "GB", "TB"};
        // The exponent is the number of whole powers of 1024 in size. For 1536,
        // log10(1536)/log10(1024) ≈ 1.058, which truncates to 1, and 1536/1024 prints as "1.5 kB".
        // For 1023 the result is 0, giving "1,023 Bytes".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The "#,##0.#" pattern keeps at most one decimal digit, and DecimalFormat takes its
        // grouping and decimal separators from the default locale.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityConfiguracoesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(getResources().getString(R.string.txt_configuracoes));

        preferencias = new Preferencias(getApplicationContext());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        //Página Cache
        binding.linearLayoutCleaCache.setOnClickListener(view -> {
            deleteCache();
            initializeCache();
        });

        // "LOGGED" is compared case-insensitively to "TRUE"; a missing or different value hides
        // the four account rows. The check runs once, when the screen is created.
        if ("TRUE".equalsIgnoreCase(preferencias.getString("LOGGED"))) {
            binding.sairConta.setVisibility(View.VISIBLE);
            binding.removerConta.setVisibility(View.VISIBLE);
            binding.editarPerfil.setVisibility(View.VISIBLE);
            binding.txtPerfil.setVisibility(View.VISIBLE);
        } else {
            binding.sairConta.setVisibility(View.GONE);
            binding.editarPerfil.setVisibility(View.GONE);
            binding.txtPerfil.setVisibility(View.GONE);
            binding.removerConta.setVisibility(View.GONE);
        }

        //Botão Sair
        binding.sairConta.setOnClickListener(view -> {
            // The login flag is read again at click time, so the dialog does not open if the flag
            // was cleared after the rows were shown.
            if ("TRUE".equalsIgnoreCase(preferencias.getString("LOGGED"))) {
                new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                        .setIcon(R.drawable.ic_escrita_18)
                        .setTitle(getString(R.string.txt_sair_conta))
                        .setMessage(getString(R.string.alert_sair_conta).replace("@", preferencias.getString("NAME_USER")))
                        .setNegativeButton(getString(R.string.txt_sim), (dialog, which) -> {

                            // The local session is cleared only after the FCM token deletion
                            // completes. The success and failure branches run the same clearing
                            // steps, so logout goes ahead whether or not the token was removed;
                            // only the log line differs.
                            FirebaseMessaging.getInstance().deleteToken()
                                    .addOnCompleteListener(task -> {
                                        if (task.isSuccessful()) {
                                            Log.d("Logout", "Token FCM removido com sucesso.");
                                            preferencias.remove("ID_USER");
                                            preferencias.remove("SALT_USER");
                                            preferencias.remove("TOKEN_USER");
                                            preferencias.remove("NAME_USER");
                                            preferencias.remove("TYPE_USER");
                                            preferencias.remove("USERN_USER");
                                            preferencias.remove("IMAGE_USER");
                                            preferencias.remove("LOGGED");
                                            // "saiu" is set to true alongside removing the user
                                            // keys, and account removal does the same.
                                            preferencias.setBoolean("saiu", true);

                                            Ajuda.showToast(getApplicationContext(), R.string.txt_info_sair);

                                            finish();
                                        } else {
                                            Log.e("Logout", "Erro ao remover token FCM: " + task.getException());
                                            preferencias.remove("ID_USER");
                                            preferencias.remove("SALT_USER");
                                            preferencias.remove("TOKEN_USER");
                                            preferencias.remove("NAME_USER");
                                            preferencias.remove("TYPE_USER");
                                            preferencias.remove("USERN_USER");
                                            preferencias.remove("IMAGE_USER");
                                            preferencias.remove("LOGGED");
                                            preferencias.setBoolean("saiu", true);

                                            Ajuda.showToast(getApplicationContext(), R.string.txt_info_sair);

                                            finish();
                                        }
                                    });
                        })
                        .setPositiveButton(getString(R.string.txt_cancelar), (dialog, which) -> dialog.cancel())
                        .create().show();
            }
        });

        //Apagar conta

        binding.removerConta.setOnClickListener(v -> {
            // The network check runs before the dialog appears, so no confirmation is shown while
            // offline.
            if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                Ajuda.showToast(getApplicationContext(), R.string.erro_sem_internet);
                return;
            }

            if ("TRUE".equalsIgnoreCase(preferencias.getString("LOGGED"))) {

                new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                        .setIcon(R.drawable.ic_delete)
                        .setTitle(getString(R.string.txt_remover_conta_titulo))
                        .setMessage(getString(R.string.txt_remover_conta_texto))
                        .setPositiveButton(getString(R.string.txt_cancelar), (dialog, which) -> dialog.cancel())
                        .setNegativeButton(getString(R.string.txt_sim), (dialog, which) -> {

                            apiRest apiRest = apiClient.getClient().create(apiRest.class);

                            // The server is asked to remove the account stored under ID_USER.
                            // Local data is cleared only when the HTTP call succeeds, the body is
                            // present and the body's code is 200.
                            apiRest.removerConta(preferencias.getString("ID_USER")).enqueue(new Callback<ApiResponse>() {
                                @Override
                                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                                    boolean sucesso = response.isSuccessful() && response.body() != null;

                                    if (sucesso) {
                                        if (response.body().getCode() == 200) {

                                            preferencias.remove("ID_USER");
                                            preferencias.remove("SALT_USER");
                                            preferencias.remove("TOKEN_USER");
                                            preferencias.remove("NAME_USER");
                                            preferencias.remove("TYPE_USER");
                                            preferencias.remove("USERN_USER");
                                            preferencias.remove("IMAGE_USER");
                                            preferencias.remove("LOGGED");
                                            preferencias.setBoolean("saiu", true);

                                            Ajuda.showToast(getApplicationContext(), R.string.txt_info_remover);

                                            finish();
                                        } else {
                                            // The server answered but with a code other than 200,
                                            // so the local session stays as it was.
                                            Ajuda.showToast(getApplicationContext(), R.string.erro_inesperado);
                                        }
                                    } else {
                                        // An unsuccessful HTTP status or an empty body gets the
                                        // same no-internet message as a transport failure in
                                        // onFailure.
                                        Ajuda.showToast(getApplicationContext(), R.string.erro_sem_internet);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ApiResponse> call, Throwable t) {
                                    Ajuda.showToast(getApplicationContext(), R.string.erro_sem_internet);
                                }
                            });

                        })
                        .create().show();
            }
        });

        //Botão instalar outro app (Android 7+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The row is made visible only from API 24 onward; on older versions it keeps the
            // visibility set in the layout. The click listener below is attached in every case.
            binding.llZeegb.setVisibility(View.VISIBLE);
        }

        binding.llZeegb.setOnClickListener(v -> {
            new MaterialAlertDialogBuilder(this, R.style.AlertDialogThemePositiveNeutral)
                    .setTitle(getString(R.string.txt_title_instalar))
                    .setMessage(getString(R.string.txt_body_instalar))
                    .setPositiveButton(getString(R.string.txt_okay), (dialogInterface, which) -> {
                        Ajuda.abrirSite(ConfiguracoesActivity.this, "https://play.google.com/store/apps/details?id=com.example.videoapp&referrer=utm_source%3Dexampleapp%26utm_medium%3Dapp");

                    }).setNegativeButton(R.string.txt_cancelar, null).create().show();


        });

        //Botão Privacidade
        binding.linearLayoutPolicyPrivacy.setOnClickListener(view -> {
            Intent intent = new Intent(ConfiguracoesActivity.this, PoliticasActivity.class);
            // PoliticasActivity receives the page address under "url" and the screen title under
            // "titulo"; the terms row below uses the same two keys.
            intent.putExtra("url", "https://app-site.example/politica/ppqm.html");
            intent.putExtra("titulo", getString(R.string.politica_titulo));
            startActivity(intent);
        });

        //Botão Termos

        binding.llTermos.setOnClickListener(v -> {
            Intent intent = new Intent(ConfiguracoesActivity.this, PoliticasActivity.class);
            intent.putExtra("titulo", getString(R.string.txt_arquivos_termos_condicoes));
            intent.putExtra("url", "https://app-site.example/politica/termos-qm.html");
            startActivity(intent);
        });

        binding.tvInfo.setOnClickListener(v -> {
            startActivity(new Intent(ConfiguracoesActivity.this, InformacoesActivity.class));
        });


        // Users for whom eProE() is true do not see the upgrade row; the same check further down
        // shows the subscription-management row instead.
        if (preferencias.eProE()) {
            binding.tvPro.setVisibility(View.GONE);
        }

        binding.editarPerfil.setOnClickListener(view -> {
            Intent intent = new Intent(ConfiguracoesActivity.this, EditarActivity.class);
            // The profile editor gets the id, name and image as they are stored in preferences,
            // under the keys "id", "name" and "image".
            intent.putExtra("id", preferencias.getString("ID_USER"));
            intent.putExtra("name", preferencias.getString("NAME_USER"));
            intent.putExtra("image", preferencias.getString("IMAGE_USER"));
            startActivity(intent);
        });

        binding.tvPro.setOnClickListener(v -> {
            startActivity(new Intent(ConfiguracoesActivity.this, IABActivity.class));
        });

        binding.tvIdioma.setOnClickListener(v -> {
            mudarIdioma();
        });

        binding.gAssinatura.setOnClickListener(v -> {
            Ajuda.abrirSite(this, "https://play.google.com/store/account/subscriptions");
        });

        binding.instagram.setOnClickListener(v -> {
            Ajuda.abrirSite(this, "https://www.instagram.com/exampleapp/");
        });

        binding.tvApps.setOnClickListener(v -> {
            Ajuda.abrirSite(this, "https://play.google.com/store/search?q=pub%3AExampleDev&c=apps");
        });

        binding.whatsapp.setOnClickListener(v -> {
            Ajuda.abrirSite(this, "https://group-site.example/whatsapp");
        });


        //Botão Reportar
        binding.tvFeedback.setOnClickListener(v -> {
            startActivity(new Intent(ConfiguracoesActivity.this, ReportarBugActivity.class));
        });

        if (preferencias.eProE()) {
            binding.gAssinatura.setVisibility(View.VISIBLE);
        }

        binding.txtVersao.setText("v7.0.1");

        // Runs once at startup so the cache size is filled in before any cleanup.
        initializeCache();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit transition is applied after the activity starts finishing.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow calls super.onBackPressed() directly, so this method applies
            // the same slide transition itself rather than going through the override above.
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void mudarIdioma() {
        // The adapter is given this exact list object, so adding to it later in the callback
        // changes what the adapter shows once it is notified.
        List<Idioma> listaIdiomas = new ArrayList<>();
        BottomSheetDialog dialogIdiomas = new BottomSheetDialog(this);
        BottomsheetIdiomaBinding binding = BottomsheetIdiomaBinding.inflate(getLayoutInflater(), null, false);
        dialogIdiomas.setContentView(binding.getRoot());


        IdiomasAdaptador categoriasAdaptador = new IdiomasAdaptador(listaIdiomas, idioma -> {
            // The chosen language id is saved as a string under "idioma", and the change flag is
            // set before the sheet closes; this method does nothing else to apply the language.
            preferencias.setString("idioma", Integer.toString(idioma.getId()));
            preferencias.setMudarIdioma(true);
            dialogIdiomas.cancel();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvIdiomas.setLayoutManager(layoutManager);
        binding.rvIdiomas.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        binding.rvIdiomas.setAdapter(categoriasAdaptador);
        // The sheet is shown before the request is sent, so it appears empty until a successful
        // response fills it.
        dialogIdiomas.show();

        apiRest apiRest = apiClient.getClient().create(apiRest.class);
        apiRest.obterIdiomas().enqueue(new Callback<List<Idioma>>() {
            @Override
            public void onResponse(Call<List<Idioma>> call, Response<List<Idioma>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The list is filled only when there are two or more entries. With one entry
                    // or none, the list stays empty; with three entries, the ones at indexes 1 and
                    // 2 are added.
                    if (response.body().size() > 1) {

                        // the first entry is skipped
                        for (int i = 1; i < response.body().size(); i++) {
                            listaIdiomas.add(response.body().get(i));
                        }

                        categoriasAdaptador.notifyDataSetChanged();
                    }
                }
            }

            // A failed request leaves the sheet open with an empty list and shows no message.
            @Override
            public void onFailure(@NonNull Call<List<Idioma>> call, @NonNull Throwable t) {

            }
        });

    }

    private void initializeCache() {
        long size = 0;
        try {
            size += getDirSize(getCacheDir());
            // The sizes are added one after the other. If the external directory is unavailable,
            // getDirSize throws, the exception is swallowed, and the label shows only the internal
            // size already added; if the first call throws, the label shows "0 Bytes".
            size += getDirSize(getExternalCacheDir());
        } catch (Exception ignored) {
        }
        // The label text is the txt_used_space string with the formatted size appended directly to
        // it.
        String dataCacheSize = getString(R.string.txt_used_space) + readableFileSize(size);
        binding.textViewCacheValue.setText(dataCacheSize);
    }

    public long getDirSize(File dir) {
        long size = 0;
        // listFiles() returns null when dir is not a directory, when it cannot be read, or when
        // dir is null itself. In each of these cases requireNonNull or the call throws, and
        // initializeCache catches the exception.
        for (File file : Objects.requireNonNull(dir.listFiles())) {
            // Subdirectories are summed recursively. Entries that are neither a file nor a
            // directory add nothing.
            if (file != null && file.isDirectory()) {
                size += getDirSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }
}
