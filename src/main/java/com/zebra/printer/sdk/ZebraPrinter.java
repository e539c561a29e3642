package com.zebra.printer.sdk;

import android.graphics.Bitmap;

import com.zebra.printer.sdk.connection.BluetoothPrinter;
import com.zebra.printer.sdk.connection.PrinterBase;
import com.zebra.printer.sdk.language.CPCL;
import com.zebra.printer.sdk.language.ESCPOS;
import com.zebra.printer.sdk.language.SGD;
import com.zebra.printer.sdk.utils.ZebraPrinterUtils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Interface for printer communication.
 * Support language: CPCL, ESCPOS
 * Support interface: Bluetooth
 */
public class ZebraPrinter {

    /** TAG for debug */
    private static final String TAG = "ZebraPrinter";

    /** Error codes */
    public static final int ZEBRA_E_NO_PRINTER_OPENED       = -10001;
    public static final int ZEBRA_E_OPEN_FAILED             = -10002;
    public static final int ZEBRA_E_CLOSE_FAILED            = -10003;
    public static final int ZEBRA_E_READ_FAILED             = -10004;
    public static final int ZEBRA_E_WRITE_FAILED            = -10005;
    public static final int ZEBRA_E_INVALID_BUFFER          = -10006;
    public static final int ZEBRA_E_NO_BTH_RADIO            = -10007;
    public static final int ZEBRA_E_NO_BTH_RADIO_OPENED     = -10008;
    public static final int ZEBRA_E_INVALID_MODEL           = -10009;

    /**
     * Argument errors use the -20000 range, kept apart from the -10000 range used for connection
     * and I/O errors.
     */
    public static final int ZEBRA_E_INVALID_PARAMETER       = -20001;
    public static final int ZEBRA_E_INVALID_BITMAP          = -20002;
    public static final int ZEBRA_E_INVALID_SGD_PARAM       = -20003;

    /**
     * Barcode data errors use the -30000 range.
     */
    public static final int ZEBRA_E_INVALID_BARCODE_DATA_LENGTH    = -30001;
    public static final int ZEBRA_E_INVALID_BARCODE_DATA_VALUE     = -30002;

    /**
     * Success is 0 and every error code is negative. That is why the multi-step methods can stop
     * on any ret < 0, and why GetPrinterState can use small positive values for printer states.
     */
    public static final int ZEBRA_E_SUCCESS                 = 0;

    /**
     * All connection state is static, so the class drives at most one printer per process. The
     * three encoder fields are set together only after a successful first open and are cleared
     * together by Close. Every method below uses their non-null state as its printer-opened test.
     */
    private static PrinterBase mPrinterBase = null;
    private static CPCL mCPCL = null;
    private static ESCPOS mESCPOS = null;
    private static SGD mSGD = null;
    /**
     * Tells Open whether to close an existing link first. Only Close clears it.
     */
    private static boolean mConnectFlag = false;

    /**
     * 1D barcode type for ESCPOS
     */
    public static final int BARCODE_UPC_A = 0;
    public static final int BARCODE_UPC_E = 1;
    public static final int BARCODE_EAN13 = 2;
    public static final int BARCODE_EAN8 = 3;
    public static final int BARCODE_CODE39 = 4;
    public static final int BARCODE_ITF = 5;
    public static final int BARCODE_CODABAR = 6;
    public static final int BARCODE_CODE93 = 7;
    public static final int BARCODE_CODE128 = 8;
    public static final int BARCODE_UPC_A_2 = 9;
    public static final int BARCODE_UPC_A_5 = 10;
    public static final int BARCODE_UPC_E_2 = 11;
    public static final int BARCODE_UPC_E_5 = 12;
    public static final int BARCODE_EAN13_2 = 13;
    public static final int BARCODE_EAN13_5 = 14;
    public static final int BARCODE_EAN8_2 = 15;
    public static final int BARCODE_EAN8_5 = 16;
    public static final int BARCODE_UCCEAN128 = 17;

    /**
     * QRCode error correction type
     */
    public static final int QRCODE_ECC_L = 0;
    /**
     * ESCPOS_PrintQRCode adds 0x30 to these, so QRCODE_ECC_L (0) to QRCODE_ECC_H (3) are sent as
     * 0x30 to 0x33.
     */
    public static final int QRCODE_ECC_M = 1;
    public static final int QRCODE_ECC_Q = 2;
    public static final int QRCODE_ECC_H = 3;

    /**
     * QRCode model
     */
    public static final int QRCODE_MODEL_1 = 0x01;
    /**
     * The models get the same 0x30 offset in ESCPOS_PrintQRCode, so QRCODE_MODEL_2 is sent as
     * 0x32.
     */
    public static final int QRCODE_MODEL_2 = 0x02;

    /**
     * DataMatrix error correction type
     */
    public static final int DataMatrix_ECC_0 = 0x00;
    public static final int DataMatrix_ECC_50 = 0x01;
    public static final int DataMatrix_ECC_80 = 0x02;
    public static final int DataMatrix_ECC_100 = 0x03;
    public static final int DataMatrix_ECC_140 = 0x04;
    public static final int DataMatrix_ECC_200 = 0x05;

    /**
     * Rotation for CPCL
     */
    public static final int CPCL_ROTATION0 = 0;
    public static final int CPCL_ROTATION90 = 1;
    public static final int CPCL_ROTATION180 = 2;
    public static final int CPCL_ROTATION270 = 3;

    /**
     * HRI position
     */
    public static final int BARCODE_HRI_ABOVE = 1;
    public static final int BARCODE_HRI_BELOW = 2;
    public static final int BARCODE_HRI_BOTH = 3;

    /**
     * HRI font
     */
    public static final int BARCODE_HRI_FONT_A = 0;
    public static final int BARCODE_HRI_FONT_B = 1;

    /**
     * Text style
     */
    public static final int TEXT_STYLE_DEFAULT = 0;
    /**
     * The style values are single bits starting at 2, so ORing any of them gives a value that
     * ESCPOS_SetTextStyle accepts. Bit 0, and anything above 8, is rejected there.
     */
    public static final int TEXT_STYLE_BOLD = 2;
    public static final int TEXT_STYLE_UNDERLINE = 4;
    public static final int TEXT_STYLE_REVERSE = 8;
    public static final int TEXT_STYLE_ALL = (TEXT_STYLE_BOLD | TEXT_STYLE_UNDERLINE | TEXT_STYLE_REVERSE);

    /**
     * Text size
     */
    public static final int TEXT_SIZE_0WIDTH = 0x00;
    /**
     * Width sits in the high nibble and height in the low nibble, so one width and one height
     * constant OR together without overlap. For example, TEXT_SIZE_2WIDTH | TEXT_SIZE_1HEIGHT is
     * 0x21.
     */
    public static final int TEXT_SIZE_1WIDTH = 0x10;
    public static final int TEXT_SIZE_2WIDTH = 0x20;
    public static final int TEXT_SIZE_3WIDTH = 0x30;
    public static final int TEXT_SIZE_4WIDTH = 0x40;
    public static final int TEXT_SIZE_5WIDTH = 0x50;
    public static final int TEXT_SIZE_6WIDTH = 0x60;
    public static final int TEXT_SIZE_7WIDTH = 0x70;
    public static final int TEXT_SIZE_0HEIGHT = 0x00;
    public static final int TEXT_SIZE_1HEIGHT = 0x01;
    public static final int TEXT_SIZE_2HEIGHT = 0x02;
    public static final int TEXT_SIZE_3HEIGHT = 0x03;
    public static final int TEXT_SIZE_4HEIGHT = 0x04;
    public static final int TEXT_SIZE_5HEIGHT = 0x05;
    public static final int TEXT_SIZE_6HEIGHT = 0x06;
    public static final int TEXT_SIZE_7HEIGHT = 0x07;

    /**
     * Page print direction
     */
    public static final int LEFT_TO_RIGHT = 0;
    public static final int BOTTOM_TO_TOP = 1;
    public static final int RIGHT_TO_LEFT = 2;
    public static final int TOP_TO_BOTTOM = 3;

    /**
     * Text Alignment
     */
    public static final int ALIGNMENT_LEFT = 0;
    public static final int ALIGNMENT_CENTRE = 1;
    public static final int ALIGNMENT_RIGHT = 2;

    /**
     * Open printer
     * @param ConnType - Connection type (0 - Bluetooth)
     * @param ConnDesc - Connection description
     * @retval 0 - Success; ZEBRA_E_INVALID_PARAMETER - unsupported connection type; Others - Failed
     */
    public static int Open(int ConnType, String ConnDesc) {
        ZebraPrinterUtils.LogStr(TAG, "Open");
        int ret;

        switch (ConnType) {
            case 0: // Bluetooth
                if (!mConnectFlag) {
                    // mPrinterBase is assigned before PrinterOpen runs. After a failed first open
                    // it still holds the unopened object, while the encoders stay null and
                    // mConnectFlag stays false.
                    mPrinterBase = new BluetoothPrinter(ConnDesc);
                    if (0 == (ret = mPrinterBase.PrinterOpen())) {
                        mCPCL = new CPCL();
                        mESCPOS = new ESCPOS();
                        mSGD = new SGD();
                        mConnectFlag = true;
                    }
                } else {
                    // If closing the current link fails, that error is returned and the old
                    // connection object stays in place. No new connection is attempted.
                    int res = mPrinterBase.PrinterClose();
                    if (0 == res) {
                        mPrinterBase = new BluetoothPrinter(ConnDesc);
                        ret = mPrinterBase.PrinterOpen();
                        // On this path mConnectFlag is already true. A failed reopen leaves it
                        // true, so the next Open again goes through close-and-reopen.
                        if (0 == ret) {
                            mConnectFlag = true;
                        }
                    } else {
                        ret = res;
                    }
                }
                break;
            default:
                ret = ZEBRA_E_INVALID_PARAMETER;
                break;
        }

        ZebraPrinterUtils.LogStr(TAG, "Open result = " + ret);
        return ret;
    }

    /**
     * Write data to printer
     * @param data - Data to be written to printer
     * @retval ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_INVALID_BUFFER, ZEBRA_E_SUCCESS, Others
     *          ZEBRA_E_SUCCESS - write success; ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; ZEBRA_E_INVALID_BUFFER - data is null or length is zero; Others - write failed.
     *
     */
    public static int WriteData(byte[] data) {
        ZebraPrinterUtils.LogStr(TAG, "WriteData");
        int ret;

        if (null == data || 0 == data.length) {
            ret = ZEBRA_E_INVALID_BUFFER;
        } else if (null != mPrinterBase) {
            ret = mPrinterBase.PrinterWrite(data);
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "WriteData result = " + ret);
        return ret;
    }

    /**
     * Read data from printer
     * @param maxLen - Maximum read length
     * @retval Received data
     */
    public static byte[] ReadData(int maxLen) {
        ZebraPrinterUtils.LogStr(TAG, "ReadData");
        byte[] ret = new byte[0];

        if (null != mPrinterBase) {
            ret = mPrinterBase.PrinterRead(maxLen);
        }

        ZebraPrinterUtils.LogStr(TAG, "ReadData length = " + ret.length);
        return ret;
    }

    /**
     * Close printer
     * @param None
     * @retval 0 - success or no printer is opened; Others - close printer failed
     */
    public static int Close() {
        ZebraPrinterUtils.LogStr(TAG, "Close");
        int ret = 0;

        if (null != mPrinterBase) {
            ret = mPrinterBase.PrinterClose();
        }
        mPrinterBase = null;
        mCPCL = null;
        mESCPOS = null;
        mSGD = null;
        mConnectFlag = false;

        ZebraPrinterUtils.LogStr(TAG, "Close result = " + ret);
        return ret;
    }

    /**
     * Get printer state
     * @param None
     * @retval 0 - Printer ready; 1 - Printer busy; 2 - Cover open; 3 - Media out; Others - get printer state failed
     */
    public static int GetPrinterState() {
        ZebraPrinterUtils.LogStr(TAG, "GetPrinterState");

        int ret = ZEBRA_E_NO_PRINTER_OPENED;
        StringBuffer res = new StringBuffer();
        // mSGD is non-null only between a successful first Open and Close, so this also acts as
        // the opened check.
        if ((null != mPrinterBase) && (null != mSGD)) {
            ret = mSGD.GetVar(mPrinterBase, "device.status", res);
            if (0 == ret && 0 != res.length()) {
                // The ready test is a substring match. The latch and media tests below need the
                // whole reply to equal "open" or "out".
                if (res.toString().contains("ready")) {
                    ZebraPrinterUtils.LogStr(TAG, "GetPrinterState - Printer Ready");
                    // Printer ready
                } else {
                    //Get "head latch" status
                    res.delete(0, res.length());
                    // The buffer is emptied first so that the equals test sees only this reply and
                    // none of the status text from the query before it.
                    ret = mSGD.GetVar(mPrinterBase, "head.latch", res);
                    if (0 == ret && 0 != res.length()) {
                        if (res.toString().equals("open")) {
                            ZebraPrinterUtils.LogStr(TAG, "GetPrinterState - Printer cover open.");
                            ret = 2;// Cover open
                        } else {
                            //Get "media status" status
                            res.delete(0, res.length());
                            // Reached only when the latch is not open. If media is not out either,
                            // ret keeps the 0 from this successful query. So a status that is
                            // neither ready, cover open nor media out is still reported as 0.
                            ret = mSGD.GetVar(mPrinterBase, "media.status", res);
                            if (0 == ret && 0 != res.length()) {
                                if (res.toString().equals("out")) {
                                    ZebraPrinterUtils.LogStr(TAG, "GetPrinterState - Printer media out.");
                                    ret = 3;// Media out
                                } else {
                                    ZebraPrinterUtils.LogStr(TAG, "GetPrinterState result = " + ret);
                                }
                            } else {
                                ZebraPrinterUtils.LogStr(TAG, "GetPrinterState result = " + ret);
                            }
                        }
                    } else {
                        ZebraPrinterUtils.LogStr(TAG, "GetPrinterState result = " + ret);
                    }
                }
            } else {
                // Only ZEBRA_E_READ_FAILED on the first query is reported as busy (1). Any other
                // failure is returned unchanged. A successful query with an empty reply also
                // reaches this branch and returns 0, the same as ready.
                if (ZEBRA_E_READ_FAILED == ret) {
                    ZebraPrinterUtils.LogStr(TAG, "GetPrinterState - Printer busy.");
                    ret = 1;// Printer busy
                } else {
                    ZebraPrinterUtils.LogStr(TAG, "GetPrinterState result = " + ret);
                }
            }
        } else {
            ZebraPrinterUtils.LogStr(TAG, "GetPrinterState result = " + ret);
        }

        return ret;
    }

    /**
     * Set Log
     * @param nLevel - Debug level
     * @retval None
     */
    public static void SetLog(int nLevel) {
        ZebraPrinterUtils.SetLog(nLevel);
    }

    /**
     * Initializes the printer setup for CPCL printing
     * @param None
     * @retval ZEBRA_E_NO_PRINTER_OPENED, others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_PrinterInit() {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrinterInit");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // The values in this sequence are fixed here. Pre-feed, post-feed, underline, bold,
            // magnify, line-mode margin, line space and font can be changed afterwards through the
            // matching CPCL_ methods.
            ret = mCPCL.Encoding(2, oStream);
            if (ret < 0) {
                return ret;
            }
            ret = mCPCL.PreFeed(0, oStream);
            if (ret < 0) {
                return ret;
            }
            ret = mCPCL.PostFeed(0, oStream);
            if (ret < 0) {
                return ret;
            }
            ret = mCPCL.SetTextUnderline(false, oStream);
            if (ret < 0) {
                return ret;
            }
            ret = mCPCL.SetTextBold(0, oStream);
            if (ret < 0) {
                return ret;
            }
            ret = mCPCL.SetTextMagnify(0, 0, oStream);
            if (ret < 0) {
                return ret;
            }
            ret = mCPCL.SetLeftMargin4LineMode(0, oStream);
            if (ret < 0) {
                return ret;
            }
            ret = mCPCL.SetLineSpace4LineMode(0, oStream);
            if (ret < 0) {
                return ret;
            }
            ret = mCPCL.SetFont4LineMode("7", 0, 24, oStream);
            if (ret < 0) {
                return ret;
            }
            if (oStream.size() > 0) {
                // mPrinterBase is not checked again, because a non-null mCPCL means Open has
                // already set it. If no step produced bytes, the last encoder result is returned
                // and nothing is sent.
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrinterInit result = " + ret);
        return ret;
    }

    /**
     * CPCL Label initial
     * @param labelWidth - Default label width
     * @param labelHeight - Default label height
     * @param offset - Vertical offset of the top of the label.
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Success or failed
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;ZEBRA_E_SUCCESS - success; Others - write failed
     */
    public static int CPCL_CreateLabel(int labelWidth, int labelHeight, int offset) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_CreateLabel");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // The two middle arguments are fixed at 200 and cannot be set by callers. Only width,
            // height and offset come from the parameters.
            ret = mCPCL.CreateLabel(labelWidth, 200, 200, labelHeight, offset, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_CreateLabel result = " + ret);
        return ret;
    }

    /**
     * CPCL Print text
     * @param printText - Text to be printed
     * @param x - Printing position of X .
     * @param y - Printing position of Y.
     * @param rotation - Rotation Angle
     * @param font - Used font
     * @param fontSize - Font size
     * @retval ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_INVALID_BUFFER, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; ZEBRA_E_INVALID_BUFFER - fontSize is empty;
     * 			ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int CPCL_PrintText(String printText, int x, int y, int rotation, int font, String fontSize) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintText");
        int ret = ZEBRA_E_INVALID_BUFFER;

        // Only fontSize is validated here, and printText goes to AddText as given. The check runs
        // before the open test, so an empty fontSize reports ZEBRA_E_INVALID_BUFFER even when
        // closed.
        if (null == fontSize || fontSize.isEmpty()) {
            ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintText result = " + ret);
            return ret;
        }

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.AddText(printText, x, y, rotation, font, fontSize, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintText result = " + ret);
        return ret;
    }

    /**
     * Print text in line mode
     * @param printText - Text to be printed
     * @retval ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_INVALID_BUFFER, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; ZEBRA_E_INVALID_BUFFER - printText is empty;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int CPCL_PrintText4LineMode(String printText) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintText4LineMode");
        int ret = ZEBRA_E_INVALID_BUFFER;

        // Unlike CPCL_PrintText, this method checks the text itself, and it does so before the
        // open test.
        if (null == printText || printText.isEmpty()) {
            ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintText4LineMode result = " + ret);
            return ret;
        }

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.AddText4LineMode(printText, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintText4LineMode result = " + ret);
        return ret;
    }

    /**
     * CPCL Print Line
     * @param x - Printing position of X .
     * @param y - Printing position of Y.
     * @param xEnd - Printing end position of X .
     * @param yEnd - Printing end position of Y.
     * @param lineWidth - Line width
     * @param reverse - Reverse video
     * @retval ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int CPCL_PrintLine(int x, int y, int xEnd, int yEnd, int lineWidth, boolean reverse) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintLine");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.AddLine(x, y, xEnd, yEnd, lineWidth, reverse, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintLine result = " + ret);
        return ret;
    }

    /**
     * CPCL Print Box
     * @param x - Printing position of X .
     * @param y - Printing position of Y.
     * @param xEnd - Printing end position of X .
     * @param yEnd - Printing end position of Y.
     * @param lineWidth - Line width
     * @retval ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int CPCL_PrintBox(int x, int y, int xEnd, int yEnd, int lineWidth) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintBox");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.AddBox(x, y, xEnd, yEnd, lineWidth, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintBox result = " + ret);
        return ret;
    }

    /**
     * CPCL Print Barcode
     * @param x - Printing position of X .
     * @param y - Printing position of Y.
     * @param rotation - Rotation Angle
     * @param height - Barcode height
     * @param lineWidth - Barcode line width
     * @param format - Barcode format
     * @param barcode - Barcode data
     * @retval ZEBRA_E_INVALID_BUFFER, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BUFFER - barcode is empty.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int CPCL_PrintBarcode(int x, int y, int rotation, int height, int lineWidth, int format, byte[] barcode) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintBarcode");
        int ret = ZEBRA_E_INVALID_BUFFER;

        // Empty data is rejected before the open test. The other arguments reach the encoder
        // unchecked, and an encoder error is returned without writing anything.
        if (null == barcode || 0 == barcode.length) {
            ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintBarcode result = " + ret);
            return ret;
        }

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.AddBarcode(format, lineWidth, 1, height, x, y, rotation, barcode, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintBarcode result = " + ret);
        return ret;
    }

    /**
     * CPCL Print PDF417
     * @param x - Printing position of X .
     * @param y - Printing position of Y.
     * @param rotation - Rotation Angle
     * @param width - PDF417 width
     * @param height - PDF417 height
     * @param xDim - X dimension of element
     * @param yDim - Y dimension of element
     * @param securityLevel - Security level.
     * @param barcode - PDF417 data
     * @retval ZEBRA_E_INVALID_BUFFER, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BUFFER - barcode is empty.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int CPCL_PrintPDF417(int x, int y, int rotation, int width, int height, int xDim, int yDim, int securityLevel,
                                       byte[] barcode) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintPDF417");
        int ret = ZEBRA_E_INVALID_BUFFER;

        if (null == barcode || 0 == barcode.length) {
            ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintPDF417 result = " + ret);
            return ret;
        }

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.AddPDF417(x, y, rotation, width, height, xDim, yDim, securityLevel, barcode, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintPDF417 result = " + ret);
        return ret;
    }

    /**
     * CPCL Print QRCode
     * @param x - Printing position of X .
     * @param y - Printing position of Y.
     * @param rotation - Rotation Angle
     * @param model - QRCode model
     * @param cellWidth - Width of single cell
     * @param eccLevel - Error correction level.
     * @param barcode - QRCode data
     * @retval ZEBRA_E_INVALID_BUFFER, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BUFFER - barcode is empty.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int CPCL_PrintQRCode(int x, int y, int rotation, int model, int cellWidth, int eccLevel, byte[] barcode) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintQRCode");
        int ret = ZEBRA_E_INVALID_BUFFER;

        if (null == barcode || 0 == barcode.length) {
            ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintQRCode result = " + ret);
            return ret;
        }

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.AddQRCode(x, y, rotation, model, cellWidth, eccLevel, barcode, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintQRCode result = " + ret);
        return ret;
    }

    /**
     * CPCL Print DataMatrix
     * @param x - Printing position of X .
     * @param y - Printing position of Y.
     * @param rotation - Rotation Angle
     * @param xDim - X dimension of element
     * @param yDim - Y dimension of element
     * @param securityLevel - Error correction level.
     * @param barcode - DataMatrix data
     * @retval ZEBRA_E_INVALID_BUFFER, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BUFFER - barcode is empty.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int CPCL_PrintDataMatrix(int x, int y, int rotation, int xDim, int yDim, int securityLevel, byte[] barcode) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintDataMatrix");
        int ret = ZEBRA_E_INVALID_BUFFER;

        if (null == barcode || 0 == barcode.length) {
            ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintDataMatrix result = " + ret);
            return ret;
        }

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.AddDataMatrix(x, y, rotation, xDim, yDim, securityLevel, barcode, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintDataMatrix result = " + ret);
        return ret;
    }

    /**
     * Print image by CPCL logic
     * @param x - Printing position of X .
     * @param y - Printing position of Y.
     * @param rotation - Rotation Angle
     * @param bmpData - Bitmap data
     * @retval ZEBRA_E_INVALID_BITMAP, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BITMAP - bmpData is null.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int CPCL_PrintImage(int x, int y, int rotation, Bitmap bmpData) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintImage");
        int ret = ZEBRA_E_INVALID_BITMAP;

        if (null == bmpData) {
            ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintImage result = " + ret);
            return ret;
        }

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            byte[] data = ZebraPrinterUtils.bitmapToBytes(bmpData);

            // Eight pixels per byte, rounded up. A 203-pixel-wide bitmap needs ceil(203 / 8) = 26
            // bytes per row.
            int byteWidth = (int)Math.ceil(bmpData.getWidth() / 8.0F);
            int height = bmpData.getHeight();

            ret = mCPCL.AddBitmapImage(x, y, byteWidth, height, rotation, data, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintImage result = " + ret);
        return ret;
    }

    /**
     * Print raster bitmap data by CPCL page mode
     * @param x - Printing position of X .
     * @param y - Printing position of Y.
     * @param byteWidth - Bitmap byte width
     * @param height - Bitmap height
     * @param rotation - Rotation Angle
     * @param data - Bitmap data
     * @retval ZEBRA_E_INVALID_BUFFER, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BUFFER - data is empty.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int CPCL_PrintRasterImage(int x, int y, int byteWidth, int height, int rotation, byte[] data) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintRasterImage");
        int ret = ZEBRA_E_INVALID_BUFFER;

        if (null == data || 0 == data.length) {
            ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintRasterImage result = " + ret);
            return ret;
        }

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // byteWidth and height describe the layout of data and are not compared with
            // data.length. For 26 bytes by 100 rows, data is expected to hold 26 x 100 = 2600
            // bytes.
            ret = mCPCL.AddBitmapImage(x, y, byteWidth, height, rotation, data, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PrintRasterImage result = " + ret);
        return ret;
    }

    /**
     * CPCL print command send
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_Print() {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_Print");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.Print(oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_Print result = " + ret);
        return ret;
    }

    /**
     * CPCL form command send
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_Form() {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_Form");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.Form(oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_Form result = " + ret);
        return ret;
    }

    /**
     * Feed paper before printing
     * @param feedLength - Feed length
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_PreFeed(int feedLength) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PreFeed");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // CPCL_PrinterInit sends a pre-feed of 0. This method replaces that value for later
            // output.
            ret = mCPCL.PreFeed(feedLength, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PreFeed result = " + ret);
        return ret;
    }

    /**
     * Feed paper after printing
     * @param feedLength - Feed length
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_PostFeed(int feedLength) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_PostFeed");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // CPCL_PrinterInit sends a post-feed of 0. This method replaces that value for later
            // output.
            ret = mCPCL.PostFeed(feedLength, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_PostFeed result = " + ret);
        return ret;
    }

    /**
     * Set font which be used for print barcode text
     * @param enable - Font enable flag
     * @param font - Font type
     * @param size - Font size
     * @param alignment - Text alignment
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetBarcodeText(boolean enable, int font, int size, int alignment) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetBarcodeText");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.SetBarcodeText(enable, font, size, alignment, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetBarcodeText result = " + ret);
        return ret;
    }

    /**
     * Set print density
     * @param density - Print density
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetDensity(int density) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetDensity");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.SetDensity(density, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetDensity result = " + ret);
        return ret;
    }

    /**
     * Set print alignment
     * @param alignment - Printing alignment
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetAlignment(int alignment) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetAlignment");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.SetAlignment(alignment, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetAlignment result = " + ret);
        return ret;
    }

    /**
     * Set left margin in line mode
     * @param leftMargin - Left margin
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetLeftMargin4LineMode(int leftMargin) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetLeftMargin4LineMode");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // CPCL_PrinterInit sets the line-mode left margin to 0.
            ret = mCPCL.SetLeftMargin4LineMode(leftMargin, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetLeftMargin4LineMode result = " + ret);
        return ret;
    }

    /**
     * Set line space in line mode
     * @param lineSpace - Line space
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetLineSpace4LineMode(int lineSpace) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetLineSpace4LineMode");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // CPCL_PrinterInit sets the line-mode line space to 0.
            ret = mCPCL.SetLineSpace4LineMode(lineSpace, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetLineSpace4LineMode result = " + ret);
        return ret;
    }

    /**
     * Set font in line mode
     * @param fontID - Font ID
     * @param width - Font width
     * @param height - Font height
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetFont4LineMode(String fontID, int width, int height) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetFont4LineMode");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // CPCL_PrinterInit sends font "7" with width 0 and height 24. fontID is passed on
            // without checking.
            ret = mCPCL.SetFont4LineMode(fontID, width, height, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetFont4LineMode result = " + ret);
        return ret;
    }

    /**
     * Set relative position for text command in line mode
     * @param x - Real position is PrePrintPos.x + x
     * @param y - Real position is PrePrintPos.y + y
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetRelativePosition4LineMode(int x, int y) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetRelativePosition4LineMode");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.SetRelativePosition4LineMode(x, y, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetRelativePosition4LineMode result = " + ret);
        return ret;
    }

    /**
     * Set text space in line mode
     * @param textSpace - Text space between two characters
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetTextSpace(int textSpace) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextSpace");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.SetTextSpace(textSpace, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextSpace result = " + ret);
        return ret;
    }

    /**
     * Enable/Disable text underline
     * @param underline - Enable/Disable underline
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetTextUnderline(boolean underline) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextUnderline");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // CPCL_PrinterInit turns underline off.
            ret = mCPCL.SetTextUnderline(underline, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextUnderline result = " + ret);
        return ret;
    }

    /**
     * Set text bold space
     * @param textBoldSpace - Text bold space
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetTextBold(int textBoldSpace) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextBold");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // CPCL_PrinterInit sends bold 0.
            ret = mCPCL.SetTextBold(textBoldSpace, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextBold result = " + ret);
        return ret;
    }

    /**
     * Set text size
     * @param width - Text width
     * @param height - Text height
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetTextSize(int width, int height) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextSize");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // Uses the same magnify command that CPCL_PrinterInit sends with 0, 0.
            ret = mCPCL.SetTextMagnify(width, height, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetTextSize result = " + ret);
        return ret;
    }

    /**
     * Set media type
     * @param type - Media type
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetMediaType(int type) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetMediaType");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.SetMediaType(type, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetMediaType result = " + ret);
        return ret;
    }

    /**
     * Set sequence for label printing
     * @param sequence - Data sequence
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetDataSequence(int sequence) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetDataSequence");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.SetDataSequence(sequence, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetDataSequence result = " + ret);
        return ret;
    }

    /**
     * Set max line width
     * @param width - Data width
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int CPCL_SetPageWidth(int width) {
        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetPageWidth");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mCPCL) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mCPCL.SetPageWidth(width, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "CPCL_SetPageWidth result = " + ret);
        return ret;
    }

    /**
     * Initializes the printer setup for ESCPOS printing
     * @param None
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_PrinterInit() {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrinterInit");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.Init(oStream);

            if (ret < 0) {
                return ret;
            }
            if (oStream.size() > 0) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrinterInit result = " + ret);
        return ret;
    }

    /**
     * ESCPOS Print text
     * @param printText - Text to be printed
     * @retval ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_INVALID_BUFFER, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; ZEBRA_E_INVALID_BUFFER - printText is empty;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int ESCPOS_PrintText(String printText) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintText");
        int ret = ZEBRA_E_INVALID_BUFFER;

        if (null == printText || printText.isEmpty()) {
            ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintText result = " + ret);
            return ret;
        }

        ByteArrayOutputStream oStream = new ByteArrayOutputStream();
        if (null != mESCPOS) {
            ret = mESCPOS.AddText(printText, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintText result = " + ret);
        return ret;
    }

    /**
     * ESCPOS Print Line
     * @param height - Line height.
     * @param lineWidth - Line width
     * @retval ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_INVALID_PARAMETER, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; ZEBRA_E_INVALID_PARAMETER - parameter error;
     *          Others - success or failed
     */
    public static int ESCPOS_PrintLine(int height, int lineWidth) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintLine");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            // lineWidth is capped at 8 because the row pattern must fit in one byte. height must
            // be 1 to 999. Out-of-range values give ZEBRA_E_INVALID_PARAMETER, but only once a
            // printer is open.
            if (lineWidth > 0 && lineWidth <= 8 && height > 0 && height <= 999) {
                byte pattern = 0;
                for (int iii = 0; iii < lineWidth; ++iii) {
                    // Sets bits 0 to lineWidth-1: lineWidth 3 gives 0x07 and lineWidth 8 gives
                    // 0xFF. The compound assignment narrows 1 << 7 to a byte without error.
                    pattern |= (1 << iii);
                }

                byte[] bmpData = new byte[height];
                ByteArrayOutputStream oStream = new ByteArrayOutputStream();
                Arrays.fill(bmpData, pattern);

                ret = mESCPOS.AddBitmapImage4Line(height, bmpData, oStream);
                if (ret < 0) {
                    return ret;
                }
                // The feed with amount 0 goes into the same buffer after the image, so the bitmap
                // and the feed leave in one write.
                ret = mESCPOS.PrintAndFeedPaper(0, oStream);
                if (ret < 0) {
                    return ret;
                }
                if (oStream.size() > 0) {
                    ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
                }
            } else {
                ret = ZEBRA_E_INVALID_PARAMETER;
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintLine result = " + ret);
        return ret;
    }

    /**
     * ESCPOS Print Barcode
     * @param printHRI - Print barcode text flag
     * @param positionHRI - Barcode text position
     * @param fontHRI - Barcode text font
     * @param type - Barcode type
     * @param width - Barcode width
     * @param height - Barcode height
     * @param barcode - Barcode data
     * @retval ZEBRA_E_INVALID_BUFFER, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BUFFER - barcode is empty.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int ESCPOS_PrintBarcode(boolean printHRI, int positionHRI, int fontHRI, int type, int width, int height, byte[] barcode) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintBarcode");
        int ret = ZEBRA_E_INVALID_BUFFER;

        if (null == barcode || 0 == barcode.length) {
            ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintBarcode result = " + ret);
            return ret;
        }

        ByteArrayOutputStream oStream = new ByteArrayOutputStream();
        if (null != mESCPOS) {
            // HRI text is set up only when printHRI is true and positionHRI is nonzero. Otherwise,
            // position and font are both sent as 0 rather than left at their earlier values.
            if (printHRI && positionHRI != 0) {
                ret = mESCPOS.SetBarcodeHRIPosition(positionHRI, oStream);
                if (ret < 0) {
                    return ret;
                }
                ret = mESCPOS.SetBarcodeHRIFont(fontHRI, oStream);
            } else {
                ret = mESCPOS.SetBarcodeHRIPosition(0, oStream);
                if (ret < 0) {
                    return ret;
                }
                ret = mESCPOS.SetBarcodeHRIFont(0, oStream);
            }
            // Checks the HRI font result from whichever branch ran.
            if (ret < 0) {
                return ret;
            }

            // All barcode settings and the data build up in one buffer. Any negative step returns
            // before anything is sent, and that early return skips the result log.
            ret = mESCPOS.SetBarcodeWidth(width, oStream);
            if (ret < 0) {
                return ret;
            }

            ret = mESCPOS.SetBarcodeHeight(height, oStream);
            if (ret < 0) {
                return ret;
            }

            ret = mESCPOS.SetBarcodeData(type, barcode, oStream);
            if (ret < 0) {
                return ret;
            }

            if (oStream.size() > 0) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintBarcode result = " + ret);
        return ret;
    }

    /**
     * ESCPOS Print PDF417
     * @param dataSize - Barcode data size
     * @param blockSize - Block size for data.
     * @param width - PDF417 width
     * @param fontHeight - Font height
     * @param ratioXY - Ratio between the width of the PDF417 code and the height of the PDF417 code
     * @param barcode - PDF417 data
     * @retval ZEBRA_E_INVALID_BUFFER, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BUFFER - barcode is empty.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int ESCPOS_PrintPDF417(int dataSize, int blockSize, int width, int fontHeight, int ratioXY, byte[] barcode) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintPDF417");
        int ret = ZEBRA_E_INVALID_BUFFER;

        if (null == barcode || 0 == barcode.length) {
            ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintPDF417 result = " + ret);
            return ret;
        }

        ByteArrayOutputStream oStream = new ByteArrayOutputStream();
        if (null != mESCPOS) {
            // The sixth encoder argument is fixed at 0 and is not exposed to callers.
            ret = mESCPOS.AddPDF417(dataSize, blockSize, width, fontHeight, ratioXY, 0, barcode, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintPDF417 result = " + ret);
        return ret;
    }

    /**
     * ESCPOS Print QRCode
     * @param model - QRCode model
     * @param moduleSize - Width of single cell
     * @param eccLevel - Error correction level.
     * @param barcode - QRCode data
     * @retval ZEBRA_E_INVALID_BUFFER, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BUFFER - barcode is empty.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int ESCPOS_PrintQRCode(int model, int moduleSize, int eccLevel, byte[] barcode) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintQRCode");
        int ret = ZEBRA_E_INVALID_BUFFER;

        if (null == barcode || 0 == barcode.length) {
            ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintQRCode result = " + ret);
            return ret;
        }

        ByteArrayOutputStream oStream = new ByteArrayOutputStream();
        if (null != mESCPOS) {
            // model and eccLevel are shifted into ASCII digits by adding 0x30. QRCODE_MODEL_2 with
            // QRCODE_ECC_M goes out as 0x32 and 0x31. moduleSize passes unchanged, and values
            // outside the constants are not checked here.
            ret = mESCPOS.AddQRCode(model + 0x30, moduleSize, eccLevel + 0x30, barcode, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintQRCode result = " + ret);
        return ret;
    }

    /**
     * ESCPOS Print DataMatrix
     * @param ecc - Error correction.
     * @param barcode - DataMatrix data
     * @retval ZEBRA_E_INVALID_BUFFER, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BUFFER - barcode is empty.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int ESCPOS_PrintDataMatrix(int ecc, byte[] barcode) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintDataMatrix");
        int ret = ZEBRA_E_INVALID_BUFFER;

        if (null == barcode || 0 == barcode.length) {
            ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintDataMatrix result = " + ret);
            return ret;
        }

        ByteArrayOutputStream oStream = new ByteArrayOutputStream();
        if (null != mESCPOS) {
            ret = mESCPOS.AddDataMatrix(ecc, barcode, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintDataMatrix result = " + ret);
        return ret;
    }

    /**
     * Print image by ESCPOS logic
     * @param bmpData - Bitmap data
     * @param type - Print class (0 - 3)
     * @retval ZEBRA_E_INVALID_BITMAP, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_INVALID_PARAMETER, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BITMAP - bmpData is null.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_INVALID_PARAMETER - type is out of range; ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int ESCPOS_PrintImage(Bitmap bmpData, int type) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintImage");
        int ret = ZEBRA_E_INVALID_BITMAP;
        int heightExpand = 1;
        int widthExpand = 1;

        if (null == bmpData) {
            ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintImage result = " + ret);
            return ret;
        }

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // The range check leaves only those two bits in play, so both factors are always 1 or
            // 2. The bitmap is converted only after type passes this check.
            if (type < 0 || type > 3) {
                ret = ZEBRA_E_INVALID_PARAMETER;
            } else {
                byte[] data = ZebraPrinterUtils.bitmapToBytes(bmpData);

                // Bit 0 of type sets the height factor to 2 and bit 1 sets the width factor to 2.
                // So type 0 gives 1x1, type 1 gives height 2, type 2 gives width 2, and type 3
                // gives 2x2.
                heightExpand += (type & 0x01);
                widthExpand += ((type & 0x02) >> 1);

                int byteWidth = (int)Math.ceil(bmpData.getWidth() / 8.0F);
                int height = bmpData.getHeight();

                ret = mESCPOS.AddBitmapImage(heightExpand, widthExpand, byteWidth, height, data, oStream);
                if (ret < 0) {
                    return ret;
                }
                // The image definition and the print command go out in one write.
                // ESCPOS_DefineDownloadedImage and ESCPOS_PrintDownloadedImage split the same two
                // steps into separate calls.
                ret = mESCPOS.PrintBitmapImage(oStream);
                if (ret < 0) {
                    return ret;
                }
                if (oStream.size() > 0) {
                    ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
                }
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintImage result = " + ret);
        return ret;
    }

    /**
     * Print raster bitmap data by ESCPOS page mode
     * @param type - Print type (0 - 3)
     * @param byteWidth - Byte width (Byte count)
     * @param height - Height
     * @param data - Bitmap data
     * @retval ZEBRA_E_INVALID_BUFFER, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_INVALID_PARAMETER, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BUFFER - data is empty.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_INVALID_PARAMETER - type is out of range; ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int ESCPOS_PrintRasterImage(int type, int byteWidth, int height, byte[] data) {
        // The log lines from this method use the name ESCPOS_PrintBitMapData, not the method name.
        // Search the log for that name.
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintBitMapData");
        int ret = ZEBRA_E_INVALID_BUFFER;
        int heightExpand = 1;
        int widthExpand = 1;

        if (null == data || 0 == data.length) {
            ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintBitMapData result = " + ret);
            return ret;
        }

        ByteArrayOutputStream oStream = new ByteArrayOutputStream();
        if (null != mESCPOS) {
            if (type < 0 || type > 3) {
                ret = ZEBRA_E_INVALID_PARAMETER;
            } else {
                // Uses the same type encoding as ESCPOS_PrintImage. byteWidth and height come from
                // the caller and are not checked against data.length.
                heightExpand += (type & 0x01);
                widthExpand += ((type & 0x02) >> 1);
                ret = mESCPOS.AddBitmapImage(heightExpand, widthExpand, byteWidth, height, data, oStream);
                if (ret < 0) {
                    return ret;
                }
                ret = mESCPOS.PrintBitmapImage(oStream);
                if (ret < 0) {
                    return ret;
                }
                if (oStream.size() > 0) {
                    ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
                }
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintBitMapData result = " + ret);
        return ret;
    }

    /**
     * Print nLinefeeds
     * @param nLinefeeds - Number of lines
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_FeedLines(int nLinefeeds) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_FeedLines");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.PrintAndFeedLines(nLinefeeds, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_FeedLines result = " + ret);
        return ret;
    }

    /**
     * Print advance data lines
     * @param nFeedSetting - Lines number
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_FeedPaper(int nFeedSetting) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_FeedPaper");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.PrintAndFeedPaper(nFeedSetting, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_FeedPaper result = " + ret);
        return ret;
    }

    /**
     * Define the image which will be download into Printer SRAM
     * @param bmpData - Bitmap data
     * @retval ZEBRA_E_INVALID_BITMAP, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BITMAP - bmpData is null.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int ESCPOS_DefineDownloadedImage(Bitmap bmpData) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineDownloadedImage");
        int ret = ZEBRA_E_INVALID_BITMAP;

        if (null == bmpData) {
            ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineDownloadedImage result = " + ret);
            return ret;
        }

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            byte[] data = ZebraPrinterUtils.bitmapToBytes(bmpData);

            int byteWidth = (int)Math.ceil(bmpData.getWidth() / 8.0F);
            int height = bmpData.getHeight();

            // Scale is fixed at 1x1 and no print command is added. ESCPOS_PrintDownloadedImage
            // sends that command separately.
            ret = mESCPOS.AddBitmapImage(1, 1, byteWidth, height, data, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineDownloadedImage result = " + ret);
        return ret;
    }

    /**
     * Print the image downloaded to SRAM
     * @param None
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_PrintDownloadedImage() {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintDownloadedImage");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.PrintBitmapImage(oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintDownloadedImage result = " + ret);
        return ret;
    }

    /**
     * Define the image which will be stored in the non-volatile memory
     * @param bmpData - Bitmap data
     * @param keyCode1 - KeyCode1
     * @param keyCode2 - KeyCode2
     * @retval ZEBRA_E_INVALID_BITMAP, ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_SUCCESS, Others
     * 			ZEBRA_E_INVALID_BITMAP - bmpData is null.ZEBRA_E_NO_PRINTER_OPENED - no printer is opened;
     *          ZEBRA_E_SUCCESS - success; Others - write failed.
     */
    public static int ESCPOS_DefineNVImage(Bitmap bmpData, int keyCode1, int keyCode2) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineNVImage");
        int ret = ZEBRA_E_INVALID_BITMAP;

        if (null == bmpData) {
            ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineNVImage result = " + ret);
            return ret;
        }

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            byte[] data = ZebraPrinterUtils.bitmapToBytes(bmpData);

            int byteWidth = (int)Math.ceil(bmpData.getWidth() / 8.0F);
            int height = bmpData.getHeight();

            ret = mESCPOS.AddNVBitmapImage(keyCode1, keyCode2, byteWidth, height, data, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineNVImage result = " + ret);
        return ret;
    }

    /**
     * Print the image downloaded to non-volatile memory
     * @param keyCode1 - KeyCode1
     * @param keyCode2 - KeyCode2
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_PrintNVImage(int keyCode1, int keyCode2) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintNVImage");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // The two trailing arguments are fixed at 1 and cannot be set by callers.
            ret = mESCPOS.PrintNVBitmapImage(keyCode1, keyCode2, 1, 1, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_PrintNVImage result = " + ret);
        return ret;
    }

    /**
     * Delete all image data saved in non-volatile memory
     * @param None
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_DeleteAllNVImage() {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DeleteAllNVImage");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.DelAllNVBitmapImage(oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DeleteAllNVImage result = " + ret);
        return ret;
    }

    /**
     * Save specified ESCPOS command set in macro, which will be issued when requested
     * @param None
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_DefineMacro() {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineMacro");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.MacroDefinitionStartOrEnd(oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_DefineMacro result = " + ret);
        return ret;
    }

    /**
     * Execute the macro commands
     * @param repeatTimes - Repeat times
     * @param interval - Waiting time interval
     * @param mode - Run mode
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_ExecuteMacro(int repeatTimes, int interval, int mode) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_ExecuteMacro");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.MacroDefinitionExecute(repeatTimes, interval, mode, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_ExecuteMacro result = " + ret);
        return ret;
    }

    /**
     * Set horizontal tab positions
     * @param clear - Clear flag
     * @param tabs - Tab positions
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SetTabPosition(boolean clear, byte[] tabs) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTabPosition");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // Both branches pass clear through unchanged. tabs reaches the encoder without a null
            // or length check.
            if (clear) {
                ret = mESCPOS.SetHorizontalTabPosition(true, tabs, oStream);
            } else {
                ret = mESCPOS.SetHorizontalTabPosition(false, tabs, oStream);
            }

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTabPosition result = " + ret);
        return ret;
    }

    /**
     * Set specifies the absolute position from the beginning of the line to the next printing position
     * @param posX - Position X
     * @param posY - Position Y
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SetAbsolutePrintPosition(int posX, int posY) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetAbsolutePrintPosition");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // The horizontal and vertical positions are two commands in one buffer. If either
            // fails, nothing is sent. posY goes through the page-mode vertical command.
            ret = mESCPOS.SetAbsolutePrintPosition(posX, oStream);
            if (ret < 0) {
                return ret;
            }
            ret = mESCPOS.SetAbsVerticalPrintPositionInPageMode(posY, oStream);
            if (ret < 0) {
                return ret;
            }
            if (oStream.size() > 0) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetAbsolutePrintPosition result = " + ret);
        return ret;
    }

    /**
     * Set line space
     * @param lineSpace - Line space
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SetTextLineSpace(int lineSpace) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextLineSpace");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.SetLineSpacing(lineSpace, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextLineSpace result = " + ret);
        return ret;
    }

    /**
     * Set right space for text
     * @param rightSpace - Right space for text
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SetTextRightSpace(int rightSpace) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextRightSpace");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.SetCharacterRightSpace(rightSpace, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextRightSpace result = " + ret);
        return ret;
    }

    /**
     * Set text style
     * @param style - Style flag
     * @param size - Font size
     * @retval ZEBRA_E_NO_PRINTER_OPENED, ZEBRA_E_INVALID_PARAMETER, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; ZEBRA_E_INVALID_PARAMETER - parameter error;
     *          Others - success or failed
     */
    public static int ESCPOS_SetTextStyle(int style, int size) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextStyle");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();

            // Accepts exactly the eight combinations of bold, underline and reverse: 0, 2, 4, 8,
            // 6, 10, 12 and 14. Any other value, such as 1 or 16, gives ZEBRA_E_INVALID_PARAMETER
            // and nothing is sent.
            if ((style != TEXT_STYLE_DEFAULT) && (style != TEXT_STYLE_BOLD) && (style != TEXT_STYLE_UNDERLINE) && (style != TEXT_STYLE_REVERSE) &&
                    (style != (TEXT_STYLE_BOLD | TEXT_STYLE_UNDERLINE)) && (style != (TEXT_STYLE_BOLD | TEXT_STYLE_REVERSE)) &&
                    (style != (TEXT_STYLE_UNDERLINE | TEXT_STYLE_REVERSE)) && (style != TEXT_STYLE_ALL)) {
                ret = ZEBRA_E_INVALID_PARAMETER;
            } else {
                // Each of the three attributes is sent every time, either on or off. A flag
                // missing from style is therefore sent as off rather than left as it was.
                ret = mESCPOS.SetTextEmphasize((style & TEXT_STYLE_BOLD) != 0, oStream);
                if (ret < 0) {
                    return ret;
                }
                ret = mESCPOS.SetTextUnderline((style & TEXT_STYLE_UNDERLINE) != 0, oStream);
                if (ret < 0) {
                    return ret;
                }
                ret = mESCPOS.SetTextReverse((style & TEXT_STYLE_REVERSE) != 0, oStream);
                if (ret < 0) {
                    return ret;
                }
                // size is not validated here and goes to SetCharacterSize as given. Any negative
                // step above returns before the write and skips the result log.
                ret = mESCPOS.SetCharacterSize(size, oStream);
                if (ret < 0) {
                    return ret;
                }
                if (oStream.size() > 0) {
                    ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
                }
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextStyle result = " + ret);
        return ret;
    }

    /**
     * Set text font
     * @param font - Font ID
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SetTextFont(int font) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextFont");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.SetCharacterFont(font, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetTextFont result = " + ret);
        return ret;
    }

    /**
     * Set code page
     * @param codePage - Code page
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SetCodePage(int codePage) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetCodePage");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.SetCharacterCodeTable(codePage, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetCodePage result = " + ret);
        return ret;
    }

    /**
     * Set international character
     * @param country - Country ID
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SetInternationalCharacter(int country) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetInternationalCharacter");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.SetInternationalSet(country, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetInternationalCharacter result = " + ret);
        return ret;
    }

    /**
     * Set media type
     * @param type - Media type
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SetMediaType(int type) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetMediaType");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.SetMediaType(type, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetMediaType result = " + ret);
        return ret;
    }

    /**
     * Selection of a line mode
     * @param None
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SelectLineMode() {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SelectLineMode");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // Line mode is selected through the encoder's standard-mode command.
            ret = mESCPOS.SetStandardMode(oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SelectLineMode result = " + ret);
        return ret;
    }

    /**
     * Set text alignment
     * @param alignment - Alignment
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SetAlignment(int alignment) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetAlignment");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.SetAlignment(alignment, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetAlignment result = " + ret);
        return ret;
    }

    /**
     * Set left margin
     * @param leftMargin - Left margin
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SetLeftMargin(int leftMargin) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetLeftMargin");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.SetLeftMargin(leftMargin, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetLeftMargin result = " + ret);
        return ret;
    }

    /**
     * Set print area width
     * @param printWidth - Print area width
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SetPrintWidth(int printWidth) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetPrintWidth");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.SetPrintWidth(printWidth, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetPrintWidth result = " + ret);
        return ret;
    }

    /**
     * Select page mode
     * @param None
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SelectPageMode() {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SelectPageMode");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.SetPageMode(oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SelectPageMode result = " + ret);
        return ret;
    }

    /**
     * Set print area in page mode
     * @param xLeft - X left position
     * @param yLeft - Y left position
     * @param width - Width
     * @param height - Height
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SetArea4PageMode(int xLeft, int yLeft, int width, int height) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetArea4PageMode");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.SetPrintAreaInPageMode(xLeft, yLeft, width, height, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetArea4PageMode result = " + ret);
        return ret;
    }

    /**
     * Set print direction in page mode
     * @param direction - Print direction
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_SetDirection4PageMode(int direction) {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetDirection4PageMode");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            ret = mESCPOS.SetPrintDirInPageMode(direction, oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_SetDirection4PageMode result = " + ret);
        return ret;
    }

    /**
     * Print in page mode
     * @param None
     * @retval ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int ESCPOS_Print4PageMode() {
        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_Print4PageMode");
        int ret = ZEBRA_E_NO_PRINTER_OPENED;

        if (null != mESCPOS) {
            ByteArrayOutputStream oStream = new ByteArrayOutputStream();
            // Leaving page mode goes through the encoder's print-and-return-to-standard-mode
            // command, so one write both prints and switches modes.
            ret = mESCPOS.PrintAndReturnStandardMode(oStream);

            if (ZEBRA_E_SUCCESS == ret) {
                ret = mPrinterBase.PrinterWrite(oStream.toByteArray());
            }
        }

        ZebraPrinterUtils.LogStr(TAG, "ESCPOS_Print4PageMode result = " + ret);
        return ret;
    }

    /**
     * Get SGD variable
     * @param sdgVar - SGD variable
     * @param sgdVal - SGD value
     * @retval ZEBRA_E_INVALID_PARAMETER, ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_INVALID_PARAMETER - parameter error; ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int SGD_GetVar(String sdgVar, StringBuffer sgdVal) {
        ZebraPrinterUtils.LogStr(TAG, "SGD_GetVar");

        int ret;
        // sdgVar is dereferenced before any check, so it must not be null. An empty name or a null
        // result buffer gives ZEBRA_E_INVALID_PARAMETER, even with no printer open.
        if (sdgVar.isEmpty() || (null == sgdVal)) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else if ((null != mSGD) && (null != mPrinterBase)) {
            ret = mSGD.GetVar(mPrinterBase, sdgVar, sgdVal);
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "SGD_GetVar result = " + ret);
        return ret;
    }

    /**
     * Set SGD variable
     * @param sdgVar - SGD variable
     * @param sgdVal - SGD value
     * @retval ZEBRA_E_INVALID_PARAMETER, ZEBRA_E_NO_PRINTER_OPENED, Others
     * 			ZEBRA_E_INVALID_PARAMETER - parameter error; ZEBRA_E_NO_PRINTER_OPENED - no printer is opened; Others - success or failed
     */
    public static int SGD_SetVar(String sdgVar, String sgdVal) {
        ZebraPrinterUtils.LogStr(TAG, "SGD_SetVar");

        int ret;
        // Both strings are dereferenced here, so neither may be null. An empty name or an empty
        // value gives ZEBRA_E_INVALID_PARAMETER before the open check.
        if (sdgVar.isEmpty() || sgdVal.isEmpty()) {
            ret = ZEBRA_E_INVALID_PARAMETER;
        } else if ((null != mSGD) && (null != mPrinterBase)) {
            ret = mSGD.SetVar(mPrinterBase, sdgVar, sgdVal);
        } else {
            ret = ZEBRA_E_NO_PRINTER_OPENED;
        }

        ZebraPrinterUtils.LogStr(TAG, "SGD_SetVar result = " + ret);
        return ret;
    }
}
