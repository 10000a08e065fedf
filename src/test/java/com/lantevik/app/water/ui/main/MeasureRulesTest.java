/*
 * Checks a measuring-screen rule on its own, without a full measurement: the ZN screen's countdown
 * total, read from the activity after it is built from a configuration stored in preferences.
 */
package com.lantevik.app.water.ui.main;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.lantevik.app.water.configs.DeviceADMTZnConfig;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The rules the measuring screens rest on, apart from a whole measurement. */
@RunWith(RobolectricTestRunner.class)
public class MeasureRulesTest {

    /** The seconds a ZN measurement counts down: each band's time, per channel and stacking pass. */
    private static int znCountdown(String resolution, int channels, int stacking) {
        Application app = RuntimeEnvironment.getApplication();
        // The device mode in preferences and the one in the config are both set to ADZN300.
        PreferencesUtils.getInstance(app).setDeviceMode("ADZN300");
        DeviceADMTZnConfig zn = new DeviceADMTZnConfig();
        zn.setDeviceMode("ADZN300");
        zn.setResolution(resolution);
        zn.setSampleChannelCnt(channels);
        zn.setStackTimes(stacking);
        DeviceConfig config = new DeviceConfig();
        config.setZnConfig(zn);
        PreferencesUtils.getInstance(app).setDeviceConfig(new Gson().toJson(config));
        Intent measure = new Intent(app, MeasureADMTZnActivity.class).putExtra("projectName", "P1").putExtra("line", 1);
        // The activity reads the stored config while being set up; progressTotalCnt is then read
        // by reflection.
        return ReflectionHelpers.getField(Robolectric.buildActivity(MeasureADMTZnActivity.class, measure).setup().get(), "progressTotalCnt");
    }

    @Test
    public void znCountdownHoldsTheTimeOfEveryBandOfTheResolution() {
        // Resolution 1 counts 1020 + 4 seconds per channel per pass: 1024 * 2 * 3 = 6144.
        assertEquals((1020 + 4) * 2 * 3, znCountdown("1", 2, 3));
        assertEquals(103 + 4, znCountdown("2", 1, 1));
        assertEquals(4 * 3, znCountdown("4", 3, 1));
    }
}
