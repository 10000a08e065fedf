// Stands in for the Wi-Fi instruments (and a serial one on a device file): connects each board to the app's TCP server, sends heartbeats and answers.
package device;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * java device.Main &lt;model&gt; &lt;host&gt; &lt;port&gt; [boards]: one TCP connection per board
 * (4 for ADMT-10HE unless given), each from its own loopback address 127.0.0.2, .3, … when the host
 * is on loopback, since the app's server keeps one client per address. A lost connection is
 * retried every second; the instrument's state outlives it.
 * java device.Main &lt;model&gt; &lt;serial device file&gt;: an OLD/SX/AX instrument on a serial line.
 * -Ddevice.update=V1.1.0 makes a rod offer that firmware; -Ddevice.fault=TT|MN|&lt;channel or board&gt;
 * makes a self-check fail; -Ddevice.log prints every request and reply.
 */
public final class Main {
    private static final ScheduledExecutorService HEARTBEATS = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "heartbeats");
        thread.setDaemon(true);
        return thread;
    });

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: java device.Main <model> <host> <port> [boards] | <model> <serial device file>");
            System.exit(2);
        }
        String model = args[0];
        if (args.length == 2) {
            try (InputStream in = new FileInputStream(args[1]); OutputStream out = new FileOutputStream(args[1])) {
                pump(in, Instrument.create(model, 0, false, bytes -> write(out, bytes)));
            }
            return;
        }
        int boards = args.length > 3 ? Integer.parseInt(args[3]) : model.equals("ADMT-10HE") ? 4 : 1;
        System.out.printf("%s: %d board(s) connecting to %s:%s%n", model, boards, args[1], args[2]);
        for (int board = 0; board < boards; board++) {
            connect(model, board, args[1], Integer.parseInt(args[2]));
        }
        Thread.currentThread().join();
    }

    /**
     * Connects one board to host:port and keeps it connected, with a heartbeat every 5 s, until
     * the instrument is closed; closing it drops the connection.
     */
    public static Instrument connect(String model, int board, String host, int port) {
        AtomicReference<Socket> link = new AtomicReference<>();
        Instrument instrument = Instrument.create(model, board, false, bytes -> {
            try {
                Socket socket = link.get();
                if (socket != null) {
                    write(socket.getOutputStream(), bytes);
                }
            } catch (IOException e) {
                System.out.println("write failed: " + e.getMessage());
            }
        });
        ScheduledFuture<?> heartbeats = HEARTBEATS.scheduleAtFixedRate(() -> {
            if (link.get() != null) {
                instrument.heartbeat();
            }
        }, 5, 5, TimeUnit.SECONDS);
        Thread thread = new Thread(() -> {
            while (!instrument.closed) {
                try (Socket socket = new Socket()) {
                    InetAddress server = InetAddress.getByName(host);
                    socket.bind(new InetSocketAddress(server.isLoopbackAddress() ? InetAddress.getByName("127.0.0." + (2 + board)) : null, 0));
                    socket.connect(new InetSocketAddress(server, port), 3000);
                    System.out.printf("%s board %d connected from %s%n", model, board, socket.getLocalAddress().getHostAddress());
                    link.set(socket);
                    if (instrument.closed) {
                        break;
                    }
                    instrument.connected();
                    pump(socket.getInputStream(), instrument);
                } catch (IOException e) {
                    if (link.get() != null) {
                        System.out.printf("%s board %d: %s%n", model, board, e.getMessage());
                    }
                }
                link.set(null);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, model + " board " + board);
        thread.setDaemon(true);
        instrument.onClose(() -> {
            heartbeats.cancel(false);
            try {
                Socket socket = link.get();
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ignored) {
            }
        });
        thread.start();
        return instrument;
    }

    private static void pump(InputStream in, Instrument instrument) throws IOException {
        byte[] buffer = new byte[65536];
        for (int n; (n = in.read(buffer)) > 0; ) {
            instrument.feed(Arrays.copyOf(buffer, n));
        }
    }

    private static void write(OutputStream out, byte[] bytes) {
        try {
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            System.out.println("write failed: " + e.getMessage());
        }
    }
}
