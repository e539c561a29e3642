/*
 * Pairs a count with a changed flag; both fields are package-private, so code outside the package
 * uses the accessors.
 */
package com.example.medicalwastes_rest.event;

public class FlagEvent {

    int dataCount;
    boolean isChanged;

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    public FlagEvent(int dataCount, boolean isChanged) {
        this.dataCount = dataCount;
        this.isChanged = isChanged;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    /**
     * Leaves isChanged at Java's default of false, so new FlagEvent(3) holds the same state as new
     * FlagEvent(3, false).
     */
    public FlagEvent(int dataCount) {
        this.dataCount = dataCount;
    }
}
