/*
 * Robolectric tests of the main activity's local videos page, built on inherited helpers that add
 * video files, grant storage and start the activity. Each test taps something in the first list
 * row and then checks the activity started, the file on disk or the list text. A play tap is
 * expected to start nothing until the ad is closed, so every play check calls closeAd before it
 * reads the next started intent.
 */
package com.seldetia.ying.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.ying.pin.activity.MainActivity;
import com.seldetia.ying.pin.activity.SimplePlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** Jobs 2 to 4: the local videos page lists, plays and deletes the device's videos. */
public class HomeTest extends AppTest {

    /**
     * Always reads row 0, which fits here because each test adds exactly one video; a row that is
     * not laid out gives a null holder and a NullPointerException.
     */
    private View row(MainActivity activity, int id) {
        RecyclerView list = activity.findViewById(R.id.list);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void listsTheVideosOnlyOnceStorageIsGranted() throws Exception {
        video("holiday.mp4");
        // The file already exists before grantStorage, so the list must depend on the permission
        // and not only on the file being there.
        assertFalse(texts(start()).contains("holiday.mp4"));
        grantStorage();
        String shown = texts(start()).toString();
        // Passing shown as the message makes a failure print everything the page listed.
        assertTrue(shown, shown.contains("holiday.mp4, 2023-11-1"));
    }

    @Test
    public void tappingARowPlaysItAfterTheAd() throws Exception {
        File file = video("holiday.mp4");
        grantStorage();
        MainActivity activity = start();
        row(activity, R.id.conset1).performClick();
        // A tap alone must not start the player yet.
        assertEquals(null, nextStarted());
        closeAd();
        Intent play = nextStarted();
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(file.getPath(), play.getStringExtra("path"));
        assertEquals("holiday.mp4", play.getStringExtra("name"));
    }

    @Test
    public void menuPlaysOrDeletes() throws Exception {
        File file = video("holiday.mp4");
        grantStorage();
        MainActivity activity = start();
        // Item 0 of the row's menu plays and item 1 deletes; the same activity is reused, so the
        // delete runs against the list left after playing.
        row(activity, R.id.tanchu).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        closeAd();
        assertEquals(file.getPath(), nextStarted().getStringExtra("path"));

        row(activity, R.id.tanchu).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertFalse(file.exists());
        // The row must leave the shown list as well as the disk.
        assertFalse(texts(activity).contains("holiday.mp4"));
    }
}
