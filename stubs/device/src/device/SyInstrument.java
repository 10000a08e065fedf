// Stands in for the SY instrument (Bluetooth classic): the survey files it stores, their list and their transfer.
package device;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.function.Consumer;

/**
 * Request: AA, model, sample method, 55, length (data + 2), cmd, data, checksum. Reply: 55, model,
 * sample method, mode, length (payload + 2, high byte first), cmd, payload, checksum. A file goes
 * out raw, exactly as many bytes as its list entry says: one line per measure point, [line number,
 * point (int16 each), the field at every depth step (float32 each)], all low byte first.
 */
class SyInstrument extends Instrument {
    private static final int FILES = 3;

    private final int depthStep;
    private final int depths;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    SyInstrument(String model, Consumer<byte[]> out) {
        super(model, out);
        depthStep = model.contains("600") ? 10 : 5;
        depths = (model.contains("600") ? 600 : model.contains("300") ? 300 : 200) / depthStep;
    }

    @Override
    public synchronized void feed(byte[] bytes) {
        for (byte b : bytes) {
            if (pending.size() == 0 && b != (byte) 0xAA) {
                continue;
            }
            pending.write(b);
            byte[] frame = pending.toByteArray();
            if (frame.length > 4 && frame.length == 5 + (frame[4] & 0xFF)) {
                pending.reset();
                request(frame[5] & 0xFF, Arrays.copyOfRange(frame, 6, frame.length - 1));
            }
        }
    }

    private void request(int cmd, byte[] data) {
        log("<- %02X", cmd);
        switch (cmd) {
            case 0x10 -> reply(0x11, new byte[0]);
            case 0x20 -> reply(0x21, new byte[]{(byte) battery()});
            case 0x70 -> {
                ByteBuffer list = ByteBuffer.allocate(10 * FILES).order(ByteOrder.LITTLE_ENDIAN);
                for (int number = 1; number <= FILES; number++) {
                    list.putInt(number).putInt(file(number).length).putShort((short) lineSize());
                }
                reply(0x71, list.array());
            }
            case 0x68 -> {
                int number = data.length >= 2 ? ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).getShort() : 0;
                if (number >= 1 && number <= FILES) {
                    log("-> file %d", number);
                    send(file(number));
                }
            }
            default -> log("ignored %02X", cmd);
        }
    }

    private int lineSize() {
        return 4 + 4 * depths;
    }

    /** Survey line n: 10 + n points 10 m apart, n × 200 m along the ground. */
    private byte[] file(int number) {
        int points = 10 + number;
        ByteBuffer file = ByteBuffer.allocate(points * lineSize()).order(ByteOrder.LITTLE_ENDIAN);
        for (int point = 1; point <= points; point++) {
            file.putShort((short) number).putShort((short) point);
            for (int step = 1; step <= depths; step++) {
                double field = 0.8 * Math.sqrt(EarthModel.resistivity(step * depthStep, 200 * number + 10 * point));
                file.putFloat((float) (field * (1 + 0.01 * Math.sin(7 * point + step))));
            }
        }
        return file.array();
    }

    private void reply(int cmd, byte[] payload) {
        int length = payload.length + 2;
        ByteBuffer frame = ByteBuffer.allocate(8 + payload.length)
                .put((byte) 0x55).put((byte) (depths * depthStep / 100)).put((byte) 1).put((byte) 1)
                .putShort((short) length).put((byte) cmd).put(payload);
        int sum = length + cmd;
        for (byte b : payload) {
            sum += b;
        }
        log("-> %02X, %d bytes", cmd, payload.length);
        send(frame.put((byte) sum).array());
    }
}
