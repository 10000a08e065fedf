package com.lantevik.app.water.constant;

import android.content.Context;

import com.lantevik.app.water.util.DataFileUtils;

public class FilePath {

    /**
     * The data folder of the measured and processed files, with its trailing separator:
     * "<root>/aidu_water/data/", root being DataFileUtils.getFileRoot.
     */
    public static String getPathByDevice(Context context) {
        return DataFileUtils.getFileRoot(context) + "/aidu_water/data/";
    }
}
