package com.lantevik.app.water.host;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import device.Instrument;

/**
 * The handset's RS-485 port (/dev/ttyS3) with an instrument on the line: a pseudo-terminal in raw
 * mode, made and relayed by a small python3 process; the app opens its terminal side, the
 * stand-in talks on the other. Switching the instrument off hangs the line up.
 */
final class HostSerial {
    static final String PORT = "/dev/ttyS3";

    private static final String RELAY = String.join("\n",
            "import os, pty, select, sys, tty",
            "master, slave = pty.openpty()",
            "tty.setraw(slave)",
            "print(os.ttyname(slave), flush=True)",
            "host = sys.stdin.fileno()",
            "while True:",
            "    ready = select.select([master, host], [], [])[0]",
            "    if master in ready:",
            "        os.write(sys.stdout.fileno(), os.read(master, 65536))",
            "    if host in ready:",
            "        data = os.read(host, 65536)",
            "        if not data:",
            "            break",
            "        os.write(master, data)");

    private static volatile String terminal;

    private HostSerial() {
    }

    /** The line on a port, as the native library opens it; null when nothing is on that port. */
    static FileDescriptor open(String path) {
        try {
            return PORT.equals(path) && terminal != null ? new RandomAccessFile(terminal, "rw").getFD() : null;
        } catch (IOException e) {
            return null;
        }
    }

    static Instrument attach(String model) throws IOException {
        Process relay = new ProcessBuilder("python3", "-c", RELAY).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        InputStream fromLine = relay.getInputStream();
        OutputStream toLine = relay.getOutputStream();
        terminal = new BufferedReader(new InputStreamReader(fromLine, StandardCharsets.US_ASCII)).readLine();
        Instrument instrument = Instrument.create(model, 0, false, bytes -> {
            try {
                toLine.write(bytes);
                toLine.flush();
            } catch (IOException e) {
                System.out.println(model + ": " + e.getMessage());
            }
        });
        Thread pump = new Thread(() -> {
            byte[] buffer = new byte[65536];
            try {
                for (int n; (n = fromLine.read(buffer)) > 0; ) {
                    instrument.feed(Arrays.copyOf(buffer, n));
                }
            } catch (IOException ignored) {
            }
        }, model + " serial line");
        pump.setDaemon(true);
        pump.start();
        instrument.onClose(() -> {
            terminal = null;
            relay.destroy();
        });
        return instrument;
    }
}
