// Stands in for the OLD, SX and AX instruments (serial RS-485 or Bluetooth classic): "A5…5A" requests, "5A…" replies.
package device;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Request: A5, type, model, selected model, channels, selected channels, sample method, id, 00,
 * 5A, length (data + 2), cmd, data, checksum. Reply: 5A, the same seven header bytes from the
 * instrument's state, 00, A5, length (payload + 2, high byte first), cmd, payload, checksum.
 * Each supported measuring model has a depth; the instrument sounds one frequency per depth step.
 */
class NewProtocolInstrument extends Instrument {
    private static final int TYPE = 1;
    private static final int MN = 49;
    private static final int TT = 50;

    private final String id;
    private final int maximumDepth;
    private final int channels;
    private final boolean mnOnly;
    private int selectedModel = 3;
    private int selectedChannels;
    private int sampleMethod = MN;
    private int adTime = 4;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    NewProtocolInstrument(String model, Consumer<byte[]> out) {
        super(model, out);
        Matcher depth = Pattern.compile("_(\\d+)").matcher(model);
        maximumDepth = depth.find() ? Integer.parseInt(depth.group(1)) : 300;
        channels = model.endsWith("_32D") ? 32 : model.endsWith("_16D") ? 16 : 1;
        selectedChannels = channels;
        mnOnly = model.matches(".*(100H|300H|800H|100G)");
        id = "ADMT" + serial('1', model).substring(1);
    }

    /** Depth (m) of measuring model 1..3: a quarter, half and all of the instrument's depth. */
    private int depthOf(int measuringModel) {
        return maximumDepth * (1 << measuringModel - 1) / 4;
    }

    /** The sounding depths (m): one per depth step down to the selected model's depth. */
    private int[] depths() {
        int depth = depthOf(selectedModel);
        int step = Math.max(5, depth / 40 / 5 * 5);
        int[] depths = new int[depth / step];
        for (int i = 0; i < depths.length; i++) {
            depths[i] = step * (i + 1);
        }
        return depths;
    }

    /** The frequency (Hz) sounding each depth, by the app's depth formula at its default 100 ohm·m. */
    private float[] frequencies() {
        int[] depths = depths();
        float[] frequencies = new float[depths.length];
        for (int i = 0; i < depths.length; i++) {
            frequencies[i] = (float) (100 * Math.pow(352.45 / depths[i], 2));
        }
        return frequencies;
    }

    @Override
    public synchronized void feed(byte[] bytes) {
        for (byte b : bytes) {
            if (pending.size() == 0 && b != (byte) 0xA5) {
                continue;
            }
            pending.write(b);
            byte[] frame = pending.toByteArray();
            if (frame.length > 10 && frame.length == 11 + (frame[10] & 0xFF)) {
                pending.reset();
                request(frame);
            }
        }
    }

    private void request(byte[] frame) {
        int cmd = frame[11] & 0xFF;
        byte[] data = Arrays.copyOfRange(frame, 12, frame.length - 1);
        if (frame[9] != 0x5A || checksum(frame[10], cmd, data) != frame[frame.length - 1]) {
            log("dropped a malformed request of %d bytes", frame.length);
            return;
        }
        log("<- %02X", cmd);
        switch (cmd) {
            case 0x10 -> reply(0x11, 0, new byte[0]);
            case 0x16 -> reply(0x17, 0, ascii(id));
            case 0x12 -> {
                adopt(frame);
                reply(0x13, 0, ascii(model + "\0"));
            }
            case 0x20 -> reply(0x21, 0, new byte[]{(byte) battery()});
            case 0x30 -> reply(0x31, 0, new byte[]{(byte) adTime, 1, 16});
            case 0x40 -> {
                byte[] models = new byte[9];
                for (int m = 1; m <= 3; m++) {
                    models[3 * m - 3] = (byte) m;
                    models[3 * m - 2] = (byte) (depthOf(m) >> 8);
                    models[3 * m - 1] = (byte) depthOf(m);
                }
                reply(0x41, 0, models);
            }
            case 0x32 -> {
                adopt(frame);
                boolean valid = data.length > 0 && data[0] >= 1 && data[0] <= 16;
                if (valid) {
                    adTime = data[0];
                }
                reply(0x33, 0, new byte[]{(byte) (valid ? 1 : 0)});
            }
            case 0x50 -> reply(0x51, 0, floats(frequencies()));
            case 0x60 -> {
                for (int channel = 1; channel <= selectedChannels; channel++) {
                    reply(0x61, channel, new byte[]{(byte) (String.valueOf(channel).equals(System.getProperty("device.fault")) ? 1 : 0)});
                }
            }
            case 0x62 -> measure(0);
            case 0x68 -> {
                byte[] list = new byte[channels];
                for (int i = 0; i < channels; i++) {
                    list[i] = (byte) (i + 1);
                }
                reply(0x69, 0, list);
            }
            default -> log("ignored %02X", cmd);
        }
    }

    /**
     * Takes the selected model, channel count and sample method the app put in a request's header;
     * the method comes as 49/50 or as 1/2 (its value modulo 16).
     */
    private void adopt(byte[] frame) {
        if (frame[3] >= 1 && frame[3] <= 3) {
            selectedModel = frame[3];
        }
        if (frame[5] >= 1 && frame[5] <= channels) {
            selectedChannels = frame[5];
        }
        int method = 48 + frame[6] % 16;
        if (method == MN || method == TT && !mnOnly) {
            sampleMethod = method;
        }
    }

    /** Progress 0..100 % while stacking, then each channel's field at every frequency. */
    private void measure(int progress) {
        busy = true;
        reply(0x16, 0, new byte[]{(byte) progress});
        if (progress < 100) {
            later(40L * adTime, () -> measure(progress + 20));
            return;
        }
        double position = nextPosition();
        int[] depths = depths();
        for (int channel = 1; channel <= selectedChannels; channel++) {
            float[] field = new float[depths.length];
            for (int i = 0; i < field.length; i++) {
                field[i] = (float) noisy(0.8 * Math.sqrt(EarthModel.resistivity(depths[i], position + 5 * (channel - 1))));
            }
            reply(0x63, channel, floats(field));
        }
        busy = false;
    }

    private static byte[] floats(float[] values) {
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length).order(ByteOrder.LITTLE_ENDIAN);
        for (float value : values) {
            buffer.putFloat(value);
        }
        return buffer.array();
    }

    private static byte checksum(int length, int cmd, byte[] data) {
        int sum = length + cmd;
        for (byte b : data) {
            sum += b;
        }
        return (byte) sum;
    }

    private void reply(int cmd, int channel, byte[] payload) {
        int length = payload.length + 2;
        byte[] frame = new byte[14 + payload.length];
        byte[] header = {0x5A, TYPE, (byte) (maximumDepth / 100), (byte) selectedModel, (byte) channels, (byte) selectedChannels,
                (byte) sampleMethod, (byte) channel, 0, (byte) 0xA5, (byte) (length >> 8), (byte) length, (byte) cmd};
        System.arraycopy(header, 0, frame, 0, 13);
        System.arraycopy(payload, 0, frame, 13, payload.length);
        frame[frame.length - 1] = checksum(length, cmd, payload);
        log("-> %02X, %d bytes", cmd, payload.length);
        send(frame);
    }
}
