/*
 * Adds a Data list to BaseBean. Each entry is a DataBean holding an Id and a Name string.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

/**
 * Exception-type list. Same shape as base.BaseResp.
 */
public class BaseResps extends BaseBean {

    /**
     * Null until set. It is stored and returned as the same list object, not a copy.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so entries can be created without an outer BaseResps.
     */
    public static class DataBean {

        private String Id;
        private String Name;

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
    }
}
