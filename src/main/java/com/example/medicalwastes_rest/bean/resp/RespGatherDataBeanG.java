/*
 * Holds a response whose payload is one record rather than a list; that record in turn carries a
 * list of per-bag entries. RespGatherDataBeanG extends BaseBean and adds only Data. DataBean mixes
 * strings, numbers and many Object-typed fields and ends with a Bags list of BagsBean entries,
 * which repeat much of the same field set with a few additions. Every method only stores or
 * returns its field, so nothing is validated, copied or derived. The nested types are static, so
 * each level can be built on its own and then linked through setData and setBags.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespGatherDataBeanG extends BaseBean {

    /**
     * A single DataBean rather than the list used by RespGatherDataBean. It is null until setData
     * is called, so readers must check it before reaching into its fields.
     */
    private DataBean Data;

    /**
     * Returns the stored object itself, so changes made through it are seen by everything holding
     * this response.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the reference without copying. Passing null clears the payload.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so a DataBean can exist without any RespGatherDataBeanG and keeps no
     * link back to one.
     */
    public static class DataBean {

        private String UnitName;
        private String DeptId;
        private String DeptRealName;
        private String Code;
        private String WasteId;
        private String WasteName;
        /**
         * An int here, but a String in BagsBean and in RespGatherDataBean.DataBean. Copying
         * between them needs an explicit conversion: String.valueOf works one way, and
         * Integer.parseInt works the other but throws NumberFormatException on text such as "A1"
         * or on null.
         */
        private int LinkId;
        private String LinkName;
        /**
         * Weight and CheckWeight are doubles that read 0.0 until set. No code here compares them
         * or fills CheckWeightStatus from them.
         */
        private double Weight;
        private double CheckWeight;
        private int CheckWeightStatus;
        /**
         * The Object-typed fields from here to Users accept any value the caller passes. A reader
         * needs an instanceof check before casting, and each one reads null until set.
         */
        private Object OperatorId;
        private Object Operator;
        private Object BoxId;
        private Object BoxBatch;
        private Object StorageId;
        private Object StorageName;
        /**
         * A primitive int placed among Object fields. When absent it reads 0 rather than null,
         * unlike its neighbour AbnormalName.
         */
        private int AbnormalId;
        private Object AbnormalName;
        private Object TypeId;
        private Object Mac;
        private Object StandardName;
        private Object StandardId;
        private Object RealName;
        private Object RealId;
        private Object Users;
        /**
         * Id, CreatorId, Creator and CreateTime are strings. CreateTime is kept as text and is
         * never parsed into a date here.
         */
        private String Id;
        private String CreatorId;
        private String Creator;
        private String CreateTime;
        /**
         * A String here, where RespGatherDataBean.DataBean uses a boolean. If a caller converts it
         * with Boolean.parseBoolean, only "true" in any letter case gives true; "1", "yes", an
         * empty string and null all give false.
         */
        private String Deleted;
        private Object UnitTypeId;
        private String UnitId;
        private Object DepartmentId;
        private Object RoleId;
        private Object UserId;
        private Object Password;
        private Object Name;
        private Object CardId;
        private Object Sex;
        private String QrCode;
        private String QrCodeType;
        private Object App;
        private Object Pc;
        private Object IsAdmin;
        private Object Icon;
        private Object Number;
        /**
         * Null until setBags is called, not an empty list. Code walking the bags must guard
         * against null before looping.
         */
        private List<BagsBean> Bags;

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

        /**
         * Returns the int form of LinkId. Unset reads as 0, which looks the same as a real id of
         * 0.
         */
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

        public int getCheckWeightStatus() {
            return CheckWeightStatus;
        }

        public void setCheckWeightStatus(int CheckWeightStatus) {
            this.CheckWeightStatus = CheckWeightStatus;
        }

        public Object getOperatorId() {
            return OperatorId;
        }

        public void setOperatorId(Object OperatorId) {
            this.OperatorId = OperatorId;
        }

        public Object getOperator() {
            return Operator;
        }

        public void setOperator(Object Operator) {
            this.Operator = Operator;
        }

        public Object getBoxId() {
            return BoxId;
        }

        public void setBoxId(Object BoxId) {
            this.BoxId = BoxId;
        }

        public Object getBoxBatch() {
            return BoxBatch;
        }

        public void setBoxBatch(Object BoxBatch) {
            this.BoxBatch = BoxBatch;
        }

        public Object getStorageId() {
            return StorageId;
        }

        public void setStorageId(Object StorageId) {
            this.StorageId = StorageId;
        }

        public Object getStorageName() {
            return StorageName;
        }

        public void setStorageName(Object StorageName) {
            this.StorageName = StorageName;
        }

        public int getAbnormalId() {
            return AbnormalId;
        }

        public void setAbnormalId(int AbnormalId) {
            this.AbnormalId = AbnormalId;
        }

        public Object getAbnormalName() {
            return AbnormalName;
        }

        public void setAbnormalName(Object AbnormalName) {
            this.AbnormalName = AbnormalName;
        }

        public Object getTypeId() {
            return TypeId;
        }

        public void setTypeId(Object TypeId) {
            this.TypeId = TypeId;
        }

        public Object getMac() {
            return Mac;
        }

        public void setMac(Object Mac) {
            this.Mac = Mac;
        }

        public Object getStandardName() {
            return StandardName;
        }

        public void setStandardName(Object StandardName) {
            this.StandardName = StandardName;
        }

        public Object getStandardId() {
            return StandardId;
        }

        public void setStandardId(Object StandardId) {
            this.StandardId = StandardId;
        }

        public Object getRealName() {
            return RealName;
        }

        public void setRealName(Object RealName) {
            this.RealName = RealName;
        }

        public Object getRealId() {
            return RealId;
        }

        public void setRealId(Object RealId) {
            this.RealId = RealId;
        }

        public Object getUsers() {
            return Users;
        }

        public void setUsers(Object Users) {
            this.Users = Users;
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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        /**
         * Returns text, not a boolean, so callers must compare strings instead of using the value
         * directly as a condition.
         */
        public String getDeleted() {
            return Deleted;
        }

        public void setDeleted(String Deleted) {
            this.Deleted = Deleted;
        }

        public Object getUnitTypeId() {
            return UnitTypeId;
        }

        public void setUnitTypeId(Object UnitTypeId) {
            this.UnitTypeId = UnitTypeId;
        }

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String UnitId) {
            this.UnitId = UnitId;
        }

        public Object getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(Object DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        public Object getRoleId() {
            return RoleId;
        }

        public void setRoleId(Object RoleId) {
            this.RoleId = RoleId;
        }

        public Object getUserId() {
            return UserId;
        }

        public void setUserId(Object UserId) {
            this.UserId = UserId;
        }

        public Object getPassword() {
            return Password;
        }

        public void setPassword(Object Password) {
            this.Password = Password;
        }

        public Object getName() {
            return Name;
        }

        public void setName(Object Name) {
            this.Name = Name;
        }

        public Object getCardId() {
            return CardId;
        }

        public void setCardId(Object CardId) {
            this.CardId = CardId;
        }

        public Object getSex() {
            return Sex;
        }

        public void setSex(Object Sex) {
            this.Sex = Sex;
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

        public Object getApp() {
            return App;
        }

        public void setApp(Object App) {
            this.App = App;
        }

        public Object getPc() {
            return Pc;
        }

        public void setPc(Object Pc) {
            this.Pc = Pc;
        }

        public Object getIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(Object IsAdmin) {
            this.IsAdmin = IsAdmin;
        }

        public Object getIcon() {
            return Icon;
        }

        public void setIcon(Object Icon) {
            this.Icon = Icon;
        }

        public Object getNumber() {
            return Number;
        }

        public void setNumber(Object Number) {
            this.Number = Number;
        }

        /**
         * Returns the live list held by this record, so adding or removing bags through it changes
         * this DataBean.
         */
        public List<BagsBean> getBags() {
            return Bags;
        }

        /**
         * Keeps the caller's list reference. Later changes the caller makes to that list appear
         * here without another call.
         */
        public void setBags(List<BagsBean> Bags) {
            this.Bags = Bags;
        }

        /**
         * Static nested class inside DataBean, reached as RespGatherDataBeanG.DataBean.BagsBean.
         * It holds no reference to the DataBean whose Bags list contains it.
         */
        public static class BagsBean {

            private String UnitName;
            private String DeptId;
            private String DeptRealName;
            private String Code;
            private String WasteId;
            private String WasteName;
            /**
             * A String here although the parent DataBean uses an int. Values copied between the
             * two levels need conversion in one direction or the other.
             */
            private String LinkId;
            private String LinkName;
            private double Weight;
            private double CheckWeight;
            private int CheckWeightStatus;
            private Object OperatorId;
            private Object Operator;
            private Object BoxId;
            private Object BoxBatch;
            private Object StorageId;
            private Object StorageName;
            private int AbnormalId;
            private Object AbnormalName;
            /**
             * A double that reads 0.0 until set. It is declared among the fields, but its
             * accessors come first in the class; Java does not tie accessor order to field order.
             */
            private double CheckWeightReadying;
            /**
             * A boolean that reads false until set. Its accessors isIdx and setIdx make the bean
             * property name "idx".
             */
            private boolean Idx;
            private String Id;
            private String CreatorId;
            private String Creator;
            private String CreateTime;
            /**
             * A String here, the same type as Deleted in the parent DataBean, so values can be
             * copied between the two levels without conversion.
             */
            private String Deleted;
            private String UnitId;
            private String QrCode;
            private String QrCodeType;

            /**
             * Color, CollectorID and CollectorName exist on BagsBean but not on its parent
             * DataBean. They are strings like the same-named fields of
             * RespGatherDataBean.DataBean, so they copy across without conversion.
             */
            private String Color;
            private String CollectorID;
            private String CollectorName;

            public double getCheckWeightReadying() {
                return CheckWeightReadying;
            }

            /**
             * The parameter has a lowercase name, different from the field's, which is why the
             * assignment works without "this.".
             */
            public void setCheckWeightReadying(double checkWeightReadying) {
                CheckWeightReadying = checkWeightReadying;
            }

            /**
             * Uses the "is" prefix because Idx is a primitive boolean, so there is no getIdx.
             */
            public boolean isIdx() {
                return Idx;
            }

            public void setIdx(boolean idx) {
                Idx = idx;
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

            /**
             * Returns a String, while DataBean.getLinkId returns an int. Callers comparing a bag
             * with its parent must convert one side first.
             */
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

            /**
             * Returns a primitive int, so a bag whose status was never set reads 0.
             */
            public int getCheckWeightStatus() {
                return CheckWeightStatus;
            }

            public void setCheckWeightStatus(int CheckWeightStatus) {
                this.CheckWeightStatus = CheckWeightStatus;
            }

            public Object getOperatorId() {
                return OperatorId;
            }

            public void setOperatorId(Object OperatorId) {
                this.OperatorId = OperatorId;
            }

            public Object getOperator() {
                return Operator;
            }

            public void setOperator(Object Operator) {
                this.Operator = Operator;
            }

            public Object getBoxId() {
                return BoxId;
            }

            public void setBoxId(Object BoxId) {
                this.BoxId = BoxId;
            }

            public Object getBoxBatch() {
                return BoxBatch;
            }

            public void setBoxBatch(Object BoxBatch) {
                this.BoxBatch = BoxBatch;
            }

            public Object getStorageId() {
                return StorageId;
            }

            public void setStorageId(Object StorageId) {
                this.StorageId = StorageId;
            }

            public Object getStorageName() {
                return StorageName;
            }

            public void setStorageName(Object StorageName) {
                this.StorageName = StorageName;
            }

            public int getAbnormalId() {
                return AbnormalId;
            }

            public void setAbnormalId(int AbnormalId) {
                this.AbnormalId = AbnormalId;
            }

            public Object getAbnormalName() {
                return AbnormalName;
            }

            public void setAbnormalName(Object AbnormalName) {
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

            public String getColor() {
                return Color;
            }

            /**
             * Assigns without "this." because the parameter name is lowercase and therefore does
             * not shadow the field.
             */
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

            /**
             * Declared after the methods, but field position inside a class does not change access
             * in Java. It behaves like the other String fields and starts as null.
             */
            private String BandageCode;

            public String getBandageCode() {
                return BandageCode;
            }

            /**
             * Stores the code exactly as passed. No format or length check is made, so an empty
             * string or null is kept unchanged.
             */
            public void setBandageCode(String bandageCode) {
                BandageCode = bandageCode;
            }
        }
    }
}
