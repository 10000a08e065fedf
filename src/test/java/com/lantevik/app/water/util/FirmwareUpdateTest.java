/*
 * Runs two firmware-update paths under Robolectric against instruments attached with Handset. In
 * the first, the instrument offers a newer version named in the device.update property and the
 * user accepts it. In the second, images stored in the app's firmware table are pushed to four
 * boards. Each wait has a timeout, and the property and Handset are cleared before and after every
 * test.
 */
package com.lantevik.app.water.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lantevik.app.water.R;
import com.lantevik.app.water.TcpServer.TcpNewClient;
import com.lantevik.app.water.configs.DeviceGoldMultipleConfig;
import com.lantevik.app.water.configs.DeviceGoldSingleConfigSingleInstance;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.FilePath;
import com.lantevik.app.water.db.Entity.FirmwareDbEntity;
import com.lantevik.app.water.db.util.FirmwareDbUtil;
import com.lantevik.app.water.host.Handset;
import com.lantevik.app.water.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Instrument firmware updates, offered by the instrument or pushed by the app. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {

    @Before
    @After
    public void reset() {
        System.clearProperty("device.update");
        Handset.reset();
    }

    @Test
    public void firmwareTheRodOffersIsInstalledOnTheUsersWordAndItsNewVersionShown() throws Exception {
        // FrameInstrument reads device.update once, when it is constructed, so the property is set
        // before attach.
        System.setProperty("device.update", "V1.1.0");
        Handset.Link rod = Handset.attach("ADMT-3H", "wifi");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Handset.await("the firmware offer", 60000, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The offer's title is the string followed by the version taken from the instrument's
        // "yes#V1.1.0#…" reply.
        assertEquals(main.getString(R.string.new_version_of_mid_range_computer) + "V1.1.0", shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the finished dialog whose message is firmware_median_update_finish, then
        // dismisses it.
        Handset.await("the success dialog", 60000, () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog done
                && done.isShowing() && main.getString(R.string.firmware_median_update_finish).equals(
                ((TextView) done.findViewById(android.R.id.message)).getText().toString()));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The update is complete only when the stored version is V1.1.0 and exactly one service
        // client is connected again.
        Handset.await("the rod back with its new firmware", 60000, () -> "V1.1.0".equals(PreferencesUtils.getInstance().getDeviceVer())
                && DeviceClientContainer.serviceClientList.size() == 1);
        // A heartbeat makes the instrument report again, after which the header must end in
        // "#V1.1.0".
        rod.instrument().heartbeat();
        Handset.await("the new version in the header", 30000, () ->
                ((TextView) main.findViewById(R.id.tvVersion)).getText().toString().endsWith("#V1.1.0"));
    }

    /** A firmware image as the back end serves it (id, version, length, CRC), kept where the app keeps downloads. */
    private static void downloaded(Context context, long id, String name, String version) throws Exception {
        // The image is 4096 bytes: the ASCII text "name version\n" first, and then (byte)(i*31)
        // for each later position; for example, i=100 gives 3100 & 0xFF = 28.
        byte[] image = new byte[4096];
        byte[] head = (name + " " + version + "\n").getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < image.length; i++) {
            image[i] = i < head.length ? head[i] : (byte) (i * 31);
        }
        byte[] crc = ByteUtils.getCRC(image);
        // mkdirs creates the download folder in case it does not exist before the write.
        File file = new File(FilePath.getPathByDevice(context) + name + version + ".bin");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), image);
        FirmwareDbEntity entity = new FirmwareDbEntity();
        entity.setId(id);
        entity.setModelName(name);
        entity.setVersionCode(version);
        entity.setFileLength(String.valueOf(image.length));
        // The CRC is stored as hex text with crc[1] first, the same order that tcpFrame writes it
        // to the wire.
        entity.setCrcCode(String.format("%02X%02X", crc[1], crc[0]));
        entity.setLocalFilePath(file.getPath());
        FirmwareDbUtil.insertOne(context, entity);
    }

    @Test
    public void multiBoardRodTakesThePushedImagesAndReportsTheNewVersion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Sets the model to ADMT-10HE and selects the multi-board configuration before the
        // instrument connects.
        PreferencesUtils.getInstance(context).setDeviceMode("ADMT-10HE");
        DeviceGoldSingleConfigSingleInstance.getInstance().setConfig(context, new DeviceGoldMultipleConfig());
        downloaded(context, 1, "ADMT-10HE-A", "V1.1");
        downloaded(context, 2, "ADMT-10HE-B", "V1.1");
        Handset.attach("ADMT-10HE", "wifi");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All four boards must report a non-empty version before the measure page is used.
        Handset.await("four boards", 60000, () -> DeviceClientContainer.deviceClientList.size() == 4
                && DeviceClientContainer.deviceClientList.stream().allMatch(board -> !((TcpNewClient) board).getDeviceVer().isEmpty()));
        main.findViewById(R.id.radio3).performClick();
        Handset.await("the measure page", 30000, () -> main.findViewById(R.id.tvConfirm) != null);
        // The measure fragment is found by its simple class name.
        Fragment measure = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("MeasureADMTGoldenRodMultipleFragment")).findFirst().get();
        measure.requireView().findViewById(R.id.tvConfirm).performClick();
        Handset.await("the update offer", 30000, () -> measure.getChildFragmentManager().findFragmentByTag("update_dialog") != null);
        measure.getChildFragmentManager().findFragmentByTag("update_dialog").requireView().findViewById(R.id.tvConfirm).performClick();
        // Every board must reach V1.1, with up to 180 s allowed for the whole push.
        Handset.await("every board on the new firmware", 180000, () -> DeviceClientContainer.deviceClientList.stream()
                .allMatch(board -> "V1.1".equals(((TcpNewClient) board).getDeviceVer())));
    }
}
