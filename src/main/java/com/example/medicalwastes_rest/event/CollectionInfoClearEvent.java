/*
 * Carries one public boolean flag that is set at construction and can still be written afterward.
 */
package com.example.medicalwastes_rest.event;

public class CollectionInfoClearEvent {

    public boolean isClear;

    public CollectionInfoClearEvent(boolean isClear) {
        this.isClear = isClear;
    }
}
