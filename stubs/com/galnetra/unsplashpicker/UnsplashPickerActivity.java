// Stand-in for the photo picker library's picker screen (com.galnetra.unsplashpicker, not the real
// library): lists the photos the backend serves at GET {url_backend}unsplash/photos and returns the
// one tapped as a Photo in the result extra "image" (RESULT_OK); back gives RESULT_CANCELED.
package com.galnetra.unsplashpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.unsplashpicker.models.Photo;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class UnsplashPickerActivity extends Activity {

    public static final String EXTRA_IMAGE = "image";

    private final List<Photo> fotos = new ArrayList<>();
    private FotosAdapter adapter;
    private TextView aviso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Fotos");

        LinearLayout raiz = new LinearLayout(this);
        raiz.setOrientation(LinearLayout.VERTICAL);

        aviso = new TextView(this);
        aviso.setGravity(Gravity.CENTER);
        aviso.setPadding(dp(16), dp(16), dp(16), dp(16));
        aviso.setText("Carregando fotos…");
        raiz.addView(aviso, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView lista = new ListView(this);
        adapter = new FotosAdapter();
        lista.setAdapter(adapter);
        lista.setOnItemClickListener((parent, view, position, id) -> escolher(fotos.get(position)));
        raiz.addView(lista, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(raiz);
        carregarFotos();
    }

    private void carregarFotos() {
        String endereco = getString(R.string.url_backend) + "unsplash/photos";
        new Thread(() -> {
            try {
                JSONArray itens = new JSONArray(baixar(endereco));
                List<Photo> lidas = new ArrayList<>();
                for (int i = 0; i < itens.length(); i++) {
                    Photo foto = Photo.deJson(itens.getJSONObject(i));
                    if (foto.getUrls().getRegular() != null) {
                        lidas.add(foto);
                    }
                }
                runOnUiThread(() -> mostrarFotos(lidas));
            } catch (Exception e) {
                runOnUiThread(() -> aviso.setText("Não foi possível carregar as fotos."));
            }
        }).start();
    }

    private static String baixar(String endereco) throws Exception {
        HttpURLConnection conexao = (HttpURLConnection) new URL(endereco).openConnection();
        conexao.setConnectTimeout(10000);
        conexao.setReadTimeout(10000);
        try {
            if (conexao.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + conexao.getResponseCode());
            }
            try (InputStream entrada = conexao.getInputStream()) {
                ByteArrayOutputStream saida = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int lidos;
                while ((lidos = entrada.read(buffer)) > 0) {
                    saida.write(buffer, 0, lidos);
                }
                return new String(saida.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            conexao.disconnect();
        }
    }

    private void mostrarFotos(List<Photo> lidas) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        fotos.clear();
        fotos.addAll(lidas);
        adapter.notifyDataSetChanged();
        if (fotos.isEmpty()) {
            aviso.setText("Nenhuma foto disponível.");
        } else {
            aviso.setVisibility(View.GONE);
        }
    }

    private void escolher(Photo foto) {
        Intent resultado = new Intent();
        resultado.putExtra(EXTRA_IMAGE, foto);
        setResult(RESULT_OK, resultado);
        finish();
    }

    private int dp(int valor) {
        return (int) (valor * getResources().getDisplayMetrics().density);
    }

    private class FotosAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return fotos.size();
        }

        @Override
        public Photo getItem(int position) {
            return fotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imagem;
            if (convertView instanceof ImageView) {
                imagem = (ImageView) convertView;
            } else {
                imagem = new ImageView(UnsplashPickerActivity.this);
                imagem.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imagem.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(180)));
                imagem.setBackgroundColor(0xFFCFD8DC);
            }
            Photo foto = getItem(position);
            imagem.setContentDescription(foto.getId());
            Glide.with(UnsplashPickerActivity.this).load(foto.getUrls().getRegular()).into(imagem);
            return imagem;
        }
    }
}
