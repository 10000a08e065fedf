// Stands in for one board of the multi-board rod (GOLDEN_ROD_MULTIPLE, Wi-Fi TCP, one connection per board): board 0 gives the GPS fix, boards 1-3 record Ex, Ey and Hz.
package device;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ScheduledFuture;
import java.util.function.Consumer;

class MultiBoardInstrument extends FrameInstrument {
    /** Sampling rate (Hz) of resolutions 1..5. */
    private static final double[] RATES = {50, 500, 5000, 50000, 100000};

    private final int board;
    private int resolution = 4;
    private int lastResolution = Integer.MAX_VALUE;
    private double position;
    private ScheduledFuture<?> recording;

    MultiBoardInstrument(String model, int board, Consumer<byte[]> out) {
        super(model, serial('M', model).substring(0, 3) + board, false, 2, out);
        this.board = board;
        samplingModel = board;
    }

    @Override
    protected void handle(int cmd, byte[] request, byte[] data) {
        switch (cmd) {
            case 0x10 -> {
                byte[] settings = new byte[15];
                settings[0] = 1;
                littleEndian(settings, 1, Float.floatToIntBits(1.0f), 4);
                reply(0x10, settings);
                offerUpdate();
            }
            case 0x30 -> reply(0x30, new byte[]{(byte) (String.valueOf(board).equals(System.getProperty("device.fault")) ? 0 : 1)});
            case 0x14 -> {
                resolution = Math.max(1, Math.min(5, data[0]));
                reply(0x14, new byte[0]);
            }
            case 0x32 -> {
                if (resolution <= lastResolution) {
                    position = nextPosition();
                }
                lastResolution = resolution;
                busy = true;
                recording = later(board == 0 ? 300 : 1500, () -> {
                    busy = false;
                    if (board == 0) {
                        reply(0x32, gpsFix());
                    } else {
                        replyInFrames(0x32, record(), 50000);
                    }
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

    /** Longitude and latitude as ddmm.mmmm (little-endian doubles), altitude (float), satellites. */
    private byte[] gpsFix() {
        return ByteBuffer.allocate(21).order(ByteOrder.LITTLE_ENDIAN)
                .putDouble(11623.4567).putDouble(3954.1234 + 0.0054 * point)
                .putFloat((float) noisy(48.5)).put((byte) 9).array();
    }

    /**
     * 50000 samples at the resolution's rate. The electric boards see the ground's apparent
     * resistivity (Ex stronger than Ey); the magnetic board Hz sees a flat spectrum.
     */
    private byte[] record() {
        double gain = board == 1 ? 400 : board == 2 ? 300 : 0;
        return EarthModel.samples(RATES[resolution - 1], 50000,
                f -> gain == 0 ? 2500 : gain * Math.sqrt(EarthModel.apparent(f, position)), random);
    }
}
