/*
 * Request body holding a start time and an end time as strings, plus two lists of department ids
 * and waste ids.
 */
package com.example.medicalwastes_rest.bean.req;

import java.util.List;

public class ReqBoxTrace {

    /**
     * Times are kept as text. Nothing here parses them or checks that StartTime comes before
     * EndTime.
     */
    private String StartTime;
    private String EndTime;
    /**
     * The list is stored as passed in, so later changes to the caller's list show up in this body.
     */
    private List<String> DepartmentIds;
    private List<String> WasteIds;

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public List<String> getDepartmentIds() {
        return DepartmentIds;
    }

    public void setDepartmentIds(List<String> DepartmentIds) {
        this.DepartmentIds = DepartmentIds;
    }

    public List<String> getWasteIds() {
        return WasteIds;
    }

    public void setWasteIds(List<String> WasteIds) {
        this.WasteIds = WasteIds;
    }
}
