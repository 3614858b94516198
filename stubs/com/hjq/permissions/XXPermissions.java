// Stand-in for XXPermissions (com.hjq.permissions, not the real library): checks, requests and the
// app's permission settings screen over Android's own permission calls. A request goes through a
// headless fragment that receives the system's answer and reports it to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> negadas = new ArrayList<>();
        for (String permissao : permissions) {
            if (!isGranted(context, permissao)) {
                negadas.add(permissao);
            }
        }
        if (negadas.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (!(context instanceof Activity)) {
            // Sem Activity não há como mostrar o pedido do sistema: relata o estado atual.
            relatar(permissions, negadas, false, callback);
            return;
        }
        FragmentoDePedido.pedir((Activity) context, new ArrayList<>(permissions), callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permissao : permissions) {
            if (ContextCompat.checkSelfPermission(context, permissao) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Abre a tela de detalhes do app nas configurações, onde o usuário concede as permissões. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static void relatar(List<String> pedidas, List<String> negadas, boolean naoPerguntarMais, OnPermissionCallback callback) {
        List<String> concedidas = new ArrayList<>(pedidas);
        concedidas.removeAll(negadas);
        if (!concedidas.isEmpty()) {
            callback.onGranted(concedidas, false);
        }
        callback.onDenied(negadas, naoPerguntarMais);
    }
}
