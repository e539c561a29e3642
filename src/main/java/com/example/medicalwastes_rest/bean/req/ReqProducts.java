/*
 * Carries one record's values as a plain mutable holder. Every field is private and is read and
 * written only through its own getter and setter, with no validation, defaulting or cross-field
 * logic, so what a caller sets is exactly what reads back. Fields left unset keep Java defaults:
 * null for strings, 0 for the int fields, 0.0 for the two weights and false for the two booleans.
 * Nothing ties the fields together, so values that look related stay independent unless a caller
 * sets each one.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqProducts {

    /**
     * Most field names start with a capital letter, so each setter's lowercase parameter never
     * shadows its field and the plain assignment reaches the field without this.
     */
    private String Id;
    private String CreatorId;
    private String Creator;
    private String CreateTime;
    /**
     * Deleted is a boolean here and has two readers, isDeleted and getDeleted, which return the
     * same field, while ReqSaveData and ReqRoductData hold Deleted as a String.
     */
    private boolean Deleted;
    private String UnitId;
    private String UnitName;
    private String DeptId;
    private String DeptRealName;
    private String LinkName;

    /**
     * LinkId is an int, so an unset value reads back as 0 rather than null.
     */
    private int LinkId;
    /**
     * Weight and CheckWeight are doubles, unlike the int weights in ReqSaveData, so a value such
     * as 2.5 keeps its fraction here.
     */
    private double Weight;
    private String PackType;

    /**
     * Idx also has two readers, isIdx and getIdx, and both return this same field unchanged.
     */
    private boolean Idx;
    private String QrCode;

    private String Code;
    private String WasteId;
    private String WasteName;
    private double CheckWeight;
    private String OperatorId;
    private String Operator;
    private String BoxId;
    private String BoxBatch;
    /**
     * AbnormalId, CollectionStatus and CheckWeightStatus are ints whose setters do no range check,
     * so any int, negatives included, is stored as given.
     */
    private int AbnormalId;
    private String AbnormalName;
    private String StorageId;
    private String StorageName;
    /**
     * DepartmentId is a separate field from DeptId above, and the class never copies one into the
     * other, so setting one leaves the other unchanged.
     */
    private String DepartmentId;
    /**
     * CollectorID ends in a capital D, unlike the other id fields, and its accessors keep that
     * spelling as getCollectorID and setCollectorID.
     */
    private String CollectorID;
    private String CollectorName;
    private int CollectionStatus;
    private int CheckWeightStatus;
    /**
     * waste_count is the one lowercase, underscored field, and its accessors keep the same
     * spelling.
     */
    private int waste_count;


    public int getWaste_count() {
        return waste_count;
    }

    /**
     * The parameter has the same name as the field, so this is needed here, because a bare
     * waste_count = waste_count would assign the parameter to itself and leave the field at 0.
     */
    public void setWaste_count(int waste_count) {
        this.waste_count = waste_count;
    }

    public int getCollectionStatus() {
        return CollectionStatus;
    }

    public void setCollectionStatus(int collectionStatus) {
        CollectionStatus = collectionStatus;
    }

    public int getCheckWeightStatus() {
        return CheckWeightStatus;
    }

    public void setCheckWeightStatus(int checkWeightStatus) {
        CheckWeightStatus = checkWeightStatus;
    }

    public String getCollectorID() {
        return CollectorID;
    }

    public void setCollectorID(String collectorID) {
        CollectorID = collectorID;
    }

    public String getCollectorName() {
        return CollectorName;
    }

    public void setCollectorName(String collectorName) {
        CollectorName = collectorName;
    }

    public boolean isDeleted() {
        return Deleted;
    }

    public boolean isIdx() {
        return Idx;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getPackType() {
        return PackType;
    }

    public void setPackType(String packType) {
        PackType = packType;
    }

    public boolean getIdx() {
        return Idx;
    }

    public void setIdx(boolean idx) {
        Idx = idx;
    }

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String qrCode) {
        QrCode = qrCode;
    }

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

    public boolean getDeleted() {
        return Deleted;
    }

    public void setDeleted(boolean deleted) {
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

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }

    public double getCheckWeight() {
        return CheckWeight;
    }

    public void setCheckWeight(double checkWeight) {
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
}
