/*
 * End-to-end Robolectric checks that drive the app with scripted Driver steps against an
 * instrument attached through Handset, recording every frame the instrument sends from the moment
 * it is attached. Each check walks the settings, project naming and measurement screens, waits for
 * the line's .tmp file and the project's .dat file, and then decodes the recorded frames on its
 * own to compare with the CSV rows the app wrote. Two frame layouts are read: frames starting 0x5A
 * with the command at byte 12, and frames starting 0xA5 with the command at byte 10. The reset
 * after each check clears the shared Handset state and the device.fault property.
 */
package com.lantevik.app.water.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantevik.app.water.R;
import com.lantevik.app.water.adapter.ChanelCheckAdapter;
import com.example.fftlib.AmplitudesInfo;
import com.example.fftlib.FFT_Function;
import com.lantevik.app.water.TcpServer.TcpNewClient;
import com.lantevik.app.water.configs.DeviceADMTOldVConfig;
import com.lantevik.app.water.configs.DeviceConfig;
import com.lantevik.app.water.configs.DeviceGoldSingleConfigSingleInstance;
import com.lantevik.app.water.configs.zn.ZnFreqDepthDefaultConfig;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.entity.FreqDepthEntity;
import com.lantevik.app.water.entity.goldenrod.RodEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lantevik.app.water.constant.FilePath;
import com.lantevik.app.water.host.Driver;
import com.lantevik.app.water.host.FreshApp;
import com.lantevik.app.water.host.Handset;
import com.lantevik.app.water.ui.main.fragment.goldenrodmultiple.DeviceSettingsADMTGoldenRodMultipleFragment;
import com.lantevik.app.water.util.MathUtils;
import com.lantevik.app.water.util.PreferencesUtils;
import com.lantevik.app.water.view.LayoutImputItemView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import device.Instrument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Measuring with each instrument family, from the launcher with the instrument stand-in: the data file
 * holds what the instrument sent, as the app turns it into values.
 */
@RunWith(FreshApp.class)
@Config(qualifiers = Driver.PHONE)
public class MeasureJobsTest {
    /**
     * Script for a fresh start: accept the agreement, allow, then cancel the dialog that follows;
     * the Wi-Fi rod checks start with only "click:Agree; allow".
     */
    private static final String FIRST_RUN = "click:Agree; allow; click:Cancel";

    @After
    public void reset() {
        // One check sets device.fault to 3; clearing it here keeps that setting out of every later
        // check.
        System.clearProperty("device.fault");
        Handset.reset();
    }

    /** What the instrument sends, kept from the moment it is attached. */
    private static List<byte[]> tap(Handset.Link link) {
        // Frames may be added from the monitor callback while a check iterates the list, which a
        // CopyOnWriteArrayList tolerates.
        List<byte[]> sent = new CopyOnWriteArrayList<>();
        link.instrument().monitor(sent::add);
        return sent;
    }

    private static void await(Driver d, String text) {
        // Polls for up to 20 s until the text is on screen; the quotes only mark the text in the
        // wait's label.
        Handset.await("'" + text + "'", 20000, () -> d.find(text) != null);
    }

    /** Lets the app run until it shows that screen (an activity it starts opens as the phone would). */
    private static void awaitScreen(Driver d, Class<? extends Activity> screen) throws InterruptedException {
        d.until(screen.getSimpleName(), 10_000, () -> screen.isInstance(d.top()));
    }

    private static String project(String name, int line, int spacing) {
        return "click:id/layoutProjectName; type:id/etVFileName=" + name + "; click:id/tvConfirm; click:id/layoutLine; type:" + line
                + "; click:OK; click:id/layoutLineSpace; type:" + spacing + "; click:OK; wait:1s; click:id/tvConfirm; wait:1s";
    }

    private static File data(String path) {
        // The path is appended directly to the app's device directory string.
        return new File(FilePath.getPathByDevice(RuntimeEnvironment.getApplication()) + path);
    }

    /** The data rows of a CSV data file, its title line left out. */
    private static List<String[]> rows(File file) {
        List<String[]> rows = new ArrayList<>();
        try {
            List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
            // Starting at min(1, size) drops the title line and makes an empty file yield no rows
            // instead of throwing; blank lines are skipped, and the split on plain commas assumes
            // no quoted fields.
            for (String line : lines.subList(Math.min(1, lines.size()), lines.size())) {
                if (!line.isEmpty()) rows.add(line.split(","));
            }
        } catch (IOException e) {
            // Wrapped unchecked so rows can be called inside the lambdas given to Handset.await.
            throw new UncheckedIOException(e);
        }
        return rows;
    }

    private static int tableRows(Activity activity) {
        RecyclerView table = activity.findViewById(R.id.rv_list);
        // Counts the adapter's items, not the views laid out, so rows off screen are included.
        return table.getAdapter().getItemCount();
    }

    /** The little-endian floats of each OLD/SX/AX reply of that command, by its channel (header byte 7). */
    private static Map<Integer, float[]> oldReplies(List<byte[]> sent, int cmd) {
        Map<Integer, float[]> replies = new HashMap<>();
        for (byte[] frame : sent) {
            // Skips frames with a different first byte or command; the & 0xFF compares the command
            // byte as unsigned.
            if (frame[0] != 0x5A || (frame[12] & 0xFF) != cmd) continue;
            // The payload starts at byte 13 and leaves out the last byte, so a 254-byte frame
            // gives 240 payload bytes, that is 60 floats.
            ByteBuffer payload = ByteBuffer.wrap(frame, 13, frame.length - 14).order(ByteOrder.LITTLE_ENDIAN);
            float[] values = new float[(frame.length - 14) / 4];
            for (int i = 0; i < values.length; i++) values[i] = payload.getFloat();
            // The channel is byte 7 read as signed; a later reply on the same channel replaces an
            // earlier one.
            replies.put((int) frame[7], values);
        }
        return replies;
    }

    /** Connects a Bluetooth OLD/SX/AX instrument from the first start and waits for its settings page. */
    private static Driver bluetoothOldV(String model) throws Exception {
        // From the first-start script, opens the connection choice, picks Bluetooth, confirms and
        // selects the named instrument.
        Driver d = new Driver(null).run(FIRST_RUN + "; click:Wi-Fi hotspot; click:Bluetooth; click:OK; click:" + model);
        await(d, "Instrument initialized");
        // Dismisses the initialized message and opens the first tab, the settings page.
        return d.run("click:OK; click:id/radio0");
    }

    /** Measures once on the OLD/SX/AX measuring screen, the channel check confirmed, until the line file has rows more. */
    private static void measureOldV(Driver d, File line, int rows) throws Exception {
        d.run("click:id/tvMeasure");
        // The channel check is recognised by the name of the window on top, not by its text.
        Handset.await("the channel states", 10000, () -> d.name(d.window()).equals("ChannelCheckNoNumDialog"));
        d.run("click:id/tvConfirm");
        // rows is the total the file must reach, not the number added by this measurement.
        Handset.await(rows + " rows in the line file", 20000, () -> line.exists() && rows(line).size() == rows);
        d.waitFor(500);
    }

    @Test
    public void oldSxAxSettingsChannelCheckMeasureAndDataFile() throws Exception {
        // With device.fault at 3, the channel check below expects channel 3 (adapter item 2)
        // unselected while channel 2 stays selected.
        System.setProperty("device.fault", "3");
        List<byte[]> sent = tap(Handset.attach("AIDU_ADMT1_300SX_16D", "bt"));
        Driver d = bluetoothOldV("AIDU_ADMT1_300SX_16D").run("click:id/layoutSampleMethod; click:Magnetic probe; "
                + "click:id/layoutStackTimes; click:2; click:id/tvConfirm");
        await(d, "Settings saved");
        // Reads the settings back from the JSON in preferences; picking stacking 2 and the
        // magnetic probe must store 2 in both fields checked.
        DeviceADMTOldVConfig saved = new Gson().fromJson(PreferencesUtils.getInstance().getDeviceConfig(), DeviceConfig.class)
                .getOldVConfig("AIDU_ADMT1_300SX_16D");
        assertEquals(2, saved.getSelectADTime());
        assertEquals(2, saved.getSelectSampleMethod());
        d.run("click:OK; click:id/tvConfirm");
        await(d, RuntimeEnvironment.getApplication().getString(R.string.please_enter_the_project_name));
        d.run("click:OK; " + project("P1", 1, 10) + "; click:id/tvMeasure");
        Handset.await("channel 3 left out", 10000, () -> {
            RecyclerView channels = d.window().findViewById(R.id.rvChannel);
            return channels != null && !((ChanelCheckAdapter) channels.getAdapter()).getItem(2).isSelected()
                    && ((ChanelCheckAdapter) channels.getAdapter()).getItem(1).isSelected();
        });
        d.run("click:id/tvConfirm");
        // The line file lives in a folder named by the project name's String.hashCode and is
        // called name#line.tmp.
        File line = data(("P1".hashCode()) + "/P1#1.tmp");
        Handset.await("the line file", 20000, () -> line.exists() && data("P1.dat").exists());

        // One 0x63 reply per channel is expected, 16 in all.
        Map<Integer, float[]> fields = oldReplies(sent, 0x63);
        assertEquals(16, fields.size());
        List<String[]> rows = rows(line);
        // 16 channels times 60 depth steps gives 960 rows.
        assertEquals(16 * 60, rows.size());
        for (String[] row : rows) {
            int channel = Integer.parseInt(row[10]);
            // Depths are negative in steps of 5, so -5 maps to step 0 and -300 to step 59;
            // rounding absorbs any parsing error in the depth.
            int step = (int) Math.round(-Double.parseDouble(row[1]) / 5) - 1;
            // Locale.ENGLISH keeps '.' as the decimal mark, matching the six-decimal text in the
            // file.
            assertEquals(String.format(Locale.ENGLISH, "%.6f", fields.get(channel)[step]), row[2]);
        }
        assertEquals(rows.size(), rows(data("P1.dat")).size());
        assertEquals(rows.size(), tableRows(d.top()));

        // Sets a depth of 150 and enters P1 again, which must be refused with a message quoting
        // 300, since P1 already holds 300 m of depth steps.
        d.run("click:id/tvBack; click:id/radio0; click:id/layoutDepth; click:150; click:id/tvConfirm");
        await(d, "Settings saved");
        d.run("click:OK; " + project("P1", 1, 10));
        await(d, "Measuring depth differs:   300");
    }

    /** The payload of each framed reply of that command (A5 ... AA, length of lengthSize bytes, payload). */
    private static List<byte[]> payloads(List<byte[]> sent, int cmd, int lengthSize) {
        List<byte[]> payloads = new ArrayList<>();
        for (byte[] frame : sent) {
            // Frames shorter than 25 bytes are skipped, as are those not starting with 0xA5 or
            // with a different command at byte 10.
            if (frame[0] == (byte) 0xA5 && (frame[10] & 0xFF) == cmd && frame.length > 24) {
                // Leaves out a 20-byte header, the length field and the last four bytes; with
                // lengthSize 4 a 30-byte frame yields bytes 24 and 25.
                payloads.add(Arrays.copyOfRange(frame, 20 + lengthSize, frame.length - 4));
            }
        }
        return payloads;
    }

    /** The single-sided spectrum of 16-bit samples (low byte first) in millivolts, as the app's FFT library gives it. */
    private static AmplitudesInfo[] spectrum(byte[] samples, double rate) {
        double[] millivolts = new double[samples.length / 2];
        for (int i = 0; i < millivolts.length; i++) {
            // The low byte is masked unsigned and the high byte is shifted with its sign, and the
            // short cast makes the sample signed; 32767 becomes 32767000 as float, divided by
            // 65535 and times 5, about 2499.96 mV.
            millivolts[i] = (float) ((short) (samples[2 * i] & 0xFF | samples[2 * i + 1] << 8) * 1000) / 65535 * 5;
        }
        return new FFT_Function().MLabFFTFromJNI(millivolts, rate);
    }

    @Test
    public void znSettingsChannelCheckScreenMeasureWithFftAndDataFile() throws Exception {
        List<byte[]> sent = tap(Handset.attach("ADMT-300ZN", "usb"));
        Driver d = new Driver(null).run(FIRST_RUN + "; click:Wi-Fi hotspot; click:USB; click:OK");
        await(d, "Instrument initialized");
        d.run("click:OK; click:id/radio0; click:id/layoutChannelId; wait:1s; click:1; wait:1s; click:id/layoutRepeatTimes; click:1; wait:1s; "
                + "click:id/tvCheck; click:id/tvExe");
        await(d, "Channel check complete");
        // After the check, the image tagged for channel 1 must have been created from the green
        // point drawable.
        ImageView channel1 = d.top().getWindow().getDecorView().findViewWithTag("iv__1");
        assertEquals(R.drawable.green_point_24_24, shadowOf(channel1.getDrawable()).getCreatedFromResId());
        d.run("click:OK; click:id/tvBack; wait:1s; click:id/tvConfirm");
        await(d, "Settings saved");
        assertEquals("MN", ((LayoutImputItemView) d.top().findViewById(R.id.layoutSampleMethod)).getValue());
        d.run("click:OK; click:id/layoutProjectName; type:id/etVFileName=P1; click:id/tvConfirm; click:id/radio1; click:id/radio3");
        assertEquals("P1", ((LayoutImputItemView) d.top().findViewById(R.id.layoutProjectName)).getValue());
        d.run(project("P1", 1, 10) + "; click:id/tvMeasure");
        await(d, "Channel check complete");
        d.run("click:OK; click:OK");
        File line = data(("P1".hashCode()) + "/P1#1.tmp");
        Handset.await("the line file", 20000, () -> line.exists() && data("P1.dat").exists());

        // The 0x32 replies here use a 4-byte length field, and exactly one sample block is
        // expected.
        List<byte[]> samples = payloads(sent, 0x32, 4);
        assertEquals(1, samples.size());
        AmplitudesInfo[] bins = spectrum(samples.get(0), 50000);
        List<String[]> rows = rows(line);
        // The ZN measurement writes 30 rows, one per frequency.
        assertEquals(30, rows.size());
        for (String[] row : rows) {
            // The depth in row[1] is truncated to int and mapped to its frequency by the default
            // ZN table.
            double frequency = Double.parseDouble(ZnFreqDepthDefaultConfig.getFreqByDepth(String.valueOf((int) Double.parseDouble(row[1]))));
            int lower = (int) frequency;
            // Takes the index as the frequency rounded to the nearest integer, with halves going
            // up: 12.5 gives 13, since 0.5 < 0.5 is false.
            int bin = frequency - lower < lower + 1 - frequency ? lower : lower + 1;
            assertEquals(String.format(Locale.ENGLISH, "%.6f", bins[bin].amplitudes), row[2]);
        }
        assertEquals(rows.size(), rows(data("P1.dat")).size());
        assertEquals(rows.size(), tableRows(d.top()));
    }

    @Test
    public void rodSettingsRecoverRestoreSelfCheckMeasureReadDataAndDataFile() throws Exception {
        List<byte[]> sent = tap(Handset.attach("ADMT-3H", "wifi"));
        // The Wi-Fi instrument needs no connection choice, so only the agreement and permission
        // are given.
        Driver d = new Driver(null).run("click:Agree; allow");
        // Waits until the 0x14 set-up reply has been sent and exactly one service client is
        // connected.
        Handset.await("the rod set up on connecting", 20000, () -> !payloads(sent, 0x14, 2).isEmpty()
                && DeviceClientContainer.serviceClientList.size() == 1);
        d.run("click:id/radio0; click:id/tvRecoverConfig");
        await(d, "Configuration restored");
        d.run("click:OK; wait:1s; click:id/tvRestoreProduction; click:OK");
        await(d, "Factory parameters restored");
        d.run("click:OK; wait:1s; click:id/tvConfirm");
        await(d, "Settings saved");
        d.run("click:OK; " + project("P1", 1, 10));
        // Saving the project opens the rod measuring screen, which these steps then wait for.
        awaitScreen(d, MeasureADMTRodActivity.class);
        d.run("click:id/tvDetect");
        await(d, "MN channels are normal");
        d.run("click:OK; wait:1s; click:id/tvMeasure");
        await(d, "Measurement complete");
        d.run("click:OK; wait:1s; click:id/tvReadData");
        await(d, "Measurement data read");
        File line = data(("P1".hashCode()) + "/P1#1.tmp");
        Handset.await("the line file", 20000, () -> line.exists() && data("P1.dat").exists());

        List<Float> fields = new ArrayList<>();
        for (byte[] record : payloads(sent, 0x32, 2)) {
            // Only 5-byte records hold a field value: one leading byte, then a big-endian float,
            // ByteBuffer's default order.
            if (record.length == 5) fields.add(ByteBuffer.wrap(record, 1, 4).getFloat());
        }
        List<String[]> rows = rows(line);
        assertEquals(fields.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            // Rod values are written with four decimals, in the order the records were sent.
            assertEquals(String.format(Locale.ENGLISH, "%.4f", fields.get(i)), rows.get(i)[2]);
        }
        RecyclerView table = d.top().findViewById(R.id.rv_list);
        RodEntity first = (RodEntity) ((BaseQuickAdapter<?, ?>) table.getAdapter()).getItem(0);
        // PS is (100 / raw)^2, so a raw value of 50 gives 4.
        assertEquals(Math.pow(100 / first.getRawData(), 2), first.getPS(), 1e-6);
        assertEquals(rows.size(), table.getAdapter().getItemCount());
    }

    /** Each board's bytes of that reply, its frames joined in order. */
    private static byte[] joined(List<byte[]> sent, int cmd, int from, int to) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Joins each 2-byte-length payload in the order sent before slicing [from, to).
        for (byte[] payload : payloads(sent, cmd, 2)) bytes.writeBytes(payload);
        return Arrays.copyOfRange(bytes.toByteArray(), from, to);
    }

    /** The amplitude of the bin nearest to a frequency, the larger of the two end bins left out as the app does. */
    private static double nearest(AmplitudesInfo[] bins, double frequency) {
        // Drops bin 0 when its amplitude is larger than the last bin's, and the last bin
        // otherwise, including on a tie.
        int dropped = bins[0].amplitudes > bins[bins.length - 1].amplitudes ? 0 : bins.length - 1;
        int best = -1;
        for (int k = 0; k < bins.length; k++) {
            // The strict < keeps the lower index when two bins are equally close.
            if (k != dropped && (best < 0 || Math.abs(bins[k].frequency - frequency) < Math.abs(bins[best].frequency - frequency))) best = k;
        }
        return bins[best].amplitudes;
    }

    /** The multi-board rod's four boards on the hotspot, what each sends kept in boards, and its settings page open. */
    private static Driver multiBoard(List<List<byte[]>> boards) throws Exception {
        // Each board gets its own list, added to boards in the order Handset lists them; board 0
        // carries the position and boards 1 to 3 the samples.
        for (Instrument board : Handset.attach("ADMT-10HE", "wifi").boards) {
            List<byte[]> sent = new CopyOnWriteArrayList<>();
            board.monitor(sent::add);
            boards.add(sent);
        }
        Driver d = new Driver(null).run("click:Agree; allow");
        // Waits for four connected boards, each having reported a non-empty version, and for the
        // settings tab to be the multi-board fragment.
        Handset.await("four boards on the multi-board page", 20000, () -> DeviceClientContainer.deviceClientList.size() == 4
                && DeviceClientContainer.deviceClientList.stream().allMatch(board -> !((TcpNewClient) board).getDeviceVer().isEmpty())
                && ((MainActivity) d.top()).getSupportFragmentManager().findFragmentByTag(FragmentTypeEnum.SETTING.toString())
                instanceof DeviceSettingsADMTGoldenRodMultipleFragment);
        return d.run("click:id/radio0");
    }

    @Test
    public void multiBoardRodSettingsGpsFromBoardZeroMeasureTwiceWithFftAndDataFile() throws Exception {
        List<List<byte[]>> boards = new ArrayList<>();
        Driver d = multiBoard(boards);
        // Position from the instrument GPS, two measurements per point.
        d.run("click:id/layoutGnss; click:Instrument GPS; click:id/layoutMeasureTimes; type:2; click:OK; click:id/tvConfirm");
        await(d, "Settings saved");
        d.run("click:OK; wait:1s; click:id/tvUpdate");
        await(d, "Satellite count updated");
        // The first 21 bytes of board 0's joined 0x32 data are the fix read on update:
        // little-endian longitude at byte 0, latitude at 8 and a float altitude at 16.
        byte[] fix = joined(boards.get(0), 0x32, 0, 21);
        ByteBuffer gps = ByteBuffer.wrap(fix).order(ByteOrder.LITTLE_ENDIAN);
        // The longitude field shows the converted value in String.valueOf form.
        double longitude = MathUtils.WGS84toBD09(String.valueOf(gps.getDouble(0)));
        assertEquals(String.valueOf(longitude), ((LayoutImputItemView) d.top().findViewById(R.id.layoutLongitude)).getValue());
        d.run("click:OK; wait:1s; click:id/tvConfirm");
        await(d, "Please enter the project name");
        // Confirms first with the line number left empty, which must bring up the line-number
        // prompt.
        d.run("click:OK; wait:1s; click:id/layoutProjectName; type:id/etVFileName=P1; click:id/tvConfirm; wait:1s; click:id/layoutLine; click:OK; "
                + "wait:1s; click:id/tvConfirm");
        await(d, "Please enter the survey line number");
        d.run("click:OK; wait:1s; click:id/layoutLine; type:1; click:OK; wait:1s; click:id/tvConfirm");
        awaitScreen(d, MeasureGoldenRodMultipleActivity.class);
        d.run("wait:1s; click:id/tvMeasure");
        // This device's line file is P1/1.tmp, not the hash-named folder of the other families.
        File line = data("P1/1.tmp");
        // Two points of 99 depths each make 198 rows.
        Handset.await("two points in the line file", 30000, () -> line.exists() && data("P1.dat").exists() && rows(line).size() == 2 * 99);

        List<String[]> rows = rows(line);
        for (int point = 0; point < 2; point++) {
            // Point p's fix is the 21-byte block after the one the update read: bytes 21 to 41 for
            // point 0, 42 to 62 for point 1.
            byte[] fixThen = joined(boards.get(0), 0x32, 21 * (point + 1), 21 * (point + 2));
            gps = ByteBuffer.wrap(fixThen).order(ByteOrder.LITTLE_ENDIAN);
            String loc = MathUtils.WGS84toBD09(String.valueOf(gps.getDouble(0))) + "#" + MathUtils.WGS84toBD09(String.valueOf(gps.getDouble(8)))
                    + "#" + gps.getFloat(16);
            AmplitudesInfo[][] spectra = new AmplitudesInfo[4][];
            for (int board = 1; board <= 3; board++) {
                // Each point takes 100000 bytes, 50000 samples, from boards 1 to 3, spread at
                // 50000 samples per second.
                spectra[board] = spectrum(joined(boards.get(board), 0x32, 100000 * point, 100000 * (point + 1)), 50000);
            }
            double psMax = 0;
            double[] ps = new double[99];
            for (int i = 0; i < 99; i++) {
                String[] row = rows.get(99 * point + i);
                assertEquals(String.valueOf(point + 1), row[0]);
                assertEquals(loc, row[7]);
                // The depth selects its target frequency and factor r from the single-rod
                // configuration.
                FreqDepthEntity target = DeviceGoldSingleConfigSingleInstance.getEntyByDepth((int) Double.parseDouble(row[1]));
                double ex = Double.parseDouble(row[3]), ey = Double.parseDouble(row[4]), hz = Double.parseDouble(row[5]);
                assertEquals(nearest(spectra[1], target.freq), ex, 1e-12);
                assertEquals(nearest(spectra[2], target.freq), ey, 1e-12);
                assertEquals(nearest(spectra[3], target.freq), hz, 1e-12);
                // ps = r * ((Ex + Ey) / Hz)^2 for each depth, tracking the point's largest.
                ps[i] = target.r * Math.pow((ex + ey) / hz, 2);
                psMax = Math.max(psMax, ps[i]);
            }
            for (int i = 0; i < 99; i++) {
                // The written value is ps scaled so the largest is 1000 * 0.48 = 480; a depth at
                // half the maximum gives 240.
                assertEquals(ps[i] / psMax * 1000 * 0.48, Double.parseDouble(rows.get(99 * point + i)[2]), 1e-9);
            }
        }
        assertEquals(rows.size(), rows(data("P1.dat")).size());
    }

    @Test
    public void syFileListOverBluetoothAndTheChosenFileSaved() throws Exception {
        List<byte[]> sent = tap(Handset.attach("AIDU_ADMT_300S_Y", "bt"));
        Driver d = new Driver(null).run(FIRST_RUN + "; click:Wi-Fi hotspot; click:Bluetooth; click:OK; click:AIDU_ADMT_300S_Y");
        // Waits until the SY model name shows and a device client is connected.
        Handset.await("the SY settings page", 20000, () -> d.find("ADMT-300S-Y") != null && !DeviceClientContainer.deviceClientList.isEmpty());
        d.run("click:id/radio0; click:id/tvConfirm; click:id/tvExport");
        Handset.await("the device's file list", 10000, () -> d.name(d.window()).equals("SingleSelectDialog"));
        // Picks entry 2 of the device's file list, which the file name and row[4] then carry.
        d.run("click:2; click:OK");
        await(d, "Exported");

        // The first sent frame not starting with 0x55 is taken as the file's content.
        byte[] file = sent.stream().filter(bytes -> bytes[0] != 0x55).findFirst().get();
        ByteBuffer points = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        List<String[]> rows = rows(data("SY_line_2.dat"));
        // Each point takes 4 + 4 * 60 = 244 bytes, so only whole points count, each giving 60
        // rows.
        assertEquals(file.length / (4 + 4 * 60) * 60, rows.size());
        for (String[] row : rows) {
            assertEquals("2", row[4]);
            int point = Integer.parseInt(row[0]);
            // The cast applies before the division, so depth -10 gives step 2.
            int step = (int) -Double.parseDouble(row[1]) / 5;
            // The point number is the little-endian short at byte 2 of its 244-byte block.
            assertEquals(point, points.getShort((point - 1) * 244 + 2));
            // Step s is the float at 4 * s within the block: point 2, depth -10 reads byte 244 +
            // 8.
            assertEquals(String.format(Locale.ENGLISH, "%.6f", points.getFloat((point - 1) * 244 + 4 * step)), row[2]);
        }
    }

    @Test
    public void projectNameDialogDeleteTheLastPointAndViewDataPageByPage() throws Exception {
        Handset.attach("AIDU_ADMT1_300SX_16D", "bt");
        // Keeps the default settings.
        Driver d = bluetoothOldV("AIDU_ADMT1_300SX_16D").run("click:id/tvConfirm");
        await(d, "Settings saved");
        File line = data(("P2".hashCode()) + "/P2#1.tmp");
        d.run("click:OK; " + project("P2", 1, 10));
        // The first measurement writes 960 rows.
        measureOldV(d, line, 960);
        // Goes back and picks the existing project P2 from the list, so the next measurement
        // appends to the same line file.
        d.run("click:id/tvBack; click:id/layoutProjectName; click:Select");
        await(d, "P2");
        d.run("click:P2; wait:1s; click:id/tvConfirm");
        awaitScreen(d, MeasureADMTOldVActivity.class);
        measureOldV(d, line, 2 * 960);
        // row[0] is the point number, here that of the last point measured.
        String last = rows(line).get(2 * 960 - 1)[0];
        // Deleting removes the last point, its 60 rows, from both the line file and the .dat file.
        d.run("wait:1s; click:id/tvDelete; wait:3s");
        assertEquals(2 * 960 - 60, rows(line).size());
        assertTrue(rows(line).stream().noneMatch(row -> row[0].equals(last)));
        assertEquals(2 * 960 - 60, rows(data("P2.dat")).size());

        d.run("wait:1s; click:id/tvView");
        awaitScreen(d, MeasureADMTDataViewActivity.class);
        RecyclerView table = d.top().findViewById(R.id.rv_list);
        // The view loads rows page by page: 500, 1000, 1500, then the remaining 1860.
        for (int shown : new int[]{500, 1000, 1500, 2 * 960 - 60}) {
            Handset.await(shown + " rows shown", 10000, () -> table.getAdapter().getItemCount() == shown);
            // Scrolling to the last shown row triggers the next page.
            table.scrollToPosition(shown - 1);
            d.waitFor(1500);
        }
        assertEquals(2 * 960 - 60, table.getAdapter().getItemCount());
    }

    @Test
    public void gpsDialogAsksForThePositionItsOwnWayAndThePointKeepsIt() throws Exception {
        // An emptied wait time is saved as no wait.
        Driver d = multiBoard(new ArrayList<>()).run("click:id/layoutGnss; click:Manual input; click:id/layoutWaitTime; click:OK; click:id/tvConfirm");
        await(d, "Settings saved");
        d.run("click:OK; wait:1s; click:id/layoutProjectName; type:id/etVFileName=P3; click:id/tvConfirm; wait:1s; click:id/tvConfirm");
        awaitScreen(d, MeasureGoldenRodMultipleActivity.class);
        // Measuring with manual input opens the position dialog; confirming it empty must raise
        // the longitude toast.
        d.run("wait:1s; click:id/tvMeasure; click:id/tvConfirm");
        assertEquals("Please enter the longitude", ShadowToast.getTextOfLatestToast());
        d.run("type:id/etLongitude=116.5; type:id/etLatitude=39.9; type:id/etAltitude=50; click:id/tvConfirm");
        File line = data("P3/1.tmp");
        Handset.await("the point in the line file", 30000, () -> line.exists() && rows(line).size() == 99);
        // The point keeps the typed position as entered, joined by '#', with altitude "50", not
        // "50.0".
        assertEquals("116.5#39.9#50", rows(line).get(0)[7]);
    }
}
