package com.lantevik.app.water.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lantevik.app.water.constant.FilePath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * What the view shows now, on white; null while it has no size.
     */
    public static Bitmap getBitmapByView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the picture as "<name>.jpg" in the data folder, where the file list shows it. Returns
     * its path, or null when nothing was saved.
     */
    public static String savePicture(Context context, Bitmap bitmap, String name) {
        return save(new File(FilePath.getPathByDevice(context)), bitmap, name);
    }

    /**
     * Saves an AI map picture as "AI/<name>.jpg" in the data folder and returns its path, or null.
     */
    public static String saveAIPicture(Context context, Bitmap bitmap, String name) {
        return save(new File(FilePath.getPathByDevice(context), "AI"), bitmap, name);
    }

    private static String save(File dir, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
