/*
 * Wraps one device code entry rather than a list: a name, a QR code type, a unit id, a numeric
 * standard type, and the standard id and name. Callers read getData, which is null until set, then
 * the entry's fields.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespEquipDataCode extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * All text fields read null until their setters run.
         */
        private String Name;
        private String QrCodeType;
        private String UnitId;
        /**
         * 2 means the device stands for a storage place.
         */
        private int StandardType;
        private String StandardId;
        private String StandardName;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getQrCodeType() {
            return QrCodeType;
        }

        public void setQrCodeType(String QrCodeType) {
            this.QrCodeType = QrCodeType;
        }

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String UnitId) {
            this.UnitId = UnitId;
        }

        /**
         * Returns 0 when no type was set, so an unset type never equals 2.
         */
        public int getStandardType() {
            return StandardType;
        }

        /**
         * Takes any int with no range check, so values other than 2 are stored as given.
         */
        public void setStandardType(int StandardType) {
            this.StandardType = StandardType;
        }

        public String getStandardId() {
            return StandardId;
        }

        public void setStandardId(String StandardId) {
            this.StandardId = StandardId;
        }

        public String getStandardName() {
            return StandardName;
        }

        public void setStandardName(String StandardName) {
            this.StandardName = StandardName;
        }
    }
}
