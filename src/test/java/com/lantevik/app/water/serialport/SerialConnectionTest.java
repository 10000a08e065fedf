/*
 * Runs the app in Robolectric with an SX instrument on the serial port and checks what the main
 * screen shows. After the connection type is chosen, the test waits up to 60 s for two things: the
 * SETTING fragment must be the old-V settings page, and the first device client must report three
 * model and depth entries. It then checks the model label and the battery icon.
 */
package com.lantevik.app.water.serialport;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.host.ConnectionType;
import com.lantevik.app.water.host.Handset;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.fragment.oldv.DeviceSettingsOldVFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An OLD/SX/AX instrument on the handset's RS-485 serial port. */
@RunWith(RobolectricTestRunner.class)
public class SerialConnectionTest {

    /**
     * Running this before and after each test keeps an attached instrument from leaking into or
     * out of it.
     */
    @Before
    @After
    public void reset() {
        Handset.reset();
    }

    @Test
    public void instrumentOnTheSerialPortShowsModelAndItsSettingsPage() throws Exception {
        Handset.attach("AIDU_ADMT1_300SX", "serial");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Picks the first connection type offered.
        ConnectionType.choose(main, 0);
        Handset.await("the SX settings page", 60000, () ->
                main.getSupportFragmentManager().findFragmentByTag(FragmentTypeEnum.SETTING.toString()) instanceof DeviceSettingsOldVFragment
                        && DeviceClientContainer.deviceClientList.get(0).getBaseReq1().getModelAndDepth().size() == 3);
        // The label shows the display form of the model, not the name the instrument was attached
        // under.
        assertEquals("ADMT-300S-X", ((TextView) main.findViewById(R.id.tvDeviceModel)).getText().toString());
        assertEquals(R.drawable.icon_battery_black, MainActivity.batCurrentRes);
    }
}
