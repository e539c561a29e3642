/*
 * Wraps a list of department rows directly, each a name with a double weight, without the
 * DepartmentDTOs layer used by RespRouteData.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespNoRouteData extends BaseBean {

    /**
     * Null until setData runs.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String DepartmentName;
        /**
         * Weight reads 0.0 when never set, the same as a reported zero.
         */
        private double Weight;

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }
    }
}
