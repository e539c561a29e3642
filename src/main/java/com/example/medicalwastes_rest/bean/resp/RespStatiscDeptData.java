/*
 * Statistics response with the same shape as RespStatisCollectData: a BaseBean envelope whose Data
 * holds a double total weight and a list of CollectBean rows with an id, a name, a weight and an
 * int bag count. The nested types are separate classes, so a row from one response cannot be put
 * in the other's list without copying it field by field.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespStatiscDeptData extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private double WeightTotal;
        /**
         * Null until setCollect runs; the setter keeps the given list itself, not a copy.
         */
        private List<CollectBean> Collect;

        public double getWeightTotal() {
            return WeightTotal;
        }

        public void setWeightTotal(double WeightTotal) {
            this.WeightTotal = WeightTotal;
        }

        public List<CollectBean> getCollect() {
            return Collect;
        }

        public void setCollect(List<CollectBean> Collect) {
            this.Collect = Collect;
        }

        public static class CollectBean {

            private String Id;
            private String Name;
            private double Weight;
            /**
             * int, 0 until set.
             */
            private int BagCount;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public double getWeight() {
                return Weight;
            }

            public void setWeight(double Weight) {
                this.Weight = Weight;
            }

            public int getBagCount() {
                return BagCount;
            }

            public void setBagCount(int BagCount) {
                this.BagCount = BagCount;
            }
        }
    }
}
