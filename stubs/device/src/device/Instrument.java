// Stands in for an instrument: the state and timing every model's protocol engine shares (battery, firmware, busy flag).
package device;

import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Transport-free core of a simulated instrument. The link (TCP socket, BLE GATT, Bluetooth socket,
 * USB connection, serial device) hands every byte the app writes to {@link #feed}; each array the
 * instrument sends goes to the consumer given at construction, one call per frame or raw block,
 * which the link writes at once (one BLE notification, one socket write).
 */
public abstract class Instrument {
    static boolean verbose = System.getProperty("device.log") != null;

    protected final String model;
    protected final Random random;
    protected String version = "V1.0.2";
    protected volatile boolean busy;
    /** Measure points taken so far; point × 10 m is the position along the survey line. */
    protected int point;

    private final Consumer<byte[]> out;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "instrument");
        thread.setDaemon(true);
        return thread;
    });
    private final long poweredOn = System.currentTimeMillis();
    private int measurements;
    volatile boolean closed;
    private Runnable onClose = () -> {
    };

    protected Instrument(String model, Consumer<byte[]> out) {
        this.model = model;
        this.out = out;
        this.random = new Random(model.hashCode());
    }

    /**
     * The engine for a model name as the instrument reports it. board is the board index of the
     * multi-board rod (0 = GPS board, 1-3 = Ex, Ey, Hz); ble makes a rod take and give binary
     * frames (BLE) instead of hex text lines (Wi-Fi TCP).
     */
    public static Instrument create(String model, int board, boolean ble, Consumer<byte[]> out) {
        if (model.contains("ZN")) {
            return new ZnInstrument(model, out);
        }
        if (model.contains("S_Y") || model.contains("WTS")) {
            return new SyInstrument(model, out);
        }
        if (model.startsWith("AIDU_ADMT1")) {
            return new NewProtocolInstrument(model, out);
        }
        if (model.equals("ADMT-10HE")) {
            return new MultiBoardInstrument(model, board, out);
        }
        return new RodInstrument(model, ble, out);
    }

    /** Bytes the app wrote, in whatever pieces the link delivered them. */
    public abstract void feed(byte[] bytes);

    /** The link is up. A Wi-Fi instrument announces itself. */
    public void connected() {
    }

    /** Called every few seconds while a Wi-Fi link is up. */
    public void heartbeat() {
    }

    /** Switches the instrument off: its link drops and it sends nothing more. */
    public void close() {
        closed = true;
        timer.shutdownNow();
        onClose.run();
    }

    /** What the link does when the instrument is switched off. */
    public void onClose(Runnable action) {
        onClose = action;
    }

    protected void send(byte[] bytes) {
        if (closed) {
            return;
        }
        synchronized (out) {
            out.accept(bytes);
        }
    }

    protected ScheduledFuture<?> later(long millis, Runnable task) {
        return timer.schedule(() -> {
            synchronized (this) {
                task.run();
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    protected void log(String format, Object... args) {
        if (verbose) {
            System.out.printf(model + " " + format + "%n", args);
        }
    }

    /** Percent left: 86 at power-on, one less per three minutes and per five measurements. */
    protected int battery() {
        return Math.max(5, 86 - (int) ((System.currentTimeMillis() - poweredOn) / 180_000) - measurements / 5);
    }

    /** A new measure point: moves along the line and costs battery. */
    protected double nextPosition() {
        measurements++;
        return 10.0 * ++point;
    }

    protected double noisy(double value) {
        return value * (1 + 0.01 * random.nextGaussian());
    }

    /** Takes a firmware image whose CRC the sender gave; true when it matched and is installed. */
    protected boolean install(byte[] image, int expectedCrc) {
        if (crc16(image, 0, image.length) != expectedCrc) {
            log("firmware rejected: CRC %04X, expected %04X", crc16(image, 0, image.length), expectedCrc);
            return false;
        }
        Matcher matcher = Pattern.compile("V\\d+(\\.\\d+)+").matcher(new String(image, StandardCharsets.ISO_8859_1));
        if (matcher.find()) {
            version = matcher.group();
        } else {
            int dot = version.lastIndexOf('.');
            version = version.substring(0, dot + 1) + (Integer.parseInt(version.substring(dot + 1)) + 1);
        }
        log("firmware installed, now %s", version);
        return true;
    }

    /** CRC-16/MODBUS (initial 0xFFFF, polynomial 0xA001) of bytes from..to-1. */
    static int crc16(byte[] bytes, int from, int to) {
        int crc = 0xFFFF;
        for (int i = from; i < to; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int n = 0; n < 8; n++) {
                crc = (crc & 1) != 0 ? crc >> 1 ^ 0xA001 : crc >> 1;
            }
        }
        return crc;
    }

    /** Writes value low byte first into size bytes at offset. */
    static void littleEndian(byte[] bytes, int offset, long value, int size) {
        for (int i = 0; i < size; i++) {
            bytes[offset + i] = (byte) (value >> 8 * i);
        }
    }

    static int littleEndian(byte[] bytes, int offset, int size) {
        int value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = value << 8 | bytes[offset + i] & 0xFF;
        }
        return value;
    }

    static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    /** Four-character device number: a letter and three digits that stay the same for a model. */
    static String serial(char letter, String model) {
        return letter + String.format("%03d", Math.floorMod(model.hashCode(), 1000));
    }
}
