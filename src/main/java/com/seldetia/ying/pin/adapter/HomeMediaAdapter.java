/*
 * Shows each MediaModel in the item_home layout with its image loaded by Glide from getPath(), its
 * name and its added date. Two tap targets are routed to an OnItemActionListener: conset1 triggers
 * onSecondaryClick and tanchu triggers onPrimaryClick. Each passes the row's adapter position,
 * read at tap time.
 */
package com.seldetia.ying.pin.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.ying.pin.R;
import com.seldetia.ying.pin.entity.MediaModel;

public class HomeMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    /**
     * Both handlers use this without a null check, so it must not be null.
     */
    private final OnItemActionListener listener;

    public HomeMediaAdapter(OnItemActionListener listener) {
        super(R.layout.item_home);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        Glide.with(getContext())
                .load(item.getPath())
                .placeholder(R.mipmap.quesheng)
                .into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.name, item.getName());
        // The getDateAdd() value is shown as given; no date formatting happens here.
        helper.setText(R.id.riqi, item.getDateAdd());

        helper.getView(R.id.conset1).setOnClickListener(view -> {
            handleSecondaryClick(helper, view);
        });

        helper.getView(R.id.tanchu).setOnClickListener(view -> {
            handlePrimaryClick(helper, view);
        });
    }


    private void handleSecondaryClick(BaseViewHolder helper, View view) {
        int position = helper.getAdapterPosition();
        listener.onSecondaryClick(position);
    }

    private void handlePrimaryClick(BaseViewHolder helper, View view) {
        int position = helper.getAdapterPosition();
        listener.onPrimaryClick(position);
    }


    public interface OnItemActionListener {
        void onPrimaryClick(int adapterPosition);

        void onSecondaryClick(int adapterPosition);
    }

}
