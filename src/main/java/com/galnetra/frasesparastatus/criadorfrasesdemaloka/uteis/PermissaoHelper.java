/*
 * Requests one runtime permission and reports the outcome through PermissaoCallback, treating
 * write storage as already granted on Android 10 and later.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissaoHelper {

    public interface PermissaoCallback {
        void onPermissaoConcedida();

        void onPermissaoNegada(boolean permanentementeNegada);
    }

    public static void pedirPermissao(Activity activity, String permissao, PermissaoCallback callback) {
        // On Android 10 and later, write storage is reported as granted without asking; every
        // other permission still goes through the checks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Permission.WRITE_EXTERNAL_STORAGE.equals(permissao)) {callback.onPermissaoConcedida();}
        else {
            // A permission that is already granted is reported synchronously; otherwise the result
            // arrives later through the library callback.
            if (XXPermissions.isGranted(activity, permissao)) {
                callback.onPermissaoConcedida();
            } else {
                XXPermissions.with(activity)
                        .permission(permissao)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    callback.onPermissaoConcedida();
                                }
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                // permanentementeNegada is true when the user chose not to be
                                // asked again, so the caller can send them to the settings screen.
                                callback.onPermissaoNegada(doNotAskAgain);
                            }
                        });
            }
        }
    }
}
