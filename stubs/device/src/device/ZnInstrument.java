// Stands in for the ZN instrument over USB: eight electrode channels, each recorded in bands as raw 16-bit samples the app transforms itself.
package device;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ScheduledFuture;
import java.util.function.Consumer;

/**
 * Answers exactly one frame per request (the app's USB reader reads only after it has sent), and
 * keeps the byte pair CR LF out of every frame but at its end, since that reader cuts a frame at
 * the first CR LF.
 */
class ZnInstrument extends FrameInstrument {
    private int sampleMethod = 1;
    private int stackTimes = 1;
    private int adNumber = 50000;
    private float band = 1;
    private int lastChannel = Integer.MAX_VALUE;
    private double position;
    private ScheduledFuture<?> recording;

    ZnInstrument(String model, Consumer<byte[]> out) {
        super(model, serial('Z', model), false, 4, out);
        totalChannels = 8;
        channelCount = 8;
    }

    @Override
    protected void handle(int cmd, byte[] request, byte[] data) {
        channelId = request[7] & 0xFF;
        switch (cmd) {
            case 0x10 -> reply(0x10, ascii(String.format(
                    "{\"channels\":%d,\"sampleChannels\":%d,\"sampleMethod\":%d,\"stackTimes\":%d,\"adNum\":%d,\"resolution\":%s}",
                    totalChannels, channelCount, sampleMethod, stackTimes, adNumber, band)));
            case 0x14 -> {
                ByteBuffer parameters = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (data.length >= 11) {
                    sampleMethod = data[1];
                    stackTimes = data[2];
                    adNumber = parameters.getInt(3);
                    band = parameters.getFloat(7);
                    channelCount = Math.max(1, Math.min(totalChannels, request[6] & 0xFF));
                }
                reply(0x14, new byte[0]);
            }
            case 0x31 -> reply(0x31, new byte[]{0, (byte) sampleMethod});
            case 0x30 -> {
                int ad = (int) Math.round(noisy(1.2 + 0.05 * channelId) / 2.5 * 4095);
                if (String.valueOf(channelId).equals(System.getProperty("device.fault"))) {
                    ad = 3900;
                }
                reply(0x30, new byte[]{0, (byte) (ad >> 8), (byte) ad});
            }
            case 0x32 -> {
                if (channelId < lastChannel) {
                    position = nextPosition();
                }
                lastChannel = channelId;
                double electrode = position + 5 * (channelId - 1);
                busy = true;
                recording = later(800, () -> {
                    busy = false;
                    byte[] samples = EarthModel.samples(50 / band, 50000,
                            f -> 400 * Math.sqrt(EarthModel.apparent(f, electrode)), random);
                    for (int i = 0; i + 1 < samples.length; i++) {
                        if (samples[i] == 0x0D && samples[i + 1] == 0x0A) {
                            samples[i % 2 == 0 ? i : i + 1]++;
                        }
                    }
                    reply(0x32, samples);
                });
            }
            case 0x36 -> {
                if (recording != null) {
                    recording.cancel(false);
                }
                busy = false;
                reply(0x36, new byte[0]);
            }
            default -> common(cmd, data);
        }
    }

    @Override
    protected byte[] frame(int cmd, byte[] payload, int count, int number) {
        byte[] frame = super.frame(cmd, payload, count, number);
        while (crLfBeforeEnd(frame)) {
            frame[14]++;
            seal(frame);
        }
        return frame;
    }

    private static boolean crLfBeforeEnd(byte[] frame) {
        for (int i = 0; i < frame.length - 3; i++) {
            if (frame[i] == 0x0D && frame[i + 1] == 0x0A) {
                return true;
            }
        }
        return false;
    }
}
