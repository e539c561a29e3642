/*
 * Holds a list of bag detail rows, each a DataBean of seven text values: code, waste name, link
 * name, weight, operator, creator and creation time. The outer object only wraps the list. getData
 * hands back the very list stored by setData, so changes made through it are seen by every holder.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespDataBagDetailXS extends BaseBean {

    /**
     * Stays null until setData is called, so callers must check it before iterating.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Same fields as RespGetData's FormDetailsBean, except that Weight is a String here and a
     * double there.
     */
    public static class DataBean {

        private String Code;
        private String WasteName;
        private String LinkName;
        /**
         * Weight is text here; the list parses it.
         */
        private String Weight;
        private String Operator;
        private String Creator;
        /**
         * Creation time is kept as text; no parsing or time zone is applied here.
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

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String Weight) {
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
}
