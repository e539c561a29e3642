/*
 * Models an add-form request as one header plus a list of items: FormMainBean holds form-level
 * data such as creator, unit, department, storage, total Weight and signature fields, and
 * FormListBean holds each waste item. The outer class only stores references to these objects
 * along with the dir and url strings; it builds, copies and checks nothing. Both nested classes
 * are static, so they can be created on their own and attached through setFormMain and
 * setFormList.
 */
package com.example.medicalwastes_rest.bean.req;

import java.util.List;

public class ReqAddForm {


    /**
     * FormMain stays null until setFormMain is called, so a fresh ReqAddForm has no header object.
     */
    private FormMainBean FormMain;
    private String dir;
    private String url;
    /**
     * The list is stored by reference, so changes a caller makes to it after setFormList show
     * through getFormList; it is null, not empty, until set.
     */
    private List<FormListBean> FormList;

    public FormMainBean getFormMain() {
        return FormMain;
    }

    public void setFormMain(FormMainBean FormMain) {
        this.FormMain = FormMain;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<FormListBean> getFormList() {
        return FormList;
    }

    public void setFormList(List<FormListBean> FormList) {
        this.FormList = FormList;
    }

    /**
     * Header of the form; every field is independent and unvalidated, with int and double fields
     * defaulting to 0 and Strings to null.
     */
    public static class FormMainBean {

        private String Id;
        private String CreateTime;
        private String CreatorId;
        private String Creator;
        private String UnitId;
        private String UnitName;
        private String DeptId;
        private String DeptRealName;
        private String StorageId;
        private String StorageName;
        /**
         * Weight is a double here while FormListBean.Weight is a String, and this class neither
         * sums the item weights nor compares them with the header total.
         */
        private double Weight;
        private String Sign0;
        private String Sign1;
        /**
         * FormType and SignType are ints, so an unset value reads as 0 rather than null.
         */
        private int FormType;
        /**
         * Deleted is a String, not a boolean.
         */
        private String Deleted;

        private String HandUserName;

        private String HandUserId;

        private int SignType;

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

        public int getSignType() {
            return SignType;
        }

        public void setSignType(int sign) {
            SignType = sign;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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

        public String getDeleted() {
            return Deleted;
        }

        public void setDeleted(String Deleted) {
            this.Deleted = Deleted;
        }
    }

    /**
     * One item of the form, identified by Bbid and carrying its waste type, PackType and a text
     * Weight.
     */
    public static class FormListBean {

        private String Bbid;
        private String WasteId;
        private String WasteName;
        private String PackType;
        /**
         * Weight is kept as text, so any numeric use needs parsing by whoever reads this object.
         */
        private String Weight;

        /**
         * ParentId sits alongside the header's Id field, but nothing in this class sets one from
         * the other or checks that they match.
         */
        private String ParentId;

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String parentId) {
            ParentId = parentId;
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
         * The Bbid accessors give the property name bbid, whereas ReqAddFormLog uses getBbId,
         * which gives bbId.
         */
        public String getBbid() {
            return Bbid;
        }

        public void setBbid(String bbid) {
            Bbid = bbid;
        }

        public String getPackType() {
            return PackType;
        }

        public void setPackType(String PackType) {
            this.PackType = PackType;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String Weight) {
            this.Weight = Weight;
        }
    }
}
