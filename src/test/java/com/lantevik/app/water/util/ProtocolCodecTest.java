/*
 * Checks the byte layouts the instrument protocols use. The tests build frames by hand, check the
 * CRC, and parse the frames with the app's request and response classes; they also round-trip
 * number conversions through ByteUtils. The last test checks that BizThreadPoolUtils runs tasks
 * side by side and still runs them after a shutdown.
 */
package com.lantevik.app.water.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lantevik.app.water.TcpServer.request.ReadModeReq;
import com.lantevik.app.water.TcpServer.respose.BaseRespose;
import com.lantevik.app.water.bluetooth.req.WriteTimeReq;
import com.lantevik.app.water.bluetooth.res.BaseRes;
import com.lantevik.app.water.bluetooth.res.ReadTimeRes;
import com.lantevik.app.water.constant.DeviceModeMapConfig;
import com.lantevik.app.water.newprotocol.res.BaseRes1;
import com.lantevik.app.water.newprotocol.res.ReadSupportModelRes1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The byte orders and the CRC the instrument protocols rest on, through the project's own request
 * and response classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProtocolCodecTest {

    /** A device's "A5 … AA" TCP frame: header, payload, CRC high byte first, CR LF. */
    private static byte[] tcpFrame(byte cmd, byte[] payload) {
        // The layout is: A5 at 0, device number at 1–4, five zero bytes at 5–9, cmd at 10, four
        // zero parameter bytes at 11–14, frame count 2 and number 1 (low byte first) at 15–18, AA
        // at 19, and the length at 20–21.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xA5);
        out.write("0J56".getBytes(), 0, 4);
        out.write(new byte[5], 0, 5);
        out.write(cmd);
        out.write(new byte[4], 0, 4);
        out.write(new byte[]{2, 0, 1, 0}, 0, 4);
        out.write(0xAA);
        // Only the low length byte is set, so payloads must stay under 256 bytes.
        out.write(new byte[]{(byte) payload.length, 0}, 0, 2);
        out.write(payload, 0, payload.length);
        // The CRC covers every byte written so far, from A5 to the last payload byte.
        byte[] crc = ByteUtils.getCRC(out.toByteArray());
        out.write(crc[1]);
        out.write(crc[0]);
        out.write('\r');
        out.write('\n');
        return out.toByteArray();
    }

    @Test
    public void tcpFramesCarryModbusCrcHighByteFirst() {
        // The 16-byte payload makes a frame of 22+16+4 = 42 bytes.
        byte[] frame = tcpFrame((byte) 0x12, "ADMT-3H V1.0 rod".getBytes());
        assertTrue(CRCCheckUtils.checkCRC(frame));

        byte[] corrupted = frame.clone();
        // Index 25 lies inside the payload (22–37), so flipping one bit there must break the CRC.
        corrupted[25] ^= 0x01;
        assertFalse(CRCCheckUtils.checkCRC(corrupted));
        byte[] lowFirst = frame.clone();
        // Swapping the two CRC bytes must fail too, so checkCRC depends on the byte order.
        lowFirst[frame.length - 4] = frame[frame.length - 3];
        lowFirst[frame.length - 3] = frame[frame.length - 4];
        assertFalse(CRCCheckUtils.checkCRC(lowFirst));

        BaseRespose response = new BaseRespose().response(frame);
        assertEquals("0J56", ByteUtils.byteAsciiToChar(response.getDeviceNo()));
        // The count and number come from the {2,0} and {1,0} fields.
        assertEquals(2, ByteUtils.byteToInt3(response.getDataCount()));
        assertEquals(1, ByteUtils.byteToInt3(response.getDataNum()));
        String model = ByteUtils.byteToString(response.getParameter()).split(" ")[0];
        // The first word of the payload, ADMT-3H, maps to ADMT-ROD.
        assertEquals("ADMT-ROD", DeviceModeMapConfig.getMode(model));

        byte[] request = new ReadModeReq(response).getByte();
        // Pins the exact request bytes, then checks that they survive a round trip through hex
        // text.
        assertEquals("AA304A353600000000001200000000A501000381", ByteUtils.toHexString2(request));
        assertArrayEquals(request, ByteUtils.hexToByteArray(ByteUtils.toHexString2(request)));
        // checkCRC is given the same shape as tcpFrame, with CR LF after the CRC, so those two
        // bytes are appended first.
        byte[] requestLine = ByteBuffer.allocate(request.length + 2).put(request).put((byte) '\r').put((byte) '\n').array();
        assertTrue(CRCCheckUtils.checkCRC(requestLine));
    }

    @Test
    public void bluetoothFramesSwapTheirBigEndianFieldsIntoLittleEndianValues() {
        // newprotocol 0x41: length 00 08 (high byte first), records [model, depthHi, depthLo]
        byte[] supportModel = {0x5A, 1, 2, 3, 4, 5, 49, 7, 0, 0, 0x00, 0x08, 0x41,
                0x01, 0x12, 0x34, 0x02, 0x00, (byte) 0xC8, 0x00};
        List<List<byte[]>> rows = ((ReadSupportModelRes1) BaseRes1.response(supportModel)).getData();
        assertEquals(2, rows.size());
        // The first record reads as model 1 with depth bytes 12 34, which is 0x1234 = 4660; the
        // second record's depth bytes 00 C8 read as 200.
        assertEquals(1, ByteUtils.byteToInt(ByteBuffer.wrap(rows.get(0).get(0))));
        assertEquals(0x1234, ByteUtils.byteToInt2(ByteBuffer.wrap(rows.get(0).get(1))));
        assertEquals(200, ByteUtils.byteToInt2(ByteBuffer.wrap(rows.get(1).get(1))));

        // SY: the time a WriteTimeReq sends comes back unchanged from a 0x31 reply
        OffsetDateTime time = OffsetDateTime.of(2024, 11, 5, 13, 7, 59, 0, ZoneOffset.UTC);
        byte[] params = new WriteTimeReq((byte) 0, (byte) 0, time).getParams();
        ByteBuffer reply = ByteBuffer.allocate(params.length + 8);
        // The reply is a 7-byte head (0x55, four zeros, length params+2, cmd 0x31), then the
        // params and one trailing 0, which fills the params.length + 8 buffer exactly.
        reply.put(new byte[]{0x55, 0, 0, 0, 0x00, (byte) (params.length + 2), 0x31}).put(params).put((byte) 0);
        assertEquals(time, ((ReadTimeRes) BaseRes.response(reply.array())).getData());
    }

    @Test
    public void sampleAndParameterConversionsMatchTheirReaders() {
        // ZN reads samples in place, the multi-board path swaps each pair first: same values
        byte[] wire = {0x34, 0x12, (byte) 0xFF, (byte) 0xFF};
        for (int i = 0; i < wire.length; i += 2) {
            short swapped = ByteUtils.byteToShort2(ByteBuffer.wrap(new byte[]{wire[i + 1], wire[i]}));
            // For each pair, reading in place must equal reading the pair after its two bytes are
            // swapped.
            assertEquals(ByteUtils.byteToShort2(wire, i), swapped);
        }
        assertEquals(0x1234, ByteUtils.byteToShort2(wire, 0));
        // The pair FF FF reads as the signed short -1.
        assertEquals(-1, ByteUtils.byteToShort2(wire, 2));
        // Big-endian 0F FF is 0x0FFF = 4095.
        assertEquals(4095, ByteUtils.bytesToIntBigEndian(new byte[]{0x0F, (byte) 0xFF}));

        // values the app writes into a frame and reads back from the device's echo
        assertArrayEquals(new byte[]{0x34, 0x12, 0, 0}, ByteUtils.intToByte(0x1234));
        // 70000 is above 65535, so the round trip needs the third byte.
        assertEquals(70000, ByteUtils.byteToInt(ByteBuffer.wrap(ByteUtils.intToByte(70000))));
        byte[] gap = ByteUtils.intToByte3(300);
        assertEquals(300, ByteUtils.byteToInt3(new byte[]{gap[0], gap[1]}));
        assertEquals(-2.5f, ByteUtils.byte2float(ByteUtils.float2byte(-2.5f), 0), 0f);
        assertEquals(2024, ByteUtils.byteToShort(ByteBuffer.wrap(ByteUtils.shortToByte((short) 2024))));
        // 65536 is 0x00010000, and intToByte4 writes it high byte first as 00 01 00 00.
        assertArrayEquals(new byte[]{0, 1, 0, 0}, ByteUtils.intToByte4(65536));

        // Little-endian layout: a double at 0, a double at 8 and a float at 16, which is 20 bytes
        // in total.
        byte[] gps = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN)
                .putDouble(116.3975).putDouble(39.9087).putFloat(43.5f).array();
        assertEquals(116.3975, ByteUtils.bytesToDoubleLE(gps, 0), 0);
        assertEquals(39.9087, ByteUtils.bytesToDoubleLE(gps, 8), 0);
        assertEquals(43.5f, ByteUtils.byte2float(gps, 16), 0f);
        // ByteBuffer defaults to big-endian, so the float 123.25 follows the leading byte at
        // offset 1 high byte first.
        byte[] rodRecord = ByteBuffer.allocate(5).put((byte) 7).putFloat(123.25f).array();
        assertEquals(123.25f, ByteUtils.byte2float2(rodRecord, 1, 16), 0f);
    }

    @Test
    public void clientThreadsAllRunAtOnceAndThePoolComesBackAfterShutdown() throws InterruptedException {
        int tasks = 12;
        CountDownLatch started = new CountDownLatch(tasks);
        CountDownLatch release = new CountDownLatch(1);
        for (int i = 0; i < tasks; i++) {
            // Each task counts down and then blocks until release opens, so all 12 must be running
            // at the same time for started to reach 0.
            BizThreadPoolUtils.execute(() -> {
                started.countDown();
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        assertTrue(started.await(5, TimeUnit.SECONDS));
        release.countDown();
        // Shuts the pool down after the blocked tasks are released.
        BizThreadPoolUtils.shutdown();

        CountDownLatch again = new CountDownLatch(1);
        BizThreadPoolUtils.execute(again::countDown);
        // A task submitted after shutdown must still run within 5 s.
        assertTrue(again.await(5, TimeUnit.SECONDS));
    }
}
