/*
 * Wraps one DataBean under Data, and the outer class is marked Serializable. The DataBean holds a
 * ClinicName, a ParentUnitName, an int TotalCount, a double Total and a list of ListBean rows,
 * each with its own Waste, Weight, UnitName and Count. Nothing computes Total or TotalCount from
 * the rows, so they hold only what was set.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RespSaveForm extends BaseBean implements Serializable {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String ClinicName;

        private int TotalCount;
        /**
         * A field named List can sit beside the java.util.List type because Java resolves type
         * names and variable names separately; inside this class, List used as an expression means
         * the field.
         */
        private List<ListBean> List;

        /**
         * Total is a double here while TotalCount is an int; both read zero when never set.
         */
        private double Total;


        public double getTotal() {
            return Total;
        }

        public void setTotal(double total) {
            Total = total;
        }

        public String getClinicName() {
            return ClinicName;
        }

        public void setClinicName(String ClinicName) {
            this.ClinicName = ClinicName;
        }


        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public String getParentUnitName() {
            return ParentUnitName;
        }

        public void setParentUnitName(String parentUnitName) {
            ParentUnitName = parentUnitName;
        }

        /**
         * Declared after its accessors; where a field sits in the class body does not affect
         * access to it.
         */
        private String ParentUnitName;

        public static class ListBean {

            private String Waste;
            private double Weight;
            private String UnitName;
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

            public String getUnitName() {
                return UnitName;
            }

            public void setUnitName(String UnitName) {
                this.UnitName = UnitName;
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
