package com.seldetia.ying.pin.fragment;

import android.view.View;

import g.b.a.d_2;
import g.b.a.e_2;

import java.util.List;

/**
 * Carries the clicked view alongside the fragment, so the permission result can be tied to the
 * button that started the request.
 */
public final class Tab3ClickCallback implements e_2 {
    public Tab3ClickCallback(Tab3Fragment tab3Fragment, View view) {
        this.fragment = tab3Fragment;
        this.view = view;
    }

    public final Tab3Fragment fragment;
    public final View view;

    @Override
    public final void a(List list, boolean z) {
        this.fragment.onPermissionGranted(this.view, list, z);
    }

    @Override
    public void b(List list, boolean z) {
        d_2.a(this, list, z);
    }
}
