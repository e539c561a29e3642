/*
 * Extends BaseBean with a Data list of DataBean entries. Each entry describes one batch by its id
 * string, its start and end time strings and a weight.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespCollectionHistory extends BaseBean {

    /**
     * Null until set, and returned without copying.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One collection run (batch) of the user.
     */
    public static class DataBean {

        private String Batch;
        /**
         * Times are kept as strings. Nothing here parses them or checks that StartTime comes
         * before EndTime.
         */
        private String StartTime;
        private String EndTime;
        /**
         * A double that defaults to 0.0. No unit is stated in this class.
         */
        private double Weight;

        public String getBatch() {
            return Batch;
        }

        public void setBatch(String Batch) {
            this.Batch = Batch;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }
    }
}
