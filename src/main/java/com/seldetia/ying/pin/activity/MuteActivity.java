/*
 * Removes the sound from a video: -an drops the audio streams, and -c:v copy keeps the picture
 * without re-encoding it.
 */
package com.seldetia.ying.pin.activity;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * 视频静音
 */
public class MuteActivity extends EditActivity {

    public static void start(Context context, String input, String title) {
        start(context, MuteActivity.class, input, title);
    }

    @Override
    protected List<String> command(String input, String output) {
        return Arrays.asList("-i", input, "-an", "-c:v", "copy", output);
    }
}
