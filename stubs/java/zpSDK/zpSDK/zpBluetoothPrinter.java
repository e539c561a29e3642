// Stand-in for the zpSDK Bluetooth label printer's zpSDK.zpSDK.zpBluetoothPrinter (print type "1"),
// which no registry serves. There is no printer: every command sent over a connected printer is
// kept, in order, in the static list zpBluetoothPrinter.sent (all instances together), for a run to
// read back: texts, QR codes, images, page layout, and CONNECT/DISCONNECT with the MAC.
// connect answers true for a well-formed Bluetooth MAC ("AA:BB:CC:DD:EE:FF") and false otherwise;
// commands sent while not connected are lost, as on the device.
package zpSDK.zpSDK;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class zpBluetoothPrinter {

    /** One command as the printer received it. */
    public static final class Item {
        /** e.g. "CONNECT", "PAGE", "COPIES", "ALIGN_LEFT", "ALIGN_CENTER", "TEXT", "QR", "IMAGE", "PRINT", "DISCONNECT" */
        public final String command;
        /** The call's arguments as sent, in order, as text. */
        public final List<String> args;
        /** The text of a TEXT command or the data of a QR command, else null. */
        public final String data;
        /** The picture of an IMAGE command, else null. */
        public final Bitmap image;

        Item(String command, String data, Bitmap image, Object... args) {
            this.command = command;
            this.data = data;
            this.image = image;
            String[] texts = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                texts[i] = String.valueOf(args[i]);
            }
            this.args = Collections.unmodifiableList(Arrays.asList(texts));
        }

        @Override
        public String toString() {
            return command + " " + args;
        }
    }

    public static final List<Item> sent = new CopyOnWriteArrayList<>();

    private final Context context;
    private String connectedMac;

    public zpBluetoothPrinter(Context context) {
        this.context = context;
    }

    private void send(String command, String data, Bitmap image, Object... args) {
        if (connectedMac != null) {
            sent.add(new Item(command, data, image, args));
        }
    }

    public boolean connect(String mac) {
        if (mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return false;
        }
        connectedMac = mac;
        send("CONNECT", null, null, mac);
        return true;
    }

    public void disconnect() {
        send("DISCONNECT", null, null, connectedMac);
        connectedMac = null;
    }

    public void pageSetup(int width, int height, int gap, int mode) {
        send("PAGE", null, null, width, height, gap, mode);
    }

    public void setPrintTime(int copies) {
        send("COPIES", null, null, copies);
    }

    public void alignLeft() {
        send("ALIGN_LEFT", null, null);
    }

    public void alignCenter() {
        send("ALIGN_CENTER", null, null);
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        send("TEXT", text, null, x, y, text, fontSize, rotate, bold, reverse, underline);
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, int magnification, boolean reverse, boolean underline) {
        send("TEXT", text, null, x, y, text, fontSize, rotate, bold, magnification, reverse, underline);
    }

    public void drawQrCode(int x, int y, String data, int rotate, int size, int errorLevel) {
        send("QR", data, null, x, y, data, rotate, size, errorLevel);
    }

    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
        send("IMAGE", null, bitmap, x, y, width, height);
    }

    public void print(int skip, int rotate) {
        send("PRINT", null, null, skip, rotate);
    }
}
