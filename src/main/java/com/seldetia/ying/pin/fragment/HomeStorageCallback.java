package com.seldetia.ying.pin.fragment;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Adapts the permission result to HomeFragment.onStorageGranted and holds the fragment until the
 * request finishes.
 */
public final class HomeStorageCallback
        implements OnPermissionCallback {
    public HomeStorageCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public final HomeFragment fragment;

    @Override
    public final void onGranted(List list, boolean z) {
        this.fragment.onStorageGranted(list, z);
    }

    @Override
    public void onDenied(List list, boolean z) {
        OnPermissionCallback.super.onDenied(list, z);
    }
}
