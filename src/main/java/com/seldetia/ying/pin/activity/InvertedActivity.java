/*
 * Reverses a video: command() applies ffmpeg's reverse filter to the frames and areverse to the
 * sound, so the output plays backwards.
 */
package com.seldetia.ying.pin.activity;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * 视频倒放
 */
public class InvertedActivity extends EditActivity {

    public static void start(Context context, String input, String title) {
        start(context, InvertedActivity.class, input, title);
    }

    @Override
    protected List<String> command(String input, String output) {
        return Arrays.asList("-i", input, "-vf", "reverse", "-af", "areverse", output);
    }
}
