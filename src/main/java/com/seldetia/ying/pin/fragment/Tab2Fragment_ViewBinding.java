package com.seldetia.ying.pin.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.seldetia.ying.pin.R;

public class Tab2Fragment_ViewBinding implements Unbinder {
    public Tab2Fragment_ViewBinding(Tab2Fragment tab2Fragment, View view) {
        tab2Fragment.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        tab2Fragment.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
    }
}
