package com.seldetia.ying.pin.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.seldetia.ying.pin.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
    /**
     * All four editor buttons share onClickView. A button added to the switch in Tab3Fragment
     * needs a binding here too, or it stays unclickable.
     */
    public Tab3Fragment_ViewBinding(final Tab3Fragment tab3Fragment, View view) {
        tab3Fragment.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // The id is looked up from the root view once, and the listener forwards the clicked view
        // unchanged.
        View findRequiredView = c.b(view, R.id.caijian, "method 'onClickView'");
        findRequiredView.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View view2) {
                tab3Fragment.onClickView(view2);
            }
        });
        View findRequiredView2 = c.b(view, R.id.jingying, "method 'onClickView'");
        findRequiredView2.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View view2) {
                tab3Fragment.onClickView(view2);
            }
        });
        View findRequiredView3 = c.b(view, R.id.daofang, "method 'onClickView'");
        findRequiredView3.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View view2) {
                tab3Fragment.onClickView(view2);
            }
        });
        View findRequiredView4 = c.b(view, R.id.jingxiang, "method 'onClickView'");
        findRequiredView4.setOnClickListener(new butterknife.b.b() {
            @Override
            public void a(View view2) {
                tab3Fragment.onClickView(view2);
            }
        });
    }
}
