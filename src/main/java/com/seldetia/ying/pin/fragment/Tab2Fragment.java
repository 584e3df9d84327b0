/*
 * Lists articles from DataModel.getData in groups of five and opens a tapped one in
 * ArticleDetailActivity. The adapter reports child and group positions, and selectData stores that
 * item in pendingData and calls requestAction. onActionReady then posts the opening to the top
 * bar's queue, but only when an item is waiting.
 */
package com.seldetia.ying.pin.fragment;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.seldetia.ying.pin.R;
import com.seldetia.ying.pin.activity.ArticleDetailActivity;
import com.seldetia.ying.pin.ads.BaseTopBarFragment;
import com.seldetia.ying.pin.adapter.DataTabAdapter;
import com.seldetia.ying.pin.entity.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 影视
 */
@SuppressLint("NonConstantResourceId")
public class Tab2Fragment extends BaseTopBarFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private DataTabAdapter dataAdapter;
    private DataModel pendingData;

    private void openPendingArticle() {
        ArticleDetailActivity.start(getContext(), pendingData);
        // Cleared after starting, so a later onActionReady does not open the same article again.
        pendingData = null;
    }

    private void selectData(int childPosition, int groupPosition) {
        // groupPosition picks the group of five, and childPosition picks the item inside it.
        this.pendingData = dataAdapter.getItem(groupPosition).get(childPosition);
        requestAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("影视资讯");

        List<List<DataModel>> groups = new ArrayList<>();
        List<DataModel> group = new ArrayList<>();
        List<DataModel> jsonList = DataModel.getData();
        int filled = 0;
        // 每五条数据为一组
        for (int index = 0; index < jsonList.size(); index++) {
            group.add(jsonList.get(index));
            // filled counts the items added before the current one, so it first passes 3 on the
            // fifth add, when the group holds 5 and is stored. With 12 items, the groups hold
            // items 0–4 and 5–9. Items 10 and 11 are never stored because no fifth item follows
            // them.
            if (filled > 3) {
                if (group.size() < 5) {
                    break;
                }
                groups.add(group);
                group = new ArrayList<>();
                filled = 0;
            } else {
                filled++;
            }
        }

        dataAdapter = new DataTabAdapter(groups,
                (childPosition, groupPosition) -> selectData(childPosition, groupPosition));
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(dataAdapter);
    }

    @Override
    protected void onActionReady() {
        super.onActionReady();
        if (pendingData == null)return;

        topbar.post(() -> openPendingArticle());
    }
}
