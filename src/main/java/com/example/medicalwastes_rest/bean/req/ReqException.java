/*
 * Gathers one report into flat fields. Each id travels with its display name, for example WasteId
 * with WasteName and AlarmAbnormalId with AlarmAbnormalName, and nothing here keeps such a pair
 * consistent. Nothing is checked or defaulted, so strings stay null and numbers stay zero until
 * their setters run.
 */
package com.example.medicalwastes_rest.bean.req;

/**
 * An exception report on a bag or box (Wsd_Alarm_Abnormal SaveData).
 */
public class ReqException {

    /**
     * One field holds either a bag id or a box id. Nothing here records which of the two it is.
     */
    private String BagBoxId;
    private String Code;
    private String WasteId;
    private String WasteName;
    private String AlarmAbnormalId;
    private String AlarmAbnormalName;
    /**
     * An int here, while ReqGetCode and ReqSaveDataUn keep LinkId as a String, so the same value
     * needs converting when it moves between these bodies.
     */
    private int LinkId;
    private String LinkName;
    /**
     * A double that defaults to 0.0, so an unset weight reads as 0.0 and cannot be told apart from
     * a real zero.
     */
    private double Weight;
    private String Remark;
    /**
     * Only a string reference to an image is kept. The image data itself is not part of this body.
     */
    private String ImgUrl;
    /**
     * The creator's id and name are separate fields. Setting one does not fill the other, so both
     * need setting.
     */
    private String CreatorId;
    private String Creator;
    /**
     * Set UnitName together with UnitId. Nothing derives one from the other.
     */
    private String UnitId;
    private String UnitName;

    public String getBagBoxId() {
        return BagBoxId;
    }

    public void setBagBoxId(String BagBoxId) {
        this.BagBoxId = BagBoxId;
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

    public String getAlarmAbnormalId() {
        return AlarmAbnormalId;
    }

    public void setAlarmAbnormalId(String AlarmAbnormalId) {
        this.AlarmAbnormalId = AlarmAbnormalId;
    }

    public String getAlarmAbnormalName() {
        return AlarmAbnormalName;
    }

    public void setAlarmAbnormalName(String AlarmAbnormalName) {
        this.AlarmAbnormalName = AlarmAbnormalName;
    }

    public int getLinkId() {
        return LinkId;
    }

    public void setLinkId(int LinkId) {
        this.LinkId = LinkId;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String LinkName) {
        this.LinkName = LinkName;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double Weight) {
        this.Weight = Weight;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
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
}
