/*
 * Validates barcode payloads before printing, converts an Android Bitmap into packed
 * one-bit-per-pixel rows, and writes hex dumps or plain strings to the Android log. Both logging
 * methods read one static bitmask, which SetLog replaces for every caller in the process.
 * BarcodeDataVerify returns 0 on success or a negative code. For several type codes it also writes
 * a computed check digit into the caller's array, so callers must pass a writable array and read
 * it again afterwards. bitmapToBytes keeps no state and depends only on the bitmap it is given.
 */
package com.zebra.printer.sdk.utils;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Arrays;

public class ZebraPrinterUtils {

  /**
   * Bit 0x01 enables LogHex and bit 0x02 enables LogStr. The default 0x03 turns both on, and 0
   * silences both.
   */
  private static int mLogLevel = 0x03;

  /**
   * Replaces the whole mask rather than OR-ing into it, so to keep one kind of output the caller
   * must pass its bit again.
   */
  public static void SetLog(int logLevel) {
    mLogLevel = logLevel;
  }

  /**
   * Dumps the array 32 bytes per log line, hex first and then a printable-ASCII column. A 70-byte
   * array gives two full lines plus a tail line of 6 bytes. An empty array logs nothing.
   */
  public static void LogHex(byte[] data) {
    if((mLogLevel & 0x01) != 0x00) {
      int shortNum = data.length / 32;
      int shortTailNum = data.length % 32;

      for (int i = 0; i < shortNum; i++) {
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < 32; j++) {
          sb.append(String.format("%02X ", data[i * 32 + j]));
        }
        sb.append("        ");
        for (int j = 0; j < 32; j++) {
          // Java bytes are signed, so values 0x80 to 0xFF read as negative and fail the first
          // test. Only 32 to 126 are printed as characters; everything else becomes a dot.
          if ((((byte) data[i * 32 + j]) < 32) || (((byte) data[i * 32 + j]) > 126)) {
            sb.append(".");
          } else {
            sb.append(String.format("%c", (byte) data[i * 32 + j]));
          }
        }
        Log.i("LogHex", sb.toString());
      }
      if (shortTailNum > 0) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < shortTailNum; i++) {
          sb.append(String.format("%02X ", data[shortNum * 32 + i]));
        }
        // Pads each missing byte with three spaces, matching the width of one "%02X " entry, so
        // the ASCII column of a short last line starts where the full lines' columns do.
        for (int i = 0; i < 32 - shortTailNum; i++) {
          sb.append("   ");
        }
        sb.append("        ");
        for (int i = 0; i < shortTailNum; i++) {
          if ((((byte) data[shortNum * 32 + i]) < 32) || (((byte) data[shortNum * 32 + i]) > 126)) {
            sb.append(".");
          } else {
            sb.append(String.format("%c", (byte) data[shortNum * 32 + i]));
          }
        }
        Log.i("LogHex", sb.toString());
      }
    }
  }

  /**
   * Logs under the caller's tag, but only while bit 0x02 of the mask is set.
   */
  public static void LogStr(String tag, String str) {
    if((mLogLevel & 0x02) != 0x00) {
      Log.i(tag, str);
    }
  }

  /**
   * Checks barcodeData against the length and character rules for the given type code. It returns
   * -30001 when the length is out of range and -30002 when a character or layout rule fails. A
   * type code without a case skips the switch and returns 0.
   */
  public static int BarcodeDataVerify(int type, byte[] barcodeData, boolean isV53) {
    int i, oddSum = 0, evenSum = 0, ret = 0;

    int len = barcodeData.length;

    switch (type) {
      case 0:
        // Eleven bytes carry the data, and an optional twelfth slot receives the check digit.
        if ((len < 11) || (len > 12)) {
          return -30001;
        }
        for (i = 0; i < 11; i++) {
          if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
            ret = -30002;
            break;
          }
          if ((i % 2) == 0) {
            oddSum += barcodeData[i] - 0x30;
          } else {
            evenSum += barcodeData[i] - 0x30;
          }
        }
        if (len == 12) {
          // Standard mod-10 check digit with weight 3 on even indices. For "12345678901", oddSum
          // is 1+3+5+7+9+1=26 and evenSum is 2+4+6+8+0=20. Then 26*3+20=98, (10-8)%10=2, so '2' is
          // written at index 11. The outer %10 turns a remainder of 0 into the digit 0 instead of
          // 10.
          barcodeData[11] = (byte) (0x30 + (10 - (oddSum * 3 + evenSum) % 10) % 10);
        }
        break;

      case 1:
        // The flag selects between two layouts: 6 or 7 digits, or exactly 11 digits.
        if (isV53) {
          if ((len < 6) || (len > 7)) {
            return -30001;
          }
          // A seven-digit value is accepted only when it starts with '0'. Six-digit values have no
          // leading-digit rule.
          if ((barcodeData[0] != 0x30) && (len == 7)) {
            return -30002;
          }
          for (i = 0; i < len; i++) {
            if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
              ret = -30002;
              break;
            }
          }
        } else {
          // Requires exactly 11 digits starting with '0'. The input is then accepted only when one
          // of the fixed digit groups below matches; otherwise the result is -30002.
          if (len != 11) {
            return -30001;
          }
          if (barcodeData[0] != 0x30) {
            return -30002;
          }
          for (i = 0; i < len; i++) {
            if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
              ret = -30002;
              break;
            }
          }
          String maunfacturer = new String(Arrays.copyOfRange(barcodeData, 3, 7));

          // The pattern test runs only after every byte was a digit. After a non-digit, the -30002
          // already in ret is returned at the end.
          if (ret == 0) {
            String mfg1 = new String(Arrays.copyOfRange(barcodeData, 3, 8));
            String mfg2 = new String(Arrays.copyOfRange(barcodeData, 3, 8));
            String mfg3 = new String(Arrays.copyOfRange(barcodeData, 3, 8));
            String mfg4 = new String(Arrays.copyOfRange(barcodeData, 4, 9));
            String mfg5 = new String(Arrays.copyOfRange(barcodeData, 5, 10));
            String mfg6 = new String(Arrays.copyOfRange(barcodeData, 6, 11));
            String mfg7 = new String(Arrays.copyOfRange(barcodeData, 6, 11));
            String mfg8 = new String(Arrays.copyOfRange(barcodeData, 6, 11));
            String mfg9 = new String(Arrays.copyOfRange(barcodeData, 6, 11));
            String mfg10 = new String(Arrays.copyOfRange(barcodeData, 6, 11));

            // The comparisons run in order and the first match returns 0. Each group is five
            // digits taken from index 3, 4, 5 or 6.
            if (mfg1.equals("00000") == true) {
              return 0;
            } else if (mfg2.equals("10000") == true) {
              return 0;
            } else if (mfg3.equals("20000") == true) {
              return 0;
            } else if (mfg4.equals("00000") == true) {
              return 0;
            } else if (mfg5.equals("00000") == true) {
              return 0;
            } else if (mfg6.equals("00005") == true) {
              return 0;
            } else if (mfg7.equals("00006") == true) {
              return 0;
            } else if (mfg8.equals("00007") == true) {
              return 0;
            } else if (mfg9.equals("00008") == true) {
              return 0;
            } else if (mfg10.equals("00009") == true) {
              return 0;
            }

            return -30002;
          }
        }
        break;

      case 2:
        // Twelve data digits with an optional thirteenth check-digit slot.
        if ((len < 12) || (len > 13)) {
          return -30001;
        }
        for (i = 0; i < 12; i++) {
          if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
            ret = -30002;
            break;
          }
          if ((i % 2) == 0) {
            oddSum += barcodeData[i] - 0x30;
          } else {
            evenSum += barcodeData[i] - 0x30;
          }
        }
        if (len == 13) {
          // Here weight 3 falls on odd indices. For "400638133393", the even-index sum is 20 and
          // the odd-index sum is 23. Then 20+69=89 and (10-9)%10=1, so '1' goes at index 12.
          barcodeData[12] = (byte) (0x30 + (10 - (oddSum + evenSum * 3) % 10) % 10);
        }
        break;

      case 3:
        // Seven data digits with an optional eighth check-digit slot, weighted like type 0.
        if ((len < 7) || (len > 8)) {
          return -30001;
        }
        for (i = 0; i < 7; i++) {
          if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
            ret = -30002;
            break;
          }
          if ((i % 2) == 0) {
            oddSum += barcodeData[i] - 0x30;
          } else {
            evenSum += barcodeData[i] - 0x30;
          }
        }
        if (len == 8) {
          barcodeData[7] = (byte) (0x30 + (10 - (oddSum * 3 + evenSum) % 10) % 10);
        }
        break;

      case 4:
        // Variable length from 2 to 255 bytes. Allowed bytes are digits, uppercase A-Z, space, and
        // $ % + - . /; any other byte returns -30002 at once.
        if ((len < 2) || (len > 255)) {
          return -30001;
        }
        for (i = 0; i < len; i++) {
          if (((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) && ((barcodeData[i] < 0x41) || (barcodeData[i] > 0x5A)) && (barcodeData[i] != 0x020) // space
                  && (barcodeData[i] != 0x024) && (barcodeData[i] != 0x025) // % 
                  && (barcodeData[i] != 0x02B) && (barcodeData[i] != 0x02D) // -
                  && (barcodeData[i] != 0x02E) && (barcodeData[i] != 0x02F)) {
            return -30002;
          }
        }
        break;

      case 5:
        // Length must also be even, so 4 passes and 5 fails with -30001. Only digits are allowed.
        if ((len < 2) || (len > 255) || (len % 2 == 1)) {
          return -30001;
        }
        for (i = 0; i < len; i++) {
          if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
            return -30002;
          }
        }
        break;

      case 6:
        if ((len < 2) || (len > 255)) {
          return -30001;
        }
        // The first and last bytes must each be one of A, B, C or D. The bytes between them may be
        // digits or $ + - . / :.
        if ((((barcodeData[0] < 0x41) || (barcodeData[0] > 0x44)))
                || (((barcodeData[len - 1] < 0x41) || (barcodeData[len - 1] > 0x44)))) {
          return -30002;
        }
        for (i = 1; i < len - 1; i++) {
          if (((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39))
                  && (barcodeData[i] != 0x024)
                  && (barcodeData[i] != 0x02B)
                  && (barcodeData[i] != 0x02D)
                  && (barcodeData[i] != 0x02E)
                  && (barcodeData[i] != 0x02F)
                  && (barcodeData[i] != 0x03A)) {
            return -30002;
          }
        }
        break;

      case 7:
        if ((len < 2) || (len > 255)) {
          return -30001;
        }
        for (i = 0; i < len; i++) {
          // Rejects any byte with the high bit set, so only values 0x00 to 0x7F pass.
          if (barcodeData[i] < 0x0) {
            return -30002;
          }
        }
        break;

      case 8:
      case 17:
        // Same byte rule as type 7, but with a minimum length of 3.
        if ((len < 3) || (len > 255)) {
          return -30001;
        }
        for (i = 0; i < len; i++) {
          if (barcodeData[i] < 0x0) {
            return -30002;
          }
        }
        break;

      case 9:
        // Eleven digits, then either a space and a two-digit suffix (length 14) or a check digit,
        // a space and the suffix (length 15).
        if ((len < 14) || (len > 15)) {
          return -30001;
        }
        for (i = 0; i < 11; i++) {
          if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
            ret = -30002;
            break;
          }
          if ((i % 2) == 0) {
            oddSum += barcodeData[i] - 0x30;
          } else {
            evenSum += barcodeData[i] - 0x30;
          }
        }
        // Without a check digit, index 11 must be the space and indices 12 and 13 must be digits.
        if (len == 14) {
          if (barcodeData[11] == 0x20) // space
          {
            for (i = 12; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        } else {
          // With a check digit, the computed digit overwrites index 11, so the space moves to
          // index 12 and the suffix occupies indices 13 and 14.
          barcodeData[11] = (byte) (0x30 + (10 - (oddSum * 3 + evenSum) % 10) % 10);
          if (barcodeData[12] == 0x20) // space
          {
            for (i = 13; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        }
        break;

      case 10:
        // Same layout as type 9, but with a five-digit suffix: length 17 without a check digit, 18
        // with one.
        if ((len < 17) || (len > 18)) {
          return -30001;
        }
        for (i = 0; i < 11; i++) {
          if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
            ret = -30002;
            break;
          }
          if ((i % 2) == 0) {
            oddSum += barcodeData[i] - 0x30;
          } else {
            evenSum += barcodeData[i] - 0x30;
          }
        }
        if (len == 17) {
          if (barcodeData[11] == 0x20) // space
          {
            for (i = 12; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        } else {
          barcodeData[11] = (byte) (0x30 + (10 - (oddSum * 3 + evenSum) % 10) % 10);
          if (barcodeData[12] == 0x20) // space
          {
            for (i = 13; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        }
        break;

      case 11:
        // Lengths 9 and 10 both end in a space and a two-digit suffix. No check digit is computed
        // for this type.
        if ((len < 9) || (len > 10)) {
          return -30001;
        }
        // The ten-byte form must start with '0'.
        if ((barcodeData[0] != 0x30) && (len == 10)) {
          return -30002;
        }
        // The nine-byte form has 6 leading digits with the space at index 6. The ten-byte form has
        // 7 leading digits with the space at index 7.
        if (len == 9) {
          for (i = 0; i < 6; i++) {
            if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
              ret = -30002;
              break;
            }
          }
          if (barcodeData[6] == 0x20) // space
          {
            for (i = 7; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        } else {
          for (i = 0; i < 7; i++) {
            if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
              ret = -30002;
              break;
            }
          }
          if (barcodeData[7] == 0x20) // space
          {
            for (i = 8; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        }
        break;

      case 12:
        // Same structure as type 11, but with a five-digit suffix: length 12 or 13.
        if ((len < 12) || (len > 13)) {
          return -30001;
        }
        if ((barcodeData[0] != 0x30) && (len == 13)) {
          return -30002;
        }
        if (len == 12) {
          for (i = 0; i < 6; i++) {
            if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
              ret = -30002;
              break;
            }
          }
          if (barcodeData[6] == 0x20) // space
          {
            for (i = 7; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        } else {
          for (i = 0; i < 7; i++) {
            if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
              ret = -30002;
              break;
            }
          }
          if (barcodeData[7] == 0x20) // space
          {
            for (i = 8; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        }
        break;

      case 13:
        // Twelve digits weighted like type 2, then a space and a two-digit suffix: length 15
        // without a check digit, 16 with one.
        if ((len < 15) || (len > 16)) {
          return -30001;
        }
        for (i = 0; i < 12; i++) {
          if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
            ret = -30002;
            break;
          }
          if ((i % 2) == 0) {
            oddSum += barcodeData[i] - 0x30;
          } else {
            evenSum += barcodeData[i] - 0x30;
          }
        }
        if (len == 15) {
          if (barcodeData[12] == 0x20) // space
          {
            for (i = 13; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        } else {
          // The check digit goes at index 12, so the space must be at index 13 and the suffix
          // follows from index 14.
          barcodeData[12] = (byte) (0x30 + (10 - (oddSum + evenSum * 3) % 10) % 10);
          if (barcodeData[13] == 0x20) // space
          {
            for (i = 14; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        }
        break;

      case 14:
        // Same as type 13, but with a five-digit suffix: length 18 or 19.
        if ((len < 18) || (len > 19)) {
          return -30001;
        }
        for (i = 0; i < 12; i++) {
          if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
            ret = -30002;
            break;
          }
          if ((i % 2) == 0) {
            oddSum += barcodeData[i] - 0x30;
          } else {
            evenSum += barcodeData[i] - 0x30;
          }
        }
        if (len == 18) {
          if (barcodeData[12] == 0x20) // space
          {
            for (i = 13; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        } else {
          barcodeData[12] = (byte) (0x30 + (10 - (oddSum + evenSum * 3) % 10) % 10);
          if (barcodeData[13] == 0x20) // space
          {
            for (i = 14; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        }
        break;

      case 15:
        // Seven digits weighted like type 3, followed by the layout described below: length 10 or
        // 11.
        if ((len < 10) || (len > 11)) {
          return -30001;
        }
        for (i = 0; i < 7; i++) {
          if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
            ret = -30002;
            break;
          }
          if ((i % 2) == 0) {
            oddSum += barcodeData[i] - 0x30;
          } else {
            evenSum += barcodeData[i] - 0x30;
          }
        }
        // The layout is 7 digits, an optional check digit at index 7 with weight 3 on oddSum, a
        // space and a 2-digit suffix.
        if (len == 10) {
          if (barcodeData[7] == 0x20) // space
          {
            for (i = 8; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        } else {
          // Writes the check digit at index 7, which pushes the space to index 8.
          barcodeData[7] = (byte) (0x30 + (10 - (oddSum * 3 + evenSum) % 10) % 10);
          if (barcodeData[8] == 0x20) // space
          {
            for (i = 9; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        }
        break;

      case 16:
        // Same as type 15, but with a five-digit suffix: length 13 or 14.
        if ((len < 13) || (len > 14)) {
          return -30001;
        }
        for (i = 0; i < 7; i++) {
          if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
            ret = -30002;
            break;
          }
          if ((i % 2) == 0) {
            oddSum += barcodeData[i] - 0x30;
          } else {
            evenSum += barcodeData[i] - 0x30;
          }
        }
        if (len == 13) {
          if (barcodeData[7] == 0x20) // space
          {
            for (i = 8; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        } else {
          barcodeData[7] = (byte) (0x30 + (10 - (oddSum * 3 + evenSum) % 10) % 10);
          if (barcodeData[8] == 0x20) // space
          {
            for (i = 9; i < len; i++) {
              if ((barcodeData[i] < 0x30) || (barcodeData[i] > 0x39)) {
                return -30002;
              }
            }
          } else {
            return -30002;
          }
        }
        break;

    }

    // Some breaks leave ret as -30002 from a failed digit loop; otherwise ret is 0.
    return ret;
  }

  /**
   * Packs the bitmap into rows of ceil(W/8) bytes, top row first. Within each byte the leftmost
   * pixel is the most significant bit, and a set bit marks a dark pixel.
   */
  public static byte[] bitmapToBytes(Bitmap bm) {
    byte[] ret = null;
    int W = bm.getWidth();
    int H = bm.getHeight();

    // Rounds up so a partial group of pixels still gets a byte. For example, W=10 gives 2 bytes
    // per row.
    int line_byte = (int) Math.ceil(W / 8.0f);

    ret = new byte[line_byte * H];
    for (int i = 0; i < H; i++) {
      for (int j = 0; j < W; j += 8) {
        byte value = 0;
        for (int k = 0; k < 8; k++) {
          // Pixels past the right edge leave their bits at 0. With W=10, the second byte of each
          // row has only its top two bits in use.
          if (j + k < W) {
            int color = bm.getPixel(j + k, i);

            // getPixel returns ARGB. The alpha byte is never read, so a transparent pixel is
            // judged by its stored RGB alone.
            int r = (color >> 16) & 0xff;
            int g = (color >> 8) & 0xff;
            int b = color & 0xff;

            // luminance threshold: dark pixels become set bits
            int y = (r * 30 + g * 59 + b * 11 + 50) / 100;
            // The integer formula above, with +50 for rounding, maps white (255,255,255) to
            // 25550/100=255, which stays clear, and black to 50/100=0, which is set.
            if (y < 128) {
              value |= (128 >> k);
            }
          }
        }
        // j/8 is the byte index within the row. A pixel at x=9 lands in byte 1 at bit 128>>1=0x40.
        ret[i * line_byte + j / 8] = value;
      }
    }
    return ret;
  }
}
