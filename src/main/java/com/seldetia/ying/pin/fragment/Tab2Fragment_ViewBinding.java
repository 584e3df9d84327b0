/*
 * Binds the top bar and list of a Tab2Fragment from its inflated view and fails at once on a
 * missing or mistyped id. On unbind it clears both fields and then its target, so unbind can run
 * only once.
 */
package com.seldetia.ying.pin.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.seldetia.ying.pin.R;

public class Tab2Fragment_ViewBinding implements Unbinder {
    private Tab2Fragment target;

    public Tab2Fragment_ViewBinding(Tab2Fragment tab2Fragment, View view) {
        this.target = tab2Fragment;
        tab2Fragment.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        tab2Fragment.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        target.topbar = null;
        target.list = null;
        target = null;
    }
}
