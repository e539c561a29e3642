/*
 * Holds a paged response on top of whatever BaseBean supplies: an int Total, a String SumVal, a
 * String MsgX and a list of DataBean records. Every member is a private field with a plain getter
 * and setter, so the class keeps no invariants and does no validation or conversion, and values
 * come back exactly as they were set. DataBean is a static nested class, so its records can be
 * created without an outer instance, and the outer object only holds a reference to their list.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespRetrospect extends BaseBean {

    /**
     * Total is an int while SumVal is a String, so a caller that wants SumVal as a number must
     * parse it itself; nothing here ties Total to the size of Data.
     */
    private int Total;
    private String SumVal;
    private String MsgX;
    /**
     * Null until setData is called, so a caller looping over it should expect null as well as an
     * empty list.
     */
    private List<DataBean> Data;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public String getSumVal() {
        return SumVal;
    }

    public void setSumVal(String SumVal) {
        this.SumVal = SumVal;
    }

    public String getMsgX() {
        return MsgX;
    }

    public void setMsgX(String MsgX) {
        this.MsgX = MsgX;
    }

    /**
     * Returns the stored list reference itself, so any change a caller makes to the list is seen
     * by this object and by every other holder of that list.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the given reference without copying, so the caller and this object share one list.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One record of the list. Field names start with capitals and the accessors keep them;
     * renaming a private field changes the name seen through reflection even though the getters
     * and setters still compile.
     */
    public static class DataBean {

        private String AbnormalId;
        private String AbnormalName;
        private String Id;
        private String CreatorId;
        private String Creator;
        /**
         * CreatorCardId, BoxBatch and BoxAttr are typed Object, so they accept any value, and
         * callers must check for null and cast before use.
         */
        private Object CreatorCardId;
        private String CreateTime;
        /**
         * Deleted is a String here, not a boolean, so callers compare text rather than test a
         * flag.
         */
        private String Deleted;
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
         * Weight and CheckWeight are primitives, so an unset value reads the same as a real zero:
         * a record whose CheckWeight was never set returns 0.0 from getCheckWeight.
         */
        private double Weight;
        private double CheckWeight;
        private String OperatorId;
        private String Operator;
        /**
         * IsAbnormal and Idx are primitive booleans that read false when never set, the same as an
         * explicit false.
         */
        private boolean IsAbnormal;
        private String BoxId;
        private String BbId;
        private String StorageId;
        private String StorageName;
        private String PackType;
        /**
         * BagNum reads 0 when never set.
         */
        private int BagNum;
        private Object BoxBatch;
        private Object BoxAttr;
        private String BindingLinkId;
        private boolean Idx;
        private String Color;
        private String BoxCode;
        /**
         * CheckWeightReadying is a String even though CheckWeight is a double, so the two are not
         * directly comparable.
         */
        private String CheckWeightReadying;
        private String DeviceName;

        /**
         * These accessors come before the waste_count declaration; Java lets a field be used
         * anywhere in the class body, so the order has no effect.
         */
        public int getWaste_count() {
            return waste_count;
        }

        public void setWaste_count(int waste_count) {
            this.waste_count = waste_count;
        }

        /**
         * The only field in snake case; as an int it reads 0 when never set.
         */
        private int waste_count;

        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String deviceName) {
            DeviceName = deviceName;
        }

        public String getBoxCode() {
            return BoxCode;
        }

        public void setBoxCode(String boxCode) {
            BoxCode = boxCode;
        }

        public String getCheckWeightReadying() {
            return CheckWeightReadying;
        }

        public void setCheckWeightReadying(String checkWeightReadying) {
            CheckWeightReadying = checkWeightReadying;
        }

        /**
         * The accessors for IsAbnormal are named isAbnormal and setAbnormal, so by JavaBeans
         * naming the property is abnormal, not IsAbnormal; any tool that pairs fields with
         * accessors by name will see that difference.
         */
        public boolean isAbnormal() {
            return IsAbnormal;
        }

        public void setAbnormal(boolean abnormal) {
            IsAbnormal = abnormal;
        }

        public String getAbnormalId() {
            return AbnormalId;
        }

        public void setAbnormalId(String AbnormalId) {
            this.AbnormalId = AbnormalId;
        }

        public String getAbnormalName() {
            return AbnormalName;
        }

        public void setAbnormalName(String AbnormalName) {
            this.AbnormalName = AbnormalName;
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

        /**
         * Returns whatever object was stored, with no type conversion.
         */
        public Object getCreatorCardId() {
            return CreatorCardId;
        }

        public void setCreatorCardId(Object CreatorCardId) {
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

        public int getBagNum() {
            return BagNum;
        }

        public void setBagNum(int BagNum) {
            this.BagNum = BagNum;
        }

        public Object getBoxBatch() {
            return BoxBatch;
        }

        public void setBoxBatch(Object BoxBatch) {
            this.BoxBatch = BoxBatch;
        }

        public Object getBoxAttr() {
            return BoxAttr;
        }

        public void setBoxAttr(Object BoxAttr) {
            this.BoxAttr = BoxAttr;
        }

        public String getBindingLinkId() {
            return BindingLinkId;
        }

        public void setBindingLinkId(String BindingLinkId) {
            this.BindingLinkId = BindingLinkId;
        }

        /**
         * By JavaBeans naming this boolean property is idx.
         */
        public boolean isIdx() {
            return Idx;
        }

        public void setIdx(boolean Idx) {
            this.Idx = Idx;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }
    }
}
