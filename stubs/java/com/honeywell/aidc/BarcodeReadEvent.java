// Stand-in for the Honeywell AIDC SDK's BarcodeReadEvent: one decoded scan, as BarcodeReader.feed
// delivers it to a BarcodeListener.
package com.honeywell.aidc;

import java.util.EventObject;

/**
 * Lacks the SDK's getCodeId, getAimId and getTimestamp.
 */
public final class BarcodeReadEvent extends EventObject {

    private final String barcodeData;

    BarcodeReadEvent(Object source, String barcodeData) {
        super(source);
        this.barcodeData = barcodeData;
    }

    public String getBarcodeData() {
        return barcodeData;
    }
}
