/*
 * Holds BagBoxId, AlarmAbnormalId, AlarmAbnormalName and a double Weight, each written through its
 * own setter. The class declares no getters, and unset fields stay null, 0 or 0.0.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqUpdataData {
    private String BagBoxId;
    private int AlarmAbnormalId;
    private String AlarmAbnormalName;
    private double Weight;

    public void setBagBoxId(String bagBoxId) {
        BagBoxId = bagBoxId;
    }

    public void setAlarmAbnormalId(int alarmAbnormalId) {
        AlarmAbnormalId = alarmAbnormalId;
    }

    public void setAlarmAbnormalName(String alarmAbnormalName) {
        AlarmAbnormalName = alarmAbnormalName;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }
}
