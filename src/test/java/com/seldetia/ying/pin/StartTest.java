/*
 * Finds the launcher activity from the package manager's launch intent and opens it. It prints and
 * asserts the texts on its window and saves a PNG drawing of that window. NATIVE graphics mode and
 * the fixed 360x640dp xhdpi screen make the drawing real pixels at a known density.
 */
package com.seldetia.ying.pin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * Job 1, and the start: opens the launcher activity on its four pages, prints what its first
 * screen shows and draws it into target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void opensOnFourPages() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.seldetia.ying.pin");
        // Loads the class by name, so the test follows whichever activity the manifest marks as
        // launcher.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        View screen = open(launcher.asSubclass(Activity.class), launch).getWindow().getDecorView();
        List<String> shown = texts(screen);
        System.out.println("The first screen shows: " + shown);
        // At xhdpi (2x), 360x640dp is 720x1280 px; a width or height of zero would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist or
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // List equality checks order and duplicates, so the first label must appear exactly twice,
        // ahead of the other three.
        assertEquals(List.of("本地视频", "本地视频", "影视资讯", "视频编辑", "设置"), shown);
    }
}
