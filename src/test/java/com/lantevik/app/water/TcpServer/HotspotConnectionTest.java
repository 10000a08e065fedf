/*
 * Drives the app's TCP server end to end under Robolectric. Instruments attached through Handset
 * connect to the server, and Handset also switches the hotspot. The tests check which settings
 * page opens, what DeviceClientContainer's static lists and battery map hold, and how heartbeat
 * times decide whether a client counts as online. The last two tests skip the activity: they start
 * TcpNewServer directly and talk to Handset.PORT over a loopback socket. Server, containers and
 * Handset all keep static state, so Handset is reset around every test.
 */
package com.lantevik.app.water.TcpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lantevik.app.water.R;
import com.lantevik.app.water.constant.DeviceClientContainer;
import com.lantevik.app.water.constant.FragmentTypeEnum;
import com.lantevik.app.water.host.ConnectionType;
import com.lantevik.app.water.host.Handset;
import com.lantevik.app.water.serverclient.BaseClient;
import com.lantevik.app.water.serverclient.IServerMessage;
import com.lantevik.app.water.ui.main.MainActivity;
import com.lantevik.app.water.ui.main.fragment.goldenrod.DeviceSettingsADMTRodFragment;
import com.lantevik.app.water.ui.main.fragment.goldenrodmultiple.DeviceSettingsADMTGoldenRodMultipleFragment;
import com.lantevik.app.water.util.ByteUtils;
import com.lantevik.app.water.util.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.Socket;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** Instruments on the phone's Wi-Fi hotspot connect to the app's TCP server. */
@RunWith(RobolectricTestRunner.class)
public class HotspotConnectionTest {

    /**
     * Handset.reset runs on both sides of each test, so a test neither inherits an attached
     * instrument or hotspot state nor leaves one for the next.
     */
    @Before
    @After
    public void reset() {
        Handset.reset();
    }

    /**
     * The settings tab is found by the tag the activity gives it, the name of
     * FragmentTypeEnum.SETTING. The result is null while no such fragment is added, and the
     * instanceof checks then read false.
     */
    private static Fragment settingsPage(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(FragmentTypeEnum.SETTING.toString());
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * not in the current layout.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The hotspot starts off, so launch shows the not-turned-on dialog and the server stays down.
     * The rod only connects after the hotspot is on, the dialog is dismissed and a connection type
     * is chosen.
     */
    @Test
    public void rodConnectsOnceTheHotspotIsOnStaysOnlineOnHeartbeatsAndGoesOfflineWhenSwitchedOff() throws Exception {
        Handset.Link rod = Handset.attach("ADMT-3H", "wifi");
        Handset.hotspot(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latest dialog is the one the activity raised on launch because the hotspot was off.
        AlertDialog hotspotOff = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.wifi_hotspot_not_turn_on), ((TextView) hotspotOff.findViewById(android.R.id.message)).getText().toString());
        assertFalse(TcpNewServer.isStarted());

        Handset.hotspot(true);
        hotspotOff.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ConnectionType.choose(main, 2);
        // The condition is polled for up to 60 s. The page check alone could pass before the rod
        // is listed, so both the page and exactly one service client are required.
        Handset.await("the rod's settings page", 60000, () ->
                settingsPage(main) instanceof DeviceSettingsADMTRodFragment && DeviceClientContainer.serviceClientList.size() == 1);
        // Index 0 is used in both lists because exactly one rod is attached. deviceClientList
        // holds the TcpNewClient and serviceClientList holds the client the page shows, and both
        // must carry the same id.
        TcpNewClient client = (TcpNewClient) DeviceClientContainer.deviceClientList.get(0);
        BaseClient rodOnPage = DeviceClientContainer.serviceClientList.get(0);
        assertEquals("ADMT-3H", text(main, R.id.tvDeviceModel));
        assertEquals(client.getDeviceId(), rodOnPage.getDeviceId());
        assertEquals(R.drawable.icon_battery_black, MainActivity.batCurrentRes);
        Integer battery = DeviceClientContainer.DeviceBatteryHashMap.get(client.getDeviceId());
        assertTrue(battery != null && battery > 0 && battery <= 100);

        // A last heartbeat 21 s in the past is planted on both client objects. A fresh heartbeat
        // is then recognisable as any time after it.
        Date silentFor21s = new Date(System.currentTimeMillis() - 21000);
        client.setLastHeartbeatTime(silentFor21s);
        rodOnPage.setLastHeartbeatTime(silentFor21s);
        rod.instrument().heartbeat();
        // Only the page's client is awaited. refreshClient then runs the server's check, which
        // must leave the connection up because the heartbeat renewed the time.
        Handset.await("the heartbeat", 30000, () -> rodOnPage.getLastHeartbeatTime().after(silentFor21s));
        TcpNewServer.refreshClient();
        assertTrue(client.isConnected());

        // With the link closed and the old time planted again, nothing can renew it. The wait
        // expects both clients offline, the battery icon switched to white and the status dot red.
        rod.close();
        client.setLastHeartbeatTime(silentFor21s);
        rodOnPage.setLastHeartbeatTime(silentFor21s);
        // The status view is fetched once. Its drawable is compared by the resource id it was
        // created from, which the Robolectric shadow records.
        ImageView status = main.findViewById(R.id.ivDeviceStatus);
        Handset.await("the rod marked offline", 60000, () -> !client.isConnected() && !rodOnPage.isConnected()
                && MainActivity.batCurrentRes == R.drawable.icon_battery_white
                && shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.red_point_24_24);
    }

    /**
     * The ADMT-10HE model shows up as four clients. The wait needs all four clients plus the model
     * name on the multi-board page.
     */
    @Test
    public void multiBoardRodConnectsEachBoardFromItsOwnAddress() throws Exception {
        Handset.attach("ADMT-10HE", "wifi");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Handset.await("four boards on the multi-board page", 60000, () ->
                settingsPage(main) instanceof DeviceSettingsADMTGoldenRodMultipleFragment
                        && DeviceClientContainer.deviceClientList.size() == 4
                        && text(main, R.id.tvDeviceModel).equals("ADMT-10HE"));
        // Sets drop duplicates. A board reported twice, or two boards sharing one address, makes
        // the equality or the size check fail: expected are sampling models 0 to 3 each once, and
        // four distinct remote addresses.
        Set<Byte> boards = new HashSet<>();
        Set<String> addresses = new HashSet<>();
        for (BaseClient board : DeviceClientContainer.deviceClientList) {
            boards.add(board.getRespose().getSamplingModel());
            addresses.add(((TcpNewClient) board).getSocket().getInetAddress().getHostAddress());
        }
        assertEquals(Set.of((byte) 0, (byte) 1, (byte) 2, (byte) 3), boards);
        assertEquals(4, addresses.size());
    }

    /**
     * The cached device mode is set before the activity starts, so the 3H rod no longer matches
     * it. The rod must land in unAuthClientList, the cache must keep its value, and no rod page
     * may open.
     */
    @Test
    public void instrumentOfAnotherSeriesThanTheCachedOneIsRefused() throws Exception {
        PreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setDeviceMode("ADMT-10HE");
        Handset.Link rod = Handset.attach("ADMT-3H", "wifi");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Handset.await("the rod refused", 60000, () -> DeviceClientContainer.unAuthClientList.size() == 1);
        // The id is read before the heartbeat, so the later check refers to this rod even if the
        // list changes meanwhile.
        String id = DeviceClientContainer.unAuthClientList.get(0).getDeviceId();
        rod.instrument().heartbeat();
        // The wait succeeds only once the battery map holds no entry for this id. A refused rod's
        // heartbeat must leave no battery behind.
        Handset.await("its battery dropped", 30000, () -> !DeviceClientContainer.DeviceBatteryHashMap.containsKey(id));
        assertEquals("ADMT-10HE", PreferencesUtils.getInstance().getDeviceMode());
        assertFalse(settingsPage(main) instanceof DeviceSettingsADMTRodFragment);
    }

    /**
     * The listener records every buffer the server hands up. Exactly one buffer of the full frame
     * length proves that the CR LF inside the payload did not end the frame early.
     */
    @Test
    public void frameWhosePayloadHoldsCrLfIsTakenWholeAsItsCrcDecides() throws Exception {
        List<byte[]> heard = new CopyOnWriteArrayList<>();
        Handset.hotspot(true);
        TcpNewServer.startServer(new IServerMessage() {
            @Override
            public void onServerStart() {
            }

            @Override
            public void onServerStop() {
            }

            @Override
            public void onClientConnected(BaseClient client, String connectType) {
            }

            @Override
            public void onClientDisConnected() {
            }

            @Override
            public void onReceiveServerMessage(BaseClient client, byte[] buffer) {
                heard.add(buffer);
            }
        });
        // The frame ends with two CRC slots followed by CR LF, and it holds CR LF earlier as well.
        byte[] frame = {(byte) 0xA5, 'R', '8', '4', '8', 1, 1, 0, 0x10, 0, 0x21, 0, 0, 0, 0, 1, 0, 1, 0, (byte) 0xAA, 3, 0,
                0x0D, 0x0A, 3, 0, 0, 0x0D, 0x0A};
        // The CRC covers every byte except the last four. It is stored crc[1] first, then crc[0],
        // in the two slots before the closing CR LF.
        byte[] crc = ByteUtils.getCRC(Arrays.copyOf(frame, frame.length - 4));
        frame[frame.length - 4] = crc[1];
        frame[frame.length - 3] = crc[0];
        // try-with-resources keeps the socket open through the wait and closes it only after the
        // frame has been handed up.
        try (Socket rod = new Socket("127.0.0.1", Handset.PORT)) {
            rod.getOutputStream().write(frame);
            Handset.await("the heartbeat", 30000, () -> heard.size() == 1);
        }
        assertEquals(frame.length, heard.get(0).length);
        // The frame must also have been parsed: the battery map holds 0x0D under the id "R848".
        assertEquals(Integer.valueOf(0x0D), DeviceClientContainer.DeviceBatteryHashMap.get("R848"));
    }

    /**
     * No listener is given to init or startServer. The rod hangs up before sending anything, yet
     * the server must still register a client, then mark it disconnected and stop its reader,
     * whose running flag turns false.
     */
    @Test
    public void rodThatHangsUpIsMarkedOfflineAndItsReaderStops() throws Exception {
        Handset.hotspot(true);
        TcpNewServer.init(null);
        TcpNewServer.startServer(null);
        // The socket is closed right after connecting, so the first thing the server can read from
        // it is the end of the stream.
        new Socket("127.0.0.1", Handset.PORT).close();
        Handset.await("the rod's client", 30000, () -> DeviceClientContainer.deviceClientList.size() == 1);
        TcpNewClient client = (TcpNewClient) DeviceClientContainer.deviceClientList.get(0);
        Handset.await("the client offline", 10000, () -> !client.isConnected() && !client.running.get());
    }
}
