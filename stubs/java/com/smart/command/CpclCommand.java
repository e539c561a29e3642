// Stand-in for the printer SDK's com.smart.command.CpclCommand, which no registry serves: it builds
// a CPCL label as command text (GB18030 bytes, lines ending in CR LF) that getCommand() hands over
// for the caller to send. Only the commands the project calls are here.
package com.smart.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class CpclCommand {

    private static final Charset CHARSET = Charset.forName("GB18030");

    public enum ALIGNMENT {
        LEFT, CENTER
    }

    public enum TEXT_FONT {
        FONT_8(8);

        private final int value;

        TEXT_FONT(int value) {
            this.value = value;
        }
    }

    public enum QRCODE_LEVEL {
        M
    }

    public enum MODE {
        A
    }

    private final Vector<Byte> command = new Vector<>();

    private void add(String line) {
        for (byte b : (line + "\r\n").getBytes(CHARSET)) {
            command.add(b);
        }
    }

    /** Starts a label: offset 0, 200 x 200 dpi, the given height in dots and number of copies. */
    public void addInitializePrinter(int height, int quantity) {
        add("! 0 200 200 " + height + " " + quantity);
    }

    public void addJustification(ALIGNMENT alignment) {
        add(alignment.name());
    }

    public void addSetmag(int width, int height) {
        add("SETMAG " + width + " " + height);
    }

    public void addText(TEXT_FONT font, int rotation, int x, int y, String text) {
        String keyword;
        switch (rotation) {
            case 90:
                keyword = "TEXT90";
                break;
            case 180:
                keyword = "TEXT180";
                break;
            case 270:
                keyword = "TEXT270";
                break;
            default:
                keyword = "TEXT";
                break;
        }
        add(keyword + " " + font.value + " 0 " + x + " " + y + " " + text);
    }

    public void addBQrcode(QRCODE_LEVEL level, MODE mode, int x, int y, String data) {
        add("B QR " + x + " " + y + " M 2 U 6");
        add(level.name() + mode.name() + "," + data);
        add("ENDQR");
    }

    public void addPrint() {
        add("PRINT");
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
