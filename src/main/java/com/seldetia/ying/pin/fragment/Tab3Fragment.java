/*
 * Screen of four editing entries that each start PickerVideoActivity. A click asks for
 * MANAGE_EXTERNAL_STORAGE with a Tab3ClickCallback that holds the clicked view. A full grant
 * stores that view in pendingView and calls requestAction. onActionReady then posts
 * openPendingEditor, which maps the view's id to a mode number and a title.
 */
package com.seldetia.ying.pin.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.seldetia.ying.pin.R;
import com.seldetia.ying.pin.activity.PickerVideoActivity;
import com.seldetia.ying.pin.ads.BaseTopBarFragment;

import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 视频编辑
 */
@SuppressLint("NonConstantResourceId")
public class Tab3Fragment extends BaseTopBarFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private View pendingView;

    private void openPendingEditor() {
        switch (pendingView.getId()) {
            case R.id.caijian:
                PickerVideoActivity.start(this.context, 1, "视频裁剪");
                break;
            case R.id.daofang:
                PickerVideoActivity.start(this.context, 4, "视频倒放");
                break;
            case R.id.jingxiang:
                PickerVideoActivity.start(this.context, 2, "视频镜像");
                break;
            case R.id.jingying:
                PickerVideoActivity.start(this.context, 3, "\u89c6\u9891\u975c\u97f3");
                break;
        }
        // An id outside the four cases starts nothing but still clears the pending view.
        pendingView = null;
    }

    /**
     * The view is stored only when all is true. Otherwise the click is dropped.
     */
    private void setPendingView(View view, List list, boolean all) {
        if (!all) return;
        pendingView = view;
        requestAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("视频编辑");
    }

    @Override
    protected void onActionReady() {
        super.onActionReady();
        if (pendingView == null)return;

        // Posting moves the start to a later main-thread pass, after onActionReady returns.
        topbar.post(() -> openPendingEditor());
    }

    @OnClick
    public void onClickView(final View view){
        // Asked on every click, so the permission result, not the click itself, decides whether an
        // editor opens.
        XXPermissions request = XXPermissions.with(getContext());
        request.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
        request.request(new Tab3ClickCallback(this, view));
    }

    public void onPermissionGranted(View view, List list, boolean all) {
        setPendingView(view, list, all);
    }
}
