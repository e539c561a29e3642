/*
 * Records one product entry as a waste type id, a double Weight and the operator id, with a plain
 * getter and setter for each field and no validation.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqProduct {

    private String WasteTypeId;
    private double Weight;
    private String OperatorId;

    public String getWasteTypeId() {
        return WasteTypeId;
    }

    public void setWasteTypeId(String WasteTypeId) {
        this.WasteTypeId = WasteTypeId;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double Weight) {
        this.Weight = Weight;
    }

    public String getOperatorId() {
        return OperatorId;
    }

    public void setOperatorId(String OperatorId) {
        this.OperatorId = OperatorId;
    }
}
