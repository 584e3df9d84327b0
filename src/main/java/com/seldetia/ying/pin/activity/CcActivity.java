/*
 * Trims a video to a typed range of seconds by building an ffmpeg command for EditActivity to run.
 * initViews() shows the range fields of the shared edit layout, and command() reads them each time
 * run is tapped.
 */
package com.seldetia.ying.pin.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.seldetia.ying.pin.R;

import java.util.Arrays;
import java.util.List;

/**
 * 视频裁剪: keeps the part between the start and the end second typed on the screen.
 */
public class CcActivity extends EditActivity {

    public static void start(Context context, String input, String title) {
        start(context, CcActivity.class, input, title);
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.range).setVisibility(View.VISIBLE);
    }

    @Override
    protected List<String> command(String input, String output) {
        double start;
        double end;
        try {
            start = Double.parseDouble(((EditText) findViewById(R.id.start)).getText().toString());
            end = Double.parseDouble(((EditText) findViewById(R.id.end)).getText().toString());
        } catch (NumberFormatException e) {
            // An empty or non-numeric field becomes NaN, which fails every comparison below.
            start = end = Double.NaN;
        }
        // The condition is negated so that NaN is rejected as well, and so is an end equal to the
        // start, for example 1 and 1.
        if (!(start >= 0 && end > start)) {
            Toast.makeText(this, "请输入开始和结束秒数，结束要晚于开始", Toast.LENGTH_SHORT).show();
            return null;
        }
        // -t takes the length, not the end point, so start 2.5 and end 4 keep 1.5 seconds; -c copy
        // keeps the streams without re-encoding.
        return Arrays.asList("-ss", String.valueOf(start), "-i", input, "-t", String.valueOf(end - start), "-c", "copy", output);
    }
}
