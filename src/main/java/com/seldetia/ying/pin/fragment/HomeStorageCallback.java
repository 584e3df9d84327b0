/*
 * Adapts the permission library's callback to HomeFragment: grants go to onStorageGranted with the
 * list and all flag unchanged, and denials fall back to the interface's default handling.
 */
package com.seldetia.ying.pin.fragment;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class HomeStorageCallback
        implements OnPermissionCallback {
    public HomeStorageCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public final HomeFragment fragment;

    @Override
    public final void onGranted(List list, boolean all) {
        this.fragment.onStorageGranted(list, all);
    }

    @Override
    public void onDenied(List list, boolean never) {
        OnPermissionCallback.super.onDenied(list, never);
    }
}
