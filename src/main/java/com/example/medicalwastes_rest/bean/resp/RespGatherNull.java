/*
 * Holds six text fields naming a unit, a department and a collector, each by id and by name, all
 * null until set.
 */
package com.example.medicalwastes_rest.bean.resp;

/**
 * Request body of SaveDepartmentNoWasteArrive, despite its name: a department visited with no waste to collect.
 */
public class RespGatherNull {

    /**
     * Unlike the other types here it does not extend BaseBean, so it carries only these six
     * fields.
     */
    private String UnitId;
    private String UnitName;
    /**
     * Nothing here checks that DeptId and DeptRealName refer to the same department.
     */
    private String DeptId;
    private String DeptRealName;
    /**
     * CollectorID ends in upper-case ID, and its accessors keep that spelling: getCollectorID and
     * setCollectorID.
     */
    private String CollectorID;
    private String CollectorName;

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
}
