/*
 * Binds rows that each hold a group of DataModel entries into the item_tab2 layout, showing five
 * entries side by side with an image loaded through Glide (with a shared placeholder) and a name.
 * convert fills slots 1 to 5 from list indexes 0 to 4 and gives each image its own click handler.
 * Each handler reads the row's current adapter position and passes it, with the slot index, to the
 * OnTabItemClickListener given to the constructor. That listener is the only way taps leave the
 * adapter.
 */
package com.seldetia.ying.pin.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.ying.pin.R;
import com.seldetia.ying.pin.entity.DataModel;

import java.util.List;

public class DataTabAdapter extends BaseQuickAdapter<List<DataModel>, BaseViewHolder> {
    /**
     * Called on every image tap without a null check, so the constructor must receive a non-null
     * listener.
     */
    private final DataTabAdapter.OnTabItemClickListener listener;

    public DataTabAdapter(List<List<DataModel>> data, OnTabItemClickListener listener) {
        super(R.layout.item_tab2, data);
        this.listener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, List<DataModel> item) {
        // Each inner list needs at least five elements: get(0) to get(4) throw
        // IndexOutOfBoundsException on a shorter list, and entries past index 4 are never shown.
        Glide.with(getContext())
                .load(item.get(0).img)
                .placeholder(R.mipmap.quesheng)
                .into((ImageView) helper.getView(R.id.img1));
        helper.setText(R.id.name1, item.get(0).name);

        Glide.with(getContext())
                .load(item.get(1).img)
                .placeholder(R.mipmap.quesheng)
                .into((ImageView) helper.getView(R.id.img2));
        helper.setText(R.id.name2, item.get(1).name);


        Glide.with(getContext())
                .load(item.get(2).img)
                .placeholder(R.mipmap.quesheng)
                .into((ImageView) helper.getView(R.id.img3));
        helper.setText(R.id.name3, item.get(2).name);

        Glide.with(getContext())
                .load(item.get(3).img)
                .placeholder(R.mipmap.quesheng)
                .into((ImageView) helper.getView(R.id.img4));
        helper.setText(R.id.name4, item.get(3).name);

        Glide.with(getContext())
                .load(item.get(4).img)
                .placeholder(R.mipmap.quesheng)
                .into((ImageView) helper.getView(R.id.img5));
        helper.setText(R.id.name5, item.get(4).name);


        // Handlers are set again on every bind, replacing the ones left by the row this holder
        // showed before.
        helper.getView(R.id.img1).setOnClickListener(view -> {
            onTabOneClick(helper, view);
        });

        helper.getView(R.id.img2).setOnClickListener(view -> {
            onTabTwoClick(helper, view);
        });

        helper.getView(R.id.img3).setOnClickListener(view -> {
            onTabThreeClick(helper, view);
        });

        helper.getView(R.id.img4).setOnClickListener(view -> {
            onTabFourClick(helper, view);
        });

        helper.getView(R.id.img5).setOnClickListener(view -> {
            onTabFiveClick(helper, view);
        });
    }


    private void onTabOneClick(BaseViewHolder helper, View view) {
        // The position is read when the tap happens, so it reflects where the row is now rather
        // than where it was when bound.
        int position = helper.getAdapterPosition();
        listener.onTabItemClick(0, position);
    }


    private void onTabTwoClick(BaseViewHolder helper, View view) {
        int position = helper.getAdapterPosition();
        listener.onTabItemClick(1, position);
    }


    private void onTabThreeClick(BaseViewHolder helper, View view) {
        int position = helper.getAdapterPosition();
        listener.onTabItemClick(2, position);
    }


    private void onTabFourClick(BaseViewHolder helper, View view) {
        int position = helper.getAdapterPosition();
        listener.onTabItemClick(3, position);
    }


    private void onTabFiveClick(BaseViewHolder helper, View view) {
        int position = helper.getAdapterPosition();
        listener.onTabItemClick(4, position);
    }

    /**
     * subIndex is the slot 0 to 4 within the row. A tap on the third image of row 2 gives (2, 2),
     * and the tapped entry is data.get(2).get(2).
     */
    public interface OnTabItemClickListener {
        void onTabItemClick(int subIndex, int adapterPosition);
    }

}
