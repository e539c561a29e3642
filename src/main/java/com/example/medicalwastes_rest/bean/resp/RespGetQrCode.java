/*
 * Plain data holder for one flat DataBean whose fields cover several kinds of record at once: a
 * person (UserId, Name, CardId, role and App/Pc/IsAdmin flags), a unit and department, and a waste
 * bag or box (WasteId, Weight, CheckWeight, BoxId, StorageId, AbnormalId). Nested Users and Bags
 * lists sit beside these fields. Nothing in the class checks which group of fields is filled for a
 * given response, and QrCodeType is stored but never interpreted here. DataBean, BagsBean and
 * UsersBean only store and return values, and each getter hands back the stored reference.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

/**
 * Description: 二维码返回数据
 */
public class RespGetQrCode extends BaseBean {

    /**
     * A single DataBean rather than a list; it stays null until set, so callers must check before
     * reading fields.
     */
    private DataBean Data;

    /**
     * Returns the stored object itself, so edits made through it change this response.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * One flat record; fields the source leaves out stay null for objects, 0 or 0.0 for numbers
     * and false for booleans.
     */
    public static class DataBean {

        private String Id;
        private String CreatorId;
        private String Creator;
        private String CreateTime;
        private String Deleted;
        private String UnitTypeId;
        private String UnitId;
        private String DepartmentId;
        private String RoleId;
        private String UserId;
        private String Password;
        private String Name;
        private String CardId;
        private String Sex;
        /**
         * Weight and CheckWeight are independent doubles; nothing here compares them or derives
         * one from the other.
         */
        private double Weight;
        private String QrCode;
        /**
         * QrCode and QrCodeType are plain Strings; this class does not parse or validate either
         * one.
         */
        private String QrCodeType;
        /**
         * App, Pc and IsAdmin default to false, so a flag that was never set reads the same as an
         * explicit false.
         */
        private boolean App;
        private boolean Pc;
        private boolean IsAdmin;
        private String Icon;
        private String UnitName;
        /**
         * DeptId and DepartmentId are two separate fields with their own accessors; setting one
         * does not fill the other.
         */
        private String DeptId;
        private String DeptRealName;
        private String Code;

        private String WasteId;
        private String WasteName;
        /**
         * LinkId is an int here but a String in BagsBean, so comparing the two needs a conversion.
         */
        private int LinkId;
        private String LinkName;
        private double CheckWeight;
        private String OperatorId;
        private String Operator;
        private String BoxId;
        private String BoxBatch;
        private String StorageId;
        private String StorageName;
        /**
         * AbnormalId is an int, so an unset value and an explicit 0 look the same.
         */
        private int AbnormalId;
        private String AbnormalName;
        /**
         * TypeId, UnitTypeId and QrCodeType are separate fields; none of them is checked against
         * another.
         */
        private String TypeId;
        private String Mac;
        private String StandardName;
        private String StandardId;
        private String RealName;
        private String RealId;
        private String BagId;
        /**
         * BagTraceId : c526b761-faa1-5b45-25f6-99661a0b1f66
         */

        private String BagTraceId;
        /**
         * CheckWeightStatus : 1
         */

        private int CheckWeightStatus;

        /**
         * Users and Bags stay null until set rather than starting empty, so iterating them needs a
         * null check.
         */
        private List<UsersBean> Users;
        private List<BagsBean> Bags;

        /**
         * Returns 0 when the status was never set, the int default.
         */
        public int getCheckWeightStatus() {
            return CheckWeightStatus;
        }

        public void setCheckWeightStatus(int CheckWeightStatus) {
            this.CheckWeightStatus = CheckWeightStatus;
        }

        public String getBagTraceId() {
            return BagTraceId;
        }

        /**
         * The lower-case parameter name differs from the field, so a bare assignment reaches the
         * field; setters that reuse the field's exact name, such as setId, must write this. to
         * avoid assigning the parameter to itself.
         */
        public void setBagTraceId(String bagTraceId) {
            BagTraceId = bagTraceId;
        }

        public String getBagId() {
            return BagId;
        }

        public void setBagId(String bagId) {
            BagId = bagId;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<UsersBean> getUsers() {
            return Users;
        }

        public void setUsers(List<UsersBean> users) {
            Users = users;
        }

        public String getId() {
            return Id;
        }

        /**
         * The parameter has exactly the field's name, so this. is what makes the assignment reach
         * the field.
         */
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

        public String getUnitTypeId() {
            return UnitTypeId;
        }

        public void setUnitTypeId(String UnitTypeId) {
            this.UnitTypeId = UnitTypeId;
        }

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String UnitId) {
            this.UnitId = UnitId;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        public String getRoleId() {
            return RoleId;
        }

        public void setRoleId(String RoleId) {
            this.RoleId = RoleId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCardId() {
            return CardId;
        }

        public void setCardId(String CardId) {
            this.CardId = CardId;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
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

        /**
         * isApp and isPc follow the boolean getter convention, so bean-style tools see the
         * properties as app and pc.
         */
        public boolean isApp() {
            return App;
        }

        public void setApp(boolean App) {
            this.App = App;
        }

        public boolean isPc() {
            return Pc;
        }

        public void setPc(boolean Pc) {
            this.Pc = Pc;
        }

        /**
         * The accessors are isAdmin and setAdmin, so bean-style tools see the property as admin
         * even though the field is IsAdmin.
         */
        public boolean isAdmin() {
            return IsAdmin;
        }

        /**
         * The parameter name differs from the field, so no this. is needed here.
         */
        public void setAdmin(boolean admin) {
            IsAdmin = admin;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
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

        /**
         * Returns 0.0 when no checked weight was set; that is indistinguishable from a real zero
         * reading.
         */
        public double getCheckWeight() {
            return CheckWeight;
        }

        public void setCheckWeight(double checkWeight) {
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

        /**
         * Returns 0 when never set.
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

        public String getTypeId() {
            return TypeId;
        }

        public void setTypeId(String typeId) {
            TypeId = typeId;
        }

        public String getMac() {
            return Mac;
        }

        public void setMac(String mac) {
            Mac = mac;
        }

        public String getStandardName() {
            return StandardName;
        }

        public void setStandardName(String standardName) {
            StandardName = standardName;
        }

        public String getStandardId() {
            return StandardId;
        }

        public void setStandardId(String standardId) {
            StandardId = standardId;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public String getRealId() {
            return RealId;
        }

        public void setRealId(String realId) {
            RealId = realId;
        }

        /**
         * Returns the stored list reference; adding or removing bags through it changes this
         * DataBean.
         */
        public List<BagsBean> getBags() {
            return Bags;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to it are seen here
         * too.
         */
        public void setBags(List<BagsBean> Bags) {
            this.Bags = Bags;
        }

        /**
         * One bag in the Bags list. It repeats many of DataBean's field names but holds its own
         * values, so a bag's Weight or StorageId is not linked to the parent's.
         */
        public static class BagsBean {

            private String Id;
            private String CreatorId;
            private String Creator;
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
             * LinkId is a String here, unlike the int LinkId in DataBean.
             */
            private String LinkId;
            private String LinkName;
            /**
             * Weight and CheckWeight default to 0.0 when absent and are not derived from each
             * other.
             */
            private double Weight;
            private double CheckWeight;
            private String OperatorId;
            private String Operator;
            private String BoxId;
            private String BoxBatch;
            private String StorageId;
            private String StorageName;
            /**
             * An int defaulting to 0, like DataBean's AbnormalId.
             */
            private int AbnormalId;
            private String AbnormalName;

            private String QrCode;
            private String QrCodeType;
            /**
             * Color, CollectorID and CollectorName exist only in BagsBean; DataBean has no
             * matching fields.
             */
            private String Color;
            private String CollectorID;
            private String CollectorName;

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

            /**
             * The lower-case parameter name differs from the field, so no this. is needed.
             */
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

            public String getBoxBatch() {
                return BoxBatch;
            }

            public void setBoxBatch(String BoxBatch) {
                this.BoxBatch = BoxBatch;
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

            /**
             * Returns 0 when never set.
             */
            public int getAbnormalId() {
                return AbnormalId;
            }

            public void setAbnormalId(int AbnormalId) {
                this.AbnormalId = AbnormalId;
            }

            public String getAbnormalName() {
                return AbnormalName;
            }

            public void setAbnormalName(String AbnormalName) {
                this.AbnormalName = AbnormalName;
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

            /**
             * The getter keeps the upper-case ID spelling, so bean-style tools see the property as
             * collectorID.
             */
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

        /**
         * Minimal id-and-name pair for each entry of the Users list; both fields stay null until
         * set.
         */
        public static class UsersBean {

            private String Id;
            private String Name;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
