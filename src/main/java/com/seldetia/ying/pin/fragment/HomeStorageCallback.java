package com.seldetia.ying.pin.fragment;

import g.b.a.d_2;
import g.b.a.e_2;

import java.util.List;

/**
 * Adapts the permission result to HomeFragment.onStorageGranted and holds the fragment until the
 * request finishes.
 */
public final class HomeStorageCallback
        implements e_2 {
    public HomeStorageCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public final HomeFragment fragment;

    @Override
    public final void a(List list, boolean z) {
        this.fragment.onStorageGranted(list, z);
    }

    @Override
    public void b(List list, boolean z) {
        d_2.a(this, list, z);
    }
}
