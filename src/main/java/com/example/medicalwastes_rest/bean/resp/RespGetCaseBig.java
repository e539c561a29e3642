/*
 * Carries a single DataBean record together with a success flag, error code and message declared
 * directly here, since the class extends nothing. The record holds flat string, int and double
 * values that match RespGatherDataBox.DataBean except that it has no QrCodeType, collector,
 * bag-total or status fields. Every accessor only reads or writes one field, so this code does not
 * keep the flag and the data consistent: Success may be false while Data is set, or true while
 * Data is null.
 */
package com.example.medicalwastes_rest.bean.resp;

public class RespGetCaseBig {

    /**
     * A single record rather than a list; null until setData is called, so getData().getId() on an
     * unfilled object throws NullPointerException.
     */
    private DataBean Data;
    /**
     * Defaults to false; the getter uses the isSuccess form that the bean convention gives boolean
     * properties.
     */
    private boolean Success;
    /**
     * Defaults to 0, so a zero code cannot be told apart from one that was never set.
     */
    private int ErrorCode;
    /**
     * Null until set, so callers that print or compare it must allow for null.
     */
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
     * A static nested record type with its own copy of the fields rather than a reuse of
     * RespGatherDataBox.DataBean, so a field added to one class does not appear in the other.
     */
    public static class DataBean {

        private String Id;
        private String CreatorId;
        private String Creator;
        private String CreatorCardId;
        private String CreateTime;
        private String Deleted;
        private String UnitId;
        private String UnitName;
        private String DeptId;
        private String DeptRealName;
        private String Code;
        private String WasteId;
        private String WasteName;
        /**
         * An int, matching RespGatherDataBox.DataBean but not the String LinkId of
         * RespGetBData.DataBean.
         */
        private int LinkId;
        private String LinkName;
        private double Weight;
        private double CheckWeight;
        /**
         * An int defaulting to 0; its setter stores negative values as given.
         */
        private int BagNum;
        private String OperatorId;
        private String Operator;
        private String StorageId;
        private String StorageName;
        private String BoxBatch;
        private String BoxAttr;
        private String BindingLinkId;
        private String Color;
        private String QrCode;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            // Parameter and field share a name, so this. is required for the store to reach the
            // field; every setter in this class follows that form.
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

        public String getCreatorCardId() {
            return CreatorCardId;
        }

        public void setCreatorCardId(String CreatorCardId) {
            this.CreatorCardId = CreatorCardId;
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

        public String getUnitName() {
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

        public double getCheckWeight() {
            return CheckWeight;
        }

        public void setCheckWeight(double CheckWeight) {
            this.CheckWeight = CheckWeight;
        }

        public int getBagNum() {
            return BagNum;
        }

        public void setBagNum(int BagNum) {
            this.BagNum = BagNum;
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

        public String getStorageId() {
            return StorageId;
        }

        public void setStorageId(String StorageId) {
            this.StorageId = StorageId;
        }

        public String getStorageName() {
            return StorageName;
        }

        public void setStorageName(String StorageName) {
            this.StorageName = StorageName;
        }

        public String getBoxBatch() {
            return BoxBatch;
        }

        public void setBoxBatch(String BoxBatch) {
            this.BoxBatch = BoxBatch;
        }

        public String getBoxAttr() {
            return BoxAttr;
        }

        public void setBoxAttr(String BoxAttr) {
            this.BoxAttr = BoxAttr;
        }

        public String getBindingLinkId() {
            return BindingLinkId;
        }

        public void setBindingLinkId(String BindingLinkId) {
            this.BindingLinkId = BindingLinkId;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public String getQrCode() {
            return QrCode;
        }

        public void setQrCode(String QrCode) {
            this.QrCode = QrCode;
        }
    }
}
