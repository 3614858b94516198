package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MainActivity;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities.MinhaSplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.TimeUnit;

import servidores.Servidores;

/** Test helper: moves through the app's screens as a user does, under Robolectric. */
public final class Navegar {

    private Navegar() {
    }

    /** Starts the stand-in servers and the app from its launcher, and returns the first screen after the splash. */
    public static Activity iniciarApp() {
        Servidores.iniciar();
        conectar();
        Activity atual = Robolectric.buildActivity(MinhaSplashActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            esperar(1);
            Activity proxima = seguir(atual);
            if (proxima != null) return proxima;
        }
        throw new AssertionError("a splash não abriu outra tela");
    }

    /** The device is online: its active network has internet (Robolectric's default network has none). */
    public static void conectar() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capacidades = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capacidades).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capacidades);
    }

    /** The app from its start to MainActivity. */
    public static MainActivity abrirMain() {
        return (MainActivity) iniciarApp();
    }

    /** Builds and shows the screen that the given one started last, or null when it started none. */
    public static Activity seguir(Activity atual) {
        Intent proxima = Shadows.shadowOf(atual).getNextStartedActivity();
        if (proxima == null || proxima.getComponent() == null) return null;
        try {
            Class<? extends Activity> classe = Class.forName(proxima.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity aberta = Robolectric.buildActivity(classe, proxima).setup().get();
            esperar(1);
            return aberta;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run until the screen starts another one (saving runs on a thread), ten seconds at most. */
    public static void esperarProxima(Activity atual) {
        for (int i = 0; i < 10 && Shadows.shadowOf(atual).peekNextStartedActivity() == null; i++) esperar(1);
    }

    /** Lets the main looper run for the given seconds (timers, posted work, network callbacks). */
    public static void esperar(int segundos) {
        for (int i = 0; i < segundos * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The text of the TextView with the given id on the screen. */
    public static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with the given id under the given view. */
    public static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }

    /** The texts of all TextViews under the given view, in layout order, each followed by '|'. */
    public static String textos(View v) {
        StringBuilder sb = new StringBuilder();
        juntar(v, sb);
        return sb.toString();
    }

    private static void juntar(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) juntar(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
