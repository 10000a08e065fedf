package com.lantevik.app.water.constant;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FilePath {

    /**
     * The data folder of the measured and processed files, with its trailing separator:
     * "<root>/aidu_water/data/", where root is the app's external files folder when external
     * storage is mounted, else its internal files folder (the root DataFileUtils.getFileRoot uses).
     */
    public static String getPathByDevice(Context context) {
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = context.getExternalFilesDir(null);
        }
        if (root == null) {
            root = context.getFilesDir();
        }
        return root.getAbsolutePath() + "/aidu_water/data/";
    }
}
