/*
 * Encodes a string as a square QR code, with UTF-8 given as the character set hint. It then copies
 * ZXing's bit matrix pixel by pixel into an ARGB_8888 Android bitmap, painting each set module
 * opaque black.
 */
package com.lantevik.app.water.util.zxing.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public final class EncodingHandler {
    private static final int BLACK = 0xff000000;

    public static Bitmap createQRCode(String str, int widthAndHeight) throws WriterException {
        Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = new MultiFormatWriter().encode(str,
                BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);

        //手动转换成bitmap
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // A new int array is all 0, which is fully transparent, so only set modules need writing.
        // The index y*width+x stores rows one after another, matching the stride of width passed
        // to setPixels. The dimensions are read back from the matrix rather than reused from the
        // requested size.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
