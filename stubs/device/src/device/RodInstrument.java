// Stands in for the ADMT-ROD instrument (single rod, over Wi-Fi TCP or BLE): it sweeps its frequency table itself and stores one record per frequency.
package device;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ScheduledFuture;
import java.util.function.Consumer;

class RodInstrument extends FrameInstrument {
    /** Frequencies (Hz) of indices 1..97; index 98 is 100 Hz and each later index 1 Hz lower, down to 1 Hz at 197. */
    private static final int[] HIGH_FREQUENCIES = {4900, 3300, 2500, 2000, 1600, 1400, 1200, 1100, 1000, 900, 800, 750,
            700, 658, 616, 580, 550, 520, 493, 470, 448, 429, 411, 395, 380, 366, 352, 340, 329, 318, 308, 299, 290, 282,
            276, 266, 260, 253, 246, 240, 235, 229, 224, 219, 214, 210, 205, 200, 197, 193, 189, 186, 182, 179, 176, 173,
            170, 167, 164, 161, 159, 157, 155, 152, 150, 147, 145, 143, 141, 139, 137, 135, 133, 131, 130, 128, 126, 125,
            123, 122, 120, 119, 117, 116, 115, 113, 112, 111, 110, 108, 107, 106, 105, 104, 103, 102, 101};

    private final boolean ble;
    private final int lastIndex;
    private int probeType = 1;
    private int stackTimes = 4;
    private int startIndex = 2;
    private int endIndex;
    private int gapMode = 2;
    private byte[] indices;
    private final ByteArrayOutputStream stored = new ByteArrayOutputStream();
    private ScheduledFuture<?> sweep;

    RodInstrument(String model, boolean ble, Consumer<byte[]> out) {
        super(model, serial('R', model), ble, 2, out);
        this.ble = ble;
        lastIndex = model.contains("3H") ? 157 : 194;
        endIndex = lastIndex;
    }

    static double frequency(int index) {
        return index <= HIGH_FREQUENCIES.length ? HIGH_FREQUENCIES[index - 1] : 198 - index;
    }

    @Override
    protected void handle(int cmd, byte[] request, byte[] data) {
        if (busy && (cmd == 0x14 || cmd == 0x30 || cmd == 0x34 || cmd == 0x35 || cmd == 0x32 && data[0] == 1)) {
            reply(0x01, new byte[]{1});
            return;
        }
        switch (cmd) {
            case 0x10 -> {
                byte[] settings = new byte[15];
                settings[0] = 1;
                littleEndian(settings, 1, Float.floatToIntBits(1.0f), 4);
                settings[5] = (byte) probeType;
                littleEndian(settings, 7, stored.size() / 5, 4);
                settings[11] = (byte) startIndex;
                settings[12] = (byte) endIndex;
                littleEndian(settings, 13, gapMode, 2);
                reply(0x10, settings);
                offerUpdate();
            }
            case 0x19 -> reply(0x19, new byte[]{(byte) battery()});
            case 0x14 -> configure(data);
            case 0x30 -> {
                byte[] check = new byte[5];
                check[0] = (byte) switch (System.getProperty("device.fault", "")) {
                    case "TT" -> 2;
                    case "MN" -> 3;
                    default -> 1;
                };
                littleEndian(check, 1, Math.round(noisy(1200 + 300 * Math.sin(point))), 4);
                reply(0x30, check);
            }
            case 0x32 -> {
                if (data[0] == 1) {
                    busy = true;
                    double position = nextPosition();
                    ByteBuffer block = ByteBuffer.allocate(5 * indices().length);
                    sweep = later(15L * stackTimes, () -> measure(position, block));
                } else {
                    if (sweep != null) {
                        sweep.cancel(false);
                    }
                    busy = false;
                    reply(0x32, new byte[0]);
                }
            }
            case 0x34, 0x35 -> {
                if (data[0] == 1) {
                    replyInFrames(cmd, stored.toByteArray(), ble ? 470 : 60000);
                } else {
                    stored.reset();
                    reply(cmd, new byte[]{1});
                }
            }
            default -> common(cmd, data);
        }
    }

    /** 0x14: probe type, stack times, 4 zero bytes, start and end index, gap mode (2 bytes), one index per frequency. */
    private void configure(byte[] data) {
        int start = data.length < 11 ? 0 : data[6] & 0xFF;
        int end = data.length < 11 ? 0 : data[7] & 0xFF;
        if (start < 1 || end > lastIndex || start > end) {
            reply(0x14, new byte[]{(byte) Math.max(1, Math.min(start, lastIndex)), (byte) Math.max(1, Math.min(end, lastIndex))});
            return;
        }
        probeType = data[0];
        stackTimes = Math.max(1, data[1]);
        startIndex = start;
        endIndex = end;
        gapMode = littleEndian(data, 8, 2);
        indices = Arrays.copyOfRange(data, 10, data.length);
        reply(0x14, new byte[0]);
    }

    private byte[] indices() {
        if (indices == null) {
            indices = new byte[endIndex - startIndex + 1];
            for (int i = 0; i < indices.length; i++) {
                indices[i] = (byte) (startIndex + i);
            }
        }
        return indices;
    }

    /** One frequency of the sweep: a record of its index and the field (big-endian float), sent as progress and kept. */
    private void measure(double position, ByteBuffer block) {
        int index = indices()[block.position() / 5] & 0xFF;
        float field = (float) noisy(100 / Math.sqrt(EarthModel.apparent(frequency(index), position)));
        byte[] record = ByteBuffer.allocate(5).put((byte) index).putFloat(field).array();
        block.put(record);
        reply(0x32, record);
        if (block.hasRemaining()) {
            sweep = later(15L * stackTimes, () -> measure(position, block));
        } else {
            stored.writeBytes(block.array());
            busy = false;
        }
    }
}
