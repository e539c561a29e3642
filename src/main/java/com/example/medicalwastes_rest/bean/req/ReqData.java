/*
 * Bundles filter lists of unit, link, waste type, date and department ids together with an int
 * Cycle; every list is held exactly as it is given.
 */
package com.example.medicalwastes_rest.bean.req;

import java.util.List;

public class ReqData {
    private int Cycle;
    private List<String> UnitIds;
    /**
     * LinkId holds a list despite its singular name, like the plural-named lists beside it.
     */
    private List<String> LinkId;
    private List<String> WasteIds;
    /**
     * Dates is a list of Strings, so the date format is whatever the caller puts in.
     */
    private List<String> Dates;
    private List<String> DeptIds;

    public List<String> getLinkId() {
        return LinkId;
    }

    public void setLinkId(List<String> linkId) {
        LinkId = linkId;
    }

    public int getCycle() {
        return Cycle;
    }

    public void setCycle(int cycle) {
        Cycle = cycle;
    }

    public List<String> getUnitIds() {
        return UnitIds;
    }

    public void setUnitIds(List<String> unitIds) {
        UnitIds = unitIds;
    }

    public List<String> getWasteIds() {
        return WasteIds;
    }

    public void setWasteIds(List<String> wasteIds) {
        WasteIds = wasteIds;
    }

    public List<String> getDates() {
        return Dates;
    }

    public void setDates(List<String> dates) {
        Dates = dates;
    }

    public List<String> getDeptIds() {
        return DeptIds;
    }

    public void setDeptIds(List<String> deptIds) {
        DeptIds = deptIds;
    }
}
