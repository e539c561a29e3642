/*
 * Holds a weight check for one record: an Id, the measured CheckWeight as a double and an int
 * CheckWeightStatus, each a plain mutable field with a matching getter and setter.
 */
package com.example.medicalwastes_rest.bean.product;

public class ReqCheckData {
    private int CheckWeightStatus;


    private String Id;
    private double CheckWeight;

    public int getCheckWeightStatus() {
        return CheckWeightStatus;
    }

    public void setCheckWeightStatus(int checkWeightStatus) {
        CheckWeightStatus = checkWeightStatus;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public double getCheckWeight() {
        return CheckWeight;
    }

    public void setCheckWeight(double checkWeight) {
        CheckWeight = checkWeight;
    }
}
