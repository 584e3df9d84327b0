/*
 * Lists the device's local videos in one column and plays or deletes them. Each onResume requests
 * MANAGE_EXTERNAL_STORAGE through HomeStorageCallback. A grant of every permission comes back
 * through onStorageGranted and loads media with MediaLoader into the adapter. A chosen item waits
 * in pendingMedia while requestAction runs, and onActionReady later posts its playback to the
 * list's queue.
 */
package com.seldetia.ying.pin.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.seldetia.ying.pin.R;
import com.seldetia.ying.pin.activity.SimplePlayer;
import com.seldetia.ying.pin.ads.BaseTopBarFragment;
import com.seldetia.ying.pin.adapter.HomeMediaAdapter;
import com.seldetia.ying.pin.decoration.SpaceItemDecoration;
import com.seldetia.ying.pin.entity.MediaModel;
import com.seldetia.ying.pin.util.MediaLoader;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseTopBarFragment{
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private HomeMediaAdapter mediaAdapter;
    /**
     * Set just before requestAction, then read and cleared by playPendingMedia; null means nothing
     * is waiting.
     */
    private MediaModel pendingMedia;

    private void playPendingMedia() {
        if (pendingMedia != null) {
            SimplePlayer
                    .start(getContext(), pendingMedia.getName(), pendingMedia.getPath());
        }
        // Cleared even when nothing played, so a later onActionReady cannot replay the same item.
        pendingMedia = null;
    }

    /**
     * When all is false nothing is loaded and the adapter keeps whatever data it last had.
     */
    private void loadMediaIfGranted(List list, boolean all) {
        if (!all) return;
        MediaLoader.loadMedia(getActivity(), media -> applyMediaList(media));
    }

    private void applyMediaList(ArrayList media) {
        // Replaces whatever the adapter showed; the loader's callback calls this with its full
        // result.
        mediaAdapter.setList(media);
    }

    private void requestStoragePermission() {
        XXPermissions request = XXPermissions.with(getContext());
        request.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
        request.request(new HomeStorageCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        topbar.setTitle("本地视频");

        mediaAdapter = new HomeMediaAdapter(
                new HomeMediaAdapter.OnItemActionListener(){
                    private void onMenuChoice(int position, DialogInterface dialog, int which) {
                        // which is the tapped index in the items array, so 0 is the first entry
                        // and 1 the second.
                        if (which == 0){
                            pendingMedia = mediaAdapter.getItem(position);
                            requestAction();
                        } else if (which == 1) {
                            MediaLoader.deleteFile(getContext()
                                    , mediaAdapter.getItem(position).getPath());
                            // Asking again reloads the list on a full grant, so the deleted file
                            // drops out of the adapter.
                            requestStoragePermission();
                        }
                    }
                    @Override
                    public void onPrimaryClick(final int position) {
                        String[] items = {"播放", "删除"};
                        new AlertDialog.Builder(getContext()).setTitle("请选择")
                                .setItems(items, (dialog, which) -> {
                                    onMenuChoice(position, dialog, which);
                                })
                                .show();
                    }

                    @Override
                    public void onSecondaryClick(int position) {
                        // Skips the dialog and queues the item for playback directly.
                        pendingMedia = mediaAdapter.getItem(position);
                        requestAction();
                    }
                }
        );
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The 4 dp spacing is converted to pixels for the screen's density before it reaches the
        // decoration.
        list.addItemDecoration(new SpaceItemDecoration(
                1,
                QMUIDisplayHelper.dp2px(requireContext(), 4), 0));
        list.setAdapter(mediaAdapter);
    }

    @Override
    protected void onActionReady() {
        // Posted instead of run at once, so playback starts on a later main-thread pass, after
        // this callback returns.
        list.post(() -> playPendingMedia());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a granted permission reloads the list each time the fragment
        // comes back.
        requestStoragePermission();
    }

    public void onStorageGranted(List list, boolean all) {
        loadMediaIfGranted(list, all);
    }
}
