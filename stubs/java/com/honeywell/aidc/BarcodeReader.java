// Stand-in for the Honeywell AIDC SDK's BarcodeReader (the PDA's hardware scanner), which no
// registry serves. A run scans a code with BarcodeReader.feed(text): every reader that is claimed
// at that moment hands a BarcodeReadEvent to each of its BarcodeListeners, on the calling thread.
// Like the device, the event carries the code's bytes (UTF-8) read one byte per char
// (ISO-8859-1); the screens turn them back with new String(data.getBytes("ISO-8859-1"), "utf-8").
// Properties are kept as set; the stand-in decodes no symbology, so they change nothing.
package com.honeywell.aidc;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BarcodeReader {

    public static final String PROPERTY_TRIGGER_CONTROL_MODE = "TRIG_CONTROL_MODE";
    public static final String TRIGGER_CONTROL_MODE_AUTO_CONTROL = "autoControl";
    public static final String TRIGGER_CONTROL_MODE_AUTO = "auto";
    public static final String PROPERTY_CODE_128_ENABLED = "DEC_CODE128_ENABLED";
    public static final String PROPERTY_GS1_128_ENABLED = "DEC_GS1_128_ENABLED";
    public static final String PROPERTY_QR_CODE_ENABLED = "DEC_QR_ENABLED";
    public static final String PROPERTY_CODE_39_ENABLED = "DEC_CODE39_ENABLED";
    public static final String PROPERTY_DATAMATRIX_ENABLED = "DEC_DATAMATRIX_ENABLED";
    public static final String PROPERTY_UPC_A_ENABLE = "DEC_UPCA_ENABLE";
    public static final String PROPERTY_EAN_13_ENABLED = "DEC_EAN13_ENABLED";
    public static final String PROPERTY_AZTEC_ENABLED = "DEC_AZTEC_ENABLED";
    public static final String PROPERTY_CODABAR_ENABLED = "DEC_CODABAR_ENABLED";
    public static final String PROPERTY_INTERLEAVED_25_ENABLED = "DEC_I25_ENABLED";
    public static final String PROPERTY_PDF_417_ENABLED = "DEC_PDF417_ENABLED";
    public static final String PROPERTY_CODE_39_MAXIMUM_LENGTH = "DEC_CODE39_MAX_LENGTH";
    public static final String PROPERTY_DECODER_WINDOWING_MODE = "DEC_WINDOW_MODE";
    public static final String PROPERTY_CENTER_DECODE = "DEC_CENTER_DECODE";
    public static final String PROPERTY_NOTIFICATION_BAD_READ_ENABLED = "NTF_BAD_READ_ENABLED";
    public static final String PROPERTY_DATAPROCESSOR_LAUNCH_BROWSER = "DPR_LAUNCH_BROWSER";

    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    /** Readers that hold the scanner now (claimed and not yet released or closed). */
    private static final List<BarcodeReader> claimed = new CopyOnWriteArrayList<>();

    private final List<BarcodeListener> barcodeListeners = new CopyOnWriteArrayList<>();
    /**
     * Trigger listeners are stored but never called, since nothing here fires a trigger event; on
     * the device, pressing the scan key does.
     */
    private final List<TriggerListener> triggerListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Object> properties = new HashMap<>();

    BarcodeReader() {
    }

    /**
     * Scans {@code text}: each claimed reader delivers it to its barcode listeners.
     */
    public static void feed(String text) {
        // Events reach listeners on the feeding thread, whereas the SDK delivers them from its own
        // thread, so screens there hop to the UI thread themselves.
        String data = new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        for (BarcodeReader reader : claimed) {
            BarcodeReadEvent event = new BarcodeReadEvent(reader, data);
            for (BarcodeListener listener : reader.barcodeListeners) {
                listener.onBarcodeEvent(event);
            }
        }
    }

    public void addBarcodeListener(BarcodeListener listener) {
        barcodeListeners.add(listener);
    }

    public void removeBarcodeListener(BarcodeListener listener) {
        barcodeListeners.remove(listener);
    }

    public void addTriggerListener(TriggerListener listener) {
        triggerListeners.add(listener);
    }

    public void removeTriggerListener(TriggerListener listener) {
        triggerListeners.remove(listener);
    }

    /**
     * Any key and value are stored and change nothing; the SDK throws UnsupportedPropertyException
     * for a property the reader lacks and also has boolean and int overloads, which are missing
     * here.
     */
    public void setProperty(String key, String value) throws UnsupportedPropertyException {
        properties.put(key, value);
    }

    public void setProperties(Map<String, Object> map) {
        properties.putAll(map);
    }

    /**
     * Never throws here; the SDK throws ScannerUnavailableException when the scanner cannot be
     * taken.
     */
    public void claim() throws ScannerUnavailableException {
        if (!claimed.contains(this)) {
            claimed.add(this);
        }
    }

    public void release() {
        claimed.remove(this);
    }

    public void close() {
        claimed.remove(this);
        barcodeListeners.clear();
        triggerListeners.clear();
    }
}
