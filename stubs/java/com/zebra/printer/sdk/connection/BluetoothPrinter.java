// Stand-in for the Zebra printer SDK's connection.BluetoothPrinter (Bluetooth link to a Zebra
// printer), which no registry serves. There is no printer: every write made over an open link is
// kept, in order, in the static list BluetoothPrinter.written (MAC and bytes), for a run to read
// back. The printer's answers (e.g. to an SGD getvar) are what a run queues with
// BluetoothPrinter.feedReply(bytes); a read takes the oldest queued reply (at most maxLength bytes,
// the rest stays queued) or, with none queued, times out with no bytes.
// PrinterOpen succeeds for a well-formed Bluetooth MAC ("AA:BB:CC:DD:EE:FF") and fails otherwise.
package com.zebra.printer.sdk.connection;

import android.bluetooth.BluetoothAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public class BluetoothPrinter extends PrinterBase {

    // ZebraPrinter's error codes
    private static final int NO_PRINTER_OPENED = -10001;
    private static final int OPEN_FAILED = -10002;

    /** One write as the printer received it. */
    public static final class Write {
        public final String mac;
        public final byte[] data;

        Write(String mac, byte[] data) {
            this.mac = mac;
            this.data = data;
        }
    }

    public static final List<Write> written = new CopyOnWriteArrayList<>();

    private static final LinkedBlockingDeque<byte[]> replies = new LinkedBlockingDeque<>();

    private final String mac;
    private boolean open;

    public BluetoothPrinter(String mac) {
        this.mac = mac;
    }

    /** The printer answers {@code reply}; the next read returns it. */
    public static void feedReply(byte[] reply) {
        replies.add(reply);
    }

    @Override
    public int PrinterOpen() {
        if (mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return OPEN_FAILED;
        }
        open = true;
        return 0;
    }

    @Override
    public int PrinterClose() {
        open = false;
        return 0;
    }

    @Override
    public int PrinterWrite(byte[] data) {
        if (!open) {
            return NO_PRINTER_OPENED;
        }
        written.add(new Write(mac, data.clone()));
        return 0;
    }

    @Override
    public byte[] PrinterRead(int maxLength) {
        byte[] reply = open ? replies.pollFirst() : null;
        if (reply == null) {
            return new byte[0];
        }
        if (reply.length > maxLength) {
            replies.addFirst(Arrays.copyOfRange(reply, maxLength, reply.length));
            reply = Arrays.copyOf(reply, maxLength);
        }
        return reply;
    }
}
