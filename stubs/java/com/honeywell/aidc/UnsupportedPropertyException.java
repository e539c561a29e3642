// Stand-in for the Honeywell AIDC SDK's checked UnsupportedPropertyException, thrown by
// BarcodeReader.setProperty() for a property the scanner does not know.
package com.honeywell.aidc;

public class UnsupportedPropertyException extends Exception {

    public UnsupportedPropertyException(String message) {
        super(message);
    }
}
