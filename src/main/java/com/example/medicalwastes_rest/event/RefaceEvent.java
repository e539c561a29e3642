/*
 * Bundles a code string, a deteleCode flag and an id string, all filled by the one constructor.
 * Because the fields are public and also have setters, a receiver can read or change them either
 * directly or through the accessors.
 */
package com.example.medicalwastes_rest.event;

public class RefaceEvent {

    public String code;

    public boolean deteleCode;

    public String id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isDeteleCode() {
        return deteleCode;
    }

    public void setDeteleCode(boolean deteleCode) {
        this.deteleCode = deteleCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the arguments exactly as given, with no null or empty check on code or id.
     */
    public RefaceEvent(String code, boolean deteleCode, String id) {
        this.code = code;
        this.deteleCode = deteleCode;
        this.id = id;
    }
}
