/*
 * Holds a waste type name and a weight, both as plain strings with no numeric check, read and
 * written only through the getter and setter pairs.
 */
package com.example.medicalwastes_rest.bean.test;

public class ReqPrint {
    String wasteTypeName;
    String weight;

    public String getWasteTypeName() {
        return wasteTypeName;
    }

    public void setWasteTypeName(String wasteTypeName) {
        this.wasteTypeName = wasteTypeName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
