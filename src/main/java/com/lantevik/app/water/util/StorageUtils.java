/*
 * Copies a raw app resource into a file under the app-specific external files directory. Both save
 * methods build a target directory, create it if it is absent, then write the whole byte array
 * that resourceToBytes reads from the resource; an existing file with the same name is
 * overwritten.
 */
package com.lantevik.app.water.util;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageUtils {

    public static void saveResourceToInternalStorage(Context context, int resourceId,
                                                     String outputFileName, String repeatFile) throws IOException {
        File dir;
        // On Q and later the path is built from getExternalFilesDir(""), otherwise from
        // getExternalFilesDir(null); both branches place the file in an "apk_files" subdirectory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = new File(context.getExternalFilesDir("").getAbsolutePath(), "/apk_files/");
        } else {
            dir = new File(context.getExternalFilesDir(null), "apk_files");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File outputFile = new File(dir, outputFileName);
        FileOutputStream outputStream = new FileOutputStream(outputFile);
        outputStream.write(resourceToBytes(context, resourceId));
        outputStream.close();
    }

    public static void saveResourceToExternalStorage(Context context, int resourceId,
                                                     String outputFileName, String repeatFile) throws IOException {
        // Here repeatFile names the subdirectory: repeatFile "logs" with outputFileName "a.bin"
        // gives <external files dir>/logs/a.bin.
        File dir = new File(context.getExternalFilesDir(null), repeatFile);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File outputFile = new File(dir, outputFileName);
        FileOutputStream outputStream = new FileOutputStream(outputFile);
        outputStream.write(resourceToBytes(context, resourceId));
        outputStream.close();
    }

    /**
     * Reads the resource fully into memory in 1024-byte chunks, so the whole file is held as one
     * array before it is written.
     */
    private static byte[] resourceToBytes(Context context, int resourceId) throws IOException {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1024);

        byte[] buffer = new byte[1024];
        int len;

        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }

        inputStream.close();
        outputStream.close();

        return outputStream.toByteArray();
    }
}
