// Part of the stand-in for XXPermissions (com.hjq.permissions, not the real library): a headless
// fragment that asks Android for the permissions and hands the answer to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FragmentoDePedido extends Fragment {

    private static final int CODIGO_PEDIDO = 0x4850;

    private ArrayList<String> permissoes;
    private OnPermissionCallback callback;

    static void pedir(Activity activity, ArrayList<String> permissoes, OnPermissionCallback callback) {
        FragmentoDePedido fragmento = new FragmentoDePedido();
        fragmento.permissoes = permissoes;
        fragmento.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragmento, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Recriado pelo sistema sem o pedido original: nada a relatar.
            remover();
            return;
        }
        requestPermissions(permissoes.toArray(new String[0]), CODIGO_PEDIDO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != CODIGO_PEDIDO || callback == null) {
            return;
        }
        OnPermissionCallback resposta = callback;
        callback = null;
        if (grantResults.length == 0) {
            // Pedido interrompido: nada foi concedido, e o sistema ainda pode perguntar.
            remover();
            XXPermissions.relatar(permissoes, permissoes, false, resposta);
            return;
        }
        List<String> negadas = new ArrayList<>();
        boolean naoPerguntarMais = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                negadas.add(permissions[i]);
                // Negada sem justificativa a mostrar: o sistema não perguntará de novo.
                if (!shouldShowRequestPermissionRationale(permissions[i])) {
                    naoPerguntarMais = true;
                }
            }
        }
        remover();
        if (negadas.isEmpty()) {
            resposta.onGranted(new ArrayList<>(permissoes), true);
        } else {
            XXPermissions.relatar(permissoes, negadas, naoPerguntarMais, resposta);
        }
    }

    private void remover() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
