/*
 * Walks every file returned by DataFileUtils.getAllFile, skipping names ending in "jpg" or
 * "_xyz.dat" as well as directories. Each remaining file is read whole, decoded as UTF-8 and split
 * on newlines, and the line count is logged for files with more than one line. Nothing is changed
 * or returned, and a read error only prints its stack trace before the loop moves to the next
 * file.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class DataFormatUpdateUtils {
    private final static String TAG = DataFormatUpdateUtils.class.getSimpleName();

    public static void checkDataFormat(Context context) {
        Log.w(TAG, "checkDataFormat=====>>>");
        List<File> fileList = DataFileUtils.getAllFile(context);
        if(fileList == null){
            return;
        }

        byte[] buffer = null;
        String result = "";
        for (File file : fileList) {
            try {
                // The name checks come before the directory check, so a directory whose name ends
                // this way is skipped here too.
                if(file.getName().endsWith("jpg")){
                    continue;
                }else if(file.getName().endsWith("_xyz.dat")){
                    continue;
                }

                Log.w(TAG, "checkDataFormat file name : " + file.getName());
                if(file.isDirectory()) {
                    continue;
                }

                // The buffer is sized from available() and filled by one read call, and
                // try-with-resources closes the stream before decoding.
                try (FileInputStream fis = new FileInputStream(file)) {
                    int length = fis.available();

                    buffer = new byte[length];
                    fis.read(buffer);
                }
                result = EncodingUtils.getString(buffer, "UTF-8");

                String[] lines = result.split("\n");
                // Files with at most one line, including empty ones, are skipped without logging a
                // line count.
                if(lines.length <= 1) {
                    continue;
                }

                Log.w(TAG, "checkDataFormat lines.length= " +lines.length);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    private static void exeCheck(Context context, File file){
    }


}
