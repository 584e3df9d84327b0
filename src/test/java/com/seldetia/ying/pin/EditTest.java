/*
 * Runs the four edits end to end with the real ffmpeg and checks what each saved file contains.
 * Each test makes a clip, opens an edit screen with it, taps run and polls until the in-progress
 * text changes. Frames are compared as grey bytes by mean absolute difference, and ffmpeg's
 * printout shows a file's streams and duration.
 */
package com.seldetia.ying.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.seldetia.ying.pin.activity.CcActivity;
import com.seldetia.ying.pin.activity.EditActivity;
import com.seldetia.ying.pin.activity.InvertedActivity;
import com.seldetia.ying.pin.activity.MirrorActivity;
import com.seldetia.ying.pin.activity.MuteActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Jobs 8 to 11: each edit saves a new video with the edit's real effect. */
public class EditTest extends AppTest {

    private EditActivity editor(Class<? extends EditActivity> type, File input) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("input", input.getPath()).putExtra("title", "edit");
        return open(type, intent);
    }

    /** Taps the run button, waits for ffmpeg and returns the saved file. */
    private File run(EditActivity editor) throws Exception {
        editor.findViewById(R.id.run).performClick();
        TextView result = editor.findViewById(R.id.result);
        // Polls up to 600 times, 50 ms apart, which is about 30 seconds. Each poll drains the
        // looper so that the worker's posted result reaches the view.
        for (int i = 0; i < 600 && result.getText().toString().startsWith("处理中"); i++) {
            Thread.sleep(50);
            idle();
        }
        String saved = result.getText().toString().replace("已保存到 ", "");
        // A failure text is not a scanned path, so this assertion also fails when ffmpeg failed.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved));
        return new File(saved);
    }

    /** The first frame (or, from "-sseof -0.1", the last) as 64x48 grey bytes. */
    private byte[] frame(File video, String... seek) throws Exception {
        File raw = new File(storage, "frame.gray");
        List<String> args = new ArrayList<>(List.of(seek));
        // Seek options come before -i so that they apply to the input. One frame is written as raw
        // 8-bit grey, 64*48 = 3072 bytes.
        args.addAll(List.of("-i", video.getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", raw.getPath()));
        ffmpeg(args.toArray(new String[0]));
        return Files.readAllBytes(raw.toPath());
    }

    private static double difference(byte[] a, byte[] b) {
        double sum = 0;
        for (int i = 0; i < a.length; i++) {
            // The & 0xff mask reads each byte as 0 to 255 rather than as a signed value.
            sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        }
        return sum / a.length;
    }

    @Test
    public void mirrorFlipsEachRow() throws Exception {
        File input = video("a.mp4");
        byte[] before = frame(input);
        byte[] after = frame(run(editor(MirrorActivity.class, input)));
        byte[] flipped = new byte[before.length];
        for (int i = 0; i < before.length; i++) {
            // Byte i lies in row i/64 and column i%64, and its mirror is column 63 - i%64 of the
            // same row; for example, i = 65 takes byte 126.
            flipped[i] = before[i / 64 * 64 + 63 - i % 64];
        }
        // The result must be four times closer to the flipped frame than to the original, which
        // leaves room for lossy re-encoding.
        assertTrue(difference(after, flipped) < difference(after, before) / 4);
    }

    @Test
    public void muteDropsTheSound() throws Exception {
        File input = video("a.mp4");
        assertTrue(ffmpeg("-i", input.getPath()).contains("Audio:"));
        String streams = ffmpeg("-i", run(editor(MuteActivity.class, input)).getPath());
        assertTrue(streams.contains("Video:"));
        assertFalse(streams.contains("Audio:"));
    }

    @Test
    public void reverseStartsWithTheLastFrame() throws Exception {
        File input = video("a.mp4");
        byte[] last = frame(input, "-sseof", "-0.1");
        byte[] first = frame(run(editor(InvertedActivity.class, input)));
        // The reversed clip's first frame must match the input's last frame four times better than
        // it matches the input's first frame.
        assertTrue(difference(first, last) < difference(first, frame(input)) / 4);
    }

    @Test
    public void trimKeepsTheTypedSeconds() throws Exception {
        File input = video("a.mp4");
        EditActivity editor = editor(CcActivity.class, input);
        ((EditText) editor.findViewById(R.id.start)).setText("0");
        ((EditText) editor.findViewById(R.id.end)).setText("1");
        // The input must last two seconds, so a one-second output shows that the range was
        // applied.
        assertTrue(ffmpeg("-i", input.getPath()).contains("Duration: 00:00:02.00"));
        assertTrue(ffmpeg("-i", run(editor).getPath()).contains("Duration: 00:00:01."));
    }

    @Test
    public void trimRunsNothingOnAnEmptyOrWrongFieldOrAnEndNotAfterTheStart() throws Exception {
        EditActivity editor = editor(CcActivity.class, video("a.mp4"));
        // An empty start, a non-numeric end and an end equal to the start must each reach the
        // warning.
        for (String[] range : new String[][]{{"", "1"}, {"0", "x"}, {"1", "1"}}) {
            ((EditText) editor.findViewById(R.id.start)).setText(range[0]);
            ((EditText) editor.findViewById(R.id.end)).setText(range[1]);
            editor.findViewById(R.id.run).performClick();
            assertEquals("请输入开始和结束秒数，结束要晚于开始", ShadowToast.getTextOfLatestToast());
            // An empty result text shows that run() returned before starting ffmpeg.
            assertEquals("", ((TextView) editor.findViewById(R.id.result)).getText().toString());
        }
    }
}
