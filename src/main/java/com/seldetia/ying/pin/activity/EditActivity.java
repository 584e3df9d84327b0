/*
 * Runs one video edit through the bundled ffmpeg executable. Each subclass opens through start(),
 * which passes the input path and title as extras, and supplies its arguments through command().
 * Tapping run asks command() for the arguments, and a null list stops there. Otherwise a
 * background thread runs ffmpeg, passes a successful output to the media scanner and posts the
 * result text back to the main thread. The run button stays disabled until that post arrives.
 */
package com.seldetia.ying.pin.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.TextView;

import com.seldetia.ying.pin.R;
import com.seldetia.ying.pin.ads.BaseActivity;

import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.javacpp.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the four video edits: runs the bundled ffmpeg program on the chosen video off the main
 * thread, saves the new video in the Movies folder and adds it to the media library.
 */
public abstract class EditActivity extends BaseActivity {

    protected static void start(Context context, Class<? extends EditActivity> editor, String input, String title) {
        context.startActivity(new Intent(context, editor).putExtra("input", input).putExtra("title", title));
    }

    /**
     * The ffmpeg arguments that turn input into output, or null when the user's entries are wrong.
     */
    protected abstract List<String> command(String input, String output);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initViews() {
        initTopBar(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.input)).setText(getIntent().getStringExtra("input"));
        findViewById(R.id.run).setOnClickListener(v -> run());
    }

    private void run() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        folder.mkdirs();
        // The name joins the title and the current time in milliseconds, for example
        // edit_1700000000000.mp4, so runs at different moments get different files.
        String output = new File(folder, getIntent().getStringExtra("title") + "_" + System.currentTimeMillis() + ".mp4").getPath();
        List<String> args = command(getIntent().getStringExtra("input"), output);
        if (args == null) {
            return;
        }
        TextView result = findViewById(R.id.result);
        result.setText("处理中…");
        findViewById(R.id.run).setEnabled(false);
        new Thread(() -> {
            boolean saved = ffmpeg(args);
            if (saved) {
                MediaScannerConnection.scanFile(this, new String[]{output}, null, null);
            }
            // Views may only be changed on the main thread, so the outcome is posted back to it.
            runOnUiThread(() -> {
                result.setText(saved ? "已保存到 " + output : "处理失败");
                findViewById(R.id.run).setEnabled(true);
            });
        }).start();
    }

    private boolean ffmpeg(List<String> args) {
        List<String> command = new ArrayList<>();
        // Loader.load unpacks the native ffmpeg program and returns its path. -y lets ffmpeg
        // overwrite an existing output without asking.
        command.add(Loader.load(ffmpeg.class));
        command.add("-y");
        command.addAll(args);
        try {
            // The merged output goes to a log file in the cache, so a full pipe never stalls the
            // process. Only exit code 0 counts as saved.
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(new File(getCacheDir(), "ffmpeg.log")).start();
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
