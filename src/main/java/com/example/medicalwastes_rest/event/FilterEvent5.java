/*
 * Single-String event; the value, null or not, is kept as given and stays writable through the
 * public field.
 */
package com.example.medicalwastes_rest.event;

public class FilterEvent5 {

    public String data;

    public FilterEvent5(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
