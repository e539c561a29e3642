/*
 * Describes one logged form item: audit fields (Id, CreatorId, Creator, CreateTime, Deleted) plus
 * the item data ParentId, WasteId, WasteName, BbId, PackType and Weight. Every field is a String
 * with a plain getter and setter, so all start as null and nothing is parsed or validated.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqAddFormLog {

    private String Id;
    private String CreatorId;
    private String Creator;
    /**
     * CreateTime is stored as text in whatever format the caller supplies.
     */
    private String CreateTime;
    private String Deleted;
    private String ParentId;
    private String WasteId;
    private String WasteName;
    /**
     * BbId capitalises its second B, so its accessors expose the property bbId, unlike
     * FormListBean's bbid.
     */
    private String BbId;
    private String PackType;
    /**
     * Weight is text, matching FormListBean.Weight, so the same value can be copied across without
     * conversion.
     */
    private String Weight;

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

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getDeleted() {
        return Deleted;
    }

    public void setDeleted(String Deleted) {
        this.Deleted = Deleted;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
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

    public String getBbId() {
        return BbId;
    }

    public void setBbId(String BbId) {
        this.BbId = BbId;
    }

    public String getPackType() {
        return PackType;
    }

    public void setPackType(String PackType) {
        this.PackType = PackType;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String Weight) {
        this.Weight = Weight;
    }
}
