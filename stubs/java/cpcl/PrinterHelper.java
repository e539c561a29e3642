// Stand-in for the Bluetooth CPCL label printer SDK's cpcl.PrinterHelper (print type "0"), which no
// registry serves. There is no printer: the stand-in keeps, in order, every command sent while the
// port is open, in the static list PrinterHelper.sent, for a run to read back (texts, QR codes,
// images, layout commands, and the OPEN/CLOSE of the port with its MAC).
// portOpenBT answers 0 for a well-formed Bluetooth MAC ("AA:BB:CC:DD:EE:FF") and -2 (bad address)
// otherwise; commands sent while no port is open are lost, as on the device.
package cpcl;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PrinterHelper {

    public static final String TEXT = "TEXT";
    public static final String BARCODE = "BARCODE";
    public static final String CENTER = "CENTER";
    public static final String LEFT = "LEFT";

    public static boolean isWriteLog = false;

    /** One command as the printer received it. */
    public static final class Item {
        /** e.g. "OPEN", "AREA", "ALIGN", "BOLD", "MAG", "TEXT", "QR", "LINE", "IMAGE", "FORM", "PRINT", "CLOSE" */
        public final String command;
        /** The call's arguments as sent (for TEXT and QR the last one is the text or QR data). */
        public final List<String> args;
        /** The picture of an IMAGE command, else null. */
        public final Bitmap image;

        Item(String command, Bitmap image, String... args) {
            this.command = command;
            this.args = Collections.unmodifiableList(Arrays.asList(args));
            this.image = image;
        }

        /** The text of a TEXT command or the data of a QR command. */
        public String data() {
            return args.isEmpty() ? null : args.get(args.size() - 1);
        }

        @Override
        public String toString() {
            return command + " " + args;
        }
    }

    public static final List<Item> sent = new CopyOnWriteArrayList<>();

    private static volatile String openedMac;

    private static void send(String command, Bitmap image, String... args) {
        if (openedMac != null) {
            sent.add(new Item(command, image, args));
        }
    }

    public static int portOpenBT(String mac) {
        if (mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return -2;
        }
        openedMac = mac;
        send("OPEN", null, mac);
        return 0;
    }

    public static void portClose() {
        send("CLOSE", null, openedMac);
        openedMac = null;
    }

    public static boolean IsOpened() {
        return openedMac != null;
    }

    public static void printAreaSize(String offset, String horizontal, String vertical, String height, String quantity) {
        send("AREA", null, offset, horizontal, vertical, height, quantity);
    }

    public static void Align(String align) {
        send("ALIGN", null, align);
    }

    public static void SetBold(String bold) {
        send("BOLD", null, bold);
    }

    public static void SetMag(String width, String height) {
        send("MAG", null, width, height);
    }

    public static void Text(String command, String font, String size, String x, String y, String text) {
        send(command, null, font, size, x, y, text);
    }

    public static void PrintQR(String command, String x, String y, String model, String unit, String data) {
        send("QR", null, command, x, y, model, unit, data);
    }

    public static void InverseLine(String x0, String y0, String x1, String y1, String width) {
        send("LINE", null, x0, y0, x1, y1, width);
    }

    public static void printBitmapCPCL(Bitmap bitmap, int x, int y, int type, int compress, int light) {
        send("IMAGE", bitmap, String.valueOf(x), String.valueOf(y), String.valueOf(type),
                String.valueOf(compress), String.valueOf(light));
    }

    public static void Form() {
        send("FORM", null);
    }

    public static void Print() {
        send("PRINT", null);
    }
}
