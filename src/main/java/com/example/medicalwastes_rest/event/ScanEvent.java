/*
 * Wraps one string; it has no setter, so the value stays fixed after construction.
 */
package com.example.medicalwastes_rest.event;

public class ScanEvent {

    private String data;

    public ScanEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
