package com.zebra.printer.sdk.language;

import com.zebra.printer.sdk.utils.ZebraPrinterUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Builds CPCL command text into a caller's ByteArrayOutputStream. Every method returns 0 on
 * success, -20001 when an argument is out of range (nothing is written then), and -10005 when the
 * stream write throws. Most methods write the bare command while page mode is on and prefix it
 * with "! U1 " otherwise, so the same call works inside a label or as a one-line command.
 */
public class CPCL {
    /**
     * Static, so every CPCL instance shares it. CreateLabel sets it and Print clears it, so a
     * label begun on one instance changes the output of all the others until Print runs.
     */
    private static boolean mPageMode = false;
    /**
     * Static and shared like mPageMode. 0 is ASCII, 1 is UTF-8 and 2 is GB18030. Encoding sets it,
     * and AddText and AddText4LineMode read it to pick the charset for the bytes they write.
     */
    private static int mEncodingType = 0;
    /**
     * Static and shared. 0 is dots, 1 inches, 2 centimeters and 3 millimeters. SetUnit sets it,
     * and PreFeed and PostFeed read it to convert their offset into dots for the range check.
     */
    private static int mUnitType = 0;


    /**
     * The barcodeType argument of AddBarcode indexes this array, so the order is part of the
     * public contract. Reordering or inserting entries changes which symbology existing callers
     * get. AddBarcode also passes the same index to BarcodeDataVerify.
     */
    private final static String[] barcodeTypes = new String[]{"UPCA",
                                                              "UPCE",
                                                              "EAN13",
                                                              "EAN8",
                                                              "39",
                                                              "I2OF5",
                                                              "CODABAR",
                                                              "93",
                                                              "128",
                                                              "UPCA2",
                                                              "UPCA5",
                                                              "UPCE2",
                                                              "UPCE5",
                                                              "EAN132",
                                                              "EAN135",
                                                              "EAN82",
                                                              "EAN85",
                                                              "UCCEAN128"};

    /**
     * Indexed by the eccLevel argument of AddQRCode. 0 gives "L" and 3 gives "H".
     */
    private final static String[] QRcodeECCLevel = new String[]{"L", "M", "Q", "H"};

    /**
     * Indexed by the eccType argument of AddDataMatrix. The chosen string is sent as the S field,
     * so eccType 2 sends "S 80".
     */
    private final static String[] DataMatrixECCLevel = new String[]{"0", "50", "80", "100", "140", "200"};

    public CPCL() {
    }

    /**
     * This command will put the printer into CPCL Page mode and set the label height
     * and label quantity.
     *
     * @param offset         is the offset in dots
     * @param hRes           is Horizontal Resolution
     * @param vRes           is Vertical Resolution
     * @param labelHeight    is the label height
     * @param labelQuantity  is the number of labels to print
     * @param outputStream   the byte output stream
     * @return enumeration value indicating the command result
     *
     * */

    public int CreateLabel(int offset, int hRes, int vRes, int labelHeight, int labelQuantity, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((offset < 0) || (offset > 65535)
            || (labelHeight < 1) || (labelHeight > 65535)
            || (labelQuantity < 1) || (labelQuantity > 1024)) {
            result = -20001;
        } else {
            // Page mode is turned on before the write, so it stays on even when the write fails
            // and -10005 is returned. hRes and vRes are not range-checked.
            mPageMode = true;
            // Writes the five fields in this order: offset, hRes, vRes, labelHeight,
            // labelQuantity. For example, (0, 200, 200, 400, 1) gives "! 0 200 200 400 1".
            String command = String.format("! %d %d %d %d %d\r\n", offset, hRes, vRes, labelHeight, labelQuantity);
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * This command will set the label width.
     * This command works in CPCL PAGE mode and single line mode.
     *
     * @param pageWidth    page width
     * @param outputStream the byte output stream
     * @return enumeration value indicating the command result
     */

    public int SetPageWidth(int pageWidth, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((pageWidth < 0) || (pageWidth > 65535)) {
            result = -20001;
        } else {
            String command = "";
            // In page mode this is a bare command inside the current label. Otherwise it becomes a
            // standalone "! U1" line.
            if (mPageMode) {
                command = String.format("PAGE-WIDTH %d\r\n", pageWidth);
            } else {
                command = String.format("! U1 PAGE-WIDTH %d\r\n", pageWidth);
            }
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * This command sets the text encoding of the printer; text written by this class
     * afterwards is encoded the same way.
     *
     * @param encodingType is encoding type, 0:ASCII, 1:UTF-8, 2:GB18030
     * @param outputStream the byte output stream
     * @return enumeration value indicating the command result
     */

    public int Encoding(int encodingType, ByteArrayOutputStream outputStream) {
        int result = 0;
        String command = null;
        // mEncodingType is updated before the write, so it changes even if the write then fails.
        if (mPageMode) {
            switch (encodingType) {
                // An unknown type leaves command null and mEncodingType unchanged. The result
                // check below then skips the write, which would otherwise throw on the null
                // command.
                default: {
                    result = -20001;
                    break;
                }
                case 0: {
                    command = "ENCODING ASCII\r\n";
                    mEncodingType = 0;
                    break;
                }
                case 1: {
                    command = "ENCODING UTF-8\r\n";
                    mEncodingType = 1;
                    break;
                }
                case 2: {
                    command = "ENCODING GB18030\r\n";
                    mEncodingType = 2;
                    break;
                }
            }
        } else {
            switch (encodingType) {
                default: {
                    result = -20001;
                    break;
                }
                case 0: {
                    command = "! U1 ENCODING ASCII\r\n";
                    mEncodingType = 0;
                    break;
                }
                case 1: {
                    command = "! U1 ENCODING UTF-8\r\n";
                    mEncodingType = 1;
                    break;
                }
                case 2: {
                    command = "! U1 ENCODING GB18030\r\n";
                    mEncodingType = 2;
                    break;
                }
            }
        }
        if (result == 0) {
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * This command is used to turn the barcode text on or off. The font,
     * size and offset may also be set.
     *
     * @param show         whether the barcode text is shown
     * @param font         the font of barcode text
     * @param fontScale    the font's scale
     * @param barcodeHeight the height of barcode
     * @param outputStream the outputstream
     * @return enumeration value indicating the command result
     *
     * */

    public int SetBarcodeText(boolean show, int font, int fontScale, int barcodeHeight, ByteArrayOutputStream outputStream) {
        int result = 0;
        // fontScale is not range-checked. font and barcodeHeight are validated even when show is
        // false, although they are not sent in that case.
        if ((font > 7) || (font < 0) || (barcodeHeight > 999) || (barcodeHeight < 0)) {
            result = -20001;
        } else {
            String command = "";
            if (mPageMode) {
                if (show) {
                    command = String.format("BARCODE-TEXT %d %d %d\r\n", font, fontScale, barcodeHeight);
                } else {
                    command = "BARCODE-TEXT OFF\r\n";
                }
            } else {
                if (show) {
                    command = String.format("! U1 BARCODE-TEXT %d %d %d\r\n", font, fontScale, barcodeHeight);
                } else {
                    command = "! U1 BARCODE-TEXT OFF\r\n";
                }
            }
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }


    /**
     * This method will print text. Only takes effect in Page mode.
     *
     * @param font        the font, e.g. "0", "1", "2"
     * @param size        the text size
     * @param x           the start postion on X axis
     * @param y           the start position on Y axis
     * @param orientation the text orientation 0:0, 1:90, 2:180, 3:270 degrees
     * @param text        the printed text
     * @param outputStream     the output stream
     * @return enumeration value indicating the command result
     */

    public int AddText(String font, int size, int x, int y, int orientation, String text, ByteArrayOutputStream outputStream) {

        int result = 0;
        // A null font throws NullPointerException here rather than returning -20001. text is
        // placed verbatim at the end of the command.
        if ((orientation < 0) || (orientation > 3) || (x < 0) || (x > 65535) || (y < 0) || (y > 65535) || font.isEmpty()) {
            result = -20001;
        } else {
            // Outside page mode nothing is written and 0 is returned, so the caller cannot tell
            // that the text was dropped.
            if (mPageMode) {
                String tag = "TEXT";
                byte[] textByte;

                switch (orientation) {
                    // Not reached, because orientation is already limited to 0..3. It falls
                    // through into case 0.
                    default: {
                        tag = "TEXT";
                    }
                    case 0: {
                        tag = "TEXT";
                        break;
                    }
                    case 1: {
                        tag = "TEXT90";
                        break;
                    }
                    case 2: {
                        tag = "TEXT180";
                        break;
                    }
                    case 3: {
                        tag = "TEXT270";
                        break;
                    }
                }

                // Format is tag, font, size, x, y, text. For example, ("4", 0, 10, 20, 1, "Hi")
                // gives "TEXT90 4 0 10 20 Hi".
                String command = String.format("%s %s %d %d %d %s\r\n", tag, font, size, x, y, text);
                try {
                    // The whole command line is encoded with the charset chosen by the last
                    // Encoding call, not only the text. mEncodingType 0 and any other value use
                    // US-ASCII, which replaces unmappable characters with '?'.
                    switch (mEncodingType) {
                        default: {
                            textByte = command.getBytes(StandardCharsets.US_ASCII);
                            break;
                        }
                        case 1: {
                            textByte = command.getBytes(StandardCharsets.UTF_8);
                            break;
                        }
                        case 2: {
                            textByte = command.getBytes("GB18030");
                            break;
                        }
                    }

                    try {
                        outputStream.write(textByte);
                    } catch (IOException e) {
                        e.printStackTrace();
                        result = -10005;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Prints a barcode. The width of the barcode must be specified. This is done
     * via the X narrow parameter and the bar ratio. The barcode height and top left corner position
     * are also set.
     *
     * @param barcodeType the type of barcode
     * @param narrowWidth the narrow width of the bar
     * @param ratio the width ratio between narrow and wide bar: 0~4 or 20~30
     * @param height the height of barcode
     * @param x the start position on x axis
     * @param y the start position on y axis
     * @param orientation 0: horizontal, 1: vertical
     * @param data the data will be encoded
     * @param outputStream the byte output stream
     * @return enumeration value indicating the command result
     *
     * */

    public int AddBarcode(int barcodeType, int narrowWidth, int ratio, int height, int x, int y, int orientation, byte[] data, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((barcodeType > barcodeTypes.length - 1) || (barcodeType < 0) ||
            (orientation > 1) || (orientation < 0) || (narrowWidth < 1) ||
            (narrowWidth > 65535) || (x < 0) || (x > 65535) || (y < 0) || (y > 65535) ||
            (height < 0) || (height > 65535) || (ratio < 0)|| ((ratio > 4) && (ratio < 20))
            ||(ratio > 30)) {
            result = -20001;
        } else {
            // A non-zero code from BarcodeDataVerify is returned as is, and nothing is written.
            if ((result = ZebraPrinterUtils.BarcodeDataVerify(barcodeType, data, true)) == 0) {
                String command = "";
                if (mPageMode) {
                    if (orientation == 0) {
                        // The printer field is sent as one less than the API value, so narrowWidth
                        // 1..65535 goes out as 0..65534. For example, narrowWidth 2 is written as
                        // 1. The trailing space separates the header from the data.
                        command = String.format("BARCODE %s %d %d %d %d %d ", barcodeTypes[barcodeType], narrowWidth - 1, ratio, height, x, y);
                    } else {
                        command = String.format("VBARCODE %s %d %d %d %d %d ", barcodeTypes[barcodeType], narrowWidth - 1, ratio, height, x, y);
                    }
                } else {
                    // Outside page mode orientation is ignored and the barcode is always
                    // horizontal.
                    command = String.format("! U1 BARCODE %s %d %d %d %d %d ", barcodeTypes[barcodeType], narrowWidth - 1, ratio, height, x, y);
                }

                try {
                    // Header, raw data bytes and CRLF are written as three separate parts. If a
                    // later write fails, the bytes already written stay in the stream.
                    outputStream.write(command.getBytes());
                    outputStream.write(data);
                    outputStream.write("\r\n".getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                    result = -10005;
                }
            }
        }
        return result;
    }

    public int AddLine(int startX, int startY, int endX, int endY, int thickness, boolean inverse, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((startX < 0) || (startX > 65535) || (startY < 0) || (startY > 65535)
            || (endX < 0) || (endX > 65535) || (endY < 0) || (endY > 65535)
            || (thickness < 1) || (thickness > 65535)) {
            result = -20001;
        } else {
            if (mPageMode) {
                String command = "";
                if (inverse) {
                    // thickness is sent one lower, so thickness 1 is written as 0.
                    command = String.format("INVERSE-LINE %d %d %d %d %d\r\n", startX, startY, endX, endY, thickness - 1);
                } else {
                    command = String.format("LINE %d %d %d %d %d\r\n", startX, startY, endX, endY, thickness - 1);
                }
                try {
                    outputStream.write(command.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                    result = -10005;
                }
            }
        }

        return result;
    }

    /**
     * This command draws a rectangle shape (box). Only takes effect in Page mode.
     *
     * @param startX       X coordinate of box position
     * @param startY       Y coordinate of box position
     * @param endX         X coordinate of box position
     * @param endY         Y coordinate of box position
     * @param thickness    width of box line
     * @param outputStream stream to write command
     * @return enumeration value indicating the command result
     */

    public int AddBox(int startX, int startY, int endX, int endY, int thickness, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((startX < 0) || (startX > 65535) || (startY < 0) || (startY > 65535)
            || (endX < 0) || (endX > 65535) || (endY < 0) || (endY > 65535)
            || (thickness < 1) || (thickness > 65535)) {
            result = -20001;
        } else {
            // Outside page mode nothing is written and 0 is returned.
            if (mPageMode) {
                // thickness 1..65535 is written as 0..65534, as in AddLine.
                String command = String.format("BOX %d %d %d %d %d\r\n", startX, startY, endX, endY, thickness - 1);
                try {
                    outputStream.write(command.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                    result = -10005;
                }
            }
        }
        return result;
    }

    /**
     * This command prints a PDF417 2D barcode.
     *
     * @param x                    x offset
     * @param y                    y offset
     * @param xDim                 The width of module.
     * @param yDim                 The height of module.
     * @param maxDataBlockColumns  The number of columns of data.
     * @param maxDataRows          The number of rows of data.
     * @param securityLevel        The security level of the data
     * @param orientation          0: horizontal, 1: vertical
     * @param data                 The data encoded in Barcode
     * @return enumeration value indicating the command result
     */
    public int AddPDF417(int x, int y, int xDim, int yDim, int maxDataBlockColumns, int maxDataRows, int securityLevel, int orientation, byte[] data, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((x < 0) || (x > 65535)
            || (y < 0) || (y > 65535)
            || (xDim > 32) || (xDim < 1)
            || (yDim > 32) || (yDim < 1)
            || (maxDataBlockColumns > 30) || (maxDataBlockColumns < 1)
            || (maxDataRows > 90) || (maxDataRows < 0)
            || (securityLevel > 8) || (securityLevel < 0)
            || (orientation > 1) || (orientation < 0)) {
            result = -20001;
        } else {
            String command = "";
            if (mPageMode) {
                if (orientation == 0) {
                    command = String.format("BARCODE PDF-417 %d %d XD %d YD %d C %d R %d S %d\r\n", x, y, xDim, yDim, maxDataBlockColumns, maxDataRows, securityLevel);
                } else {
                    command = String.format("VBARCODE PDF-417 %d %d XD %d YD %d C %d R %d S %d\r\n", x, y, xDim, yDim, maxDataBlockColumns, maxDataRows, securityLevel);
                }
            } else {
                command = String.format("! U1 BARCODE PDF-417 %d %d XD %d YD %d C %d R %d S %d\r\n", x, y, xDim, yDim, maxDataBlockColumns, maxDataRows, securityLevel);
            }
            try {
                outputStream.write(command.getBytes());
                outputStream.write(data);
                // The data block is terminated by a CRLF followed by the ENDPDF line. Without that
                // terminator, commands after it would be taken as barcode data.
                outputStream.write("\r\nENDPDF\r\n".getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * This command prints a QR Code 2D barcode.
     *
     * @param x                 x offset
     * @param y                 y offset
     * @param model             model 1,or 2.
     * @param unitWidth         Cell width of barcode: 1~32
     * @param eccLevel          Error Correction Level index: L, M, Q, H
     * @param orientation       the orientation of QR code
     * @param data              The data encoded in Barcode
     * @return enumeration value indicating the command result
     */
    public int AddQRCode(int x, int y, int model, int unitWidth, int eccLevel, int orientation, byte[] data, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((x < 0) || (x > 65535)
            || (y < 0) || (y > 65535)
            || (model < 1) || (model > 2)
            || (unitWidth < 1) || (unitWidth > 32)
            || (eccLevel >= QRcodeECCLevel.length) || (eccLevel < 0)
            || (orientation > 1) || (orientation < 0)) {
            result = -20001;
        } else {
            String command = "";
            if (mPageMode) {
                if (orientation == 0) {
                    // The second line holds the ECC letter, then "M,B" and the data length
                    // zero-padded to at least four digits. For example, eccLevel 1 with 12 bytes
                    // gives "MM,B0012". A length above 9999 is written with more digits.
                    command = String.format("BARCODE QR %d %d M %d U %d\r\n%sM,B%04d",
                                            x,
                                            y,
                                            model,
                                            unitWidth,
                                            QRcodeECCLevel[eccLevel],
                                            data.length);
                } else {
                    command = String.format("VBARCODE QR %d %d M %d U %d\r\n%sM,B%04d",
                                            x,
                                            y,
                                            model,
                                            unitWidth,
                                            QRcodeECCLevel[eccLevel],
                                            data.length);
                }
            } else {
                command = String.format("! U1 BARCODE QR %d %d M %d U %d\r\n%sM,B%04d",
                                        x,
                                        y,
                                        model,
                                        unitWidth,
                                        QRcodeECCLevel[eccLevel],
                                        data.length);
            }

            try {
                // The raw data follows the length prefix directly, and ENDQR closes the block.
                outputStream.write(command.getBytes());
                outputStream.write(data);
                outputStream.write("\r\nENDQR\r\n".getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }

        }
        return result;
    }

    /**
     * This command prints a DataMatrix 2D barcode.
     *
     * @param x                 x offset
     * @param y                 y offset
     * @param unitHeight        Height of module
     * @param eccType           ECC type index: 0, 50, 80, 100, 140, 200
     * @param symboleSize       Size of symbol, used for both columns and rows
     * @param orientation       the orientation of DataMatrix code
     * @param data              The data encoded in Barcode
     * @return enumeration value indicating the command result
     */
    public int AddDataMatrix(int x, int y, int unitHeight, int eccType, int symboleSize, int orientation, byte[] data, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((x < 0) || (x > 65535)
            || (y < 0) || (y > 65535)
            || (symboleSize < 0)
            || (unitHeight < 5) || (unitHeight > 20)
            || (eccType >= DataMatrixECCLevel.length) || (eccType < 0)
            || (orientation > 1) || (orientation < 0)) {
            result = -20001;
        } else {
            // the F field is always sent as 6
            String command = "";
            if (mPageMode) {
                if (orientation == 0) {
                    command = String.format("BARCODE DATAMATRIX %d %d H %d S %s C %d R %d F %d\r\n",
                                            x,
                                            y,
                                            unitHeight,
                                            DataMatrixECCLevel[eccType],
                                            symboleSize,
                                            symboleSize,
                                            6);
                } else {
                    command = String.format("VBARCODE DATAMATRIX %d %d H %d S %s C %d R %d F %d\r\n",
                                            x,
                                            y,
                                            unitHeight,
                                            DataMatrixECCLevel[eccType],
                                            symboleSize,
                                            symboleSize,
                                            6);
                }
            } else {
                command = String.format("! U1 BARCODE DATAMATRIX %d %d H %d S %s C %d R %d F %d\r\n",
                                        x,
                                        y,
                                        unitHeight,
                                        DataMatrixECCLevel[eccType],
                                        symboleSize,
                                        symboleSize,
                                        6);

            }

            try {
                outputStream.write(command.getBytes());
                // The data is written raw between the header line and ENDDATAMATRIX.
                outputStream.write(data);
                outputStream.write("\r\nENDDATAMATRIX\r\n".getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }

        }
        return result;
    }

    /**
     * This command will print a bitmap image on the label.
     *
     * @param xLoc     The graphic is printed using the top left corner as the position
     * @param yLoc     The graphic is printed using the top left corner as the position
     * @param pixelNum first size value of the graphic: 1~999
     * @param byteNum  second size value of the graphic: 1~65535
     * @param orientation the orientation of image, vertical or horizontal
     * @param image    data of image
     * @return enumeration value indicating the command result
     */
    public int AddBitmapImage(int xLoc, int yLoc, int pixelNum, int byteNum, int orientation, byte[] image, ByteArrayOutputStream outputStream) {
        int result = 0;
        String command = "";
        if ((xLoc < 0) || (xLoc > 65535)
            || (yLoc < 0) || (yLoc > 65535)
            || (orientation < 0) || (orientation > 1)
            || (pixelNum < 1) || (pixelNum > 999)
            || (byteNum < 1) || (byteNum > 65535)) {
            result = -20001;
        } else {
            if (mPageMode) {
                if (orientation == 0) {
                    // The size values come before the position: pixelNum, byteNum, xLoc, yLoc. The
                    // image bytes follow after the trailing space, and their length is not
                    // compared with either size value.
                    command = String.format("COMPRESSED-GRAPHICS %d %d %d %d ", pixelNum, byteNum, xLoc, yLoc);
                } else {
                    command = String.format("VCOMPRESSED-GRAPHICS %d %d %d %d ", pixelNum, byteNum, xLoc, yLoc);
                }
            } else {
                command = String.format("! U1 COMPRESSED-GRAPHICS %d %d %d %d ", pixelNum, byteNum, xLoc, yLoc);
            }

            try {
                outputStream.write(command.getBytes());
                outputStream.write(image);
                outputStream.write("\r\n".getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * This command enter the store job into the printer memory.
     * To print , when in Page mode, this command is used to print the form. When in single
     * line mode, this command ends a command sequence.
     *
     * @param outputStream the byte output stream
     * @return enumeration value indicating the command result
     */
    public int Form(ByteArrayOutputStream outputStream) {
        // Writes in either mode and does not change mPageMode.
        int result = 0;

        String command = "";
        if (mPageMode) {
            command = "FORM\r\n";
        } else {
            command = "! U1 FORM\r\n";
        }

        try {
            outputStream.write(command.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            result = -10005;
        }

        return result;
    }


    /**
     * Moves the form a specified distance before printing. The default unit of measure is dots;
     * however the UNIT command may be used to change this.
     * The offset may be positive or negative. Max range is ±4000 dots.
     *
     * @param offset       the distance in the current unit
     * @param outputStream the byte output stream
     * @return enumeration value indicating the command result
     */
    public int PreFeed(int offset, ByteArrayOutputStream outputStream) {
        int result = 0;
        // offset converted to dots, only used for the range check
        int dots;

        // Factors per unit are 1 for dots, 203 for inches, 80 for centimeters and 8 for
        // millimeters. In inches, offset 19 gives 3857 and passes, while 20 gives 4060 and is
        // rejected. In millimeters, 500 gives exactly 4000 and passes.
        switch (mUnitType) {
            // mUnitType only ever holds 0..3 through SetUnit, so this branch is not reached from
            // this class.
            default: {
                dots = 0;
                break;
            }
            case 0: {
                dots = offset;
                break;
            }
            case 1: {
                dots = offset * 203;
                break;
            }
            case 2: {
                dots = offset * 80;
                break;
            }
            case 3: {
                dots = offset * 8;
                break;
            }
        }

        if ((dots < -4000) || (dots > 4000)) {
            result = -20001;
        } else {
            String command = "";
            if (mPageMode) {
                // The offset is sent in the current unit, not the converted dot count.
                command = String.format("PREFEED %d\r\n", offset);
            } else {
                command = String.format("! U1 PREFEED %d\r\n", offset);
            }
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * Moves the form a specified distance after printing. The default unit of measure is dots;
     * however the UNIT command may be used to change this.
     * The offset may be positive or negative. Max range is ±4000 dots.
     *
     * @param offset       the distance in the current unit
     * @param outputStream the byte output stream
     * @return enumeration value indicating the command result
     */

    public int PostFeed(int offset, ByteArrayOutputStream outputStream) {
        int result = 0;
        // offset converted to dots, only used for the range check
        int dots;

        // Same unit-to-dot conversion and ±4000 dot limit as PreFeed. For example, 50 centimeters
        // gives 4000 and passes, while 51 gives 4080 and is rejected.
        switch (mUnitType) {
            default: {
                dots = 0;
                break;
            }
            case 0: {
                dots = offset;
                break;
            }
            case 1: {
                dots = offset * 203;
                break;
            }
            case 2: {
                dots = offset * 80;
                break;
            }
            case 3: {
                dots = offset * 8;
                break;
            }
        }

        if ((dots < -4000) || (dots > 4000)) {
            result = -20001;
        } else {
            String command = "";
            if (mPageMode) {
                // As in PreFeed, the unconverted offset is written.
                command = String.format("POSTFEED %d\r\n", offset);
            } else {
                command = String.format("! U1 POSTFEED %d\r\n", offset);
            }

            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }

        return result;
    }

    /**
     * This command will print the current form held in Page Mode.
     * It should be used after all of the commands required to ‘build’ the form.
     *
     * @param outputStream the byte output stream
     * @return enumeration value indicating the command result
     */
    public int Print(ByteArrayOutputStream outputStream) {
        int result = 0;
        // PRINT is written only in page mode.
        if (mPageMode) {
            String command = "PRINT\r\n";
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        // Page mode is cleared unconditionally, even when no PRINT was written or the write
        // failed. Later calls then produce "! U1" single-line commands until the next CreateLabel.
        mPageMode = false;
        return result;
    }

    /**
     * This command is used to set the default units of measurement.
     *
     * @param unitType    unit dots/inch/centimeter/millimeter
     * @param outputStream the byte output stream
     * @return enumeration value indicating the command result
     */
    public int SetUnit(int unitType, ByteArrayOutputStream outputStream) {
        int result = 0;
        String command = null;
        if ((unitType < 0) || (unitType > 3)) {
            result = -20001;
        } else {
            // Stored before the write, so PreFeed and PostFeed use the new unit even if this write
            // fails.
            mUnitType = unitType;
            if (mPageMode) {
                switch (unitType) {
                    // Not reached, because unitType is already limited to 0..3. It falls through
                    // into case 0.
                    default: {
                        command = null;
                    }
                    case 0: {
                        command = "IN-DOTS\r\n";
                        break;
                    }
                    case 1: {
                        command = "IN-INCHES\r\n";
                        break;
                    }
                    case 2: {
                        command = "IN-CENTIMETERS\r\n";
                        break;
                    }
                    case 3: {
                        command = "IN-MILLIMETERS\r\n";
                        break;
                    }
                }
            } else {
                switch (unitType) {
                    default: {
                        command = null;
                    }
                    case 0: {
                        command = "! U1 IN-DOTS\r\n";
                        break;
                    }
                    case 1: {
                        command = "! U1 IN-INCHES\r\n";
                        break;
                    }
                    case 2: {
                        command = "! U1 IN-CENTIMETERS\r\n";
                        break;
                    }
                    case 3: {
                        command = "! U1 IN-MILLIMETERS\r\n";
                        break;
                    }
                }
            }

            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * This command is used to set the print speed.<br>
     * Values range from 0 to 5, with 0 being the slowest and 5 being the fastest.
     *
     * @param speed        0,1,2,3,4,5  SLOW-FAST
     * @param outputStream stream to write command
     * @return enumeration value indicating the command result
     */

    public int SetSpeed(int speed, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((speed > 5) || (speed < 0)) {
            result = -20001;
        } else {
            String command = "";
            if (mPageMode) {
                command = String.format("SPEED %d\r\n", speed);
            } else {
                command = String.format("! U1 SPEED %d\r\n", speed);
            }
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * This command is used to set the density of printing, from -100 to 200.
     *
     * @param density      adjust of print density
     * @param outputStream stream to write command
     * @return enumeration value indicating the command result
     */

    public int SetDensity(int density, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((density > 200) || (density < -100)) {
            result = -20001;
        } else {
            String command = "";
            if (mPageMode) {
                command = String.format("TONE %d\r\n", density);
            } else {
                command = String.format("! U1 TONE %d\r\n", density);
            }
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }


    /**
     * Sets text alignment: 0 is LEFT, 1 is CENTER, 2 is RIGHT. It writes in either mode.
     */
    public int SetAlignment(int alignment, ByteArrayOutputStream outputStream) {
        int result = 0;
        String command = null;

        if ((alignment < 0) || (alignment > 2)) {
            result = -20001;
        } else {
            if (mPageMode) {
                switch (alignment) {
                    // Not reached, because alignment is already limited to 0..2. It falls through
                    // into case 0.
                    default: {
                        command = null;
                    }
                    case 0: {
                        command = "LEFT\r\n";
                        break;
                    }
                    case 1: {
                        command = "CENTER\r\n";
                        break;
                    }
                    case 2: {
                        command = "RIGHT\r\n";
                        break;
                    }
                }
            } else {
                switch (alignment) {
                    default: {
                        command = null;
                    }
                    case 0: {
                        command = "! U1 LEFT\r\n";
                        break;
                    }
                    case 1: {
                        command = "! U1 CENTER\r\n";
                        break;
                    }
                    case 2: {
                        command = "! U1 RIGHT\r\n";
                        break;
                    }
                }
            }

            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * Writes the text bytes with no command keyword and no CRLF added, regardless of page mode.
     * The caller supplies any line ending. The charset follows mEncodingType, with US-ASCII for 0
     * and any unknown value.
     */
    public int AddText4LineMode(String text, ByteArrayOutputStream outputStream) {
        int result = 0;
        byte[] textByte;
        try {
            switch (mEncodingType) {
                default: {
                    textByte = text.getBytes(StandardCharsets.US_ASCII);
                    break;
                }
                case 1: {
                    textByte = text.getBytes(StandardCharsets.UTF_8);
                    break;
                }
                case 2: {
                    textByte = text.getBytes("GB18030");
                    break;
                }
            }

            try {
                outputStream.write(textByte);
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Always writes the "! U1" single-line form, even while page mode is on. leftMargin must be
     * 0..999.
     */
    public int SetLeftMargin4LineMode(int leftMargin, ByteArrayOutputStream outputStream) {
        int result = 0;

        if ((leftMargin < 0) || (leftMargin > 999)) {
            result = -20001;
        } else {
            String command = String.format("! U1 LMARGIN %d\r\n", leftMargin);
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * Always writes the "! U1" form regardless of page mode. lineSpace must be 0..32767.
     */
    public int SetLineSpace4LineMode(int lineSpace, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((lineSpace < 0) || (lineSpace > 32767)) {
            result = -20001;
        } else {
            String command = String.format("! U1 SETLF %d\r\n", lineSpace);
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * Always writes the "! U1" form. fontName is inserted verbatim and not checked. Width and
     * height must each be 0..65535.
     */
    public int SetFont4LineMode(final String fontName, int fontWidth, int fontHeight, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((fontWidth < 0) || (fontWidth > 65535) || (fontHeight < 0) || (fontHeight > 65535)) {
            result = -20001;
        } else {
            String command = String.format("! U1 SETLP %s %d %d\r\n", fontName, fontWidth, fontHeight);
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * Always writes the "! U1" form. Each offset must be within -32767..32767, and negative values
     * move backwards.
     */
    public int SetRelativePosition4LineMode(int relativeX, int relativeY, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((relativeX < -32767) || (relativeX > 32767) || (relativeY < -32767) || (relativeY > 32767)) {
            result = -20001;
        } else {
            String command = String.format("! U1 RXY %d %d\r\n", relativeX, relativeY);
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * Only writes in page mode. Outside it, nothing is written and 0 is returned. textSpace must
     * be 0..255.
     */
    public int SetTextSpace(int textSpace, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((textSpace < 0) || (textSpace > 255)) {
            result = -20001;
        } else {
            String command;
            if (mPageMode) {
                command = String.format("SETSP %d\r\n", textSpace);
                try {
                    outputStream.write(command.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                    result = -10005;
                }
            } else {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Takes no range-checked input, so it can only return 0 or -10005.
     */
    public int SetTextUnderline(boolean enable, ByteArrayOutputStream outputStream) {
        int result = 0;
        String command = "";
        if (mPageMode) {
            if (enable) {
                command = "UNDERLINE ON\r\n";
            } else {
                command = "UNDERLINE OFF\r\n";
            }
        } else {
            if (enable) {
                command = "! U1 UNDERLINE ON\r\n";
            } else {
                command = "! U1 UNDERLINE OFF\r\n";
            }
        }

        try {
            outputStream.write(command.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            result = -10005;
        }
        return result;
    }

    /**
     * boldDepth must be 0..5.
     */
    public int SetTextBold(int boldDepth, ByteArrayOutputStream outputStream) {
        int result = 0;

        if ((boldDepth < 0) || (boldDepth > 5)) {
            result = -20001;
        } else {
            String command = "";
            if (mPageMode) {
                command = String.format("SETBOLD %d\r\n", boldDepth);
            } else {
                command = String.format("! U1 SETBOLD %d\r\n", boldDepth);
            }
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }

        return result;
    }

    /**
     * horizontalZoom must be 0..16 and verticalZoom must be 0..127. The two limits differ.
     */
    public int SetTextMagnify(int horizontalZoom, int verticalZoom, ByteArrayOutputStream outputStream) {
        int result = 0;
        if ((horizontalZoom > 16) || (horizontalZoom < 0) || (verticalZoom > 127) || (verticalZoom < 0)) {
            result = -20001;
        } else {
            String command = "";
            if (mPageMode) {
                command = String.format("SETMAG %d %d\r\n", horizontalZoom, verticalZoom);
            } else {
                command = String.format("! U1 SETMAG %d %d\r\n", horizontalZoom, verticalZoom);
            }
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * mediaType 0 is JOURNAL, 1 is GAP-SENSE and 2 is BAR-SENSE.
     */
    public int SetMediaType(int mediaType, ByteArrayOutputStream outputStream) {
        int result = 0;
        String command = null;

        if ((mediaType > 2) || (mediaType < 0)) {
            result = -20001;
        } else {
            if (mPageMode) {
                switch (mediaType) {
                    // Not reached, because mediaType is already limited to 0..2. It falls through
                    // into case 0.
                    default: {
                        command = null;
                    }
                    case 0: {
                        command = "JOURNAL\r\n";
                        break;
                    }
                    case 1: {
                        command = "GAP-SENSE\r\n";
                        break;
                    }
                    case 2: {
                        command = "BAR-SENSE\r\n";
                        break;
                    }
                }
            } else {
                switch (mediaType) {
                    default: {
                        command = null;
                    }
                    case 0: {
                        command = "! U1 JOURNAL\r\n";
                        break;
                    }
                    case 1: {
                        command = "! U1 GAP-SENSE\r\n";
                        break;
                    }
                    case 2: {
                        command = "! U1 BAR-SENSE\r\n";
                        break;
                    }
                }
            }

            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        }
        return result;
    }

    /**
     * Only writes in page mode. count is sent as is, with no range check, including negative
     * values.
     */
    public int SetDataSequence(int count, ByteArrayOutputStream outputStream) {
        int result = 0;
        if (mPageMode) {
            String command = String.format("COUNT %d\r\n", count);
            try {
                outputStream.write(command.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                result = -10005;
            }
        } else {
            result = 0;
        }

        return result;
    }

}
