/*
 * Holds the statistics filter as one int and five lists of id or date strings, with plain getters
 * and setters and no checks. Nothing is initialised, so each list stays null and Cycle stays 0
 * until its setter is called. The getters return the stored list itself, so a caller that changes
 * it changes the filter.
 */
package com.example.medicalwastes_rest.bean;

import java.util.List;

/**
 * Filter settings parsed from the statistics filter JSON. The JSON is the one FilterFragment writes from
 * ReqData, so the keys are the same.
 */
public class ReqFilter {

    /**
     * The only non-list setting. An unset Cycle reads as 0, which cannot be told apart from a
     * filter that set it to 0.
     */
    private int Cycle;
    private List<String> UnitIds;
    /**
     * Named in the singular, unlike the other list fields. The field names follow the JSON keys,
     * so it keeps that spelling.
     */
    private List<String> LinkId;
    private List<String> WasteIds;
    /**
     * Dates are kept as plain strings. No format or order is checked here.
     */
    private List<String> Dates;
    private List<String> DeptIds;

    public int getCycle() {
        return Cycle;
    }

    public void setCycle(int Cycle) {
        this.Cycle = Cycle;
    }

    public List<String> getUnitIds() {
        return UnitIds;
    }

    public void setUnitIds(List<String> UnitIds) {
        this.UnitIds = UnitIds;
    }

    public List<String> getLinkId() {
        return LinkId;
    }

    public void setLinkId(List<String> LinkId) {
        this.LinkId = LinkId;
    }

    public List<String> getWasteIds() {
        return WasteIds;
    }

    public void setWasteIds(List<String> WasteIds) {
        this.WasteIds = WasteIds;
    }

    public List<String> getDates() {
        return Dates;
    }

    public void setDates(List<String> Dates) {
        this.Dates = Dates;
    }

    public List<String> getDeptIds() {
        return DeptIds;
    }

    public void setDeptIds(List<String> DeptIds) {
        this.DeptIds = DeptIds;
    }
}
