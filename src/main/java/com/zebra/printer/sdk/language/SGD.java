/*
 * Reads and sets printer variables by writing text commands over a PrinterBase connection. GetVar
 * writes a getvar line, waits for the reply, removes double quotes and appends it to lpszResult;
 * SetVar writes a setvar line and returns the write status without reading a reply.
 */
package com.zebra.printer.sdk.language;

import com.zebra.printer.sdk.connection.PrinterBase;
import com.zebra.printer.sdk.utils.ZebraPrinterUtils;

public class SGD
{
  private final static String TAG = "SGD";

  private final static int ERROR_SUCCESS = 0;
  private final static int ERROR_ZEBRA_SGD_INVALID_VAR = -20003;
  private final static int ERROR_TIMEOUT = -10004;

  public int GetVar (PrinterBase outputWriter , String var, StringBuffer lpszResult)
  {
    int result = ERROR_SUCCESS;
    ZebraPrinterUtils.LogStr(TAG, "SGD::GetVar.\n");
    final String cmd =  String.format("! U1 getvar \"%s\"\r\n", var);

    result = outputWriter.PrinterWrite(cmd.getBytes());

    if (result == ERROR_SUCCESS)
    {
        final int TIME_OUT = 2000;
          // Waits with a timeout of 2000 and decodes the bytes with the platform default charset;
          // an empty reply is reported as ERROR_TIMEOUT, and lpszResult is left unchanged.
          String str = new String(outputWriter.PrinterRead(TIME_OUT));

          if (!str.isEmpty())
          {
              str = str.replace("\"", "");
              // A leading '?' means the printer does not know the variable
              if (!str.isEmpty() && '?' == str.charAt(0) )
                  result = ERROR_ZEBRA_SGD_INVALID_VAR;
              else
                  lpszResult.append(str);
          } else
          {
              result = ERROR_TIMEOUT;
          }
    }
    ZebraPrinterUtils.LogStr(TAG, "SGD::GetVar result = " + result);
    return result;
  }

  public int SetVar (PrinterBase outputWriter, String var, String value)
  {
    int result = ERROR_SUCCESS;
    ZebraPrinterUtils.LogStr(TAG, "SGD::SetVar.\n");
    final String cmd = String.format("! U1 setvar \"%s\" \"%s\"\r\n", var, value);
    result = outputWriter.PrinterWrite(cmd.getBytes());
    ZebraPrinterUtils.LogStr(TAG, "SGD::SetVar result = " + result);
    return result;
  }
}
