/*
 * Holds one DataBean record that in turn owns a list of FormDetailsBean lines, a two-level parent
 * and child shape. The parent carries unit, department and storage fields, HandUserId and
 * HandUserName, two signature strings, two int type codes and a Weight; each child line carries
 * its own Weight, waste and bag fields and a ParentId. No code links the two levels: the parent
 * Weight is not summed from the lines and ParentId is not checked against the parent Id, so both
 * stay as written by whoever fills them.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespGetDetail extends BaseBean {

    /**
     * A single record, null until set; reaching the lines through getData().getFormDetails()
     * throws NullPointerException if Data was never set.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Id;
        private String CreatorId;
        private String Creator;
        private String CreateTime;
        private String Deleted;
        private String UnitId;
        private String UnitName;
        private String DeptId;
        private String DeptRealName;
        private String StorageId;
        private String StorageName;
        /**
         * Stored, not derived: with lines weighing 1.5 and 2.0 in FormDetails, this field still
         * reads 0.0 if setWeight was never called.
         */
        private double Weight;
        private String HandUserId;
        private String HandUserName;
        /**
         * Sign0 and Sign1 are plain strings with no format check, each null until set.
         */
        private String Sign0;
        private String Sign1;
        /**
         * FormType and SignType are int codes that default to 0 and accept any value.
         */
        private int FormType;
        private int SignType;
        /**
         * Null until set; the getter returns this list itself, so adding or removing lines through
         * it changes this record.
         */
        private List<FormDetailsBean> FormDetails;

        /**
         * These two accessors take lower-case parameters and assign the field by its bare name,
         * while the other setters need this. because their parameters match the field names.
         */
        public String getHandUserId() {
            return HandUserId;
        }

        public void setHandUserId(String handUserId) {
            HandUserId = handUserId;
        }

        public String getHandUserName() {
            return HandUserName;
        }

        public void setHandUserName(String handUserName) {
            HandUserName = handUserName;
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

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }

        public String getSign0() {
            return Sign0;
        }

        public void setSign0(String Sign0) {
            this.Sign0 = Sign0;
        }

        public String getSign1() {
            return Sign1;
        }

        public void setSign1(String Sign1) {
            this.Sign1 = Sign1;
        }

        public int getFormType() {
            return FormType;
        }

        public void setFormType(int FormType) {
            this.FormType = FormType;
        }

        public int getSignType() {
            return SignType;
        }

        public void setSignType(int SignType) {
            this.SignType = SignType;
        }

        public List<FormDetailsBean> getFormDetails() {
            return FormDetails;
        }

        public void setFormDetails(List<FormDetailsBean> FormDetails) {
            this.FormDetails = FormDetails;
        }

        /**
         * One line of the form; being static, it keeps no reference to the DataBean that lists it,
         * only the ParentId string.
         */
        public static class FormDetailsBean {

            private String Id;
            private String CreatorId;
            private String Creator;
            private String CreateTime;
            private String Deleted;
            /**
             * Plain text set by the caller; nothing here checks it against the Id of the DataBean
             * whose list holds this line.
             */
            private String ParentId;
            private String WasteId;
            private String WasteName;
            /**
             * BbId and PackType are strings, the same types as the fields of those names in
             * RespGetBData.DataBean.
             */
            private String BbId;
            private String PackType;
            /**
             * Per-line weight, a double defaulting to 0.0 and independent of the parent's Weight.
             */
            private double Weight;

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

            public String getParentId() {
                return ParentId;
            }

            public void setParentId(String ParentId) {
                this.ParentId = ParentId;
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

            public String getBbId() {
                return BbId;
            }

            public void setBbId(String BbId) {
                this.BbId = BbId;
            }

            public String getPackType() {
                return PackType;
            }

            public void setPackType(String PackType) {
                this.PackType = PackType;
            }

            public double getWeight() {
                return Weight;
            }

            public void setWeight(double Weight) {
                this.Weight = Weight;
            }
        }
    }
}
