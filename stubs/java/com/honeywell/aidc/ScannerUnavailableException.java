// Stand-in for the Honeywell AIDC SDK's checked ScannerUnavailableException, thrown by
// BarcodeReader.claim() when another app holds the scanner.
package com.honeywell.aidc;

public class ScannerUnavailableException extends Exception {

    public ScannerUnavailableException(String message) {
        super(message);
    }
}
