/*
 * Callbacks for a time result, given as a code, a long time value and a message, or as an error
 * text.
 */
package com.example.medicalwastes_rest.mvp.iview;

public interface TimeIView {

    public void getTime(int code, long time, String msg);

    public void getTimeError(String error);
}
