package com.lantevik.app.water.devices;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.host.Handset;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.fragment.goldenrod.DeviceSettingsADMTRodFragment;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectionTest {

    @After
    public void detach() {
        Handset.detachAll();
    }

    @Test
    public void rodOverHotspot() {
        ShadowLog.stream = System.out;
        Handset.Link rod = Handset.attach("ADMT-3H", "wifi");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Handset.await("rod settings page", 15000, () -> {
            Fragment page = main.getSupportFragmentManager().findFragmentByTag(FragmentTypeEnum.SETTING.toString());
            return page instanceof DeviceSettingsADMTRodFragment && DeviceClientContainer.serviceClientList.size() == 1;
        });
        assertEquals("ADMT-3H", ((TextView) main.findViewById(R.id.tvDeviceModel)).getText().toString());
    }
}
