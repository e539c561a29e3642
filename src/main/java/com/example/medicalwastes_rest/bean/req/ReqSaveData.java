/*
 * Holds one record's values as private fields, each with a getter and setter that store and return
 * the value unchanged, with no checks or derived values. Its types differ from the sibling
 * holders. Weight, CheckWeight, LinkId and AbnormalId are ints, and Deleted and CreateTime are
 * Strings. Unset fields keep Java defaults of null for strings and 0 for ints.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqSaveData {

    /**
     * Field names begin with a capital, so each setter assigns from its lowercase parameter
     * without needing this.
     */
    private String Id;
    private String CreatorId;
    private String Creator;
    /**
     * CreateTime is kept as plain text, so its format is whatever the caller supplies, and no
     * parsing happens here.
     */
    private String CreateTime;
    /**
     * Deleted is a String, so it can be null, unlike the boolean Deleted in ReqProducts, which
     * reads false when unset.
     */
    private String Deleted;
    private String UnitId;
    private String UnitName;
    private String DeptId;
    private String DeptRealName;
    private String Code;
    private String WasteId;
    private String WasteName;
    /**
     * LinkId is an int, so an unset value reads back as 0, while ReqRoductData holds the same name
     * as a String.
     */
    private int LinkId;
    private String LinkName;
    /**
     * Weight and CheckWeight are ints, so only whole numbers fit, and a double such as 2.5 taken
     * from ReqProducts would have to be cast and would become 2.
     */
    private int Weight;
    private int CheckWeight;
    private String OperatorId;
    private String Operator;
    private String BoxId;
    private String BoxBatch;
    private String StorageId;
    private String StorageName;
    /**
     * AbnormalId is an int that reads 0 when unset, and AbnormalName is a separate String that
     * nothing keeps in step with it.
     */
    private int AbnormalId;
    private String AbnormalName;
    /**
     * QrCode and Code are separate fields, and setting one does not change the other.
     */
    private String QrCode;
    /**
     * Color is free text, and the setter accepts any value, null included.
     */
    private String Color;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCreatorId() {
        return CreatorId;
    }

    public void setCreatorId(String creatorId) {
        CreatorId = creatorId;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String creator) {
        Creator = creator;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getDeleted() {
        return Deleted;
    }

    public void setDeleted(String deleted) {
        Deleted = deleted;
    }

    public String getUnitId() {
        return UnitId;
    }

    public void setUnitId(String unitId) {
        UnitId = unitId;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String deptId) {
        DeptId = deptId;
    }

    public String getDeptRealName() {
        return DeptRealName;
    }

    public void setDeptRealName(String deptRealName) {
        DeptRealName = deptRealName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getWasteId() {
        return WasteId;
    }

    public void setWasteId(String wasteId) {
        WasteId = wasteId;
    }

    public String getWasteName() {
        return WasteName;
    }

    public void setWasteName(String wasteName) {
        WasteName = wasteName;
    }

    public int getLinkId() {
        return LinkId;
    }

    public void setLinkId(int linkId) {
        LinkId = linkId;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String linkName) {
        LinkName = linkName;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public int getCheckWeight() {
        return CheckWeight;
    }

    public void setCheckWeight(int checkWeight) {
        CheckWeight = checkWeight;
    }

    public String getOperatorId() {
        return OperatorId;
    }

    public void setOperatorId(String operatorId) {
        OperatorId = operatorId;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public String getBoxId() {
        return BoxId;
    }

    public void setBoxId(String boxId) {
        BoxId = boxId;
    }

    public String getBoxBatch() {
        return BoxBatch;
    }

    public void setBoxBatch(String boxBatch) {
        BoxBatch = boxBatch;
    }

    public String getStorageId() {
        return StorageId;
    }

    public void setStorageId(String storageId) {
        StorageId = storageId;
    }

    public String getStorageName() {
        return StorageName;
    }

    public void setStorageName(String storageName) {
        StorageName = storageName;
    }

    public int getAbnormalId() {
        return AbnormalId;
    }

    public void setAbnormalId(int abnormalId) {
        AbnormalId = abnormalId;
    }

    public String getAbnormalName() {
        return AbnormalName;
    }

    public void setAbnormalName(String abnormalName) {
        AbnormalName = abnormalName;
    }

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String qrCode) {
        QrCode = qrCode;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }
}
