// Stand-in for the Zebra printer SDK's connection.PrinterBase (a link to a printer), which no
// registry serves; the project's own com.zebra.printer.sdk copy writes and reads through it.
// Results follow ZebraPrinter's codes: 0 success, negative errors.
package com.zebra.printer.sdk.connection;

public abstract class PrinterBase {

    public abstract int PrinterOpen();

    public abstract int PrinterClose();

    public abstract int PrinterWrite(byte[] data);

    public abstract byte[] PrinterRead(int maxLength);
}
