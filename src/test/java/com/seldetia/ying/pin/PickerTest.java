/*
 * Robolectric tests of the video picker activity, opened directly with a mode flag and a title.
 * Tests add files with the inherited video helper and grant or withhold storage. They tap rows by
 * adapter position and press the confirm button, then check the started editor intent, the
 * button's visibility and whether the picker is finishing. The last two tests cover the empty
 * view: no permission, and no videos.
 */
package com.seldetia.ying.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.ying.pin.activity.MirrorActivity;
import com.seldetia.ying.pin.activity.PickerVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** Job 7: the video picker. */
public class PickerTest extends AppTest {

    /**
     * Builds the launch intent by hand so each test chooses the mode; the title is fixed and is
     * expected back unchanged on the editor intent.
     */
    private PickerVideoActivity picker(int flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickerVideoActivity.class)
                .putExtra("flag", flag).putExtra("title", "视频镜像");
        return open(PickerVideoActivity.class, intent);
    }

    /**
     * Taps the whole row, then calls idle before the caller checks anything; a row that is not
     * laid out gives a null holder and a NullPointerException.
     */
    private void tap(PickerVideoActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_picker_video);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void switchingTheSelectionAndConfirmingOpensTheEditorAndClosesThePicker() throws Exception {
        video("a.mp4");
        File second = video("b.mp4");
        grantStorage();
        PickerVideoActivity activity = picker(2);
        // containsAll checks only presence, not order or count.
        assertTrue(texts(activity).containsAll(List.of("a.mp4", "b.mp4", "00:02")));
        tap(activity, 0);
        // Tapping row 1 after row 0 moves the one selection, so the editor must get b.mp4's path
        // and not a.mp4's.
        tap(activity, 1);
        activity.findViewById(R.id.ib_picker_video).performClick();
        Intent editor = nextStarted();
        // Mode 2 leads to MirrorActivity, which gets the path under input, not path as the player
        // does.
        assertEquals(MirrorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(second.getPath(), editor.getStringExtra("input"));
        assertEquals("视频镜像", editor.getStringExtra("title"));
        // isFinishing shows the picker closed itself after starting the editor.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheSelectedVideoAgainHidesTheConfirmButton() throws Exception {
        video("a.mp4");
        grantStorage();
        PickerVideoActivity activity = picker(2);
        View confirm = activity.findViewById(R.id.ib_picker_video);
        assertEquals(View.GONE, confirm.getVisibility());
        tap(activity, 0);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        // A second tap on the selected row clears the selection, and the button goes back to GONE,
        // not merely INVISIBLE.
        tap(activity, 0);
        assertEquals(View.GONE, confirm.getVisibility());
    }

    @Test
    public void aModeOutsideOneToFourOnlyClosesThePicker() throws Exception {
        video("a.mp4");
        grantStorage();
        // Mode 9 is outside 1 to 4: confirm starts nothing, yet the picker still finishes.
        PickerVideoActivity activity = picker(9);
        tap(activity, 0);
        activity.findViewById(R.id.ib_picker_video).performClick();
        assertNull(nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStorageItOffersToOpenThePermissionSettings() {
        // No grantStorage here, so the empty view shows the no-permission text, and its button
        // opens the app details settings.
        PickerVideoActivity activity = picker(2);
        assertTrue(texts(activity).contains("未授予权限，无法访问媒体库！"));
        Button open = activity.findViewById(R.id.empty_view_button);
        assertEquals("打开权限", open.getText().toString());
        open.performClick();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", nextStarted().getAction());
    }

    @Test
    public void withNoVideosItSaysSo() {
        grantStorage();
        // With storage granted but no files, the empty view shows its no-videos text instead.
        assertTrue(texts(picker(2)).contains("暂无视频"));
    }
}
