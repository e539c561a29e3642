/*
 * Wraps a list of DataBean records, each a wider flat record than the one in RespGatherDataBox: it
 * adds box, bag and index identifiers, a CheckWeightReadying value and an untyped RouteBatch, and
 * keeps LinkId and BagNum as strings. Accessors only read and write fields, with no validation and
 * no derived values. Data is the only field declared here, so any count or total over the records
 * must be worked out by the caller from the list.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespGetBData extends BaseBean {

    /**
     * Null until set; getData returns the stored list itself, so edits through the returned list
     * show up here and the reverse.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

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
        private String DeptRealId;
        private String DeptRealName;
        private String Code;
        private String WasteId;
        private String WasteName;
        /**
         * Kept as a String, whereas RespGatherDataBox and RespGetCaseBig use int; comparing or
         * copying across them needs parsing, and Integer.parseInt throws NumberFormatException on
         * null or non-numeric text.
         */
        private String LinkId;
        private String LinkName;
        private double Weight;
        private double CheckWeight;
        /**
         * A third weight beside Weight and CheckWeight; none of the three is computed from the
         * others, and each reads 0.0 until set.
         */
        private double CheckWeightReadying;
        private String OperatorId;
        private String Operator;
        private String BoxId;
        private String BbId;
        private String StorageId;
        private String StorageName;
        private String PackType;
        /**
         * A String, so an unset count reads as null rather than the 0 that the int BagNum of the
         * other records gives.
         */
        private String BagNum;
        private String BoxBatch;
        private String BoxAttr;
        private String BindingLinkId;
        private String Idx;
        private String Color;
        /**
         * Typed as Object, so it accepts any value; callers must check the type and cast what the
         * getter returns, which is null until set.
         */
        private Object RouteBatch;

        /**
         * These accessors sit above the field they use; Java allows a field to be declared after
         * the methods that touch it, so this order changes nothing at run time.
         */
        public int getCheckWeightStatus() {
            return CheckWeightStatus;
        }

        public void setCheckWeightStatus(int checkWeightStatus) {
            CheckWeightStatus = checkWeightStatus;
        }

        /**
         * An int, so an unset status reads 0; the setter stores any value without a range check.
         */
        private int CheckWeightStatus;

        public String getDeptRealId() {
            return DeptRealId;
        }

        /**
         * The parameter starts lower case, so the bare name refers to the field; the setters below
         * whose parameters share the field's exact spelling rely on this. instead.
         */
        public void setDeptRealId(String deptRealId) {
            DeptRealId = deptRealId;
        }

        private String QrCode;

        public String getQrCode() {
            return QrCode;
        }

        public void setQrCode(String qrCode) {
            QrCode = qrCode;
        }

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

        public String getLinkId() {
            return LinkId;
        }

        public void setLinkId(String LinkId) {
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

        public double getCheckWeightReadying() {
            return CheckWeightReadying;
        }

        public void setCheckWeightReadying(double checkWeightReadying) {
            CheckWeightReadying = checkWeightReadying;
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

        public void setBoxId(String BoxId) {
            this.BoxId = BoxId;
        }

        public String getBbId() {
            return BbId;
        }

        public void setBbId(String BbId) {
            this.BbId = BbId;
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

        public String getPackType() {
            return PackType;
        }

        public void setPackType(String PackType) {
            this.PackType = PackType;
        }

        public String getBagNum() {
            return BagNum;
        }

        public void setBagNum(String BagNum) {
            this.BagNum = BagNum;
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

        /**
         * A String, so ordering by it with String comparison goes by characters: "10" sorts before
         * "9", and numeric order needs parsing first.
         */
        public String getIdx() {
            return Idx;
        }

        public void setIdx(String Idx) {
            this.Idx = Idx;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public Object getRouteBatch() {
            return RouteBatch;
        }

        public void setRouteBatch(Object RouteBatch) {
            this.RouteBatch = RouteBatch;
        }
    }
}
