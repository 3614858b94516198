/*
 * Shows a saved image passed in by the previous screen and offers ways to share it, publish it or
 * go back home. onCreate reads the image Uri and template name from the intent extras and wires
 * the buttons. It loads the image with Glide and resizes the card to the image's proportions. On
 * first creation only, it also runs the rating prompt, the analytics events and the creation
 * counter. Both share methods build the same send intent around the stored Uri, and publishing
 * goes to the upload screen or to sign-in depending on a stored login flag.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivitySalvoBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;

import java.util.Locale;

public class SalvoActivity extends AppCompatActivity {
    private ActivitySalvoBinding salvoBinding;

    /**
     * Uri of the saved image, parsed from the "imagem" string extra and used by the preview load,
     * both share intents and the publish intent; it stays null when the intent carries no extras.
     */
    private Uri imagem;
    /**
     * Template name from the "modelo" extra, forwarded to the upload screen and logged as
     * template_usado.
     */
    private String modelo;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Backs the login flag, the running creation total, the rating-prompt counter and the rating
     * opt-out flag.
     */
    private Preferencias preferencias;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Inflated and set as content before any listener is attached, so every bound view exists
        // when onCreate wires it.
        salvoBinding = ActivitySalvoBinding.inflate(getLayoutInflater());
        setContentView(salvoBinding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imagem = Uri.parse(extras.getString("imagem"));
            modelo = extras.getString("modelo");
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        preferencias = new Preferencias(getApplicationContext());

        setSupportActionBar(salvoBinding.toolbar);
        // getSupportActionBar can return null, so the up arrow is enabled only when the toolbar
        // was actually installed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        salvoBinding.imgCompartilhar.setOnClickListener(view -> compartilhar());
        // Each direct-share button passes one fixed package to compartilharDireto, which shows a
        // toast instead of failing when that app is missing.
        salvoBinding.imgInsta.setOnClickListener(view -> compartilharDireto("com.instagram.android"));
        salvoBinding.imgWpp.setOnClickListener(view -> compartilharDireto("com.whatsapp"));
        salvoBinding.imgFb.setOnClickListener(view -> compartilharDireto("com.facebook.katana"));

        salvoBinding.publicar.setOnClickListener(view -> {
            // The flag is compared case-insensitively with the constant on the left, so "true"
            // also counts and a null or any other value sends the user to sign-in.
            String logado = preferencias.getString("LOGGED");
            if ("TRUE".equalsIgnoreCase(logado)) {
                Intent intent = new Intent(this, EnviarImagemActivity.class);
                intent.putExtra("imagem", imagem);
                intent.putExtra("modelo", modelo);
                // A shared-element transition needs a drawn view to animate from, so until Glide
                // has set a drawable the screen starts without it; the name pairs imgVer with the
                // view carrying the same transition name in the started activity.
                if (salvoBinding.imgVer.getDrawable() != null) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(SalvoActivity.this,
                            (View) salvoBinding.imgVer,
                            "imagemCompartilhada");
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
            } else {
                startActivity(new Intent(getApplicationContext(),
                        EntrarActivity.class));
                // Called right after startActivity so the fade replaces the default animation for
                // this switch.
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }
        });

        Glide.with(this)
                .load(imagem)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's normal path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Match the card's aspect ratio to the loaded image
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) salvoBinding.cardImagem.getLayoutParams();
                        // Locale.US keeps the digits ASCII so ConstraintLayout can parse the
                        // ratio; for example, a 1080 by 1920 image yields "1080:1920".
                        params.dimensionRatio = String.format(Locale.US, "%d:%d", width, height);
                        salvoBinding.cardImagem.setLayoutParams(params);
                        // Returning false lets Glide still put the drawable into imgVer after the
                        // ratio is set.
                        return false;
                    }
                })
                .into(salvoBinding.imgVer);

        // savedInstance is null only on a fresh start, not on recreation such as rotation, so the
        // prompt, events and counter run once per visit.
        if (savedInstance == null) {
            dialogAvaliar();

            firebaseAnalytics.logEvent("TELA_SALVO", null);
            Bundle bundle = new Bundle();
            bundle.putString("template_usado", modelo);
            firebaseAnalytics.logEvent("CRIOU_FRASE", bundle);

            // Defaults to 0, so the first creation stores 1; a stored 4 becomes 5 and is also sent
            // as the CRIOU_QUANTAS_FRASES user property "5".
            int totalCriacoes = preferencias.getInt("total_criacoes", 0) + 1;
            preferencias.setInt("total_criacoes", totalCriacoes);

            firebaseAnalytics.setUserProperty("CRIOU_FRASE", "sim");
            firebaseAnalytics.setUserProperty("CRIOU_QUANTAS_FRASES", String.valueOf(totalCriacoes));
        }

        verificarIdiomaMostrarEbook();
    }

    /**
     * Only the language codes pt and en show the banner, and getLanguage ignores the region, so
     * regional variants of either language match. Each branch makes the container, button and text
     * all open the same page so the whole banner is clickable, and it logs which variant was
     * shown. Every other language hides the banner.
     */
    private void verificarIdiomaMostrarEbook() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if (language.equals("pt")) {
            salvoBinding.ebookContainer.setVisibility(View.VISIBLE);
            firebaseAnalytics.logEvent("EBOOK_PT", null);
            salvoBinding.ebookContainer.setOnClickListener(view -> Ajuda.abrirSite(this, "https://livros.example/ebook2/"));
            salvoBinding.botaoEbook.setOnClickListener(view -> Ajuda.abrirSite(this, "https://livros.example/ebook2/"));
            salvoBinding.textoEbook.setOnClickListener(view -> Ajuda.abrirSite(this, "https://livros.example/ebook2/"));
        } else if (language.equals("en")) {
            salvoBinding.ebookContainer.setVisibility(View.VISIBLE);
            firebaseAnalytics.logEvent("EBOOK_EN", null);
            salvoBinding.ebookContainer.setOnClickListener(view -> Ajuda.abrirSite(this, "https://livros.example/ebook-ingles/"));
            salvoBinding.botaoEbook.setOnClickListener(view -> Ajuda.abrirSite(this, "https://livros.example/ebook-ingles/"));
            salvoBinding.textoEbook.setOnClickListener(view -> Ajuda.abrirSite(this, "https://livros.example/ebook-ingles/"));
        } else {
            salvoBinding.ebookContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Stops for good once the opt-out flag is "TRUE"; otherwise it bumps the counter on each
     * first-time visit and shows a non-cancelable dialog once the count reaches 2.
     */
    private void dialogAvaliar() {
        String noPerguntarAvaliar = preferencias.getString("nao_mostrar_classificar");
        if ("TRUE".equalsIgnoreCase(noPerguntarAvaliar)) return;

        // The prompt counter is kept only while the user has not opted out. For example, a stored
        // 1 becomes 2 and the dialog shows; "no" sets it back to 0, so it shows again two visits later.
        int avaliarViews = preferencias.getInt("avaliar_views");
        avaliarViews += 1;
        preferencias.setInt("avaliar_views", avaliarViews);
        if (preferencias.getInt("avaliar_views") >= 2) {
            // Showing a dialog on an activity that is finishing can fail because its window is
            // going away, so the prompt is skipped then and retried on a later visit.
            if (isFinishing()) return;

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.Theme_Vamos_Send);
            AlertDialog dialog = builder.setIcon(R.drawable.ic_twotone_star_24)
                    .setTitle(getString(R.string.avaliar_agora))
                    .setCancelable(false)
                    .setMessage(getString(R.string.dialog_mensagem_classificar))
                    .setPositiveButton(getString(R.string.avaliar),
                            (dialogInterface, i) -> {
                                // Written before the store is launched, so the prompt stops even
                                // if the user never returns from the store.
                                preferencias.setString("nao_mostrar_classificar", "TRUE");
                                // The market scheme opens the store app; when nothing handles it,
                                // the same listing is opened as a web page instead.
                                try {
                                    Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=com.galnetra.frasesparastatus.criadorfrasesdemaloka"));
                                    startActivity(rateIntent);
                                } catch (ActivityNotFoundException e) {
                                    Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=com.galnetra.frasesparastatus.criadorfrasesdemaloka"));
                                    startActivity(rateIntent);
                                }
                            })
                    .setNegativeButton(getString(R.string.nao),
                            (dialogInterface, i) -> preferencias.setInt("avaliar_views", 0))
                    .create();

            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The fade is set after the default back handling finishes the activity, so it applies to
        // that exit.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Always goes through a chooser, so the user picks the target app. The read-permission flag
     * lets the receiving app open the content Uri. The SHARE event is logged before launching, so
     * it counts even when no app can receive the image.
     */
    private void compartilhar() {
        Uri uri = imagem;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.mensagem_compartilhar));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, null);

        try {
            // The chooser title is the share-chooser text followed by a space and the app name.
            startActivity(Intent.createChooser(shareIntent,
                    getResources().getString(R.string.share_chooser) + " " + getResources().getString(R.string.app_name)));
        } catch (ActivityNotFoundException e) {
            Ajuda.showToast(getApplicationContext(), getResources().getString(R.string.erro_share));
        }
    }

    /**
     * Same intent as compartilhar, but setPackage limits it to one app and skips the chooser. When
     * that package is not installed, startActivity throws ActivityNotFoundException and a fixed
     * toast is shown.
     */
    private void compartilharDireto(String pacote) {
        Uri uri = imagem;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.mensagem_compartilhar));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setPackage(pacote);

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, null);

        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Ajuda.showToast(getApplicationContext(), "O app não está instalado.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_bar_comum, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // CLEAR_TOP brings an existing MainActivity to the front and removes the activities above
        // it; this screen also finishes itself so it cannot be returned to.
        if (item.getItemId() == R.id.ir_para_inicio) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return true;
        }
        // Any other item, including the toolbar's up arrow, just closes this screen with the fade
        // and then defers to the default handling.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return super.onOptionsItemSelected(item);
    }
}
