/*
 * Carries a data string together with the isAll and isRefresh flags and a click count. data and
 * isAll are public, while click and isRefresh are package-private and are reached through their
 * accessors.
 */
package com.example.medicalwastes_rest.event;

public class SideEvent {

    public String data;
    public boolean isAll;
    int click;
    boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public SideEvent(String data, boolean isAll, boolean isRefresh) {
        this.data = data;
        this.isAll = isAll;
        this.click = click;
        this.isRefresh = isRefresh;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    /**
     * Sets only data and isAll, so isRefresh stays false and click stays 0.
     */
    public SideEvent(String data, boolean isAll) {
        this.data = data;
        this.isAll = isAll;
    }

    /**
     * Sets only data, so both flags stay false and click stays 0.
     */
    public SideEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
