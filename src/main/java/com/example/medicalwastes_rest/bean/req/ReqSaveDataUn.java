/*
 * Request body for saving one record. It has flat fields for ids and their display names, covering
 * the creator, unit, department, waste, collector and link, plus a list of WasteSubs entries, each
 * pairing a sub-type id with a count. Nothing is validated or derived here, so every field the
 * server needs must be set by the caller.
 */
package com.example.medicalwastes_rest.bean.req;

import java.util.List;

public class ReqSaveDataUn {

    /**
     * Id of the record itself, separate from WasteId and from the ids inside WasteSubs. It is null
     * until set.
     */
    private String Id;
    /**
     * Each id is followed by its display name in the next field. Nothing keeps the pair in step,
     * so set both together.
     */
    private String CreatorId;
    private String Creator;
    private String UnitId;
    private String UnitName;
    private String DeptId;
    private String DeptRealName;
    private String Code;
    private String WasteId;
    private String WasteName;
    /**
     * Spelled CollectorID with a capital ID, the same as in ReqGetCode.
     */
    private String CollectorID;
    private String CollectorName;
    /**
     * A String here as in ReqGetCode, but an int in ReqException.
     */
    private String LinkId;
    private String LinkName;
    /**
     * The field, its getter type and the nested class all share the name WasteSubs, so
     * List<WasteSubs> means a list of the nested class. The list is stored as passed, not copied,
     * and stays null unless set.
     */
    private List<WasteSubs> WasteSubs;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getCreatorId() {
        return CreatorId;
    }

    public void setCreatorId(String CreatorId) {
        this.CreatorId = CreatorId;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    public String getUnitId() {
        return UnitId;
    }

    public void setUnitId(String UnitId) {
        this.UnitId = UnitId;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String DeptId) {
        this.DeptId = DeptId;
    }

    public String getDeptRealName() {
        return DeptRealName;
    }

    public void setDeptRealName(String DeptRealName) {
        this.DeptRealName = DeptRealName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getWasteId() {
        return WasteId;
    }

    public void setWasteId(String WasteId) {
        this.WasteId = WasteId;
    }

    public String getWasteName() {
        return WasteName;
    }

    public void setWasteName(String WasteName) {
        this.WasteName = WasteName;
    }

    public String getCollectorID() {
        return CollectorID;
    }

    public void setCollectorID(String CollectorID) {
        this.CollectorID = CollectorID;
    }

    public String getCollectorName() {
        return CollectorName;
    }

    public void setCollectorName(String CollectorName) {
        this.CollectorName = CollectorName;
    }

    public String getLinkId() {
        return LinkId;
    }

    public void setLinkId(String LinkId) {
        this.LinkId = LinkId;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String LinkName) {
        this.LinkName = LinkName;
    }

    public List<WasteSubs> getWasteSubs() {
        return WasteSubs;
    }

    public void setWasteSubs(List<WasteSubs> WasteSubs) {
        this.WasteSubs = WasteSubs;
    }

    /**
     * Static nested, with one instance per sub-type and its count. For example, two sub-types with
     * counts 3 and 1 give a list of two entries.
     */
    public static class WasteSubs {

        private String WasteSubId;
        /**
         * Reads as 0 when unset. Nothing here rejects zero or negative counts.
         */
        private int WasteCount;

        public String getWasteSubId() {
            return WasteSubId;
        }

        public void setWasteSubId(String WasteSubId) {
            this.WasteSubId = WasteSubId;
        }

        public int getWasteCount() {
            return WasteCount;
        }

        public void setWasteCount(int WasteCount) {
            this.WasteCount = WasteCount;
        }
    }
}
