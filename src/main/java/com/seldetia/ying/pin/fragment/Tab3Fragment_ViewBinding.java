/*
 * Binds the top bar of a Tab3Fragment and routes clicks on the four editing views to its
 * onClickView. The clicked view is passed along, so the fragment can tell the entries apart by id.
 * Each view gets its own DebouncingOnClickListener, which ignores quick repeat clicks.
 */
package com.seldetia.ying.pin.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.seldetia.ying.pin.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
    private Tab3Fragment target;

    public Tab3Fragment_ViewBinding(final Tab3Fragment tab3Fragment, View view) {
        this.target = tab3Fragment;
        tab3Fragment.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // The third argument only names the target in the error thrown when the id is absent from
        // the layout.
        View trimButton = Utils.findRequiredView(view, R.id.caijian, "method 'onClickView'");
        trimButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The listener captures the fragment passed to the constructor, not target, so
                // clearing target does not change which fragment receives the click.
                tab3Fragment.onClickView(clicked);
            }
        });
        View muteButton = Utils.findRequiredView(view, R.id.jingying, "method 'onClickView'");
        muteButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                tab3Fragment.onClickView(clicked);
            }
        });
        View reverseButton = Utils.findRequiredView(view, R.id.daofang, "method 'onClickView'");
        reverseButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                tab3Fragment.onClickView(clicked);
            }
        });
        View mirrorButton = Utils.findRequiredView(view, R.id.jingxiang, "method 'onClickView'");
        mirrorButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                tab3Fragment.onClickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Only topbar is a field here; the four click listeners stay on their views after unbind.
        target.topbar = null;
        target = null;
    }
}
