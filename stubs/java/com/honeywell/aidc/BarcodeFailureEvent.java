// Stand-in for the Honeywell AIDC SDK's BarcodeFailureEvent (a scan that decoded nothing). The
// screens only name the type; the stand-in never fails a fed scan.
package com.honeywell.aidc;

import java.util.EventObject;

public final class BarcodeFailureEvent extends EventObject {

    BarcodeFailureEvent(Object source) {
        super(source);
    }
}
