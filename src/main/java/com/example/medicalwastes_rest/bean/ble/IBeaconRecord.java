/*
 * Holds the values read from one advertisement in plain fields, with getters and setters and no
 * checks. Numbers stay 0 and strings stay null until set.
 */
package com.example.medicalwastes_rest.bean.ble;

/**
 * One iBeacon advertisement seen during a BLE scan.
 */
public class IBeaconRecord {

    /**
     * Kept as a string. Its format is not checked here.
     */
    private String uuid;
    private int major;
    private int minor;
    private int txPower;
    /**
     * Unlike the other fields this one is public, so it can be read or written directly as well as
     * through getRssi and setRssi.
     */
    public int rssi;
    /**
     * Kept as a String, not a number. Nothing here computes it from rssi or txPower, so it holds
     * whatever the caller sets.
     */
    private String distance;
    private String name;
    private String address;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public int getTxPower() {
        return txPower;
    }

    public void setTxPower(int txPower) {
        this.txPower = txPower;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
