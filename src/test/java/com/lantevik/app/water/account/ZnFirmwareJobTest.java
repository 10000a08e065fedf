package com.lantevik.app.water.account;

import com.lantevik.app.water.R;
import com.lantevik.app.water.host.Handset;

import org.junit.After;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app pushes the newer firmware the back end offers to a ZN instrument on USB. */
public class ZnFirmwareJobTest extends BackendRun {

    @After
    public void unplug() {
        Handset.reset();
    }

    @Test
    public void theZnTakesTheImageTheBackEndOffersAndChecksItsCrc() throws Exception {
        List<byte[]> replies = new CopyOnWriteArrayList<>();
        Handset.attach("ADMT-300ZN", "usb").instrument().monitor(replies::add);
        start();
        driver.run("click:" + text(R.string.device_connect_type_hotspot) + "; click:" + text(R.string.device_connect_type_usb) + "; click:" + text(R.string.confirm));
        shows(text(R.string.update_now));
        // Polls until some recorded frame holds 0x14 at index 10; only after that does the test
        // tap the update button.
        until("the settings the app sends on connecting answered", () -> replies.stream().anyMatch(frame -> frame[10] == 0x14));
        driver.run("click:" + text(R.string.update_now));
        shows(text(R.string.firmware_update_success));
    }
}
