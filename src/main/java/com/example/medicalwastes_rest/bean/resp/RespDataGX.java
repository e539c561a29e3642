/*
 * Models a response that adds a single DataBean payload to whatever BaseBean supplies. DataBean
 * holds top-level values (a double weight, two int counts, a link name, and start and end times as
 * text) plus a list of ListBagBean records, each a flat per-item set of fields. Values enter only
 * through setters and leave through getters. Nothing is computed, so the top-level numbers are not
 * derived from the list contents or checked against them. Unset object fields read back as null
 * and unset numeric fields as zero.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

/**
 * getData returns null until setData has been called, so any caller that dereferences the payload
 * must check it first.
 */
public class RespDataGX extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be created without an enclosing RespDataGX instance and holds no
     * reference back to one.
     */
    public static class DataBean {
        /**
         * Weight is double here, unlike the int weight in RespCaseBig, so a value such as 12.5 is
         * kept intact. Number and DeptNumber are ints that default to 0.
         */
        private double Weight;
        private int Number;
        private int DeptNumber;
        private String LinkName;
        /**
         * startTime and endTime start in lowercase while the other fields are capitalized. Bean
         * introspection derives property names from the accessors, giving startTime and weight
         * alike, but anything that matches on field names sees Weight with a capital.
         */
        private String startTime;
        private String endTime;
        /**
         * The list is stored by reference: setListBag keeps the caller's list, and getListBag
         * returns that same object. Changes made through either side therefore show in both, and
         * the getter returns null until a list has been set.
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
         * One item of listBag, holding only stored values with no cross-field rules. Its field set
         * matches RespDataUX's ListBagBean except that Color is Object here and String there,
         * while AbnormalId is String here and Object there.
         */
        public static class ListBagBean {

            private String Id;
            private String CreatorId;
            private String Creator;
            private String CreateTime;
            private String UpdateTime;
            /**
             * Typed as Object, so any value can be stored. A reader must test the runtime type
             * before casting, and a wrong cast throws ClassCastException.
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
             * LinkId is a String here but an int in RespCaseBig, so values passed between the two
             * need parsing or formatting.
             */
            private String LinkId;
            private String LinkName;
            /**
             * Weight, CheckWeightReadying and CheckWeight are independent doubles, and
             * CheckWeightStatus is a separate int. Setting one does not update any of the others,
             * so any agreement between them depends on the code that calls the setters.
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
             * Declared as Object, unlike the String Color in RespDataUX, so code shared between
             * the two bag types cannot treat Color as text without a check or a cast.
             */
            private Object Color;
            /**
             * CollectorID ends in a capital ID, unlike the other ...Id fields, and its accessors
             * keep that spelling (getCollectorID). Anything that looks these members up by name
             * must use it exactly.
             */
            private String CollectorID;
            private String CollectorName;
            private String CollectionStatus;
            private String BandageCode;


            /**
             * A String here but an Object in RespDataUX's ListBagBean. Nothing ties it to
             * AbnormalName, so setting one leaves the other as it was.
             */
            private String AbnormalId;

            public String getId() {
                return Id;
            }

            /**
             * The setters take lowercase parameters and assign without this., which works because
             * Java names are case-sensitive, so id and Id are different names. Renaming a
             * parameter to match its field would turn the line into a self-assignment and leave
             * the field unset.
             */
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

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String updateTime) {
                UpdateTime = updateTime;
            }

            public Object getDeleted() {
                return Deleted;
            }

            public void setDeleted(Object deleted) {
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

            public double getWeight() {
                return Weight;
            }

            public void setWeight(double weight) {
                Weight = weight;
            }

            public double getCheckWeightReadying() {
                return CheckWeightReadying;
            }

            public void setCheckWeightReadying(double checkWeightReadying) {
                CheckWeightReadying = checkWeightReadying;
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

            public String getAbnormalId() {
                return AbnormalId;
            }

            public void setAbnormalId(String abnormalId) {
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

            /**
             * Returns whatever object was stored, without conversion; null until setColor is
             * called.
             */
            public Object getColor() {
                return Color;
            }

            public void setColor(Object color) {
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

            public String getCollectionStatus() {
                return CollectionStatus;
            }

            public void setCollectionStatus(String collectionStatus) {
                CollectionStatus = collectionStatus;
            }

            public String getBandageCode() {
                return BandageCode;
            }

            public void setBandageCode(String bandageCode) {
                BandageCode = bandageCode;
            }
        }
    }
}
