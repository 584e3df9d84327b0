package com.seldetia.ying.pin.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.seldetia.ying.pin.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        homeFragment.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
        homeFragment.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }
}
