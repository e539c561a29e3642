/*
 * Nests one DataBean that carries two decimal totals, Inventory and SumWeight, and two lists. Com
 * rows give a name with a decimal count. Grp rows name a unit and a department and give their
 * count and weight as text. Callers reach the figures through getData first, then the list
 * getters. Each list is the one stored by its setter and is null until set.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespDataX extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Inventory and SumWeight are doubles and read 0.0 when never set.
         */
        private double Inventory;
        private double SumWeight;
        /**
         * Com and Grp may each be null, so check before iterating.
         */
        private List<ComBean> Com;
        private List<GrpBean> Grp;

        public double getInventory() {
            return Inventory;
        }

        public void setInventory(double Inventory) {
            this.Inventory = Inventory;
        }

        public double getSumWeight() {
            return SumWeight;
        }

        public void setSumWeight(double SumWeight) {
            this.SumWeight = SumWeight;
        }

        public List<ComBean> getCom() {
            return Com;
        }

        public void setCom(List<ComBean> Com) {
            this.Com = Com;
        }

        public List<GrpBean> getGrp() {
            return Grp;
        }

        public void setGrp(List<GrpBean> Grp) {
            this.Grp = Grp;
        }

        /**
         * Count is a double here, so fractional values fit, unlike the int Count of
         * RespDataDetails' WastesBean.
         */
        public static class ComBean {

            private String Name;
            private double Count;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getCount() {
                return Count;
            }

            public void setCount(double Count) {
                this.Count = Count;
            }
        }

        /**
         * Each row carries both the unit and the department it belongs to, by id and by name.
         */
        public static class GrpBean {

            private String UnitId;
            private String UnitName;
            private String DeptId;
            private String DeptRealName;
            /**
             * Count and Weight are numeric text; the list parses them.
             */
            private String Count;
            /**
             * Text, like Count, so it must be parsed before arithmetic. Double.parseDouble("12.5")
             * gives 12.5, while null throws NullPointerException and "" or non-numeric text throws
             * NumberFormatException.
             */
            private String Weight;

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

            public String getCount() {
                return Count;
            }

            public void setCount(String Count) {
                this.Count = Count;
            }

            public String getWeight() {
                return Weight;
            }

            public void setWeight(String Weight) {
                this.Weight = Weight;
            }
        }
    }
}
