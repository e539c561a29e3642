/*
 * Holds one product record along with its own success flag, error code and message. It does not
 * extend BaseBean, so it declares those status fields itself. Every accessor reads or writes
 * exactly one field, with no checks or conversion. A fresh instance therefore has null strings,
 * zero numbers and Success false until its setters run. The nested DataBean carries the record:
 * identity, creator, unit and department, codes, weights, waste type, operator, collector, link,
 * abnormal, storage and box details.
 */
package com.example.medicalwastes_rest.bean.resp;

public class ReqGetProduct {

    /**
     * Null until setData is called, so callers reading getData() must handle null before reaching
     * into the record.
     */
    private DataBean Data;
    /**
     * Primitive flag, so a response whose flag was never set reads as false rather than null; its
     * getter uses the is prefix.
     */
    private boolean Success;
    /**
     * Defaults to 0 when never set; this class gives no meaning to any particular code.
     */
    private int ErrorCode;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Static nested, so it can be created without a ReqGetProduct instance and holds no reference
     * back to the outer object.
     */
    public static class DataBean {
        private String Id;
        private String CreatorId;
        private String Creator;
        private String CreateTime;
        private String Deleted;
        private String UnitId;
        private String UnitName;
        private String DeptId;
        private String DeptRealId;
        private String DeptRealName;
        private String Code;
        private String QrCode;
        /**
         * Weight is a double and can hold fractions.
         */
        private double Weight;
        private String WasteId;
        private String WasteName;
        private String OperatorId;
        private String Operator;
        /**
         * CheckWeight is an int here and holds whole numbers only, whereas RespBoxData.DataBean
         * keeps CheckWeight as a double.
         */
        private int CheckWeight;
        private String CollectorID;// 接收结算员ID
        private String CollectorName;// 接收结算员姓名
        /**
         * CheckWeightStatus and LinkId are ints that default to 0, so an unset value cannot be
         * told apart from an explicit 0.
         */
        private int CheckWeightStatus;
        private int LinkId;
        private String LinkName;
        private String Color;

        /**
         * These accessors come before the waste_count declaration; Java resolves fields regardless
         * of where they are declared, so reordering them changes nothing.
         */
        public int getWaste_count() {
            return waste_count;
        }

        public void setWaste_count(int waste_count) {
            this.waste_count = waste_count;
        }

        private int waste_count;

        public String getCollectorName() {
            return CollectorName;
        }

        public void setCollectorName(String collectorName) {
            // The parameter differs from the field only in letter case, so this unqualified
            // assignment writes the field; renaming the parameter to exactly CollectorName would
            // turn it into a self-assignment that leaves the field untouched.
            CollectorName = collectorName;
        }

        public String getCollectorID() {
            return CollectorID;
        }

        public void setCollectorID(String collectorID) {
            CollectorID = collectorID;
        }

        public String getDeptRealId() {
            return DeptRealId;
        }

        public void setDeptRealId(String deptRealId) {
            DeptRealId = deptRealId;
        }

        public int getCheckWeightStatus() {
            return CheckWeightStatus;
        }

        public void setCheckWeightStatus(int checkWeightStatus) {
            CheckWeightStatus = checkWeightStatus;
        }

        /**
         * AbnormalId and AbnormalName are declared further down; as with waste_count, their
         * position after the accessors has no effect on behaviour.
         */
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

        /**
         * An int, so an absent value reads as 0.
         */
        private int AbnormalId;
        private String AbnormalName;
        //边柜信息
        private String StorageId;
        private String StorageName;
        //箱批次
        private String BoxBatch;
        private String BoxId;
        /**
         * Each setter from here on stores its argument exactly as given, null included, with no
         * trimming or validation.
         */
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

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String UnitId) {
            this.UnitId = UnitId;
        }

        public Object getUnitName() {
            return UnitName;
        }

        public void setUnitName(String UnitName) {
            this.UnitName = UnitName;
        }

        public String getDeptId() {
            return DeptId;
        }

        public void setDeptId(String DeptId) {
            this.DeptId = DeptId;
        }

        public String getDeptRealName() {
            return DeptRealName;
        }

        public void setDeptRealName(String DeptRealName) {
            this.DeptRealName = DeptRealName;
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

        public int getCheckWeight() {
            return CheckWeight;
        }

        public void setCheckWeight(int checkWeight) {
            CheckWeight = checkWeight;
        }

        public String getOperatorId() {
            return OperatorId;
        }

        public void setOperatorId(String OperatorId) {
            this.OperatorId = OperatorId;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String Operator) {
            this.Operator = Operator;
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

        public String getQrCode() {
            return QrCode;
        }

        public void setQrCode(String qrCode) {
            QrCode = qrCode;
        }


        /**
         * Color is kept as a raw String; no format is enforced on it here.
         */
        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }
    }
}
