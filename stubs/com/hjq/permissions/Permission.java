// Stand-in for XXPermissions' Permission (com.hjq.permissions, not the real library): names of the
// Android permissions the app asks for.
package com.hjq.permissions;

public final class Permission {

    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
