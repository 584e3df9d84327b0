/*
 * Binds the list and top bar of a HomeFragment from its inflated view and releases them on unbind.
 * findRequiredViewAsType fails at once if either id is missing or has the wrong type.
 */
package com.seldetia.ying.pin.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.seldetia.ying.pin.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        this.target = homeFragment;
        homeFragment.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        homeFragment.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        target.list = null;
        target.topbar = null;
        // target is cleared last, so unbind can run only once.
        target = null;
    }
}
