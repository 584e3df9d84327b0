/*
 * Plays the video at the "path" extra in a VideoView with the standard media controls. The screen
 * is titled with the "name" extra, and start() sets both extras.
 */
package com.seldetia.ying.pin.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.seldetia.ying.pin.R;
import com.seldetia.ying.pin.ads.BaseActivity;

/**
 * Plays one video file.
 */
public class SimplePlayer extends BaseActivity {

    public static void start(Context context, String name, String path) {
        context.startActivity(new Intent(context, SimplePlayer.class).putExtra("name", name).putExtra("path", path));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initViews() {
        initTopBar(getIntent().getStringExtra("name"));
        VideoView video = findViewById(R.id.video);
        video.setMediaController(new MediaController(this));
        video.setVideoPath(getIntent().getStringExtra("path"));
        // Playback starts as soon as the views are set up, without waiting for a tap.
        video.start();
    }
}
