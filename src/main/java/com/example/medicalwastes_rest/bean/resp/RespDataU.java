/*
 * Wraps a list of per-link rows with the same three fields as RespDataG: link id, link name and a
 * double weight.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

/**
 * Backlog per link.
 */
public class RespDataU extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * The link id is a String, so compare it with equals, not ==.
         */
        private String LinkId;
        private String LinkName;
        /**
         * If the weight is never set, getWeight returns 0.0, the same as a reported zero.
         */
        private double Weight;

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
    }
}
