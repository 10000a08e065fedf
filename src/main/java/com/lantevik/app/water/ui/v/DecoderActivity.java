/*
 * Opens the back camera once the preview surface exists and asks for one preview frame at a time.
 * Each frame is decoded on a computation thread. A decode error rearms the one-shot callback for
 * the next frame, while decoded text stops the scanning and goes to the account service. The
 * activity then finishes whatever the answer is. When the surface goes away the camera is released
 * and the field is nulled.
 */
package com.lantevik.app.water.ui.v;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lantevik.app.water.AbstractBindActivity;
import com.lantevik.app.water.R;
import com.lantevik.app.water.databinding.ActivityDecoderBinding;
import com.lantevik.app.water.network.ServicesForHOST3;
import com.lantevik.app.water.network.services.AccountService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

/**
 * Scans the QR code another terminal shows to log in, and confirms that login for the account
 * signed in here. Preview frames from the back camera are decoded one at a time until one holds a
 * QR code; its text goes to account/qrcodeLogin.
 */
public class DecoderActivity extends AbstractBindActivity<ActivityDecoderBinding> implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * One reader serves every frame. Decodes never overlap, because a new frame is only requested
     * after the previous decode fails.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;

    @Override
    public ActivityDecoderBinding getViewBinding() {
        return ActivityDecoderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        bindView.previewView.getHolder().addCallback(this);
    }

    @Override
    public void initListeners() {
        bindView.tvCancel.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() with no id opens the first back-facing camera and returns null when
            // there is none. That case joins the exception path, so the user gets the same
            // no-camera toast and the activity closes.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
            // This rotates only the on-screen preview for portrait; the frames passed to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // One-shot: exactly one frame is delivered. The next is asked for only from the decode
            // error path, so frames never pile up while a decode runs.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.The_device_no_camera, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before the preview stops and the camera is released. Nulling
            // the field makes the error handler in onPreviewFrame skip rearming a released camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Decodes the NV21 frame off the main thread; a frame without a code asks for the next one.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // The preview size is read on the calling thread before the work moves off it. The frame
        // is read as full-size luminance with no crop, since an NV21 frame begins with a width ×
        // height Y plane.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        Observable.fromCallable(() -> reader.decode(new BinaryBitmap(new HybridBinarizer(
                        new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))))
                        .getText())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::confirmLogin, throwable -> {
                    // The reader throws when a frame holds no QR code, and the error lands here;
                    // bindToLifecycle drops any result that arrives after the activity ends.
                    if (camera != null) {
                        camera.setOneShotPreviewCallback(this);
                    }
                });
    }

    private void confirmLogin(String qrDetail) {
        showProgress();
        // The decoded text is sent unchanged. The activity closes on success and on failure, so
        // one scan confirms at most one login.
        ServicesForHOST3.get(AccountService.class).loginQRCode(qrDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    hideProgress();
                    // A zero code shows the logged-in text; any other code shows the server's own
                    // message.
                    Toast.makeText(this, response.getCode() == 0 ? getString(R.string.logined) : response.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                }, throwable -> {
                    hideProgress();
                    Toast.makeText(this, R.string.request_failed, Toast.LENGTH_SHORT).show();
                    finish();
                });
    }
}
