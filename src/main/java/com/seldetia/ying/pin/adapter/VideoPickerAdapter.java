/*
 * Lists videos for single selection. Each row shows a rounded, center-cropped cover, the name and
 * the duration, and the row at selectedPosition is drawn with selectedColor text and the checked
 * icon. Tapping a row calls toggleSelection, which moves or clears selectedPosition and asks the
 * adapter to rebind the affected rows so convert repaints them. It then reports the chosen
 * MediaModel, or null when the selection is cleared, to the listener set through
 * setSelectListener.
 */
package com.seldetia.ying.pin.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.seldetia.ying.pin.R;
import com.seldetia.ying.pin.entity.MediaModel;

import java.util.List;

public class VideoPickerAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    /**
     * A value of -1 means nothing is selected; the field holds at most one index at a time.
     */
    private int selectedPosition = -1;
    private final int grayColor = Color.parseColor("#828282");
    private final int selectedColor = Color.parseColor("#FF4E20");
    private VideoPickerAdapter.OnVideoSelectListener selectListener;

    public VideoPickerAdapter(List<MediaModel> data) {
        super(R.layout.item_picker_video, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        ImageView coverIv = helper.getView(R.id.iv_item1);
        Glide.with(getContext())
                .load(item.getPath())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(20)))
                .placeholder(R.mipmap.ic_video)
                .error(R.mipmap.ic_video)
                .into(coverIv);

        TextView nameTv = helper.getView(R.id.tv_item1);
        TextView durationTv = helper.getView(R.id.tv_item2);

        nameTv.setText(item.getName());
        durationTv.setText(item.getDuration());

        // getItemPosition looks up the item's index in the data list, and both the highlight check
        // and the click handler use that index.
        int index = getItemPosition(item);

        int checkRes;
        // Both branches set both text colors and the icon, so a recycled holder never keeps the
        // selected look of its previous row.
        if (selectedPosition == index) {
            nameTv.setTextColor(selectedColor);
            durationTv.setTextColor(selectedColor);
            checkRes = R.mipmap.ic_picker_t;
        } else {
            nameTv.setTextColor(Color.WHITE);
            durationTv.setTextColor(grayColor);
            checkRes = R.mipmap.ic_picker_f;
        }

        helper.setImageResource(R.id.iv_item2, checkRes);

        // the last item hides this view
        helper.setGone(R.id.iv_item3, index == getItemCount() - 1);

        helper.itemView.setOnClickListener(view -> {
            toggleSelection(index, item, view);
        });

    }

    // Tapping the selected item clears the selection and reports null to the listener.
    private void toggleSelection(int index, MediaModel item, View view) {
        if (selectedPosition == index) {
            selectedPosition = -1;
            notifyItemChanged(index);
            // Selection state and redraws are updated before this check, so toggling still works
            // with no listener; only the report is skipped.
            if (selectListener == null) {
                return;
            }
            item = null;
        } else {
            // The old index is saved first so both rows rebind. With row 1 selected, tapping row 3
            // sets selectedPosition to 3 and refreshes rows 1 and 3.
            int oldSelectedPosition = this.selectedPosition;
            selectedPosition = index;
            notifyItemChanged(oldSelectedPosition);
            notifyItemChanged(this.selectedPosition);
            if (selectListener == null) {
                return;
            }
        }

        selectListener.onVideoSelected(item);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public VideoPickerAdapter setSelectListener(VideoPickerAdapter.OnVideoSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public interface OnVideoSelectListener {
        void onVideoSelected(MediaModel item);
    }
}
