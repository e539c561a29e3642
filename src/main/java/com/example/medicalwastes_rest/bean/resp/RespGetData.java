/*
 * Nests one DataBean holding an Inventory total and two lists. FormDetails rows are records with a
 * code, waste name, link name, numeric weight, operator, creator and creation time. LinkWeight
 * rows pair a name with a decimal count. Callers go through getData, then getFormDetails or
 * getLinkWeight. Every level is null until its setter runs, and the getters return the stored
 * objects, not copies.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespGetData extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Inventory is a double; if it is never set, it reads 0.0.
         */
        private double Inventory;
        private List<FormDetailsBean> FormDetails;
        private List<LinkWeightBean> LinkWeight;

        public double getInventory() {
            return Inventory;
        }

        public void setInventory(double Inventory) {
            this.Inventory = Inventory;
        }

        public List<FormDetailsBean> getFormDetails() {
            return FormDetails;
        }

        public void setFormDetails(List<FormDetailsBean> FormDetails) {
            this.FormDetails = FormDetails;
        }

        public List<LinkWeightBean> getLinkWeight() {
            return LinkWeight;
        }

        public void setLinkWeight(List<LinkWeightBean> LinkWeight) {
            this.LinkWeight = LinkWeight;
        }

        /**
         * Same seven fields as RespDataBagDetailXS.DataBean, but Weight is a double here, so
         * values need no parsing.
         */
        public static class FormDetailsBean {

            private String Code;
            private String WasteName;
            private String LinkName;
            /**
             * An unset Weight reads 0.0. Adding weights as doubles can drift (0.1 + 0.2 yields
             * 0.30000000000000004), so sums may need rounding before display.
             */
            private double Weight;
            private String Operator;
            private String Creator;
            /**
             * CreateTime is plain text, so any ordering or comparison of rows by time must parse
             * it first.
             */
            private String CreateTime;

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getWasteName() {
                return WasteName;
            }

            public void setWasteName(String WasteName) {
                this.WasteName = WasteName;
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

            public String getOperator() {
                return Operator;
            }

            public void setOperator(String Operator) {
                this.Operator = Operator;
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
        }

        /**
         * Same shape as RespDataX.DataBean.ComBean: a name with a double count.
         */
        public static class LinkWeightBean {

            private String Name;
            /**
             * Count is a double, so fractional amounts are kept; unset, it reads 0.0.
             */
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
    }
}
