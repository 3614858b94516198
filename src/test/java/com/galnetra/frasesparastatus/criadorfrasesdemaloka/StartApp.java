package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;


/**
 * The start command (README: mvn -B test -Pstart): runs the app in Robolectric as a user starts it.
 * Starts the stand-in servers, lets Robolectric create App, launches the launcher MinhaSplashActivity,
 * follows each screen it starts until MainActivity shows, prints the texts on screen and writes
 * target/inicio.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void iniciar() throws Exception {
        Activity atual = Navegar.iniciarApp();
        Navegar.esperar(2);
        System.out.println("Tela: " + atual.getClass().getSimpleName());
        View raiz = atual.getWindow().getDecorView();
        System.out.println("Textos na tela:");
        imprimirTextos(raiz);
        Bitmap bitmap = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        AtomicInteger resultado = new AtomicInteger(-1);
        PixelCopy.request(atual.getWindow(), bitmap, resultado::set, new Handler(Looper.getMainLooper()));
        ShadowLooper.idleMainLooper();
        File png = new File("target/inicio.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Imagem da tela: " + png.getAbsolutePath());
    }

    private static void imprimirTextos(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence texto = ((TextView) view).getText();
            if (texto != null && texto.length() > 0) System.out.println("  " + texto);
        }
        if (view instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) view;
            for (int i = 0; i < grupo.getChildCount(); i++) imprimirTextos(grupo.getChildAt(i));
        }
    }
}
