/*
 * Nests a single DataBean holding a list of waste entries, each with an id, name, colour, a
 * whole-number count and a decimal value. Reading goes getData, then getWastes, then each
 * WastesBean. Either level may be null if its setter was never called.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespDataDetails extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private List<WastesBean> Wastes;

        public List<WastesBean> getWastes() {
            return Wastes;
        }

        public void setWastes(List<WastesBean> Wastes) {
            this.Wastes = Wastes;
        }

        public static class WastesBean {

            private String Id;
            private String Name;
            private String Color;
            /**
             * Count is an int, so it holds whole items only; unset, it reads 0.
             */
            private int Count;
            /**
             * Value is a double and reads 0.0 when unset. Decimal sums of it can carry rounding
             * error: 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double Value;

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

            public String getColor() {
                return Color;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public double getValue() {
                return Value;
            }

            public void setValue(double Value) {
                this.Value = Value;
            }
        }
    }
}
