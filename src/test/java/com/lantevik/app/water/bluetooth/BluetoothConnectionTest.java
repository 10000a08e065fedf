package com.lantevik.app.water.bluetooth;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.host.ConnectionType;
import com.lantevik.app.water.host.Handset;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.fragment.oldv.DeviceSettingsOldVFragment;
import com.lantevik.app.water.ui.main.fragment.sy.DeviceSettingsSYFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Paired instruments over Bluetooth classic, picked in the search dialog. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothConnectionTest {

    @Before
    @After
    public void reset() {
        Handset.reset();
    }

    private static MainActivity connect(String model) throws Exception {
        // The instrument is attached before the activity exists, so it can be listed when
        // pickDevice scans the dialog; a name missing from the list throws AssertionError.
        Handset.attach(model, "bt");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectionType.choose(main, 3);
        ConnectionType.pickDevice(main, model);
        return main;
    }

    /**
     * Returns null while no settings fragment is shown, which fails the instanceof checks and
     * keeps the waits polling.
     */
    private static Fragment settingsPage(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(FragmentTypeEnum.SETTING.toString());
    }

    @Test
    public void newProtocolInstrumentShowsModelBatteryAndItsSettingsPage() throws Exception {
        MainActivity main = connect("AIDU_ADMT1_300SX");
        Handset.await("the SX settings page", 60000, () -> settingsPage(main) instanceof DeviceSettingsOldVFragment
                && DeviceClientContainer.DeviceBatteryHashMap.get("BT") != null
                && DeviceClientContainer.deviceClientList.get(0).getBaseReq1().getModelAndDepth().size() == 3);
        // The reported name AIDU_ADMT1_300SX is shown as ADMT-300S-X.
        assertEquals("ADMT-300S-X", ((TextView) main.findViewById(R.id.tvDeviceModel)).getText().toString());
        assertEquals(R.drawable.icon_battery_black, MainActivity.batCurrentRes);
    }

    @Test
    public void syInstrumentHandsShakesInItsOwnProtocolAndOpensItsSettingsPage() throws Exception {
        MainActivity main = connect("AIDU_ADMT_200S_Y");
        Handset.await("the SY settings page", 60000, () -> settingsPage(main) instanceof DeviceSettingsSYFragment
                && MainActivity.batCurrentRes == R.drawable.icon_battery_black);
        // Here the reported AIDU_ADMT_200S_Y is shown as ADMT-200S-Y.
        assertEquals("ADMT-200S-Y", ((TextView) main.findViewById(R.id.tvDeviceModel)).getText().toString());
    }
}
