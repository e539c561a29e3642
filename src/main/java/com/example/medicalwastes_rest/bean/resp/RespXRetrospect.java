/*
 * Holds a list of record entries together with a count and a summary value, alongside what the
 * class inherits from BaseBean. Each DataBean is a flat record of unit, department, waste, weight,
 * box, storage, anomaly, code and collector fields. Total, SumVal and Data are set separately and
 * never cross-checked, and SumVal is not computed from the entries' Weight values. Every accessor
 * reads or replaces its field directly, with no checks or copying.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespXRetrospect extends BaseBean {

    /**
     * Independent of the list size; for example Total 120 with 20 entries in Data is stored as it
     * is.
     */
    private int Total;
    /**
     * SumVal is kept as text, not a number, so callers must parse it before doing arithmetic, and
     * nothing here keeps it equal to the sum of the entries' Weight values.
     */
    private String SumVal;
    private List<DataBean> Data;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getSumVal() {
        return SumVal;
    }

    public void setSumVal(String sumVal) {
        SumVal = sumVal;
    }

    /**
     * Returns the same list object that was set, or null if setData was never called.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean {

        private String Id;
        private String CreatorId;
        private String Creator;
        private String CreateTime;
        /**
         * Deleted is a String in this bean, not a boolean, so it can only be compared as text.
         */
        private String Deleted;
        /**
         * Many ID fields have a matching name field, such as UnitId with UnitName, DeptId with
         * DeptRealName and WasteId with WasteName; each pair is set separately, and nothing keeps
         * the two in step.
         */
        private String UnitId;
        private String UnitName;
        private String DeptId;
        private String DeptRealName;
        private String Code;
        private String WasteId;
        private String WasteName;
        private String LinkId;
        private String LinkName;
        /**
         * Weight and CheckWeight are ints, so they hold whole numbers only, default to 0 and are
         * stored independently; no difference between them is computed here.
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
         * AbnormalId is an int defaulting to 0, unlike the string IDs around it, so an unset entry
         * reads 0 rather than null.
         */
        private int AbnormalId;
        private String AbnormalName;
        /**
         * QrCode and QrCodeType are separate strings; setting the code neither sets nor checks its
         * type.
         */
        private String QrCode;
        private String QrCodeType;
        private String Color;
        /**
         * Its accessors are spelled getCollectorID and setCollectorID, with a capital ID, unlike
         * getOperatorId and the other Id accessors, so lookups by accessor name must match that
         * spelling.
         */
        private String CollectorID;
        private String CollectorName;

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

        public String getQrCodeType() {
            return QrCodeType;
        }

        public void setQrCodeType(String qrCodeType) {
            QrCodeType = qrCodeType;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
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
    }
}
