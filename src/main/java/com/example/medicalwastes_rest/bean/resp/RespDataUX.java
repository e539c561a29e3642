/*
 * Models a response that adds a single DataBean payload to whatever BaseBean supplies. DataBean
 * carries a double weight, two int counts, a link name, start and end times kept as text, and a
 * list of ListBagBean item records. All data moves through setters and getters with no validation
 * or computation, so the top-level counts and weight are never recomputed from the list. Unset
 * references stay null and unset numbers stay zero, and no method depends on another having been
 * called first.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

/**
 * Adds only the Data field. getData returns null until setData runs, so callers must check before
 * reaching into the payload.
 */
public class RespDataUX extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so instances exist independently of any RespDataUX and can be built and
     * set on their own.
     */
    public static class DataBean {
        /**
         * The double weight keeps fractions, for example 3.25, which the int weight in RespCaseBig
         * would truncate to 3. Number and DeptNumber default to 0 when never set.
         */
        private double Weight;
        private int Number;
        private int DeptNumber;
        private String LinkName;
        /**
         * startTime and endTime are lowercase fields among capitalized ones. Their accessors still
         * read getStartTime and getEndTime, so both spellings meet only at the accessor level.
         */
        private String startTime;
        private String endTime;
        /**
         * setListBag stores the given list itself, not a copy, and getListBag returns that same
         * instance. Adding to or removing from the returned list changes what this bean holds, and
         * the getter returns null until a list is set.
         */
        private List<ListBagBean> listBag;

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public int getDeptNumber() {
            return DeptNumber;
        }

        public void setDeptNumber(int DeptNumber) {
            this.DeptNumber = DeptNumber;
        }

        public String getLinkName() {
            return LinkName;
        }

        public void setLinkName(String LinkName) {
            this.LinkName = LinkName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<ListBagBean> getListBag() {
            return listBag;
        }

        public void setListBag(List<ListBagBean> listBag) {
            this.listBag = listBag;
        }

        /**
         * One item of listBag, a flat holder of stored values. It has the same field names as
         * RespDataGX's ListBagBean, but Color is a String here instead of an Object, and
         * AbnormalId is an Object here instead of a String.
         */
        public static class ListBagBean {

            private String Id;
            private String CreatorId;
            private String Creator;
            private String CreateTime;
            private String UpdateTime;
            /**
             * Deleted is an Object, so any type may be stored. Reading it as a specific type needs
             * an instanceof check, or a cast that can throw ClassCastException.
             */
            private Object Deleted;
            private String UnitId;
            private String UnitName;
            private String DeptId;
            private String DeptRealName;
            private String Code;
            private String WasteId;
            private String WasteName;
            /**
             * A String here, while RespCaseBig stores LinkId as an int, so transfers between the
             * two need Integer.parseInt or String.valueOf.
             */
            private String LinkId;
            private String LinkName;
            /**
             * The three weight values are independent doubles and CheckWeightStatus is a separate
             * int. No setter updates the others, so any agreement between them depends on whoever
             * sets them.
             */
            private double Weight;
            private double CheckWeightReadying;
            private double CheckWeight;
            private int CheckWeightStatus;
            private String OperatorId;
            private String Operator;
            private String BoxId;
            private String BoxBatch;
            private String StorageId;
            private String StorageName;
            private String AbnormalName;
            private String QrCode;
            private String QrCodeType;
            /**
             * Color is a String here, so it can be used as text directly, unlike the Object-typed
             * Color in RespDataGX.
             */
            private String Color;
            /**
             * CollectorID keeps a capital ID, unlike the other ...Id fields, and its accessors use
             * the same spelling.
             */
            private String CollectorID;
            private String CollectorName;
            private String CollectionStatus;
            private String BandageCode;

            /**
             * Declared after the other fields but accessed through getAbnormalId and setAbnormalId
             * placed beside AbnormalName's. As an Object it accepts any value, so readers must
             * check its type before use.
             */
            private Object AbnormalId;

            public String getId() {
                return Id;
            }

            /**
             * Each setter qualifies the field with this. because the parameter has the same name.
             * Dropping the qualifier would make the line assign the parameter to itself and leave
             * the field unchanged.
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

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public Object getDeleted() {
                return Deleted;
            }

            public void setDeleted(Object Deleted) {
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

            public double getCheckWeightReadying() {
                return CheckWeightReadying;
            }

            public void setCheckWeightReadying(double CheckWeightReadying) {
                this.CheckWeightReadying = CheckWeightReadying;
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
             * Returns the stored Object unconverted; callers that expect a String, as in
             * RespDataGX, must cast or call toString.
             */
            public Object getAbnormalId() {
                return AbnormalId;
            }

            public void setAbnormalId(Object AbnormalId) {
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
             * Returns the stored text as given, or null if setColor was never called.
             */
            public String getColor() {
                return Color;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            public String getCollectorID() {
                return CollectorID;
            }

            public void setCollectorID(String CollectorID) {
                this.CollectorID = CollectorID;
            }

            public String getCollectorName() {
                return CollectorName;
            }

            public void setCollectorName(String CollectorName) {
                this.CollectorName = CollectorName;
            }

            public String getCollectionStatus() {
                return CollectionStatus;
            }

            public void setCollectionStatus(String CollectionStatus) {
                this.CollectionStatus = CollectionStatus;
            }

            public String getBandageCode() {
                return BandageCode;
            }

            public void setBandageCode(String BandageCode) {
                this.BandageCode = BandageCode;
            }
        }
    }
}
