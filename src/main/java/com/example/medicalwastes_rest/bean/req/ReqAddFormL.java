/*
 * Holds a summary list of waste entries: Total as an int count, SumVal as a text sum and Data as a
 * list of DataBean rows, each with an Id, a WasteName, an int Count and a double Weight. It
 * extends BaseBean and adds only these fields and their accessors.
 */
package com.example.medicalwastes_rest.bean.req;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class ReqAddFormL extends BaseBean{

    private int Total;
    /**
     * SumVal is a String while each row's Weight is a double; this class does not compute one from
     * the other.
     */
    private String SumVal;
    private List<DataBean> Data;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public String getSumVal() {
        return SumVal;
    }

    public void setSumVal(String SumVal) {
        this.SumVal = SumVal;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Id;
        private String WasteName;
        private int Count;
        private double Weight;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getWasteName() {
            return WasteName;
        }

        public void setWasteName(String WasteName) {
            this.WasteName = WasteName;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }
    }
}
