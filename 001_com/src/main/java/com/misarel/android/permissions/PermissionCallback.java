/*
 * Reports a permission request as granted, denied, or denied for good.
 */
package com.misarel.android.permissions;

public interface PermissionCallback {
    void onGrant();
    void onDeny(String permission);
    void onDenyNeverAsk(String permission);
}
