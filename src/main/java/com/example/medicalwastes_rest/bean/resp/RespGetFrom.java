/*
 * Plain data holder for a list of form records. Each DataBean carries a form's creator, unit,
 * department, storage, its own Weight and Count, and a nested list of ListBean lines, each with
 * its own waste, Weight and Count. The classes only store and return values: nothing here adds up
 * the ListBean lines into the parent totals, so the two can differ whenever the source data does.
 * Getters return the stored references, including lists, so anyone holding the result shares and
 * can change its state.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

/**
 * Description: 入库界面数据
 */
public class RespGetFrom extends BaseBean {

    /**
     * Null until set, since no empty-list default is given, so callers must check before
     * iterating.
     */
    private List<DataBean> Data;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One form record; until filled, object fields stay null and Weight, Count and SignType stay
     * at their Java defaults of 0.0 and 0.
     */
    public static class DataBean {

        private String Id;
        private String CreateTime;
        private String Creator;
        private String CreatorRoleId;
        private String Sign0;
        private String Sign1;
        private String UnitId;
        private String UnitName;
        private String DeptRealName;
        private String StorageName;
        /**
         * Weight and Count here are separate values from the ListBean entries in List; nothing in
         * this class derives them from those lines.
         */
        private double Weight;
        private int Count;
        /**
         * Fromtype and FormType are two distinct fields with their own accessors; setting one
         * leaves the other unchanged.
         */
        private String Fromtype;
        private String FormType;
        /**
         * An int, so a value that was never set reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int SignType;
        private String HandUserId;   //接收人Id
        private String HandUserName;  //接收人姓名
        /**
         * A field named List can sit beside the java.util.List type because Java resolves type
         * names and variable names separately by context.
         */
        private List<ListBean> List;
        /**
         * isBen1 and isBen2 are Strings, not booleans, so their accessors are getIsBen1 and
         * getIsBen2 rather than is-style getters.
         */
        private String isBen1;
        private String isBen2;

        public String getIsBen1() {
            return isBen1;
        }

        public void setIsBen1(String isBen1) {
            this.isBen1 = isBen1;
        }

        public String getIsBen2() {
            return isBen2;
        }

        public void setIsBen2(String isBen2) {
            this.isBen2 = isBen2;
        }

        public String getCreatorRoleId() {
            return CreatorRoleId;
        }

        public void setCreatorRoleId(String creatorRoleId) {
            CreatorRoleId = creatorRoleId;
        }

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

        public void setSignType(int signType) {
            SignType = signType;
        }

        public String getFormType() {
            return FormType;
        }

        public void setFormType(String formType) {
            FormType = formType;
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

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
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

        public String getDeptRealName() {
            return DeptRealName;
        }

        public void setDeptRealName(String deptRealName) {
            DeptRealName = deptRealName;
        }

        public String getStorageName() {
            return StorageName;
        }

        public void setStorageName(String storageName) {
            StorageName = storageName;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getFromtype() {
            return Fromtype;
        }

        public void setFromtype(String Fromtype) {
            this.Fromtype = Fromtype;
        }

        /**
         * Returns the stored list reference; a null means the lines were never set, not that there
         * are none.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * One line inside a DataBean, holding its own Weight and Count; its values are not tied to
         * the parent's totals.
         */
        public static class ListBean {

            private String Waste;
            private double Weight;
            private int Count;

            public String getWaste() {
                return Waste;
            }

            public void setWaste(String Waste) {
                this.Waste = Waste;
            }

            public double getWeight() {
                return Weight;
            }

            public void setWeight(double Weight) {
                this.Weight = Weight;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }
        }
    }


}
