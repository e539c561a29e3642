/*
 * Holds one record's values as private fields with a getter and setter for each, storing and
 * returning exactly what is passed with no checks. Its types are mixed. CreateTime is a
 * jxl.write.DateTime from the JExcelApi spreadsheet library, LinkId and Deleted are strings, the
 * weights are doubles and BagNum is an int. Unset fields keep Java defaults: null for objects, 0
 * or 0.0 for numbers, and false for Idx.
 */
package com.example.medicalwastes_rest.bean.req;

import jxl.write.DateTime;

public class ReqRoductData {
    /**
     * id is the one lowercase field here, so setId needs this.id to get past its same-named
     * parameter, while the other fields start with a capital and are assigned directly.
     */
    private String id;
    private String CreatorId;
    private String Creator;
    private String CreatorCardId;
    /**
     * Because CreateTime is an object rather than a String, setCreateTime stores the reference the
     * caller passes, not a copy, and getCreateTime hands back that same reference.
     */
    private DateTime CreateTime;
    /**
     * Deleted is a String here, not a boolean as in ReqProducts, so it can hold null as well as
     * any text.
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
     * LinkId is a String here, while ReqProducts and ReqSaveData keep it as an int, so values
     * moved between these classes need converting.
     */
    private String LinkId;
    private String LinkName;
    private double Weight;
    private double CheckWeight;
    private String OperatorId;
    private String Operator;
    private String BoxId;
    /**
     * BbId is stored and returned as given, and nothing in this class links it to BoxId.
     */
    private String BbId;
    private String StorageId;
    private String StorageName;
    /**
     * BagNum is an int with no range check and reads 0 until set.
     */
    private int BagNum;
    private String BoxBatch;
    /**
     * BindingLinkId is independent of LinkId, and setting either leaves the other unchanged.
     */
    private String BindingLinkId;
    private String PackType;
    /**
     * Color is free text, and its setter accepts any value, null included.
     */
    private String Color;
    /**
     * Idx is read through isIdx, the boolean getter form, and stays false until set.
     */
    private boolean Idx;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCreatorCardId() {
        return CreatorCardId;
    }

    public void setCreatorCardId(String creatorCardId) {
        CreatorCardId = creatorCardId;
    }

    public DateTime getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(DateTime createTime) {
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

    public String getLinkId() {
        return LinkId;
    }

    public void setLinkId(String linkId) {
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

    public String getBbId() {
        return BbId;
    }

    public void setBbId(String bbId) {
        BbId = bbId;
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

    public String getPackType() {
        return PackType;
    }

    public void setPackType(String packType) {
        PackType = packType;
    }

    public int getBagNum() {
        return BagNum;
    }

    public void setBagNum(int bagNum) {
        BagNum = bagNum;
    }

    public String getBoxBatch() {
        return BoxBatch;
    }

    public void setBoxBatch(String boxBatch) {
        BoxBatch = boxBatch;
    }

    public String getBindingLinkId() {
        return BindingLinkId;
    }

    public void setBindingLinkId(String bindingLinkId) {
        BindingLinkId = bindingLinkId;
    }

    public boolean isIdx() {
        return Idx;
    }

    public void setIdx(boolean idx) {
        Idx = idx;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }
}
