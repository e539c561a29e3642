/*
 * Bundles a code string, a deteleCode flag and an id string, with the same members as RefaceEvent.
 * All three fields are public and have setters, so a receiver may read or overwrite them directly.
 */
package com.example.medicalwastes_rest.event;

public class RefaceEvent4 {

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
     * Stores the arguments as given, without checking code or id for null or empty.
     */
    public RefaceEvent4(String code, boolean deteleCode, String id) {
        this.code = code;
        this.deteleCode = deteleCode;
        this.id = id;
    }
}
