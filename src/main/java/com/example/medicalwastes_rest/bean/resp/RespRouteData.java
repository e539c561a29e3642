/*
 * Nests one DataBean whose DepartmentDTOs list holds rows of a department name and a double
 * weight; RespMenuRoute declares the same shape.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespRouteData extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Null until setDepartmentDTOs runs; getDepartmentDTOs returns this list itself.
         */
        private List<DepartmentDTOsBean> DepartmentDTOs;

        public List<DepartmentDTOsBean> getDepartmentDTOs() {
            return DepartmentDTOs;
        }

        public void setDepartmentDTOs(List<DepartmentDTOsBean> DepartmentDTOs) {
            this.DepartmentDTOs = DepartmentDTOs;
        }

        /**
         * RespRouteDetails' row type adds ArriveTime and PlaceType to these two fields.
         */
        public static class DepartmentDTOsBean {

            private String DepartmentName;
            /**
             * An unset weight reads 0.0, and summing weights across rows as doubles can add
             * rounding error.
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
}
