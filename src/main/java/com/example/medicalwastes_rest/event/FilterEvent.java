/*
 * Carries one String; data is public and mutable, and the constructor stores it as given, null
 * included.
 */
package com.example.medicalwastes_rest.event;

public class FilterEvent {

    public String data;

    public FilterEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
