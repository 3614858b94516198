/*
 * Shows a web page given by the "url" extra inside a WebView, under a toolbar titled by the
 * "titulo" extra. Pages linked from it also open in the same WebView. The back button first walks
 * back through the WebView history, while the toolbar up arrow closes the screen at once.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityPoliticasBinding;

public class PoliticasActivity extends AppCompatActivity {

    private ActivityPoliticasBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPoliticasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String url = getIntent().getStringExtra("url");
        String titulo = getIntent().getStringExtra("titulo");

        // Toolbar com o título recebido e o botão de voltar
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // A missing title leaves the toolbar blank instead of falling back to the app name.
            getSupportActionBar().setTitle(titulo != null ? titulo : "");
        }

        // Os links da página abrem dentro da própria WebView
        binding.webview.setWebViewClient(new WebViewClient());
        // With a null or empty url nothing is loaded, and the screen shows an empty WebView.
        if (url != null && !url.isEmpty()) {
            binding.webview.loadUrl(url);
        }

        // Voltar: primeiro volta as páginas da WebView, depois fecha a tela
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unlike the back button, the up arrow skips the WebView history and finishes at once.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
