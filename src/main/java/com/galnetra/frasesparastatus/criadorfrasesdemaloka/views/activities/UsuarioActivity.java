/*
 * Shows another user's profile: it reads the user's id, name, image, bio and origin from the
 * launching intent, loads that user's status list into a fragment, and asks the server for
 * counters, follow state, badge and bio. A locally stored list of blocked ids decides whether the
 * fragment is attached at all, and it also decides whether the follow button may be enabled. The
 * follow button sends a follow request whose result code switches the button between its two
 * styles and moves the follower count by one. The report sheet lets the viewer block the user,
 * which appends the id to that list and persists it. onCreate must create the binding, preferences
 * and service before iniciarAcoes and initUser run, because every later method reads them.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityUsuarioBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetReportarUsuarioBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.UsuarioFragmento;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UsuarioActivity extends AppCompatActivity {

    /**
     * Layout binding for the activity; bsReportar declares a local variable with the same name
     * that hides this field inside that method.
     */
    ActivityUsuarioBinding binding;
    /**
     * Blocked user ids as strings. onCreate replaces this with the stored list, bloquearUsuario
     * appends to it and saves it, and getUser_2's callback reads it to decide whether the follow
     * button is enabled.
     */
    private ArrayList listaBloqueados = new ArrayList();
    /**
     * Stays 1 only when the intent has no extras at all; if extras exist but lack "id", getInt
     * returns 0.
     */
    private int id = 1;
    private String name = "";
    private String image = "";
    /**
     * Starts as the bio from the intent and is overwritten by the server's "facebook" value in
     * getUser_2.
     */
    String bio = "";
    private apiRest service;
    private Preferencias prf;
    /**
     * Decides back navigation: non-null restarts MainActivity, null does a normal back. With no
     * extras it stays "" and counts as non-null, but extras without "from" set it to null.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before inflating; missing string keys yield null, and bio is only
        // replaced when its key is present, so it otherwise stays "".
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            from = intent.getString("from");
            id = intent.getInt("id");
            name = intent.getString("name");
            image = intent.getString("image");
            if(intent.containsKey("bio")){
                bio = intent.getString("bio");
            }

        }
        // The binding must exist before any view below is touched, including the blocked-user
        // branch.
        binding = ActivityUsuarioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prf = new Preferencias(getApplicationContext());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The service built here is shared by follow and getUser_2.
        Retrofit retrofit = apiClient.getClient();
        service = retrofit.create(apiRest.class);

        // PASSAR ID DO USUARIO PARA OS FRAGMENTOS DE STATUS DELE
        Bundle bundle = new Bundle();
        // The fragment receives the profile's id under "user" plus the name, image and a fixed
        // "images" type.
        bundle.putInt("user", id);
        bundle.putString("image", image);
        bundle.putString("name", name);
        bundle.putString("type", "images");
        // CARREGAR OS STATUS DELE
        Fragment fragment = new UsuarioFragmento();
        fragment.setArguments(bundle);

        // The stored list is compared as text, so an id of 42 matches only the entry "42".
        listaBloqueados = prf.getStringArrayPref();

        // For a blocked user the status fragment is never attached, the warning is shown with the
        // name in place of '%', and the follow button is disabled; getUser_2 later keeps it
        // disabled by checking the same list.
        if (listaBloqueados.contains(String.valueOf(id))) {
            binding.aviso.setVisibility(View.VISIBLE);
            binding.btnSeguir.setEnabled(false);
            binding.aviso.setText(getString(R.string.aviso_bloqueado).replace("%", name));

        } else {
            binding.aviso.setVisibility(View.GONE);

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragmento, fragment);
            transaction.commit();
        }
        
        // Listeners are wired first, then initUser fills the header and starts the server request.
        iniciarAcoes();
        initUser();
    }

    /**
     * Builds the report bottom sheet: tapping the title cancels it, choosing any reason from the
     * list only dismisses it, and the block button opens a confirmation dialog.
     */
    private void bsReportar() {

        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);

        // Sheet-only binding; inside this method it hides the activity's binding field.
        final BottomsheetReportarUsuarioBinding binding = BottomsheetReportarUsuarioBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());


        binding.bsTitulo.setOnClickListener(view -> {
            dialog.cancel();
        });

        // Reasons come from the report_usuario string array and are shown with the item_reportar
        // row layout in the dropdown field.
        final String[] opcoes = getResources().getStringArray(R.array.report_usuario);
        ArrayAdapter<String> adapterFeedBack = new ArrayAdapter<String>(
                getApplicationContext(),
                R.layout.item_reportar,
                opcoes
        );

        binding.bsTitulo.setText(getString(R.string.denunciar_usuario));
        binding.editTextFeedBack.setAdapter(adapterFeedBack);

        binding.editTextFeedBack.setOnItemClickListener((adapterView, view, i, l) -> dialog.dismiss());

        adapterFeedBack.notifyDataSetChanged();


        // The sheet is dismissed as soon as the confirmation dialog opens; only the dialog's
        // positive button calls bloquearUsuario, and cancel leaves nothing changed.
        binding.bloquear.setOnClickListener(view -> {
            String alertMsg = getString(R.string.bloquear_pergunta).replace("%", name);
            new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                    .setMessage(alertMsg)
                    .setPositiveButton(getString(R.string.bloquear), (dialogInterface, i) -> bloquearUsuario())
                    .setNegativeButton(getString(R.string.cancelar), null)
                    .show();

            dialog.dismiss();

        });

        dialog.show();
    }

    // VERIFICAR QUE MENU FOI ACIONADO
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id is the menu item id and hides the profile id field within this method.
        final int id = item.getItemId();
        // The toolbar home item follows the same two paths as onBackPressed, both ending with the
        // same transition pair.
        if (id == android.R.id.home) {
            if (from != null) {
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(2130771980, 2130771981);
                finish();
            } else {
                super.onBackPressed();
                overridePendingTransition(2130771980, 2130771981);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When from is non-null, MainActivity is started and this screen finished instead of
        // returning to whatever screen lies below.
        if (from != null) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(2130771980, 2130771981);
            finish();
        } else {
            super.onBackPressed();
            overridePendingTransition(2130771980, 2130771981);
        }

    }


    /**
     * Fills the header from the intent values before the server answers; a null or empty image
     * falls back to the placeholder drawable.
     */
    private void initUser() {
        binding.userNameTextView.setText(name);
        binding.bioTextView.setText(bio);

        if (image != null && !image.isEmpty()) {
            Glide.with(this).load(image).error(R.drawable.usuario_placeholder).placeholder(R.drawable.usuario_placeholder).into(binding.userImageView);
        } else {
            Glide.with(this).load(R.drawable.usuario_placeholder)
                    .error(R.drawable.usuario_placeholder)
                    .placeholder(R.drawable.usuario_placeholder)
                    .into(binding.userImageView);

        }

        // Only for a logged-in viewer with a stored id: on their own profile the follow and report
        // buttons are hidden, otherwise shown; for anyone else their layout visibility is left as
        // is.
        if ("TRUE".equalsIgnoreCase(prf.getString("LOGGED")) && !prf.getString("ID_USER").isEmpty()) {
            int idLogged = Integer.parseInt(prf.getString("ID_USER"));
            if (this.id == idLogged) {
                binding.btnSeguir.setVisibility(View.GONE);
                binding.reportar.setVisibility(View.GONE);
            } else {
                binding.btnSeguir.setVisibility(View.VISIBLE);
                binding.reportar.setVisibility(View.VISIBLE);
            }
        }

        // Started last, so the server's counters and bio overwrite what was set from the intent.
        getUser_2();

    }


    /**
     * Appends the id, persists the whole list, and hides the fragment container, because the
     * fragment was already attached when the screen opened unblocked.
     */
    private void bloquearUsuario() {

        listaBloqueados.add(String.valueOf(id));
        prf.setStringArrayPref(listaBloqueados);

        binding.aviso.setVisibility(View.VISIBLE);
        binding.btnSeguir.setEnabled(false);
        binding.aviso.setText(getString(R.string.aviso_bloqueado).replace("%", name));
        binding.fragmento.setVisibility(View.GONE);

        Ajuda.showToast(this, getString(R.string.usuario_bloqueado));
    }

    /**
     * Opens SeguidoresActivity on tab position 1 for this profile; loadFollowers uses position 0.
     * The llCountSeguidores container calls this method.
     */
    public void loadFollowings() {
        Intent intent = new Intent(this, SeguidoresActivity.class);
        intent.putExtra("posicao", 1);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        startActivity(intent);
    }


    private void iniciarAcoes() {


        // The toolbar navigation icon goes through onBackPressed so it takes the same path as the
        // system back key.
        binding.reportar.setOnClickListener(view -> bsReportar());
        binding.likesCountContainer.setOnClickListener(v -> loadFollowers());
        binding.llCountSeguidores.setOnClickListener(v -> loadFollowings());
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.btnSeguir.setOnClickListener(v -> follow());

    }


    public void loadFollowers() {
        Intent intent = new Intent(this, SeguidoresActivity.class);
        intent.putExtra("posicao", 0);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        startActivity(intent);
    }
  
    /**
     * Follows or unfollows: without a login flag, or with an empty or "0" stored id, it opens
     * EntrarActivity instead of calling the server.
     */
    public void follow() {
        if ("TRUE".equalsIgnoreCase(prf.getString("LOGGED"))) {
            String iduser = prf.getString("ID_USER");
            String token = prf.getString("TOKEN_USER");
            if (iduser == null || iduser.isEmpty() || "0".equals(iduser)) {
                startActivity(new Intent(this, EntrarActivity.class));
            } else {

                // The button shows the wait text and stays disabled until the callback or the
                // catch below enables it again.
                binding.btnSeguir.setText(getResources().getString(R.string.aguarde));
                binding.btnSeguir.setEnabled(false);

                try {
                    service.follow(id, Integer.parseInt(iduser), token).enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {


                            if (response.isSuccessful() && response.body() != null) {
                                // Code 200 means now following and code 202 means unfollowed; any
                                // other code or an unsuccessful response only enables the button
                                // again, keeping the wait text.
                                if (response.body().getCode().equals(200)) {
                                    binding.btnSeguir.setText(getString(R.string.seguindo));
                                    binding.btnSeguir.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.seguir));
                                    binding.btnSeguir.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.seguirLetra));

                                    // The count is read back from the displayed text, since no
                                    // numeric count is kept; for example "1.5k" parses to 1500 and
                                    // is shown as 1501.
                                    int newCount = parseFollowersCount(binding.seguidorestv.getText().toString()) + 1;
                                    binding.seguidorestv.setText(String.valueOf(newCount));
                                } else if (response.body().getCode().equals(202)) {
                                    binding.btnSeguir.setText(getString(R.string.seguir));
                                    binding.btnSeguir.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.texto));
                                    binding.btnSeguir.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.fundo));

                                    int newCount = parseFollowersCount(binding.seguidorestv.getText().toString()) - 1;
                                    binding.seguidorestv.setText(String.valueOf(newCount));
                                }
                            }
                            binding.btnSeguir.setEnabled(true);
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {
                            binding.btnSeguir.setEnabled(true);
                        }
                    });
                } catch (NumberFormatException e) {
                    binding.btnSeguir.setEnabled(true);
                    startActivity(new Intent(this, EntrarActivity.class));
                }

            }
        } else {
            startActivity(new Intent(this, EntrarActivity.class));
        }
    }

    /**
     * Turns a displayed count back into a number: "mil" is treated as "k", so "2 mil" becomes
     * 2000, and plain text keeps only its digits, so "1.234" becomes 1234.
     */
    private int parseFollowersCount(String count) {
        try {
            String clean = count.trim().toLowerCase().replace("mil", "k");
            if (clean.endsWith("k")) {
                return (int) (Float.parseFloat(clean.replace("k", "")) * 1000);
            } else {
                return Integer.parseInt(clean.replaceAll("[^0-9]", ""));
            }
        } catch (Exception e) {
            // Any parse error, including text with no digits, which leaves an empty string, gives
            // 0.
            return 0;
        }
    }

    final void getUser_2() {
        // -1 is sent as the viewer id when nobody is logged in or no user id is stored.
        int idLogged = -1;
        // The button is locked only for a logged-in viewer, because only they get a follow state
        // back to show.
        if ("TRUE".equalsIgnoreCase(prf.getString("LOGGED")) && !prf.getString("ID_USER").isEmpty()) {
            binding.btnSeguir.setEnabled(false);
            idLogged = Integer.parseInt(prf.getString("ID_USER"));
        }

        service.getUser(this.id, idLogged).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Only a null body is checked, so an unsuccessful response with a body is still
                // read; values are name/value pairs and names not matched below are ignored.
                if (response.body() != null) {

                    for (int i = 0; i < response.body().getValues().size(); i++) {
                        if (response.body().getValues().get(i).getName().equals("followers")) {

                            // Counter values arrive as text and are parsed as ints before
                            // formatting with Ajuda.formatLong.
                            binding.seguidorestv.setText(Ajuda.formatLong(Integer.parseInt(response.body().getValues().get(i).getValue())));

                        }

                        if (response.body().getValues().get(i).getName().equals("followings")) {

                            binding.collectionsCountTextView.setText(Ajuda.formatLong(Integer.parseInt(response.body().getValues().get(i).getValue())));

                        }

                        if (response.body().getValues().get(i).getName().equals("status")) {

                            binding.photosCountTextView.setText(Ajuda.formatLong(Integer.parseInt(response.body().getValues().get(i).getValue())));

                        }
                        if (response.body().getValues().get(i).getName().equals("follow")) {

                            // Only the exact text "true" selects the following style; any other
                            // value shows the follow style.
                            if (response.body().getValues().get(i).getValue().equals("true")) {
                                binding.btnSeguir.setText(getString(R.string.seguindo));
                                binding.btnSeguir.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.seguir));
                                binding.btnSeguir.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.seguirLetra));
                            } else {
                                binding.btnSeguir.setText(getString(R.string.seguir));
                                binding.btnSeguir.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.texto));
                                binding.btnSeguir.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.fundo));
                            }

                        }

                        if (response.body().getValues().get(i).getName().equals("premium")) {

                            if (response.body().getValues().get(i).getValue().equals("true")) {
                                binding.imgVerificado.setVisibility(View.VISIBLE);

                            } else {
                                binding.imgVerificado.setVisibility(View.GONE);
                            }

                        }

                        // The "facebook" value is stored as the bio and shown in the bio view.
                        if(response.body().getValues().get(i).getName().equals("facebook")) {
                            bio = response.body().getValues().get(i).getValue();                            
                          
                            // A null value leaves the current bio view unchanged; an empty one
                            // hides it.
                            if( bio != null) {
                                    if (!bio.equalsIgnoreCase("")) {
                                        binding.bioTextView.setText(bio);
                                        binding.bioTextView.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.bioTextView.setVisibility(View.GONE);
                                    }
                            } 
                        }


                    }
                }
                // Enabled again even when the body is null, so only a network failure or a block
                // keeps the button locked.
                binding.btnSeguir.setEnabled(!listaBloqueados.contains(String.valueOf(id)));


            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // On a network failure the button stays locked and an indefinite snackbar offers a
                // retry that runs the whole request again.
                binding.btnSeguir.setEnabled(false);

                Snackbar snackbar = Snackbar.make(binding.coordinatorLayout, getResources().getString(R.string.erro_conexao), Snackbar.LENGTH_INDEFINITE).setAction(getResources().getString(R.string.tentar_novamente), view -> {
                    getUser_2();
                });
                snackbar.setActionTextColor(Color.RED);
                View snackbarView = snackbar.getView();
                // The Material snackbar's own text view is looked up by its id to recolour the
                // message.
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.YELLOW);
                snackbar.show();
            }
        });

    }

    @Override
    protected void onResume() {
        // Runs after onCreate as well, so the avatar initUser set is loaded again here, now with
        // avatar_erro as the error image; a null image shows usuario_sem_foto.
        super.onResume();

        if (image != null) {
            Glide.with(this).load(image).error(R.drawable.avatar_erro).placeholder(R.drawable.usuario_placeholder).into(binding.userImageView);
        } else {
            Glide.with(this).load(R.drawable.usuario_sem_foto).error(R.drawable.avatar_erro).placeholder(R.drawable.usuario_placeholder).into(binding.userImageView);

        }
    }

}
