/*
 * Holds an Id string and a weight double, with no unit or range check. An unset weight stays 0.0.
 */
package com.example.medicalwastes_rest.bean.req;

/**
 * A bag's new weight (Wsd_Bag UpdateWeight).
 */
public class ReqUpWeight {

    private String Id;
    private double Weight;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double Weight) {
        this.Weight = Weight;
    }
}
