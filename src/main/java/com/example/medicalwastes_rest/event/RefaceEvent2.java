/*
 * Carries one String; ExceptionActivity posts one holding the item code when bindSelectLink is 5
 * and the item was not reweighed.
 */
package com.example.medicalwastes_rest.event;

public class RefaceEvent2 {

    public String data;

    public RefaceEvent2(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
