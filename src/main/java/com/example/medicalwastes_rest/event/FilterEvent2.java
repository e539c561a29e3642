/*
 * Holds a single String in a public field that getData and setData also reach, so it can change
 * after construction.
 */
package com.example.medicalwastes_rest.event;

public class FilterEvent2 {

    public String data;

    public FilterEvent2(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
