/*
 * Response whose Data is a list of entries, each with a name, an address, a latitude and longitude
 * kept as Strings, and a double weight. Getters return fields as stored and setters assign without
 * checks, so a caller that needs the coordinates as numbers must parse Lat and Lng itself.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespStorageDataList extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Name;
        private String Address;
        /**
         * Lat and Lng are decimal degrees as text.
         */
        private String Lat;
        private String Lng;
        /**
         * double, so it reads 0.0 until setWeight runs.
         */
        private double Weight;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getLat() {
            return Lat;
        }

        public void setLat(String Lat) {
            this.Lat = Lat;
        }

        public String getLng() {
            return Lng;
        }

        public void setLng(String Lng) {
            this.Lng = Lng;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }
    }
}
