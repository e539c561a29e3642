/*
 * Builds ESC/POS printer commands as raw bytes and appends them to a ByteArrayOutputStream that
 * the caller supplies; nothing here talks to a device. Each method appends one command, or for the
 * PDF417, QR, Data Matrix and bitmap methods a fixed series of commands. Each returns an int
 * status: 0 on success; ERROR_OUT_OF_RANGE when a range check fails, in which case nothing is
 * written; or, in most methods that catch IOException, ERROR_STREAM_ERROR. No state is kept
 * between calls, so the printout depends only on the order in which commands are appended to the
 * same buffer, for example AddBitmapImage before PrintBitmapImage.
 */
package com.zebra.printer.sdk.language;

import com.zebra.printer.sdk.utils.ZebraPrinterUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ESCPOS
{
  /**
   * Status codes returned by every method; any value other than ERROR_SUCCESS means the command
   * was not fully appended.
   */
  private final static int ERROR_SUCCESS = 0;
  private final static int ERROR_OUT_OF_RANGE = -20001;
  private final static int ERROR_STREAM_ERROR = -10005;

  /**
   * Maps a zero-based barcode type index, as passed to SetBarcodeData, to the byte written after
   * GS k; the index must be below the array length of 9.
   */
  private final static byte []            barcodeTypes =
  {
    65, 66, 67, 68, 69, 70, 71, 72, 73
  };

  /**
   * Encodes the text as GB18030 and appends the bytes with no line feed, so text stays buffered
   * until Print or a feed command. Encoding and write failures are only printed, and the method
   * still returns 0. A null data throws NullPointerException from getBytes.
   */
  public int      AddText (final String data, ByteArrayOutputStream buffer)
  {
      byte[] buf = null;
      try
      {
          buf = data.getBytes("GB18030");
          try
          {
              buffer.write(buf);
          } catch (IOException e)
          {
              e.printStackTrace();
          }
      } catch (UnsupportedEncodingException e)
      {
          e.printStackTrace();
      }
    return 0;
  }

  public int Print (ByteArrayOutputStream buffer)
  {
      // A single LF prints the buffered line and advances one line.
      buffer.write('\n');
    return 0;
  }

  public int PrintAndFeedLines (final int n, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // n is sent as one unsigned byte, so values outside 0 to 255 are rejected rather than wrapped
    // by the cast; for example 256 would otherwise be sent as 0.
    if (n < 0 || n > 255)
      result = ERROR_OUT_OF_RANGE;
    else
    {
        buffer.write(0x1b);
        buffer.write('d');
        buffer.write((byte)n);
    }

    return result;
  }

  /**
   * Uses ESC J, which feeds by n motion units, whereas PrintAndFeedLines uses ESC d and counts n
   * in lines.
   */
  public int PrintAndFeedPaper (final int n, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    if (n < 0 || n > 255)
      result = ERROR_OUT_OF_RANGE;
    else
    {
        buffer.write(0x1b);
        buffer.write('J');
        buffer.write((byte)n);
    }

    return result;
  }

  public int PrintAndReturnStandardMode (ByteArrayOutputStream buffer)
  {
    // FF prints the page-mode data and leaves page mode.
    buffer.write((char)0x0C);
    return 0;
  }

  public int SetLineSpacing (final int n, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    if (n < 0 || n > 255)
      result = ERROR_OUT_OF_RANGE;
    else
    {
        // ESC 3 n sets line spacing to n units; SetLineSpacingToDefault (ESC 2) undoes it.
        buffer.write(27);
        buffer.write('3');
        buffer.write((byte)n);
    }

    return result;
  }

  public int SetLineSpacingToDefault (ByteArrayOutputStream buffer)
  {
      buffer.write(27);
      buffer.write('2');

    return 0;
  }

  public int CancelPrintDataInPageMode (ByteArrayOutputStream buffer)
  {
    // CAN discards page-mode data that has not been printed yet.
    buffer.write(0x18);
    return 0;
  }

  public int SetStandardMode (ByteArrayOutputStream buffer)
  {
      buffer.write(27);
      buffer.write('S');
    return 0;
  }

  public int SetPageMode (ByteArrayOutputStream buffer)
  {
      buffer.write(27);
      buffer.write('L');
    return 0;
  }

  /**
   * Selects justification with ESC a.
   */
  public int SetAlignment (final int n, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // Accepts either raw 0 to 2 or the ASCII digits '0' to '2' (48 to 50) and sends the value
    // unchanged, so SetAlignment('1') writes 0x31, not 0x01.
    if ((n >= 0 && n <= 2) || (n >= '0' && n <= '2'))
        {
          buffer.write(27);
          buffer.write('a');
          buffer.write((byte)n);
        }
    else
      result = ERROR_OUT_OF_RANGE;

    return result;
  }


  public int SetAbsolutePrintPosition (final int position, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // Positions are 16-bit and are sent low byte first; for example 300 becomes 0x2C then 0x01.
    if (position < 0 || position > 65535)
      result = ERROR_OUT_OF_RANGE;
    else
    {
        buffer.write(27);
        buffer.write('$');
        buffer.write((byte)(position & 0xFF));
        buffer.write((byte)((position & 0xFF00) >> 8));
    }

    return result;
  }

  public int SetRelativePrintPosition (final int position, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // A signed 16-bit offset is sent in two's complement by the masks below: -1 becomes 0xFF 0xFF
    // and -2 becomes 0xFE 0xFF, while 2 becomes 0x02 0x00.
    if (position < -32768 || position > 32767)
      result = ERROR_OUT_OF_RANGE;
    else
    {
        buffer.write(27);
        buffer.write((byte)0x5C);
        buffer.write((byte)(position & 0xFF));
        buffer.write((byte)((position & 0xFF00) >> 8));
    }

    return result;
  }

  /**
   * Writes GS T with 0 when horzOrVert is false and 1 when it is true; no range check is needed.
   */
  public int SetOriginalPrintPosition (final boolean horzOrVert, ByteArrayOutputStream buffer)
  {
      buffer.write(29);
      buffer.write('T');
    if (!horzOrVert)
        buffer.write(0x00);
    else
        buffer.write(0x01);
    return 0;
  }

  public int SetHorizontalTabPosition (boolean bClear, final byte tabs[], ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // ESC D followed only by NUL clears every horizontal tab position.
    if (bClear)
    {
        buffer.write(27);
        buffer.write('D');
        buffer.write(0x00);
    } else
    {
        // Between 1 and 32 positions are accepted; null, empty or longer arrays return
        // ERROR_OUT_OF_RANGE.
        if (tabs != null && tabs.length > 0 && tabs.length <= 32)
        {
            buffer.write(27);
            buffer.write('D');
            for (int i = 0; i < tabs.length; i++)
            {
                buffer.write(tabs[i]); // Horizontal tab positions.
                // Writing stops after the first position that is greater than the one after it, so
                // {8, 16, 4, 20} sends 8 and 16, then the terminator, and still returns success.
                // The comparison uses signed bytes, so (byte)200 compares as -56.
                if (i + 1 < tabs.length && tabs[i] > tabs[i + 1])
                    break;
            }
            buffer.write(0x00); // termination
        } else
            result = ERROR_OUT_OF_RANGE;
    }

    return result;
  }

  /**
   * Sets the printable area width with GS W, as a 16-bit value sent low byte first.
   */
  public int SetPrintWidth (final int position, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    if (position < 0 || position > 65535)
      result = ERROR_OUT_OF_RANGE;
    else
    {
        buffer.write(29);
        buffer.write('W');
        buffer.write((byte)(position & 0xFF));
        buffer.write((byte)((position & 0xFF00) >> 8));
    }

    return result;
  }

  public int SetPrintAreaInPageMode (final int x, final int y, final int horzSize, final int vertSize, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;
    // The origins x and y may be 0, but both sizes must be at least 1. Each value goes out as two
    // little-endian bytes, in the order x, y, width, height.
    if (x < 0 || x > 65535 || y < 0 || y > 65535 || horzSize < 1 || horzSize > 65535 || vertSize < 1 || vertSize > 65535)
      result = ERROR_OUT_OF_RANGE;
    else
    {
            buffer.write(27);
            buffer.write('W');
            buffer.write((byte)(x & 0xFF));
            buffer.write((byte)((x & 0xFF00) >> 8));
            buffer.write((byte)(y & 0xFF));
            buffer.write((byte)((y & 0xFF00) >> 8));
            buffer.write((byte)(horzSize & 0xFF));
            buffer.write((byte)((horzSize & 0xFF00) >> 8));
            buffer.write((byte)(vertSize & 0xFF));
            buffer.write((byte)((vertSize & 0xFF00) >> 8));
        }

    return result;
  }

  public int SetPrintDirInPageMode (final int n, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // Rejects n only when it fits neither the raw range 0 to 3 nor the ASCII range '0' to '3'; the
    // value is sent unchanged.
    if ((n < 0 || n > 3) && (n < '0' || n > '3'))
      result = ERROR_OUT_OF_RANGE;
    else
    {
        buffer.write(27);
        buffer.write('T');
        buffer.write((byte)n);

    }

    return result;
  }

  public int SetAbsVerticalPrintPositionInPageMode (final int position, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // Absolute vertical position for page mode, sent with GS $ as a 16-bit value, low byte first.
    if (position < 0 || position > 65535)
      result = ERROR_OUT_OF_RANGE;
    else
    {
        buffer.write(29);
        buffer.write('$');
        buffer.write((byte)(position & 0xFF));
        buffer.write((byte)((position & 0xFF00) >> 8));
    }

    return result;
  }

  public int SetRelVerticalPrintPositionInPageMode (final int position, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // Signed relative vertical offset sent with GS \; negative values are sent in two's complement
    // exactly as in SetRelativePrintPosition.
    if (position < -32768 || position > 32767)
      result = ERROR_OUT_OF_RANGE;
    else
    {

            buffer.write(29);
            buffer.write((byte)0x5C);
            buffer.write((byte)(position & 0xFF));
            buffer.write((byte)((position & 0xFF00) >> 8));
    }
    return result;
  }

  public int SetLeftMargin (final int position, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    if (position < 0 || position > 65535)
      result = ERROR_OUT_OF_RANGE;
    else
    {
        // GS L with the margin sent as a 16-bit value, low byte first.
        buffer.write(29);
        buffer.write('L');
        buffer.write((byte)(position & 0xFF));
        buffer.write((byte)((position & 0xFF00) >> 8));
    }

    return result;
  }

  public int SetCharacterRightSpace (final int position, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    if (position < 0 || position > 255)
      result = ERROR_OUT_OF_RANGE;
    else
    {
        // ESC SP n sets the extra space to the right of each character.
        buffer.write(27);
        buffer.write(' ');
        buffer.write((byte)(position));
    }
    return result;
  }

  public int        SetCharacterFont (final int nFont, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // ESC M n; only font numbers 0 to 4 are accepted.
    if (nFont < 0 || nFont > 4)
      result = ERROR_OUT_OF_RANGE;
    else
    {
            buffer.write(27);
            buffer.write('M');
            buffer.write((byte)(nFont));
    }

    return result;
  }

  public int        SetCharacterCodeTable (final int nTable, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // Only the listed table numbers are sent with ESC t; any other value, such as 1 or 6, returns
    // ERROR_OUT_OF_RANGE.
    if (nTable == 0x00 || nTable == 0x1C || nTable == 0x24 || nTable == 0x30 || (nTable >= 0x02 && nTable <= 0x05) || (nTable >= 0x10 && nTable <= 0x13))
        {
          buffer.write(27);
          buffer.write('t');
          buffer.write((byte)(nTable));
        }
    else
      result = ERROR_OUT_OF_RANGE;

    return result;
  }

  public int        SetCharacterSize (final int n, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // Accepts n only when both its high nibble (width) and its low nibble (height) are 0 to 7. For
    // example 0x11 doubles both, while 0x08 and 0x80 are rejected.
    if ((n >= 0 && n <= 7) || (n >= 0x10 && n <= 0x17) || (n >= 0x20 && n <= 0x27) || (n >= 0x30 && n <= 0x37) || (n >= 0x40 && n <= 0x47)
        || (n >= 0x50 && n <= 0x57) || (n >= 0x60 && n <= 0x67) || (n >= 0x70 && n <= 0x77))
    {
            buffer.write(29);
            buffer.write('!');
            buffer.write((byte)n);
        } else
            result = ERROR_OUT_OF_RANGE;

    return result;
  }

  public int        SetInternationalSet (final int n, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // ESC R n with n from 0 to 13.
    if (n < 0 || n > 13)
      result = ERROR_OUT_OF_RANGE;
    else
    {
            buffer.write(27);
            buffer.write('R');
            buffer.write((byte)n);
    }

    return result;
  }

  public int SetPrintMode (final boolean bForm, final boolean bEmphasized, final boolean bDoubleHeight, final boolean bDoubleWidth, final boolean bUnderline, ByteArrayOutputStream buffer)
  {
    // Packs the flags into the ESC ! bit mask: form 0x01, emphasized 0x08, double height 0x10,
    // double width 0x20, underline 0x80. Emphasized plus underline gives 0x88; the byte is
    // negative in Java, but write keeps the low 8 bits, so 0x88 is sent.
    final byte n = (byte)( (bForm ? 0x01 : 0x00) | (bEmphasized ? 0x08 : 0x00) |  (bDoubleHeight ? 0x10 : 0x00) | (bDoubleWidth ? 0x20 : 0x00)| (bUnderline ? 0x80 : 0x00));

    buffer.write(27);
    buffer.write('!');
    buffer.write(n);

    return 0;
  }

  public int        SetTextDoubleStrike (boolean bDoubleStrike, ByteArrayOutputStream buffer)
  {
      // ESC G followed by 0 or 1 turns double-strike off or on.
      buffer.write(27);
      buffer.write('G');
    if (!bDoubleStrike)
      buffer.write(0x00);
    else
      buffer.write(0x01);

    return 0;
  }

  public int        SetTextEmphasize (boolean bEmphasize, ByteArrayOutputStream buffer)
  {
      // ESC E followed by 0 or 1 turns emphasis off or on. This also changes the bit that
      // SetPrintMode sets, so the command sent last wins.
      buffer.write(27);
      buffer.write('E');
    if (!bEmphasize)
      buffer.write(0x00);
    else
      buffer.write(0x01);

    return 0;
  }

  public int        SetTextReverse (boolean bReverse, ByteArrayOutputStream buffer)
  {
      // GS B followed by 0 or 1 turns reverse (white on black) printing off or on.
      buffer.write(29);
      buffer.write('B');
    if (!bReverse)
      buffer.write(0x00);
    else
      buffer.write(0x01);

    return 0;
  }

  public int        SetTextUnderline (boolean bUnderline, ByteArrayOutputStream buffer)
  {
      // ESC - followed by 0 or 1 turns underline off or on; thicker underline values are not
      // offered.
      buffer.write(27);
      buffer.write('-');
    if (!bUnderline)
      buffer.write(0x00);
    else
      buffer.write(0x01);

    return 0;
  }

  public int        SetTextUpsideDown (boolean bUpsideDown, ByteArrayOutputStream buffer)
  {
      // ESC { followed by 0 or 1 turns upside-down printing off or on.
      buffer.write(27);
      buffer.write('{');
    if (!bUpsideDown)
      buffer.write(0x00);
    else
      buffer.write(0x01);

    return 0;
  }

  public int        SetBarcodeHRIPosition (final int n, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // GS H n sets where the human-readable text of the barcode goes, with n from 0 to 3; it
    // applies to barcodes appended after it.
    if (n < 0 || n > 3)
      result = ERROR_OUT_OF_RANGE;
    else
    {
            buffer.write(29);
            buffer.write('H');
            buffer.write((byte)n);
    }

    return result;
  }

  public int        SetBarcodeHRIFont (final int n, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    if (n < 0 || n > 1)
      result = ERROR_OUT_OF_RANGE;
    else
    {
            // GS f n selects the font for the human-readable text, 0 or 1.
            buffer.write(29);
            buffer.write('f');
            buffer.write((byte)n);
    }

    return result;
  }

  public int        SetBarcodeHeight (final int h, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // GS h sets the barcode height; 0 is rejected, so the range is 1 to 255.
    if (h < 1 || h > 255)
      result = ERROR_OUT_OF_RANGE;
    else
    {
            buffer.write(29);
            buffer.write('h');
            buffer.write((byte)h);
    }

    return result;
  }

  public int        SetBarcodeWidth (final int scale, ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // GS w sets the module width, from 2 to 6.
    if (scale < 2 || scale > 6)
      result = ERROR_OUT_OF_RANGE;
    else
    {
            buffer.write( 29);
            buffer.write('w');
            buffer.write((byte)scale);
    }

    return result;
  }



  public int        SetBarcodeData (final int type, final byte barcodeData[], ByteArrayOutputStream buffer)
  {
    int result = ERROR_SUCCESS;

    // The type is an index into barcodeTypes, so it is range-checked before that array is read.
    if (type < 0 || type >= barcodeTypes.length)
      result = ERROR_OUT_OF_RANGE;
    else
    {
      // The content is checked for the chosen type first, and any non-zero result is returned as
      // is, with nothing written.
      result = ZebraPrinterUtils.BarcodeDataVerify (type, barcodeData, false);
      if (result == ERROR_SUCCESS)
      {
          try
          {
              // Writes GS k, the type byte, a one-byte length, then the data. For example, type 0
              // with 12 data bytes writes 1D 6B 41 0C followed by the data.
              buffer.write(29);
              buffer.write('k');
              buffer.write(barcodeTypes[type]);
              buffer.write((byte)barcodeData.length);
              buffer.write(barcodeData);
          } catch (IOException e)
          {
              e.printStackTrace();
              result = ERROR_STREAM_ERROR;
          }
      }
    }

    return result;
  }

  public int        AddPDF417 (     final int  moduleWidth,      // Module width (2 to 3)
                                    final int  rowHeight,      // Row height (2 to 8)
                                    final int  numOfColumns,    // Number of columns (0 to 30)
                                    final int  numOfRows,    // Number of rows (0 or 3 to 90)
                                    final int  errCorLevel,    // Error correction level (0 to 8)
                                    final int  truncation,    // Truncation (0 to 1)
                                    final byte data[] , ByteArrayOutputStream buffer)
                                {  	  int result = ERROR_SUCCESS;
  	  // Only the option ranges are checked. The data array is not checked, so a null data throws
  	  // NullPointerException once the setup commands have already been appended.
  	  if ((moduleWidth < 0x02 || moduleWidth > 0x03) || (rowHeight < 2 || rowHeight > 8) || (numOfColumns < 0 || numOfColumns > 30) ||
  		          (numOfRows != 0 && (numOfRows< 3 || numOfRows > 90)) || (errCorLevel < 0 || errCorLevel > 8) || (truncation < 0 || truncation > 1))
  	  {
  		            result = ERROR_OUT_OF_RANGE;
  	  }	    else
  	  {	      try {
	      		  // Each GS ( k block here carries a two-byte length (pL pH) that counts the bytes
	      		  // after it. For the setup functions 'A' to 'D' and 'F' that is 3: the '0' symbol
	      		  // selector, the function letter and one parameter.
	      		  buffer.write( 0x1d);
	              buffer.write('(');
	              buffer.write('k');
	              buffer.write(0x3);
	              buffer.write(0x00);
	              buffer.write('0');
	              buffer.write('A');
	              buffer.write((byte)numOfColumns);

	      		  buffer.write( 0x1d);
	              buffer.write('(');
	              buffer.write('k');
	              buffer.write(0x3);
	              buffer.write(0x00);
	              buffer.write('0');
	              buffer.write('B');
	              buffer.write((byte)numOfRows);


  	  	  	      buffer.write( 0x1d);
  	              buffer.write('(');
  	              buffer.write('k');
  	              buffer.write(0x3);
  	              buffer.write(0x00);
  	              buffer.write('0');
  	              buffer.write('C');
  	              buffer.write((byte)moduleWidth);

  	  	  	      buffer.write( 0x1d);
  	              buffer.write('(');
  	              buffer.write('k');
  	              buffer.write(0x3);
  	              buffer.write(0x00);
  	              buffer.write('0');
  	              buffer.write('D');
  	              buffer.write((byte)rowHeight);

  	              buffer.write( 0x1d);
	              buffer.write('(');
	              buffer.write('k');
	              // The error-level function carries two parameters, so its length is 4. The level
	              // is sent as an ASCII digit, so level 5 becomes '5' (0x35).
	              buffer.write(0x4);
	              buffer.write(0x00);
	              buffer.write('0');
	              buffer.write('E');
	              buffer.write('0');
	              buffer.write((byte)('0' + errCorLevel));

	      		  buffer.write( 0x1d);
	              buffer.write('(');
	              buffer.write('k');
	              buffer.write(0x3);
	              buffer.write(0x00);
	              buffer.write('0');
	              buffer.write('F');
	              buffer.write((byte)truncation);


	              buffer.write( 0x1d);
	              buffer.write('(');
	              buffer.write('k');
	              // The store length counts the data plus the three bytes '0', 'P', '0'; 300 data
	              // bytes give 303, sent as 0x2F then 0x01.
	              buffer.write((byte)((data.length+3) & 0xFF));
	              buffer.write((byte)(((data.length+3) & 0xFF00) >> 8) );
	              buffer.write('0');
	              buffer.write('P');
	              buffer.write('0');
	              buffer.write(data);


	              // Prints the stored symbol; it must come after the store block above, because
	              // printing uses whatever data was stored last.
	              buffer.write( 0x1d);
	              buffer.write('(');
	              buffer.write('k');
	              buffer.write(0x3);
	              buffer.write(0x00);
	              buffer.write('0');
	              buffer.write('Q');
	              buffer.write('0');
	          } catch (IOException e) {
		            e.printStackTrace();
                    result = ERROR_STREAM_ERROR;
                }

  	  }


  	  return result;

                                }


    public int        AddQRCode (	final int  qrModel,					//QR model
										final int  moduleSize,				//Cell size
										final int  errCorLevel, 			//Error correction level
										final byte data[]	, ByteArrayOutputStream buffer) // Body
	{
		int result = ERROR_SUCCESS;

		// All three options are taken as the byte values the printer expects: model 0x31 or 0x32,
		// module size 0 to 8, and error level 0x30 to 0x33.
		if((qrModel < 0x31 || qrModel > 0x32)
			|| (moduleSize < 0x00 || moduleSize >= 0x09)
			|| (errCorLevel < 0x30 || errCorLevel > 0x33))
		{
			result = ERROR_OUT_OF_RANGE;
		}
		else
		{
		    try
            {
		        // Choice of model
		        buffer.write( 0x1d);
	            buffer.write('(');
	            buffer.write('k');
	            // The model function carries two parameters, the model and a trailing 0x00, so its
	            // length is 4 rather than 3.
	            buffer.write(0x4);
	            buffer.write(0x00);
	            buffer.write('1');
	            buffer.write('A');
	            buffer.write((byte)qrModel);
	            buffer.write(0x00);

		        // module size
		        buffer.write( 0x1d);
                buffer.write('(');
                buffer.write('k');
                buffer.write(0x3);
                buffer.write(0x00);
                buffer.write('1');
                buffer.write('C');
                buffer.write((byte)moduleSize);


		        // QR error correction level selection
                buffer.write( 0x1d);
                buffer.write('(');
                buffer.write('k');
                buffer.write(0x3);
                buffer.write(0x00);
                buffer.write('1');
                buffer.write('E');
                buffer.write((byte)errCorLevel);


		        // QR Code data store
                buffer.write( 0x1d);
                buffer.write('(');
                buffer.write('k');
                // As in AddPDF417, the length is the data size plus 3; for example 20 bytes give
                // 23, sent as 0x17 then 0x00.
                buffer.write((byte)((data.length+3) & 0xFF));
                buffer.write((byte)(((data.length+3) & 0xFF00) >> 8) );
                buffer.write('1');
                buffer.write('P');
                buffer.write('0');
                buffer.write(data);


		        // Print the stored symbol
                buffer.write( 0x1d);
                buffer.write('(');
                buffer.write('k');
                buffer.write(0x3);
                buffer.write(0x00);
                buffer.write('1');
                buffer.write('Q');
                buffer.write('0');
            } catch (IOException e) {
                e.printStackTrace();
                result = ERROR_STREAM_ERROR;
            }
		}

		return result;
	}

	public int        AddDataMatrix(int symbolSize,				// Symbol size (2 to 7)
									final byte data[]	, ByteArrayOutputStream buffer) // Body
	{
		int result = ERROR_SUCCESS;
		// Only symbolSize is checked; the data array is used as given.
		if(symbolSize < 0x02 || symbolSize > 0x07)
		{
			result = ERROR_OUT_OF_RANGE;
		}
		else
		{

			// Symbol size selection
	        try {
	            buffer.write(0x1d);
	            buffer.write('(');
	            buffer.write('k');
	            buffer.write(0x03);
	            buffer.write(0x00);
	            buffer.write('3');
	            buffer.write('C');
	            buffer.write((byte)symbolSize);


	        	// Data Matrix data store
	            buffer.write(0x1d);
	            buffer.write('(');
	            buffer.write('k');
	            // The length counts the data plus '3', 'P', '0'; 40 bytes give 43, sent as 0x2B
	            // then 0x00.
	            buffer.write((byte)((data.length+3) & 0xFF));
	            buffer.write((byte)(((data.length+3) & 0xFF00) >> 8) );
	            buffer.write('3');
	            buffer.write('P');
	            buffer.write('0');
	            buffer.write(data);
	            // Print the stored symbol

	            buffer.write(0x1d);
	            buffer.write('(');
	            buffer.write('k');
	            buffer.write(0x03);
	            buffer.write(0x00);
	            buffer.write('3');
	            buffer.write('Q');
	            buffer.write('0');
	        } catch (IOException e) {
	            e.printStackTrace();
	            result = ERROR_STREAM_ERROR;
	        }
		}

		return result;
	}





  /**
   * Appends ESC * with mode byte 1, a two-byte width in dots and the pixel bytes as given. Neither
   * width nor pixels is checked, so the caller must make them match.
   */
  public int AddBitmapImage4Line(final int width, final byte []pixels, ByteArrayOutputStream buffer)
  {
      try
      {
        buffer.write(0x1b);
        buffer.write('*');
        buffer.write((byte)0x01);
        buffer.write((byte)((width) & 0xFF));
        buffer.write((byte)(((width) & 0xFF00) >> 8));
        buffer.write(pixels);
      } catch (IOException e)
      {
          e.printStackTrace();
          return ERROR_STREAM_ERROR;
      }

      return ERROR_SUCCESS;
  }


  /**
  *
  * @param horzScale int (1 to 2)
  * @param vertScale int (1 to 2)
  * @param nBytesOfWidth int number of bytes of width  (1 to 72)
  * @param nLines int number of lines (vertical dots)
  * @param nData byte[] data
  * @param buffer ByteArrayOutputStream
  * @return int
  */
 public int AddBitmapImage(final int horzScale, final int vertScale, final int nBytesOfWidth, final int nLines, final byte []nData, ByteArrayOutputStream buffer)
 {
     int result = ERROR_SUCCESS;
     // Bytes per row times rows; for example 72 × 100 gives 7200 bytes of image data.
     final int dataLength = nBytesOfWidth * nLines;
     // The data array is not compared with dataLength, so the caller must supply exactly
     // nBytesOfWidth × nLines bytes or the length field will not match.
     if (horzScale < 1 || horzScale > 2 || vertScale < 1 || vertScale> 2 || nBytesOfWidth < 1 || nBytesOfWidth > 72 || nLines < 1)
         result = ERROR_OUT_OF_RANGE;
     else
     {
         try
         {
             buffer.write(0x1d);
             buffer.write('8');
             buffer.write('L');
             // The length field also counts the 10 fixed bytes after it: '0', 'p', '0', the two
             // scales, the format byte and the four size bytes. 7200 data bytes give 7210, sent as
             // four little-endian bytes.
             final int overallDataLength = dataLength+10;
             buffer.write((byte)((overallDataLength) & 0xFF));
             buffer.write((byte)(((overallDataLength) & 0xFF00) >> 8));
             buffer.write((byte)(((overallDataLength) & 0xFF0000) >> 16));
             buffer.write((byte)(((overallDataLength) & 0xFF000000) >> 24));
             buffer.write('0');
             buffer.write('p');
             buffer.write('0');
             buffer.write((byte)horzScale);
             buffer.write((byte)vertScale);
             buffer.write('1'); // Color coding format
             // The width in dots is eight per byte, so 72 bytes give 576 dots.
             final int width = nBytesOfWidth*8;

             buffer.write((byte)((width) & 0xff));
             buffer.write((byte)(((width) & 0xff00) >> 8));
             buffer.write((byte)(nLines&0xff));
             buffer.write((byte)((nLines & 0xff00) >> 8));
             buffer.write(nData);
         } catch (IOException e)
         {
             e.printStackTrace();
             result = ERROR_STREAM_ERROR;
         }
     }

     return result;
 }

   public int PrintBitmapImage(ByteArrayOutputStream buffer)
   {
       // GS ( L with length 2 and function '2' prints the image stored in the graphics buffer by
       // AddBitmapImage.
       buffer.write(0x1d);
       buffer.write('(');
       buffer.write('L');

       buffer.write(0x02);
       buffer.write(0x00);
       buffer.write('0');
       buffer.write('2');
       return ERROR_SUCCESS;
   }





   /**
    * Stores an image in non-volatile memory under a two-character key; each key byte must be
    * printable ASCII from 0x20 to 0x7E.
    */
   public int AddNVBitmapImage(final int nKeyCode1, final int nKeyCode2, final int nBytesOfWidth, final int nLines, final byte[] nData, ByteArrayOutputStream buffer) {
       final int dataLength = nBytesOfWidth * nLines;
       int result = ERROR_SUCCESS;

       if (nKeyCode1 < 0x20 || nKeyCode1 > 0x7e || nKeyCode2 < 0x20 || nKeyCode2 > 0x7e || nBytesOfWidth < 1 || nBytesOfWidth > 72 || nLines < 1) {
           result = ERROR_OUT_OF_RANGE;
       } else {
           try {
               buffer.write( 0x1d);
               buffer.write('8');
               buffer.write('L');
               // The 12 extra bytes are '0', 'C', '0', the two key bytes, 0x01, the four size
               // bytes, the format byte '1' and the trailing 0x01 written after the data. 100
               // lines of 10 bytes give 1012.
               final int overallDataLength = dataLength + 12;
               buffer.write((byte) ((overallDataLength) & 0xFF));
               buffer.write((byte) (((overallDataLength) & 0xFF00) >> 8));
               buffer.write((byte) (((overallDataLength) & 0xFF0000) >> 16));
               buffer.write((byte) (((overallDataLength) & 0xFF000000) >> 24));
               buffer.write('0');
               buffer.write('C');
               buffer.write('0');
               buffer.write((byte) nKeyCode1);
               buffer.write((byte) nKeyCode2);
               buffer.write(0x01);

               final int width = nBytesOfWidth * 8;

               buffer.write((byte) ((width) & 0xFF));
               buffer.write((byte) (((width) & 0xFF00) >> 8));
               buffer.write((byte) ((nLines) & 0xFF));
               buffer.write((byte) (((nLines) & 0xFF00) >> 8));
               buffer.write('1');
               buffer.write(nData);
               // This trailing byte is already counted in the length computed above.
               buffer.write(0x01);
           } catch (IOException e) {
               e.printStackTrace();
               result = ERROR_STREAM_ERROR;
           }
       }
       return result;
   }

   public int PrintNVBitmapImage(final int nKeyCode1, final int nKeyCode2, final int horzSize, final int vertSize, ByteArrayOutputStream buffer)
   {
       int result = ERROR_SUCCESS;

       // Uses the same key range as AddNVBitmapImage, so the image to print must have been stored
       // under the same two key bytes.
       if (nKeyCode1 < 0x20 || nKeyCode1 > 0x7e || nKeyCode2 < 0x20 || nKeyCode2 > 0x7e || horzSize < 1 || horzSize > 2 || vertSize < 1 || vertSize > 2)
           result = ERROR_OUT_OF_RANGE;
       else
       {
           buffer.write( 0x1d);
           buffer.write('(');
           buffer.write('L');

           // The length of 6 counts '0', 'E', the two key bytes and the two scale bytes.
           buffer.write(0x06);
           buffer.write(0x00);
           buffer.write('0');
           buffer.write('E');
           buffer.write((byte) nKeyCode1);
           buffer.write((byte) nKeyCode2);
           buffer.write((byte) horzSize);
           buffer.write((byte) vertSize);
       }

       return result;
   }

   public int DelAllNVBitmapImage(ByteArrayOutputStream buffer) {
       buffer.write(29);
       buffer.write('(');
       buffer.write('L');

       // The length of 5 counts '0', 'A' and the three letters after them.
       buffer.write(0x05);
       buffer.write(0x00);
       buffer.write('0');
       buffer.write('A');
       buffer.write('C');
       buffer.write('L');
       buffer.write('R');

       return ERROR_SUCCESS;
   }

public int SelectKanjiMode(ByteArrayOutputStream buffer) {
    // FS & switches to two-byte character mode; CancelKanjiMode (FS .) switches back.
    buffer.write(0x1C);
    buffer.write('&');

       return ERROR_SUCCESS;

   }

public int CancelKanjiMode(ByteArrayOutputStream buffer) {
       buffer.write(0x1C);
       buffer.write('.');
       return ERROR_SUCCESS;

   }

public int MacroDefinitionStartOrEnd(ByteArrayOutputStream buffer) {
    // The same GS : command both starts and ends a macro definition, so calls must come in pairs
    // around the commands to record.
    buffer.write(0x1d);
    buffer.write(':');
    return ERROR_SUCCESS;

   }

public int MacroDefinitionExecute(final int n, final int m, final int t,ByteArrayOutputStream buffer) {
    int result = ERROR_SUCCESS;

           // The bytes are sent in the order n, m, t; n must be 1 to 255, m 0 to 255 and t 0 or 1.
           if (n < 1 || n > 0xff || m<0 || m>0xff || t <0 || t >1) {
               result = ERROR_OUT_OF_RANGE;
           } else {
               buffer.write(0x1d);
               buffer.write('^');
               buffer.write((byte) n);
               buffer.write((byte) m);
               buffer.write((byte) t);
           }

           return result;
   }

public int SetMediaType(final int type,ByteArrayOutputStream buffer)
{
      int result = ERROR_SUCCESS;

      // Only the ASCII digits '0' to '3' (0x30 to 0x33) are accepted and sent inside an FS ( L
      // block of length 2.
      if (type < 0x30 || type > 0x33)
          result = ERROR_OUT_OF_RANGE;
      else
      {
          buffer.write(0x1C);
          buffer.write('(');
          buffer.write('L');
          buffer.write(0x02);
          buffer.write(0x00);
          buffer.write('!');
          buffer.write((byte)type);
      }

      return result;
}

public int Init(ByteArrayOutputStream buffer) {
    // ESC @ clears the buffered data and resets settings, so it is usually the first command in a
    // buffer; anything already appended before it is still sent ahead of it.
    buffer.write(0x1b);
    buffer.write('@');
    return ERROR_SUCCESS;

}

}
