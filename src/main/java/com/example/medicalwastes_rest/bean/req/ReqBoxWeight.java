/*
 * Holds a box weight check together with its creator and link, and exposes only setters.
 */
package com.example.medicalwastes_rest.bean.req;

/**
 * No getters are declared, so other classes can write these fields through the setters but cannot
 * read them back by ordinary calls.
 */
public class ReqBoxWeight {

    private String Id;
    private double CheckWeight;
    /**
     * CheckWeightStatus is an int and reads 0 when never set.
     */
    private int CheckWeightStatus;
    private String CreatorId;
    private String Creator;
    private String LinkId;
    private String LinkName;

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setCheckWeight(double CheckWeight) {
        this.CheckWeight = CheckWeight;
    }

    public void setCreatorId(String CreatorId) {
        this.CreatorId = CreatorId;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    public void setLinkId(String LinkId) {
        this.LinkId = LinkId;
    }

    public void setLinkName(String LinkName) {
        this.LinkName = LinkName;
    }

    public void setCheckWeightStatus(int CheckWeightStatus) {
        this.CheckWeightStatus = CheckWeightStatus;
    }
}
