// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not the real library): the
// outcome of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: as concedidas; allGranted: se todas as pedidas foram concedidas. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions: as negadas; doNotAskAgain: se o sistema não vai mais mostrar o pedido. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
