package com.lantevik.app.water.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.host.Handset;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.fragment.goldenrod.DeviceSettingsADMTRodFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J14: an ADMT-ROD over BLE, found by the Bluetooth search dialog. */
@RunWith(RobolectricTestRunner.class)
public class BleConnectionTest {

    @Before
    @After
    public void reset() {
        Handset.reset();
    }

    @Test
    public void rodFoundByScanConnectsShowsModelBatteryAndSettingsAndDropsWhenSwitchedOff() {
        Handset.Link rod = Handset.attach("ADMT-3H", "ble");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radioType).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lstItem)).performItemClick(null, 3, 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Handset.await("the search dialog", 5000, () -> main.getSupportFragmentManager().findFragmentByTag("BluetoothSearchDialog") != null);
        DialogFragment search = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("BluetoothSearchDialog");
        RecyclerView found = search.requireView().findViewById(R.id.rvList);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 1000);
        View first = found.getChildAt(0);
        assertEquals("ADMT-3H", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        first.performClick();
        Handset.await("the connected tip", 5000, () -> main.getSupportFragmentManager().findFragmentByTag("bluetooth_connect_tip") != null);
        Fragment tip = main.getSupportFragmentManager().findFragmentByTag("bluetooth_connect_tip");
        tip.requireView().findViewById(R.id.tvConfirm).performClick();
        Handset.await("the rod's settings page", 10000, () ->
                main.getSupportFragmentManager().findFragmentByTag(FragmentTypeEnum.SETTING.toString()) instanceof DeviceSettingsADMTRodFragment
                        && DeviceClientContainer.serviceClientList.size() == 1
                        && DeviceClientContainer.DeviceBatteryHashMap.containsKey(DeviceClientContainer.serviceClientList.get(0).getDeviceId()));
        assertEquals("ADMT-3H", ((TextView) main.findViewById(R.id.tvDeviceModel)).getText().toString());
        assertEquals(R.drawable.icon_battery_black, MainActivity.batCurrentRes);

        rod.close();
        Handset.await("the link dropped", 5000, () -> !BleClient.getInstance().isConnected()
                && MainActivity.batCurrentRes == R.drawable.icon_battery_white);
    }
}
