/*
 * Wraps a list of id and name pairs, each a DataBean. getData returns the stored list itself,
 * which is null until setData runs.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespDataBagLink extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * An int, so an unset Id reads as 0, unlike the String ids of RespExceptionLinkList.
         */
        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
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
