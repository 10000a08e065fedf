package com.lantevik.app.water.ble;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.host.ConnectionType;
import com.lantevik.app.water.host.Handset;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.fragment.goldenrod.DeviceSettingsADMTRodFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An ADMT-ROD over BLE, found by the Bluetooth search dialog. */
@RunWith(RobolectricTestRunner.class)
public class BleConnectionTest {

    @Before
    @After
    public void reset() {
        Handset.reset();
    }

    @Test
    public void rodFoundByScanConnectsShowsModelBatteryAndSettingsAndDropsWhenSwitchedOff() throws Exception {
        Handset.Link rod = Handset.attach("ADMT-3H", "ble");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Type 3 is Bluetooth in ConnectionType's numbering.
        ConnectionType.choose(main, 3);
        ConnectionType.pickDevice(main, "ADMT-3H");
        Handset.await("the connected tip", 30000, () -> main.getSupportFragmentManager().findFragmentByTag("bluetooth_connect_tip") != null);
        Fragment tip = main.getSupportFragmentManager().findFragmentByTag("bluetooth_connect_tip");
        tip.requireView().findViewById(R.id.tvConfirm).performClick();
        // The && chain short-circuits, so serviceClientList.get(0) is only read once the list
        // holds exactly one client.
        Handset.await("the rod's settings page", 60000, () ->
                main.getSupportFragmentManager().findFragmentByTag(FragmentTypeEnum.SETTING.toString()) instanceof DeviceSettingsADMTRodFragment
                        && DeviceClientContainer.serviceClientList.size() == 1
                        && DeviceClientContainer.DeviceBatteryHashMap.containsKey(DeviceClientContainer.serviceClientList.get(0).getDeviceId()));
        assertEquals("ADMT-3H", ((TextView) main.findViewById(R.id.tvDeviceModel)).getText().toString());
        assertEquals(R.drawable.icon_battery_black, MainActivity.batCurrentRes);

        rod.close();
        // The battery icon going from black back to white is what shows the drop on screen.
        Handset.await("the link dropped", 30000, () -> !BleClient.getInstance().isConnected()
                && MainActivity.batCurrentRes == R.drawable.icon_battery_white);
    }
}
