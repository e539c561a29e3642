/*
 * Wraps a list of menu rows, each with a name, a colour string and an int type. getData returns
 * the stored list, which is null until set.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespMenu extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Name;
        /**
         * Color is kept as text; it is not parsed into a colour value here.
         */
        private String Color;
        /**
         * Type picks the screen a home tile opens (1 to 9).
         */
        private int Type;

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

        public int getType() {
            return Type;
        }

        /**
         * Any int is stored: values outside 1 to 9 are not rejected, and an unset type reads 0.
         */
        public void setType(int Type) {
            this.Type = Type;
        }
    }
}
