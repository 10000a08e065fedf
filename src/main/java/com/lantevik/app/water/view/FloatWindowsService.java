/*
 * Runs one screen capture per start command. The start first puts the service in the foreground,
 * then uses the static grant once and clears it, and mirrors the screen into an ImageReader
 * through a virtual display. The first usable frame is copied to a bitmap, cropped and saved, and
 * the display is released so later frames are ignored. After that the service stops itself, and
 * onDestroy frees whatever is still held.
 */
package com.lantevik.app.water.view;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationCompat;

import com.lantevik.app.water.R;
import com.lantevik.app.water.util.BitmapUtils;

/**
 * Saves one picture of the screen for the 3D and slices map pages. It runs as a foreground
 * service holding the screen-capture grant the page put in mResultData, saves the first frame
 * under the extra "fileName" and stops. A grant serves one picture.
 */
public class FloatWindowsService extends Service {
    /**
     * Static handoff from the page's permission result; onStartCommand clears it on use, so each
     * picture needs a fresh grant.
     */
    public static Intent mResultData;
    private static final String CHANNEL_ID = "screen_capture";

    private MediaProjection projection;
    private VirtualDisplay display;
    private ImageReader reader;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs before the early return too, since a service started in the foreground must call
        // startForeground even when it stops at once, and the projection needs a foreground
        // service of the media projection type.
        startInForeground();
        String fileName = intent == null ? null : intent.getStringExtra("fileName");
        if (fileName == null || mResultData == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        Handler handler = new Handler(Looper.getMainLooper());
        // The format and size match the virtual display; two buffers let acquireLatestImage drop a
        // stale frame.
        reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        projection = ((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).getMediaProjection(Activity.RESULT_OK, mResultData);
        // Cleared right away: a later start without a new grant stops at the check above.
        mResultData = null;
        // Newer Android requires a registered callback before createVirtualDisplay and throws
        // otherwise; this one overrides nothing.
        projection.registerCallback(new MediaProjection.Callback() {
        }, handler);
        display = projection.createVirtualDisplay("capture", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
        reader.setOnImageAvailableListener(imageReader -> {
            Image image = imageReader.acquireLatestImage();
            // The display is null once the first frame is saved, so any frame still queued is
            // skipped.
            if (image == null || display == null) {
                return;
            }
            Image.Plane plane = image.getPlanes()[0];
            // Rows can be padded: with a 4352-byte row stride and 4-byte pixels a row holds 1088
            // pixels, so the bitmap is 1088 wide and is later cropped to the 1080-pixel screen.
            int rowWidth = plane.getRowStride() / plane.getPixelStride();
            Bitmap bitmap = Bitmap.createBitmap(rowWidth, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(plane.getBuffer());
            image.close();
            // The image is closed and the display released before the slow save, so no more frames
            // are produced.
            display.release();
            display = null;
            BitmapUtils.savePicture(this, Bitmap.createBitmap(bitmap, 0, 0, width, height), fileName);
            stopSelf();
        }, handler);
        return START_NOT_STICKY;
    }

    private void startInForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q a foreground service must name its type, here media projection.
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        // Covers an early stop or a frame that never came; the display may already be released and
        // null.
        if (display != null) {
            display.release();
        }
        if (projection != null) {
            projection.stop();
        }
        if (reader != null) {
            reader.close();
        }
        stopForeground(true);
        super.onDestroy();
    }
}
