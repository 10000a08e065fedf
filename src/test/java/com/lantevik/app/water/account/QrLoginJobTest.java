package com.lantevik.app.water.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lantevik.app.water.R;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.v.DecoderActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

/** J9: the app scans the QR code another terminal shows and so logs that terminal in. */
public class QrLoginJobTest extends BackendRun {

    @Test
    public void aScannedQrCodeLogsTheOtherTerminalIn() throws Exception {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        String shown = terminal("account/qrcode").get("data").getAsString();

        start();
        logIn("13800138000");
        driver.run("click:id/radioSysSetting; click:" + text(R.string.scan_code_to_login));
        DecoderActivity scanner = top(DecoderActivity.class);
        SurfaceView preview = scanner.findViewById(R.id.preview_view);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Camera camera = Camera.open(ShadowCamera.getLastOpenedCameraId());
        byte[] frame = frame(shown, camera.getParameters().getPreviewSize());
        int[] waited = {0};
        // The camera stand-in sends the frame, and again every 2 s until the code is read.
        until("the code confirmed", () -> {
            if (waited[0]++ % 20 == 0) {
                scanner.onPreviewFrame(frame, camera);
            }
            return !"".equals(server.state.qrLogins.get(shown));
        });
        top(MainActivity.class);
        assertEquals(text(R.string.logined), ShadowToast.getTextOfLatestToast());

        JsonObject loggedIn = terminal("account/qrcodeState?qrDetail=" + shown).getAsJsonObject("data");
        assertEquals(server.state.accounts.get(0).id, (long) server.state.tokens.get(loggedIn.get("token").getAsString()));
    }

    /** What the other terminal asks the server. */
    private JsonObject terminal(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/adapi/" + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A camera preview frame (NV21) of the QR code of the text. */
    private static byte[] frame(String text, Camera.Size size) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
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
