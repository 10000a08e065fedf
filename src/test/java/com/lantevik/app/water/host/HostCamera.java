package com.lantevik.app.water.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.Arrays;

/**
 * The handset's back camera, which Robolectric's phone lacks: install() lists it (camera2 and Camera.CameraInfo) so
 * that the app can open it, and what the host holds in front of it, a QR code, reaches the app as one NV21 preview
 * frame in the camera's preview size for each one-shot preview callback the app sets.
 */
@Implements(Camera.class)
public class HostCamera extends ShadowCamera {
    private static volatile Camera.PreviewCallback waiting;
    private static volatile Camera camera;

    @RealObject
    Camera real;

    public static void install() {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    @Implementation
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        super.setOneShotPreviewCallback(callback);
        waiting = callback;
        camera = real;
    }

    /** Gives the app's waiting one-shot callback a frame showing the QR code of the text; none waiting, nothing. */
    static void show(String text) {
        Camera.PreviewCallback callback = waiting;
        if (callback == null) return;
        waiting = null;
        callback.onPreviewFrame(frame(text, camera.getParameters().getPreviewSize()), camera);
    }

    /** A preview frame (NV21) of the QR code of the text. */
    private static byte[] frame(String text, Camera.Size size) {
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        } catch (WriterException e) {
            throw new IllegalArgumentException("no QR code holds " + text, e);
        }
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = x < code.getWidth() && code.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }
}
