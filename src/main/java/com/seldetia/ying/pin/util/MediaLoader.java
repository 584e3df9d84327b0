/*
 * Queries the MediaStore video table for name, path, date added and duration, newest first, and
 * turns each row into a MediaModel with display strings. The callback receives the list on the
 * calling thread before loadVideos returns, and loadMedia only forwards to loadVideos. deleteFile
 * removes the file first and then the row whose path matches.
 */
package com.seldetia.ying.pin.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.seldetia.ying.pin.entity.MediaModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The device's videos, newest first, from the platform's MediaStore.
 */
public class MediaLoader {

    public interface MediaLoadCallback {
        void onLoaded(ArrayList<MediaModel> list);
    }

    public static void loadMedia(Context context, MediaLoadCallback callback) {
        loadVideos(context, callback);
    }

    public static void loadVideos(Context context, MediaLoadCallback callback) {
        ArrayList<MediaModel> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String[] columns = {MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // A null cursor from the resolver yields an empty list.
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the columns array. DATE_ADDED is in seconds and needs
                // ×1000 for Date, while DURATION is in milliseconds. 125000 ms gives "02:05", and
                // minutes never roll into hours, so 3725000 ms gives "62:05".
                long seconds = cursor.getLong(3) / 1000;
                list.add(new MediaModel(cursor.getString(0), cursor.getString(1),
                        format.format(new Date(cursor.getLong(2) * 1000)),
                        String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60)));
            }
        }
        callback.onLoaded(list);
    }

    /**
     * Deletes the file and its MediaStore row.
     */
    public static void deleteFile(Context context, String path) {
        new File(path).delete();
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?", new String[]{path});
    }
}
