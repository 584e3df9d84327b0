/*
 * Simulates a device for the Robolectric tests that extend it. Before each test it adds external
 * storage and registers VideoProvider, so MediaStore queries read the videos list. It also sets
 * the all-files access op to its default mode. Helpers make real clips with the bundled ffmpeg,
 * open activities and drain the main looper, switch tabs, dismiss the latest dialog, pop started
 * Intents and gather visible texts.
 */
package com.seldetia.ying.pin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.seldetia.ying.pin.activity.MainActivity;

import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.javacpp.Loader;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the app under Robolectric as a device would: external storage, a MediaStore of videos
 * made with ffmpeg, permissions granted or not, and the stand-in ad closed by the user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Each row holds name, path, date added in seconds and duration in milliseconds, the order in
     * which MediaLoader asks for its columns.
     */
    protected final List<Object[]> videos = new ArrayList<>();
    protected File storage;

    @Before
    public void device() {
        storage = ShadowEnvironment.addExternalDir("storage");
        // Registers the provider for the "media" authority that MediaStore URIs use, so the app's
        // queries reach it.
        VideoProvider provider = Robolectric.setupContentProvider(VideoProvider.class, "media");
        // Each test instance has its own list, which keeps each test's rows apart.
        provider.test = this;
        // No access to all files until the user grants it (grantStorage)
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    protected void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** A two-second 64x48 video with sound, listed in the MediaStore. */
    protected File video(String name) throws Exception {
        File file = new File(storage, name);
        // The lavfi inputs generate a test pattern at 10 frames per second and a sine tone, which
        // mpeg4 and aac then encode.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=64x48:rate=10:duration=2", "-f", "lavfi", "-i", "sine=duration=2",
                "-c:v", "mpeg4", "-c:a", "aac", file.getPath());
        // Each video's date is one second later than the one before it, and 2000 ms matches the
        // clip length.
        videos.add(new Object[]{name, file.getPath(), 1700000000L + videos.size(), 2000L});
        return file;
    }

    /** Runs the bundled ffmpeg program and returns what it printed. */
    protected static String ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(Loader.load(ffmpeg.class), "-y", "-v", "info"));
        command.addAll(Arrays.asList(args));
        // ffmpeg logs to stderr, so merging it into stdout lets one read capture everything.
        // Reading to the end before waitFor keeps a full pipe from stalling the process.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return out;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Drains work posted during startup before the test inspects the screen.
        idle();
        return activity;
    }

    protected static MainActivity start() {
        return open(MainActivity.class, null);
    }

    /** Taps the tab of a page and returns the page's view. */
    protected static View page(MainActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(index).performClick();
        idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper, including runOnUiThread posts from worker
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes the interstitial ad that each action shows first. */
    protected static void closeAd() {
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    protected static Intent nextStarted() {
        // Each call removes one Intent from the started-activity queue and returns null once the
        // queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts that the view shows on the screen. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is hidden, has a hidden ancestor or is fully clipped adds nothing, and
        // neither do its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof QMUIQQFaceView) {
            out.add(((QMUIQQFaceView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The MediaStore's video table, as the tests fill it. */
    public static class VideoProvider extends ContentProvider {
        AppTest test;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Rows are added by position under the requested column names, so they must follow the
            // query's column order. Selection and sort order are ignored, so rows come back in
            // insertion order.
            MatrixCursor cursor = new MatrixCursor(columns);
            test.videos.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Removes the row whose path equals args[0], as deleteFile passes it, and reports one
            // deletion if any row went.
            return test.videos.removeIf(row -> row[1].equals(args[0])) ? 1 : 0;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
