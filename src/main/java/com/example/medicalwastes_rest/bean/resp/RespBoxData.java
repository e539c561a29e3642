/*
 * Wraps one DataBean record on top of BaseBean's fields, and Data stays null until it is set. The
 * DataBean holds identity and creator details and timestamps kept as strings. It also holds unit
 * and department, code and QR code with its type, and weight and checked weight. The rest covers
 * waste type, bag count, operator, storage, batch, attributes, rfid, management and binding ids,
 * color and link. Every member is a plain field accessor with no derived values, so the class
 * carries only what a caller puts in.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespBoxData extends BaseBean {

    /**
     * The class's only own field; null until setData is called.
     */
    private DataBean Data;



    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested record type; it keeps no reference to the enclosing response.
     */
    public static class DataBean {
        private String Id;
        private String CreatorId;
        private String Creator;
        private String CreatorCardId;
        /**
         * CreateTime and UpdateTime are Strings, so this class does no date parsing or ordering
         * checks.
         */
        private String CreateTime;
        private String UpdateTime;
        private String Deleted;
        private String UnitId;
        private String UnitName;
        private String DeptId;
        private String DeptRealName;
        private String Code;
        private String QrCode;
        private String QrCodeType;
        private double Weight;
        private String WasteId;
        private String WasteName;
        /**
         * BagNum defaults to 0 and is not checked against any bag list, since this class holds
         * none.
         */
        private int BagNum;
        private String OperatorId;
        private String Operator;
        private String StorageId;
        private String StorageName;
        private String BoxBatch;
        private String BoxAttr;
        /**
         * The only field with a lowercase name; its accessors getRfid and setRfid follow the same
         * pattern as the rest.
         */
        private String rfid;
        private String BoxManageId;
        /**
         * BindingLinkId is a String while LinkId below is an int, so the two cannot be compared or
         * swapped without conversion.
         */
        private String BindingLinkId;
        private String Color;
        /**
         * A double here, unlike ReqGetProduct.DataBean, where CheckWeight is an int.
         */
        private double CheckWeight;
        /**
         * Defaults to 0 when unset, the same as an explicit 0.
         */
        private int CheckWeightStatus;
        private int LinkId;
        private String LinkName;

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

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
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

        public String getQrCode() {
            return QrCode;
        }

        public void setQrCode(String QrCode) {
            this.QrCode = QrCode;
        }

        public String getQrCodeType() {
            return QrCodeType;
        }

        public void setQrCodeType(String QrCodeType) {
            this.QrCodeType = QrCodeType;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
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

        public String getRfid() {
            return rfid;
        }

        public void setRfid(String rfid) {
            this.rfid = rfid;
        }

        public String getBoxManageId() {
            return BoxManageId;
        }

        public void setBoxManageId(String BoxManageId) {
            this.BoxManageId = BoxManageId;
        }

        public String getBindingLinkId() {
            return BindingLinkId;
        }

        public void setBindingLinkId(String bindingLinkId) {
            // The parameter name differs from the field only in case, so this writes the field.
            // Giving the parameter the field's exact name would make the line assign the parameter
            // to itself.
            BindingLinkId = bindingLinkId;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }

        public double getCheckWeight() {
            return CheckWeight;
        }

        public void setCheckWeight(double checkWeight) {
            CheckWeight = checkWeight;
        }

        public int getCheckWeightStatus() {
            return CheckWeightStatus;
        }

        public void setCheckWeightStatus(int checkWeightStatus) {
            CheckWeightStatus = checkWeightStatus;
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
    }
}
