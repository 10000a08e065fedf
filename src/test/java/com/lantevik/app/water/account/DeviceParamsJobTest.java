/*
 * Attaches a ZN instrument over USB, switches the connection from the hotspot to USB and opens the
 * instrument's settings page. The download button is then pressed. The depth factors the server
 * holds are checked against the device parameter JSON the app keeps in its preferences.
 */
package com.lantevik.app.water.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.host.Handset;
import com.lantevik.app.water.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;

/** The depth parameters of a ZN instrument downloaded from its settings page. */
public class DeviceParamsJobTest extends BackendRun {

    @After
    public void unplug() {
        // The attached instrument lives in Handset beyond the test, so it is unplugged after each
        // one.
        Handset.reset();
    }

    /** A ZN instrument (no newer firmware offered) on the USB port, chosen as the connection, its settings page open. */
    private void openTheZnSettings() throws Exception {
        server.state.firmware.clear();
        Handset.attach("ADMT-300ZN", "usb");
        start();
        driver.run("click:" + text(R.string.device_connect_type_hotspot) + "; click:" + text(R.string.device_connect_type_usb) + "; click:" + text(R.string.confirm));
        // A client must exist and also have reported its id before the settings can be used.
        until("the ZN connected", () -> !DeviceClientContainer.deviceClientList.isEmpty()
                && DeviceClientContainer.deviceClientList.get(0).getDeviceId() != null);
        shows(text(R.string.connecting_init_device_finished_tip));
        // The number of leftover dialogs is not fixed. Confirm is clicked until the top window is
        // the activity's own decor view again.
        while (driver.window() != driver.top().getWindow().getDecorView()) {
            driver.run("click:" + text(R.string.confirm));
        }
        driver.run("click:id/radio0");
    }

    @Test
    public void theDepthFactorsAreDownloadedAndKept() throws Exception {
        openTheZnSettings();
        driver.run("click:id/tvDownLoad");
        shows(text(R.string.param_download_success_complete));
        JsonArray kept = JsonParser.parseString(PreferencesUtils.getInstance(app).getDeviceParam()).getAsJsonArray();
        // Every factor the server holds for ZN-1HZ is kept. The first factor is stored as the
        // string "1.003".
        assertEquals(server.state.depthFactors.get("ZN-1HZ").size(), kept.size());
        assertEquals("1.003", kept.get(0).getAsJsonObject().get("depthFactor").getAsString());
    }

    @Test
    public void noFactorsOnTheServerKeepWhatIsStored() throws Exception {
        // The factors are cleared before the page opens. The stored parameter then stays the empty
        // value of a fresh install.
        server.state.depthFactors.clear();
        openTheZnSettings();
        driver.run("click:id/tvDownLoad");
        shows(text(R.string.empty_check_background_configuration));
        assertTrue(PreferencesUtils.getInstance(app).getDeviceParam().isEmpty());
    }
}
