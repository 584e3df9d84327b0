/*
 * Carries the clicked view through a permission request. On grant it hands the view, the
 * permission list and the all flag to Tab3Fragment.onPermissionGranted; on denial it defers to the
 * interface's default.
 */
package com.seldetia.ying.pin.fragment;

import android.view.View;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class Tab3ClickCallback implements OnPermissionCallback {
    public Tab3ClickCallback(Tab3Fragment tab3Fragment, View view) {
        this.fragment = tab3Fragment;
        this.view = view;
    }

    public final Tab3Fragment fragment;
    public final View view;

    @Override
    public final void onGranted(List list, boolean all) {
        this.fragment.onPermissionGranted(this.view, list, all);
    }

    @Override
    public void onDenied(List list, boolean never) {
        OnPermissionCallback.super.onDenied(list, never);
    }
}
