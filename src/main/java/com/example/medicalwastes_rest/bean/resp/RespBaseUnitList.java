/*
 * Extends BaseBean with a Data list. Each entry holds a waste type's Id, Name and Color as
 * strings.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

/**
 * The waste types enabled for a unit, with their colours. Same shape as base.BaseResp.
 */
public class RespBaseUnitList extends BaseBean {

    /**
     * Null until set. The getter returns the stored list itself, so changes made through it affect
     * this object.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Id;
        private String Name;
        /**
         * Kept as a String. No colour format is parsed or checked here, so turning it into a
         * colour value is left to the caller.
         */
        private String Color;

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
    }
}
