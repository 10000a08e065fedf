// Stands in for the instruments that take "AA…A5" request frames and send "A5…AA" replies (the rods over Wi-Fi and BLE, ZN over USB).
package device;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.Consumer;

/**
 * Requests: AA, device number (4), total channels, channel count, channel id, measure type,
 * sampling model, cmd, 4 parameter bytes, A5, data length, data, CRC-16/MODBUS high byte first.
 * Over Wi-Fi and USB each request comes as hex text ending in CR LF; over BLE as the bytes.
 * Replies: A5, device number, the five channel bytes, cmd, 4 parameter bytes, frame count and frame
 * number (2 bytes each, low first), AA, payload length (2 bytes, or 4 for ZN), payload, CRC high
 * byte first, CR LF. A firmware image pushed after a 0x24 request comes as raw bytes.
 */
abstract class FrameInstrument extends Instrument {
    protected final byte[] deviceNumber;
    protected int totalChannels = 1;
    protected int channelCount = 1;
    protected int channelId;
    protected int measureType = 0x10;
    protected int samplingModel;

    private final boolean binary;
    private final int lengthSize;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private byte[] image;
    private int imageFill;
    private int imageCrc;
    private String offeredVersion = System.getProperty("device.update");
    private byte[] stagedImage;
    private int stagedCrc;

    FrameInstrument(String model, String deviceNumber, boolean binary, int lengthSize, Consumer<byte[]> out) {
        super(model, out);
        this.deviceNumber = ascii(deviceNumber);
        this.binary = binary;
        this.lengthSize = lengthSize;
    }

    /** Answers one request whose CRC checked; request is the whole frame, data its data bytes. */
    protected abstract void handle(int cmd, byte[] request, byte[] data);

    protected String name() {
        return new String(deviceNumber, StandardCharsets.US_ASCII);
    }

    @Override
    public synchronized void feed(byte[] bytes) {
        for (int i = 0; i < bytes.length; ) {
            if (image != null) {
                int n = Math.min(bytes.length - i, image.length - imageFill);
                System.arraycopy(bytes, i, image, imageFill, n);
                imageFill += n;
                i += n;
                if (imageFill == image.length) {
                    boolean installed = install(image, imageCrc);
                    image = null;
                    reply(0x28, new byte[]{(byte) (installed ? 1 : 0)});
                }
                continue;
            }
            byte b = bytes[i++];
            if (binary && pending.size() == 0 && b != (byte) 0xAA) {
                continue;
            }
            pending.write(b);
            byte[] sofar = pending.toByteArray();
            if (binary && sofar.length >= 17 && sofar.length == 19 + (sofar[16] & 0xFF)) {
                pending.reset();
                request(sofar);
            } else if (!binary && b == '\n') {
                pending.reset();
                request(hex(new String(sofar, StandardCharsets.US_ASCII).trim()));
            }
        }
    }

    private void request(byte[] frame) {
        int n = frame.length;
        if (n < 19 || frame[0] != (byte) 0xAA || frame[15] != (byte) 0xA5 || n != 19 + (frame[16] & 0xFF)
                || crc16(frame, 0, n - 2) != ((frame[n - 2] & 0xFF) << 8 | frame[n - 1] & 0xFF)) {
            log("dropped a malformed request of %d bytes", n);
            return;
        }
        int cmd = frame[10] & 0xFF;
        log("<- %02X", cmd);
        try {
            handle(cmd, frame, n == 19 ? new byte[1] : Arrays.copyOfRange(frame, 17, n - 2));
        } catch (RuntimeException e) {
            log("could not take %02X: %s", cmd, e);
        }
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        try {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
            }
        } catch (NumberFormatException e) {
            return new byte[0];
        }
        return bytes;
    }

    /** The requests every instrument of this frame family answers alike. */
    protected void common(int cmd, byte[] data) {
        switch (cmd) {
            case 0x12 -> reply(0x12, ascii(model + " " + version + " " + name()));
            case 0x24 -> {
                image = new byte[(data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | data[3] & 0xFF];
                imageFill = 0;
                imageCrc = (data[4] & 0xFF) << 8 | data[5] & 0xFF;
                log("firmware of %d bytes announced", image.length);
                reply(0x24, new byte[]{1});
            }
            case 0x23, 0x25 -> {
                byte[] staged = cmd == 0x23 ? stagedImage : null;
                if (data[0] == 1) {
                    later(3000, () -> reply(cmd + 4, new byte[]{(byte) (staged != null && install(staged, stagedCrc) ? 1 : 0)}));
                }
                if (cmd == 0x23) {
                    stagedImage = null;
                }
            }
            default -> log("ignored %02X", cmd);
        }
    }

    /**
     * With -Ddevice.update=V… set, the instrument tells the app once that it holds a newer
     * firmware for its median board (0x23) and none for its lower board (0x25).
     */
    protected void offerUpdate() {
        if (offeredVersion == null) {
            return;
        }
        String offered = offeredVersion;
        offeredVersion = null;
        stagedImage = ascii("firmware " + offered + " for " + model);
        stagedCrc = crc16(stagedImage, 0, stagedImage.length);
        later(2000, () -> reply(0x23, ascii("yes#" + offered + "#staged firmware")));
        later(2300, () -> reply(0x25, ascii("no#" + version + "#")));
    }

    @Override
    public void connected() {
        heartbeat();
    }

    @Override
    public synchronized void heartbeat() {
        reply(0x21, new byte[]{(byte) battery(), 0, 3});
    }

    protected void reply(int cmd, byte[] payload) {
        send(frame(cmd, payload, 1, 1));
    }

    /** Sends payload in frames of at most size bytes, numbered 1..n of n; one empty frame for none. */
    protected void replyInFrames(int cmd, byte[] payload, int size) {
        int count = Math.max(1, (payload.length + size - 1) / size);
        for (int number = 1; number <= count; number++) {
            send(frame(cmd, Arrays.copyOfRange(payload, (number - 1) * size, Math.min(payload.length, number * size)), count, number));
        }
    }

    protected byte[] frame(int cmd, byte[] payload, int count, int number) {
        int head = 20 + lengthSize;
        byte[] frame = new byte[head + payload.length + 4];
        frame[0] = (byte) 0xA5;
        System.arraycopy(deviceNumber, 0, frame, 1, 4);
        frame[5] = (byte) totalChannels;
        frame[6] = (byte) channelCount;
        frame[7] = (byte) channelId;
        frame[8] = (byte) measureType;
        frame[9] = (byte) samplingModel;
        frame[10] = (byte) cmd;
        littleEndian(frame, 15, count, 2);
        littleEndian(frame, 17, number, 2);
        frame[19] = (byte) 0xAA;
        littleEndian(frame, 20, payload.length, lengthSize);
        System.arraycopy(payload, 0, frame, head, payload.length);
        seal(frame);
        log("-> %02X, %d bytes", cmd, payload.length);
        return frame;
    }

    /** Puts the CRC of everything before it and CR LF at the end. */
    static void seal(byte[] frame) {
        int n = frame.length;
        int crc = crc16(frame, 0, n - 4);
        frame[n - 4] = (byte) (crc >> 8);
        frame[n - 3] = (byte) crc;
        frame[n - 2] = 0x0D;
        frame[n - 1] = 0x0A;
    }
}
