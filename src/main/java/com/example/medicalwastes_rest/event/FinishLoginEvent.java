/*
 * Carries one public boolean flag that is set at construction and can still be written afterward.
 */
package com.example.medicalwastes_rest.event;

public class FinishLoginEvent {

    public boolean isFinish;

    public FinishLoginEvent(boolean isFinish) {
        this.isFinish = isFinish;
    }
}
