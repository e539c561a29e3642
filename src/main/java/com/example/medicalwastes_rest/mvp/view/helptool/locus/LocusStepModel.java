/*
 * Holds the data for one stop in a locus step list: the department name, weight label, time label,
 * state string and place type. LocusDetailActivity fills one per department and hands the list to
 * the step view.
 */
package com.example.medicalwastes_rest.mvp.view.helptool.locus;

public class LocusStepModel {
    //3个状态开始，进行中，结束
    public static final String STATE_DEFAULT="DEFAULT";
    public static final String STATE_PROCESSING="PROCESSING";
    public static final String STATE_COMPLETED="COMPLETED";

    //机构名称
    public String description;

    //详情-重量
    public String descweight;

    //详情-时间
    public String desctime;

    //当前状态
    public String currentState;

    //机构类型
    public int PlaceType;

    public LocusStepModel() {
    }

    /**
     * The parameters come in a different order from the fields: place type is third and time is
     * last.
     */
    public LocusStepModel(String description, String descweight, int PlaceType, String currentState, String desctime) {
        this.description = description;
        this.descweight = descweight;
        this.currentState = currentState;
        this.PlaceType = PlaceType;
        this.desctime = desctime;
    }

    public int getPlaceType() {
        return PlaceType;
    }

    public void setPlaceType(int placeType) {
        PlaceType = placeType;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getDescweight() {
        return descweight;
    }

    public void setDescweight(String descweight) {
        this.descweight = descweight;
    }

    public String getDesctime() {
        return desctime;
    }

    public void setDesctime(String desctime) {
        this.desctime = desctime;
    }
}
