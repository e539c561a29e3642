/*
 * One String payload, stored as passed; the public field and the setter both allow later changes.
 */
package com.example.medicalwastes_rest.event;

public class FilterEvent3 {

    public String data;

    public FilterEvent3(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
