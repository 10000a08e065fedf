package com.lantevik.app.water.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantevik.app.water.R;
import com.lantevik.app.water.host.Driver;
import com.lantevik.app.water.host.HostCamera;
import com.lantevik.app.water.ui.main.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The app scans the QR code another terminal shows and so logs that terminal in. */
public class QrLoginJobTest extends BackendRun {

    @Test
    public void aScannedQrCodeLogsTheOtherTerminalIn() throws Exception {
        HostCamera.install();
        Driver.server = server;
        start();
        logIn("13800138000");
        driver.run("click:id/radioSysSetting; click:" + text(R.string.scan_code_to_login) + "; scan:terminal");
        top(MainActivity.class);
        assertEquals(text(R.string.logined), ShadowToast.getTextOfLatestToast());

        // The other terminal has taken its token for the code, and so is logged in to this account, as this phone is.
        assertTrue(server.state.qrLogins.isEmpty());
        assertEquals(2, Collections.frequency(server.state.tokens.values(), server.state.accounts.get(0).id));
    }
}
