/*
 * Checks the settings holder for the multi-board rod in two parts. It holds one instance whose
 * stored config object is handed back unchanged, so a field written through one getter call is
 * read back through another. It also has a static depth table, whose per-model lists and
 * frequencies follow the depth order.
 */
package com.lantevik.app.water.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.lantevik.app.water.entity.FreqDepthEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The multi-board rod settings shared by its settings form, measuring form and measuring screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceGoldSingleConfigSingleInstanceTest {

    @Test
    public void theMeasuringFormWritesIntoTheSavedSettings() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceGoldSingleConfigSingleInstance single = DeviceGoldSingleConfigSingleInstance.getInstance();
        DeviceGoldMultipleConfig saved = new DeviceGoldMultipleConfig();
        saved.setStartDepth("-20");
        single.setConfig(context, saved);
        assertTrue(single.isSetted);

        // getConfig hands back the very object given to setConfig, not a copy, as assertSame
        // proves.
        single.getConfig(context).setProjectName("p1");
        assertSame(saved, DeviceGoldSingleConfigSingleInstance.getInstance().getConfig(context));
        assertEquals("p1", DeviceGoldSingleConfigSingleInstance.getInstance().getConfig(context).getProjectName());
    }

    @Test
    public void depthsReachAsFarAsTheModelAndGoFromHighToLowFrequency() {
        ArrayList<Integer> depths = DeviceGoldSingleConfigSingleInstance.getDepth("ADMT-5HE");
        assertEquals(-20, (int) depths.get(0));
        assertEquals(-500, (int) depths.get(depths.size() - 1));
        // A null model gives the full static depth list.
        assertEquals(DeviceGoldSingleConfigSingleInstance.depth, DeviceGoldSingleConfigSingleInstance.getDepth(null));

        List<Integer> all = DeviceGoldSingleConfigSingleInstance.depth;
        // Starting at index 1 compares each entry with the one before, so with fewer than two
        // depths the loop checks nothing; each step deeper must have a strictly lower frequency.
        for (int i = 1; i < all.size(); i++) {
            FreqDepthEntity shallower = DeviceGoldSingleConfigSingleInstance.getEntyByDepth(all.get(i - 1));
            FreqDepthEntity deeper = DeviceGoldSingleConfigSingleInstance.getEntyByDepth(all.get(i));
            assertTrue(deeper.freq < shallower.freq);
        }
    }
}
