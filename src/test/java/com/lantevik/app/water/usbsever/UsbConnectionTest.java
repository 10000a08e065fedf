/*
 * Attaches an ADMT-300ZN over "usb" with Handset and starts MainActivity under Robolectric. It
 * then picks connection option 1 and waits up to 60 s for the ZN settings page and for a device
 * client that has an id. Finally it checks the model shown on screen.
 */
package com.lantevik.app.water.usbsever;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.host.ConnectionType;
import com.lantevik.app.water.host.Handset;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.fragment.zn.DeviceSettingsADMTZnFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A ZN instrument on the phone's USB port. */
@RunWith(RobolectricTestRunner.class)
public class UsbConnectionTest {

    /**
     * Handset is reset both before and after each test so that instrument state does not carry
     * over between tests.
     */
    @Before
    @After
    public void reset() {
        Handset.reset();
    }

    @Test
    public void znOnUsbShowsModelAndItsSettingsPageWithTheDevice() throws Exception {
        Handset.attach("ADMT-300ZN", "usb");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectionType.choose(main, 1);
        // The page alone is not enough: the first entry in deviceClientList must also have a
        // device id.
        Handset.await("the ZN settings page", 60000, () ->
                main.getSupportFragmentManager().findFragmentByTag(FragmentTypeEnum.SETTING.toString()) instanceof DeviceSettingsADMTZnFragment
                        && !DeviceClientContainer.deviceClientList.isEmpty()
                        && DeviceClientContainer.deviceClientList.get(0).getDeviceId() != null);
        // The model text is checked only after the client exists.
        assertEquals("ADMT-300ZN", ((TextView) main.findViewById(R.id.tvDeviceModel)).getText().toString());
    }
}
