/*
 * Lets the user pick one video from the device's media library and passes its path to one of four
 * editor screens, chosen by an integer flag. start launches the screen with flag and title extras.
 * initViews wires the list adapter, reads the flag and asks for storage permission; that result
 * either loads videos through MediaLoader or shows a denied state whose button opens the
 * permission settings. Adapter callbacks store the selected model and show or hide the confirm
 * button. Tapping that button goes through dispatchEditor and openEditor, which start the matching
 * editor and close this screen.
 */
package com.seldetia.ying.pin.activity

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.seldetia.ying.pin.R
import com.seldetia.ying.pin.ads.BaseActivity
import com.seldetia.ying.pin.adapter.VideoPickerAdapter
import com.seldetia.ying.pin.entity.MediaModel
import com.seldetia.ying.pin.util.MediaLoader
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import org.jetbrains.anko.startActivity

class PickerVideoActivity : BaseActivity(), VideoPickerAdapter.OnVideoSelectListener {

    private lateinit var adapter: VideoPickerAdapter
    private var selectedVideo: MediaModel? = null

    /**
     * Stays -1 when the launching intent has no "flag" extra, and dispatchEditor then only
     * finishes without opening any editor.
     */
    private var flag: Int = -1

    companion object {
        @JvmStatic
        fun start(
            context: Context?,
            flag: Int,
            title: String
        ) {
            // A null context returns silently, so nothing is launched.
            context ?: return
            context.startActivity<PickerVideoActivity>(
                "flag" to flag,
                "title" to title
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_picker_video
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("所有视频")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { finish() }
        // The field's current value, -1, is the default when the extra is missing.
        flag = intent.getIntExtra("flag", flag)
        adapter = VideoPickerAdapter(ArrayList())
        adapter.setSelectListener(this@PickerVideoActivity)
        findViewById<RecyclerView>(R.id.recycler_picker_video).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_picker_video).adapter = adapter
        (findViewById<RecyclerView>(R.id.recycler_picker_video).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        findViewById<QMUIAlphaImageButton>(R.id.ib_picker_video).setOnClickListener {
            // The flag comes from the field set above, but the title is read from the intent at
            // click time and becomes an empty string when it is absent.
            dispatchEditor(
                flag,
                intent.getStringExtra("title") ?: ""
            )
        }
        setupContainer(findViewById<FrameLayout>(R.id.frameContainer))
        // Runs on every initViews, so a permission already granted still goes through the callback
        // and triggers the first load.
        requestPermissions()
    }

    // Reload the list when the storage permission is already granted.
    override fun refreshData() {
        super.refreshData()
        if (XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
            // The true argument puts the empty view into its loading state until loadVideos'
            // callback hides it or shows the empty message.
            findViewById<QMUIEmptyView>(R.id.emptyView).show(true)
            loadVideos()
        }
    }

    override fun onVideoSelected(model: MediaModel?) {
        selectedVideo = model
        // Because the button is visible only for a non-null selection, a click cannot reach the
        // non-null assertions in dispatchEditor with an empty selection.
        findViewById<QMUIAlphaImageButton>(R.id.ib_picker_video).visibility =
            if (selectedVideo != null) View.VISIBLE else View.GONE
    }

    private fun requestPermissions() {
        val request = XXPermissions.with(this)
        request.permission(Permission.Group.STORAGE)
        request.request(object : OnPermissionCallback {
            override fun onGranted(
                perms: List<String>,
                all: Boolean
            ) {
                // all is false when only part of the storage group was granted, and that case is
                // treated the same as a full denial.
                if (all) {
                    loadVideos()
                } else {
                    showPermissionDenied()
                }
            }

            override fun onDenied(
                perms: List<String>,
                never: Boolean
            ) {
                showPermissionDenied()
            }
        })
    }

    private fun loadVideos() {
        MediaLoader.loadVideos(
            this, object : MediaLoader.MediaLoadCallback {
                override fun onLoaded(videos: ArrayList<MediaModel>) {
                    // setList replaces the adapter's contents, so the check below sees only this
                    // load; for example, zero videos gives an itemCount of 0 and shows the empty
                    // message instead of hiding the view.
                    adapter.setList(videos)
                    if (adapter.itemCount > 0) {
                        findViewById<QMUIEmptyView>(R.id.emptyView).hide()
                    } else {
                        findViewById<QMUIEmptyView>(R.id.emptyView).show("暂无视频", "")
                    }
                }
            })
    }

    private fun showPermissionDenied() {
        // The false argument shows no loading indicator, only the message and a button that opens
        // the permission settings screen.
        findViewById<QMUIEmptyView>(R.id.emptyView).show(
            false, "未授予权限，无法访问媒体库！", null, "打开权限", View.OnClickListener {
                // Re-issues the same Permission.Group.STORAGE value that requestPermissions asked for.
                XXPermissions.startPermissionActivity(this, Permission.Group.STORAGE)
            })
    }

    private fun dispatchEditor(
        flag: Int,
        title: String
    ) {
        when (flag) {
            // Every editor case reads selectedVideo's path; onVideoSelected hides this button whenever
            // the selection is null.
            1 -> openEditor(flag, selectedVideo!!.path, title)
            2 -> openEditor(flag, selectedVideo!!.path, title)
            3 -> openEditor(flag, selectedVideo!!.path, title)
            4 -> openEditor(flag, selectedVideo!!.path, title)
            else -> finish()
        }
    }

    private fun openEditor(
        flag: Int,
        input: String,
        title: String
    ) {
        when (flag) {
            1 -> CcActivity.start(this, input, title)
            2 -> MirrorActivity.start(this, input, title)
            3 -> MuteActivity.start(this, input, title)
            4 -> InvertedActivity.start(this, input, title)
        }
        // Runs after any editor starts, so going back from the editor skips this picker.
        finish()
    }
}
