/*
 * Holds a query result as a whole-number count, a decimal sum and a list of DataBean records, each
 * a flat set of string, int and double values reached through plain getters and setters. No method
 * computes or checks anything: each getter returns its field as it stands and each setter
 * overwrites it. Nothing ties Total or SumVal to the list, so the count need not match the size of
 * Data and the sum need not equal any total of the record weights unless whoever fills the object
 * keeps them in step.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

//暂存间-数据管理-查询返回数据盒子
public class RespGatherDataBox extends BaseBean {

    /**
     * Starts at 0 before any setter call, so a count that was never written reads the same as a
     * real zero.
     */
    private int Total;
    /**
     * Defaults to 0.0 and is not derived from the Weight or CheckWeight values in Data, so a
     * reader must not assume it equals their total.
     */
    private double SumVal;
    /**
     * Null until setData is called, so callers must check for null as well as for an empty list;
     * getData hands back this same reference, so changes made through it change this object's
     * list.
     */
    private List<DataBean> Data;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        // Parameter and field share the name Total, so the this. prefix is what makes the store
        // reach the field; without it the parameter would be assigned to itself and the field
        // would stay 0.
        this.Total = Total;
    }

    public double getSumVal() {
        return SumVal;
    }

    public void setSumVal(double SumVal) {
        this.SumVal = SumVal;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One record in Data; being a static nested class, it can be created without an outer instance
     * and keeps no link back to the box that lists it.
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
         * An int here but a String in RespGetBData.DataBean, so a value moved between the two
         * needs an explicit conversion; an unset value reads as 0.
         */
        private int LinkId;
        private String LinkName;
        /**
         * Weight and CheckWeight are independent doubles with no check tying one to the other, and
         * both read 0.0 until set.
         */
        private double Weight;
        private double CheckWeight;
        /**
         * An int defaulting to 0, unlike the String BagNum of RespGetBData.DataBean.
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
        private String QrCodeType;

        /**
         * These four fields are declared apart from the rest, and their setters take lower-case
         * parameters, so they assign the field by its bare name where the other setters need this.
         */
        private String CollectorName;
        private String CollectorID;
        /**
         * A separate double from Weight; no code here adds bag weights into it, so it holds only
         * what its setter last received.
         */
        private double TotalBagWeight;
        /**
         * An int status whose setter does no range check, so any value, negative ones included, is
         * stored as given.
         */
        private int CheckWeightStatus;


        public int getCheckWeightStatus() {
            return CheckWeightStatus;
        }

        public void setCheckWeightStatus(int checkWeightStatus) {
            CheckWeightStatus = checkWeightStatus;
        }

        public double getTotalBagWeight() {
            return TotalBagWeight;
        }

        public void setTotalBagWeight(double totalBagWeight) {
            TotalBagWeight = totalBagWeight;
        }

        public String getCollectorName() {
            return CollectorName;
        }

        public void setCollectorName(String collectorName) {
            CollectorName = collectorName;
        }

        public String getCollectorID() {
            return CollectorID;
        }

        public void setCollectorID(String collectorID) {
            CollectorID = collectorID;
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

        public String getQrCodeType() {
            return QrCodeType;
        }

        public void setQrCodeType(String QrCodeType) {
            this.QrCodeType = QrCodeType;
        }
    }
}
