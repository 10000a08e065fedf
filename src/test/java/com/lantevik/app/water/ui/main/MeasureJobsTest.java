package com.lantevik.app.water.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.ChanelCheckAdapter;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.constant.FilePath;
import com.lantevik.app.water.host.Driver;
import com.lantevik.app.water.host.FreshApp;
import com.lantevik.app.water.host.Handset;
import com.lantevik.app.water.util.PreferencesUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Measuring with each instrument family (J19-J25), from the launcher with the instrument stand-in: the data file
 * holds what the instrument sent, as the app turns it into values.
 */
@RunWith(FreshApp.class)
@Config(qualifiers = Driver.PHONE)
public class MeasureJobsTest {
    private static final String FIRST_RUN = "click:Agree; allow; click:Cancel";

    @After
    public void reset() {
        System.clearProperty("device.fault");
        Handset.reset();
    }

    /** What the instrument sends, kept from the moment it is attached. */
    private static List<byte[]> tap(Handset.Link link) {
        List<byte[]> sent = new CopyOnWriteArrayList<>();
        link.instrument().monitor(sent::add);
        return sent;
    }

    private static void await(Driver d, String text) {
        Handset.await("'" + text + "'", 20000, () -> d.find(text) != null);
    }

    private static String project(String name, int line, int spacing) {
        return "click:id/layoutProjectName; type:id/etVFileName=" + name + "; click:id/tvConfirm; click:id/layoutLine; type:" + line
                + "; click:OK; click:id/layoutLineSpace; type:" + spacing + "; click:OK; wait:1s; click:id/tvConfirm; wait:1s";
    }

    private static File data(String path) {
        return new File(FilePath.getPathByDevice(RuntimeEnvironment.getApplication()) + path);
    }

    /** The data rows of a CSV data file, its title line left out. */
    private static List<String[]> rows(File file) throws Exception {
        List<String[]> rows = new ArrayList<>();
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            if (!line.isEmpty()) rows.add(line.split(","));
        }
        return rows;
    }

    private static int tableRows(Activity activity) {
        RecyclerView table = activity.findViewById(R.id.rv_list);
        return table.getAdapter().getItemCount();
    }

    /** The little-endian floats of each OLD/SX/AX reply of that command, by its channel (header byte 7). */
    private static Map<Integer, float[]> oldReplies(List<byte[]> sent, int cmd) {
        Map<Integer, float[]> replies = new HashMap<>();
        for (byte[] frame : sent) {
            if (frame[0] != 0x5A || (frame[12] & 0xFF) != cmd) continue;
            ByteBuffer payload = ByteBuffer.wrap(frame, 13, frame.length - 14).order(ByteOrder.LITTLE_ENDIAN);
            float[] values = new float[(frame.length - 14) / 4];
            for (int i = 0; i < values.length; i++) values[i] = payload.getFloat();
            replies.put((int) frame[7], values);
        }
        return replies;
    }

    @Test
    public void j19OldSxAxSettingsChannelCheckMeasureAndDataFile() throws Exception {
        System.setProperty("device.fault", "3");
        List<byte[]> sent = tap(Handset.attach("AIDU_ADMT1_300SX_16D", "bt"));
        Driver d = new Driver(null).run(FIRST_RUN + "; click:Wi-Fi hotspot; click:Bluetooth; click:OK; click:AIDU_ADMT1_300SX_16D");
        await(d, "Instrument initialized");
        d.run("click:OK; click:id/radio0; click:id/layoutStackTimes; click:2; click:id/tvConfirm");
        await(d, "Settings saved");
        assertEquals(2, new Gson().fromJson(PreferencesUtils.getInstance().getDeviceConfig(), DeviceConfig.class)
                .getOldVConfig("AIDU_ADMT1_300SX_16D").getSelectADTime());
        d.run("click:OK; " + project("P1", 1, 10) + "; click:id/tvMeasure");
        Handset.await("channel 3 left out", 10000, () -> {
            RecyclerView channels = d.window().findViewById(R.id.rvChannel);
            return channels != null && !((ChanelCheckAdapter) channels.getAdapter()).getItem(2).isSelected()
                    && ((ChanelCheckAdapter) channels.getAdapter()).getItem(1).isSelected();
        });
        d.run("click:id/tvConfirm");
        File line = data(("P1".hashCode()) + "/P1#1.tmp");
        Handset.await("the line file", 20000, () -> line.exists() && data("P1.dat").exists());

        Map<Integer, float[]> fields = oldReplies(sent, 0x63);
        assertEquals(16, fields.size());
        List<String[]> rows = rows(line);
        assertEquals(16 * 60, rows.size());
        for (String[] row : rows) {
            int channel = Integer.parseInt(row[10]);
            int step = (int) Math.round(-Double.parseDouble(row[1]) / 5) - 1;
            assertEquals(String.format(Locale.ENGLISH, "%.6f", fields.get(channel)[step]), row[2]);
        }
        assertEquals(rows.size(), rows(data("P1.dat")).size());
        assertEquals(rows.size(), tableRows(d.top()));
    }
}
