/*
 * Shows one posted image with its description, date, author, like count and download count, all
 * taken from the Intent extras, and lets the viewer like it, follow the author, report it, delete
 * it, open its template, or download and share it. onCreate reads the extras and the stored login,
 * sends a view count request, then calls iniciarAcoes to wire the buttons, initStatus to load the
 * images and the like state, carregarUsuario to fetch the follow and verified state, and
 * iniciarModelo for the template link. Every network call goes through one Retrofit service, and
 * its callback updates the binding views. The ids of liked posts are kept as strings in likedIds
 * and written back to Preferencias under "liked_set" on each like change. Downloads load a bitmap
 * with Glide, then saveImage writes it to the shared Pictures folder and opens a share chooser,
 * while the downloading flag blocks repeat taps.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.ImagensAdaptador;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiClient;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.api.apiRest;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityImagemBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetReportarBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.ApiResponse;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagemActivity extends AppCompatActivity {

    private ActivityImagemBinding binding;

    /**
     * Post id from the extras, 0 if absent. It keys the liked set entry, the per-device share flag
     * and every post request.
     */
    private int id = 0;
    private int userid = 0;
    private String user = "";
    private String userimage = "";
    private String created = "";
    private String from = "";
    private String descricao = "";
    private String title = "";
    private String original = "";
    private int downloads = 0;
    /**
     * Shown like count. It moves by one locally on like or unlike, then the count returned by the
     * server replaces it.
     */
    private int like = 0;
    /**
     * Boxed flag, read only through Boolean.FALSE.equals in baixarImagem, so only a stored false
     * lets a download start.
     */
    private Boolean downloading = false;
    /**
     * Holds -1 until onCreate stores the logged-in user id. onCreate compares it with userid to
     * decide whether the delete menu shows.
     */
    private int follower = -1;
    /**
     * Set from original in onCreate. This is the address Glide fetches when the user downloads.
     */
    private String urlToDownload;

    /**
     * Built once when the activity is constructed. Every request in this screen goes through it.
     */
    private final apiRest service = apiClient.getClient()
            .create(apiRest.class);

    private Preferencias prf;
    private String local;
    private String modelo;

    /**
     * idUser and keyUser are filled only when the login flag is set. addLike is the only call that
     * reads them.
     */
    private int idUser;
    private String keyUser;
    private boolean isUserLogged;
    /**
     * Mutable working copy of the stored liked set. Adds and removes change this copy, and
     * persistLikes writes the whole set back.
     */
    private Set likedIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Bundle.getString returns null for a missing key, so any absent string extra becomes null
        // here, replacing its "" default. The later null checks on descricao, modelo, local and
        // from rely on this.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getString("from");
            id = extras.getInt("id");
            title = extras.getString("title");
            created = extras.getString("created");
            userid = extras.getInt("userid");
            user = extras.getString("user");
            modelo = extras.getString("modelo");
            userimage = extras.getString("userimage");
            original = extras.getString("original");
            descricao = extras.getString("descricao");
            downloads = extras.getInt("downloads");
            local = extras.getString("local");
            like = extras.getInt("like");
        }

        urlToDownload = original;

        prf = new Preferencias(getApplicationContext());
        // Wrapping the stored set in a new HashSet gives a set that can be changed without
        // touching the one Preferencias returned.
        likedIds = new HashSet<>(prf
                .getStringSet("liked_set", Collections.emptySet()));

        // equalsIgnoreCase is called on the literal, so a missing or null LOGGED value simply
        // counts as logged out.
        isUserLogged = "TRUE".equalsIgnoreCase(prf.getString("LOGGED"));
        if (isUserLogged) {
            // parseInt needs ID_USER to hold a decimal integer whenever LOGGED is TRUE.
            idUser = Integer.parseInt(prf.getString("ID_USER"));
            keyUser = prf.getString("TOKEN_USER");
        }

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // An empty or missing description hides the view instead of leaving a blank line.
        if (descricao != null && !descricao.isEmpty()) {
            binding.tvDescricao.setText(descricao);
        } else {
            binding.tvDescricao.setVisibility(View.GONE);
        }

        binding.tvDescricao.setTextMaxLength(80);
        binding.tvData.setText(created);
        binding.tvDownloads.setText(String.valueOf(downloads));

        // The view counter expects the offset id, Base64-encoded
        String encodedId = "";
        try {
            // The offset is added before encoding. For id 5 the string becomes "55463943", and its
            // UTF-8 bytes are Base64-encoded with NO_WRAP, so no trailing newline is added.
            int v = id + 55463938;
            String s = String.valueOf(v);
            byte[] data = s.getBytes(StandardCharsets.UTF_8);
            encodedId = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fire-and-forget call: both callbacks are empty, so neither the result nor a failure
        // changes the screen.
        service.addView(encodedId).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {

            }
        });

        // When logged in, follower gets the stored user id, which the check below compares with
        // the post author.
        if ("TRUE".equalsIgnoreCase(prf.getString("LOGGED"))) {
            follower = Integer.parseInt(prf.getString("ID_USER"));
            binding.btnMenu.setVisibility(View.VISIBLE);
        } else {
            binding.btnMenu.setVisibility(View.GONE);
        }

        // This comparison sets the final visibility whatever the branch above chose: the menu is
        // visible when follower equals userid and hidden otherwise.
        if (follower == userid) {
            binding.btnMenu.setVisibility(View.VISIBLE);
        } else {
            binding.btnMenu.setVisibility(View.GONE);
        }

        // The listeners are attached first, and then the views they act on are filled with data.
        iniciarAcoes();
        initStatus();
        carregarUsuario();
        iniciarModelo();
    }

    /**
     * The template link appears only when the extras carried a modelo. Tapping it either sends the
     * user to the purchase screen or opens the editor chosen for that template.
     */
    private void iniciarModelo() {
        if (modelo == null) {
            binding.tvUsarTemplate.setVisibility(View.GONE);
        } else {
            binding.tvUsarTemplate.setVisibility(View.VISIBLE);
            binding.tvUsarTemplate.setOnClickListener(onClick -> {
                // A template listed in premiumTemplates opens IABActivity instead when prf.eProE()
                // is false, and the return skips the editor.
                if (ImagensAdaptador.premiumTemplates.contains(modelo)
                        && !prf.eProE()) {
                    startActivity(new Intent(ImagemActivity.this, IABActivity.class));
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }
                // CriarActivity is the fallback when activityMap has no entry for this modelo.
                // Otherwise the mapped value is cast to the Class to launch.
                Class<?> target = CriarActivity.class;
                if (ImagensAdaptador.activityMap.containsKey(modelo)) {
                    target = (Class<?>) ImagensAdaptador.activityMap.get(modelo);
                }
                startActivity(new Intent(ImagemActivity.this, target));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            });
        }
    }

    /**
     * If the screen was opened with a "from" extra, back starts a fresh MainActivity and finishes
     * this one. Otherwise it uses the normal back behavior. Both paths play the slide-in-left
     * animation.
     */
    @Override
    public void onBackPressed() {
        if (from != null) {
            startActivity(new Intent(ImagemActivity.this, MainActivity.class));
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * The toolbar Up button follows the same rule as onBackPressed. Returning true marks the event
     * as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (from != null) {
                startActivity(new Intent(ImagemActivity.this, MainActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            } else {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A local file path, when present, is shown instead of the remote original. Only the remote
     * load resizes the view to the picture's proportions.
     */
    private void initStatus() {
        if (local != null) {
            File imgFile = new File(local);
            Glide.with(this)
                    .load(imgFile)
                    .error(R.drawable.placeholder_foto)
                    .placeholder(R.drawable.placeholder_foto)
                    .into(binding.photoImageView);
        } else {
            Glide.with(this)
                    .load(original)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                                    Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // Returning false lets Glide go on to show the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource,
                                                       Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            // Keep the image view at the picture's aspect ratio
                            int largura = resource.getIntrinsicWidth();
                            int altura = resource.getIntrinsicHeight();
                            ConstraintLayout.LayoutParams layoutParams =
                                    (ConstraintLayout.LayoutParams)
                                            binding.photoImageView.getLayoutParams();
                            // The ratio uses the raw pixel sizes. For example, 1080 by 1920 gives
                            // "1080:1920", and ConstraintLayout then sizes the view to that
                            // proportion. Locale.US keeps ASCII digits on any device locale.
                            layoutParams.dimensionRatio = String.format(
                                    Locale.US,
                                    "%d:%d",
                                    largura,
                                    altura
                            );
                            binding.photoImageView.setLayoutParams(layoutParams);
                            // Returning false lets Glide still put the drawable into the view.
                            return false;
                        }
                    })
                    .error(R.drawable.placeholder_foto)
                    .placeholder(R.drawable.placeholder_foto)
                    .into(binding.photoImageView);
        }

        Glide.with(this)
                .load(userimage)
                .error(R.drawable.user)
                .placeholder(R.drawable.user)
                .into(binding.userImageView);

        // Ids are stored as String.valueOf(id), the same form that liked and unLiked add and
        // remove, so membership decides the button's initial state.
        boolean liked = likedIds.contains(String.valueOf(id));
        binding.btnCurtir.setLiked(liked);

        binding.userTextView.setText(user);
        binding.txtCurtidas.setText(Ajuda.formatLongCurtidas(like));
    }

    private void iniciarAcoes() {
        // Every click handler on the screen is attached here. Each one starts a request or another
        // activity only when it is tapped.
        binding.btnReportar.setOnClickListener(onClick -> {
            bsReportar();
        });

        // The avatar and the name open UsuarioActivity with the same three extras.
        binding.userImageView.setOnClickListener(onClick -> {
            Intent intent = new Intent(ImagemActivity.this, UsuarioActivity.class);
            intent.putExtra("id", userid);
            intent.putExtra("name", user);
            intent.putExtra("image", userimage);
            startActivity(intent);
        });

        binding.userTextView.setOnClickListener(onClick -> {
            Intent intent = new Intent(ImagemActivity.this, UsuarioActivity.class);
            intent.putExtra("id", userid);
            intent.putExtra("name", user);
            intent.putExtra("image", userimage);
            startActivity(intent);
        });


        binding.imgBaixar.setOnClickListener(onClick -> {
            baixarImagem();
        });

        binding.btnSeguir.setOnClickListener(onClick -> {
            follow();
        });

        binding.btnCurtir.setOnLikeListener(new OnLikeListener() {

            @Override
            public void liked(LikeButton likeButton) {

                // A logged-out user gets the toggle reverted and is sent to EntrarActivity.
                // Nothing is stored and no request is sent.
                if (!isUserLogged) {
                    likeButton.setLiked(false);
                    startActivity(new Intent(
                            ImagemActivity.this,
                            EntrarActivity.class
                    ));
                    return;
                }

                // The set is changed and saved before the request, so the stored liked state
                // follows the tap even if the request then fails.
                String photoId = String.valueOf(id);
                likedIds.add(photoId);
                persistLikes();
                addLike(idUser, keyUser);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

                // This mirrors the like case: the button is put back to liked and the login screen
                // opens.
                if (!isUserLogged) {
                    likeButton.setLiked(true);
                    startActivity(new Intent(
                            ImagemActivity.this,
                            EntrarActivity.class
                    ));
                    return;
                }

                String photoId = String.valueOf(id);
                likedIds.remove(photoId);
                persistLikes();
                deleteLike();
            }

            // The whole likedIds set is written under "liked_set", replacing what was stored.
            private void persistLikes() {
                prf.putStringSet("liked_set", likedIds);
            }
        });

        // The popup holds a single item with id 1, and the listener below checks for that id.
        binding.btnMenu.setOnClickListener(onClick -> {
            PopupMenu popup = new PopupMenu(ImagemActivity.this, onClick);
            popup.getMenu().add(Menu.NONE, 1, Menu.NONE,
                    getString(R.string.deletar));
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == 1) {
                    new MaterialAlertDialogBuilder(
                            ImagemActivity.this,
                            R.style.MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked
                    )
                            .setTitle(R.string.delete_title)
                            .setMessage(R.string.titulo_deletar)
                            .setPositiveButton(
                                    R.string.deletar,
                                    (dialog, which) -> {
                                        // Credentials are read again when the user confirms. A
                                        // logged-out user sends user id 0 and an empty token.
                                        int userId = 0;
                                        String token = "";
                                        if ("TRUE".equalsIgnoreCase(prf.getString("LOGGED"))) {
                                            userId = Integer.parseInt(prf.getString("ID_USER"));
                                            token = prf.getString("TOKEN_USER");
                                        }
                                        Log.i("remover: ID: ", "" + id);
                                        Log.i("remover: userid: ", "" + userId);
                                        service.deletePost(id, userId, token)
                                                .enqueue(new Callback<ApiResponse>() {
                                                    @Override
                                                    public void onResponse(
                                                            Call<ApiResponse> call,
                                                            Response<ApiResponse> response
                                                    ) {
                                                        // Only the HTTP status is checked here. On success a
                                                        // toast shows and the screen closes; otherwise an
                                                        // error snackbar is anchored to tvUsarTemplate.
                                                        if (response.isSuccessful()) {
                                                            Ajuda.showToast(
                                                                    ImagemActivity.this,
                                                                    getString(R.string.deletado)
                                                            );
                                                            finish();
                                                        } else {
                                                            Ajuda.showSnackErro(
                                                                    ImagemActivity.this,
                                                                    R.string.deletar_erro,
                                                                    binding.tvUsarTemplate
                                                            );
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(
                                                            Call<ApiResponse> call,
                                                            Throwable t
                                                    ) {
                                                        Ajuda.showSnackErro(
                                                                ImagemActivity.this,
                                                                R.string.deletar_erro,
                                                                binding.tvUsarTemplate
                                                        );
                                                    }
                                                });
                                    })
                            .setNegativeButton(android.R.string.no, null)
                            .show();
                    // Returning true consumes the delete item. Any other id returns false.
                    return true;
                }
                return false;
            });

            popup.show();
        });
    }

    /**
     * Sends a follow request for the post author. The code in the response sets the button style:
     * 200 gives the following style and 202 the follow style. Any other code, or a null or failed
     * response, leaves the button unchanged. A logged-out user is sent to EntrarActivity instead.
     */
    public void follow() {
        if ("TRUE".equalsIgnoreCase(prf.getString("LOGGED"))) {
            String getID = prf.getString("ID_USER");
            String getTK = prf.getString("TOKEN_USER");
            service.follow(
                            userid,
                            Integer.parseInt(getID),
                            getTK
                    )
                    .enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(
                                Call<ApiResponse> call,
                                Response<ApiResponse> response
                        ) {
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().getCode().equals(200)) {
                                    binding.btnSeguir.setText(getString(R.string.seguindo));
                                    binding.btnSeguir.setBackgroundColor(
                                            ContextCompat.getColor(
                                                    getApplicationContext(),
                                                    R.color.seguir
                                            )
                                    );
                                    binding.btnSeguir.setTextColor(
                                            ContextCompat.getColor(
                                                    getApplicationContext(),
                                                    R.color.seguirLetra
                                            )
                                    );
                                } else if (response.body().getCode().equals(202)) {
                                    binding.btnSeguir.setText(getString(R.string.seguir));
                                    binding.btnSeguir.setBackgroundColor(
                                            ContextCompat.getColor(
                                                    getApplicationContext(),
                                                    R.color.texto
                                            )
                                    );
                                    binding.btnSeguir.setTextColor(
                                            ContextCompat.getColor(
                                                    getApplicationContext(),
                                                    R.color.fundo
                                            )
                                    );
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {
                            // On network failure only the enabled state is touched. The label and
                            // colors stay as they were.
                            binding.btnSeguir.setEnabled(true);
                        }
                    });
        } else {
            startActivity(new Intent(
                    ImagemActivity.this,
                    EntrarActivity.class
            ));
        }
    }

    /**
     * The local follower shadows the field. It stays -1 when logged out or when ID_USER is not
     * numeric, and that value is sent as the viewer id.
     */
    private void carregarUsuario() {
        int follower = -1;
        String getID = prf.getString("ID_USER");
        if ("TRUE".equalsIgnoreCase(prf.getString("LOGGED"))
                && isNumeric(getID)) {
            follower = Integer.parseInt(getID);
        }

        // No follow button on the user's own post
        if (isNumeric(getID)
                && Integer.parseInt(getID) == userid) {
            binding.btnSeguir.setVisibility(View.GONE);
        } else {
            // The request is built from the author id and the viewer id. The response decides both
            // the follow state and the verified badge.
            service.getUser(userid, follower)
                    .enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(
                                Call<ApiResponse> call,
                                Response<ApiResponse> response
                        ) {
                            // A null body leaves the default button. The loop reads name and value
                            // pairs: "follow" sets the button style and "premium" shows or hides
                            // imgVerificado. Values are compared with "true" case-sensitively, and
                            // other names are ignored.
                            if (response.body() != null) {
                                for (int i = 0; i < response.body().getValues().size(); i++) {
                                    if (response.body().getValues().get(i).getName().equals("follow")) {
                                        if (response.body().getValues().get(i).getValue().equals("true")) {
                                            binding.btnSeguir.setText(getString(R.string.seguindo));
                                            binding.btnSeguir.setBackgroundColor(
                                                    ContextCompat.getColor(
                                                            getApplicationContext(),
                                                            R.color.seguir
                                                    )
                                            );
                                            binding.btnSeguir.setTextColor(
                                                    ContextCompat.getColor(
                                                            getApplicationContext(),
                                                            R.color.seguirLetra
                                                    )
                                            );
                                        } else {
                                            binding.btnSeguir.setText(getString(R.string.seguir));
                                            binding.btnSeguir.setBackgroundColor(
                                                    ContextCompat.getColor(
                                                            getApplicationContext(),
                                                            R.color.texto
                                                    )
                                            );
                                            binding.btnSeguir.setTextColor(
                                                    ContextCompat.getColor(
                                                            getApplicationContext(),
                                                            R.color.fundo
                                                    )
                                            );
                                        }
                                    } else if (response.body().getValues().get(i).getName().equals("premium")) {
                                        if (response.body().getValues().get(i).getValue().equals("true")) {
                                            binding.imgVerificado.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.imgVerificado.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {
                            // When the request fails, the follow button is hidden rather than left
                            // in a state that may be wrong.
                            binding.btnSeguir.setVisibility(View.GONE);
                        }
                    });
        }
    }


    /**
     * Returns true only for strings Integer.parseInt accepts. For example, "42" and "-7" give
     * true. null, "", "4.2" and "3000000000", which is beyond int range, give false.
     */
    private boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The count goes up at once, but the text changes only when the server replies. The returned
     * count then replaces the local value. On failure the incremented value stays and the text is
     * not changed.
     */
    private void addLike(int userId, String token) {
        like++;
        service.addCurtida(id, userId, token)
                .enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(
                            Call<Integer> call,
                            Response<Integer> response
                    ) {
                        if (response.isSuccessful() && response.body() != null) {
                            like = response.body();
                            binding.txtCurtidas.setText(Ajuda.formatLongCurtidas(like));
                        }
                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {
                    }
                });
    }

    /**
     * Works like addLike in reverse, but the request sends only the post id and no user
     * credentials.
     */
    private void deleteLike() {
        like--;
        service.imageDeleteLike(id)
                .enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(
                            Call<Integer> call,
                            Response<Integer> response
                    ) {
                        if (response.isSuccessful() && response.body() != null) {
                            like = response.body();
                            binding.txtCurtidas.setText(Ajuda.formatLongCurtidas(like));
                        }
                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {
                    }
                });
    }


    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    /**
     * Counts a share once per device. A flag stored under the post id plus "_share", such as
     * "42_share" for id 42, is set before the request, so a failed request is not sent again
     * later. A logged-out user sends user id 0 and an empty token. The count in the reply is shown
     * in tvDownloads.
     */
    public void addShare() {
        int user_id = 0;
        String token = "";
        if ("TRUE".equalsIgnoreCase(prf.getString("LOGGED"))) {
            user_id = Integer.parseInt(prf.getString("ID_USER"));
            token = prf.getString("TOKEN_USER");
        }
        // Count each post's share only once per device
        if (!prf.getString(id + "_share").equals("true")) {
            prf.setString(id + "_share", "true");
            service.addShare(id, user_id, token)
                    .enqueue(new Callback<Integer>() {
                        @Override
                        public void onResponse(Call<Integer> call, Response<Integer> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                binding.tvDownloads.setText(
                                        Ajuda.formatLongCurtidas(response.body())
                                );
                            }
                        }

                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * Builds a bottom sheet with a drop-down of reasons from R.array.report. Picking one sends the
     * report at once, and textView3 cancels the sheet. The local binding shadows the activity
     * field, so the views named here belong to the sheet.
     */
    private void bsReportar() {
        BottomSheetDialog rateDialog = new BottomSheetDialog(
                ImagemActivity.this,
                R.style.bsTransparent
        );
        BottomsheetReportarBinding binding = BottomsheetReportarBinding.inflate(getLayoutInflater());
        rateDialog.setContentView(binding.getRoot());
        binding.textView3.setOnClickListener(onClick -> {
            rateDialog.cancel();
        });
        List<String> listaPrute = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(ImagemActivity.this, R.layout.drop_down_item, listaPrute);
        binding.editTextFeedBack.setAdapter(adapter);

        binding.editTextFeedBack.setOnItemClickListener((adapterView, view1, i, l) -> {
            addReport(listaPrute.get(i), rateDialog);
        });

        // The list is filled after the adapter already holds it, so notifyDataSetChanged makes the
        // drop-down show the new items.
        listaPrute.addAll(Arrays.asList(getResources().getStringArray(R.array.report)));
        adapter.notifyDataSetChanged();
        rateDialog.show();
    }

    /**
     * The sheet is dismissed whatever the outcome. Only the toast text differs between success and
     * error.
     */
    private void addReport(String desc, BottomSheetDialog rateDialog) {
        service.addReport(id, desc)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(
                            Call<ApiResponse> call,
                            Response<ApiResponse> response
                    ) {
                        if (response.isSuccessful()) {
                            Ajuda.showToast(
                                    getApplicationContext(),
                                    getResources().getString(R.string.motivo_salvo)
                            );
                        } else {
                            Ajuda.showToast(
                                    getApplicationContext(),
                                    getString(R.string.report_erro)
                            );
                        }
                        rateDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        rateDialog.dismiss();
                        Ajuda.showToast(
                                getApplicationContext(),
                                getString(R.string.report_erro)
                        );
                    }
                });
    }

    /**
     * Saves the bitmap as a JPEG named after the title and opens a share chooser for it. addShare
     * runs first, so the share is counted even if saving fails. Every exit path clears the
     * downloading flag.
     */
    private void saveImage(Bitmap bitmapInput) {
        addShare();
        try {
            OutputStream fOut = null;
            // On API 29 and above the file goes through MediaStore with a RELATIVE_PATH, so no
            // storage permission check is made on this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
                contentValues.put(MediaStore.MediaColumns.TITLE, title);
                contentValues.put(
                        MediaStore.MediaColumns.MIME_TYPE,
                        "image/jpeg"
                );
                contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        "Pictures/Criador de Frases/Downloads"
                );
                Uri imageUri = resolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                );
                // If the insert returns null, fOut stays null and the else branch further down
                // clears the flag without a toast.
                if (imageUri != null) {
                    fOut = resolver.openOutputStream(imageUri);
                    MediaScannerConnection.scanFile(
                            this,
                            new String[]{imageUri.getPath()},
                            null,
                            (path, uri) -> { }
                    );
                    String text = getResources().getString(R.string.minha_marca);
                    final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.compartilhar)));
                }
            } else {
                // On older releases Ajuda.permissaoPraBaixar must return true. Otherwise the flag
                // is cleared and nothing is written, though addShare has already run.
                if (!Ajuda.permissaoPraBaixar(ImagemActivity.this)) {
                    setDownloading(false);
                    return;
                }
                String root =
                        Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES
                        ).toString();
                // The file lands at Pictures/Criador de Frases/Downloads/<title>.jpeg.
                // FileOutputStream truncates an existing file of the same name, so saving another
                // post with the same title replaces that file.
                File myDir = new File(root + "/Criador de Frases/Downloads");
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                File file = new File(myDir + "/", title + ".jpeg");
                fOut = new FileOutputStream(file);

                MediaScannerConnection.scanFile(
                        this,
                        new String[]{file.toString()},
                        null,
                        (path, uri) -> { }
                );
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws and the catch below reports the error.
                Uri uri = FileProvider.getUriForFile(
                        this,
                        "com.galnetra.frasesparastatus.criadorfrasesdemaloka.provider",
                        file
                );
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                String text = getResources().getString(R.string.minha_marca);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.compartilhar)));
            }
            // The JPEG is written at quality 100. Both outcomes show a toast and clear the flag
            // before the stream is flushed and closed.
            if (fOut != null) {
                if (bitmapInput.compress(Bitmap.CompressFormat.JPEG, 100, fOut)) {
                    Ajuda.showToast(
                            getApplicationContext(),
                            getString(R.string.salvo)
                    );
                    setDownloading(false);
                } else {
                    Ajuda.showToast(
                            getApplicationContext(),
                            "Erro ao salvar imagem"
                    );
                    setDownloading(false);
                }
                fOut.flush();
                fOut.close();
            } else {
                setDownloading(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setDownloading(false);
            Ajuda.showToast(
                    getApplicationContext(),
                    "Erro ao salvar imagem"
            );
        }
    }

    /**
     * The downloading flag stops a second tap from starting a parallel download. It is cleared in
     * saveImage, when the load fails, or when Glide clears the load.
     */
    private void baixarImagem() {
        // A second tap while the flag is true does nothing, so only one load and save runs at a
        // time.
        if (Boolean.FALSE.equals(downloading)) {
            setDownloading(true);
            Glide.with(this)
                    .asBitmap()
                    .load(urlToDownload)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(
                                @NonNull Bitmap resource,
                                Transition<? super Bitmap> transition
                        ) {
                            // The loaded bitmap goes straight to saveImage, which clears the flag
                            // on every path.
                            saveImage(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            setDownloading(false);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            // Glide calls this when the target is cleared, for example when the
                            // activity is destroyed, so the flag does not stay set.
                            setDownloading(false);
                        }
                    });
        }
    }
}
