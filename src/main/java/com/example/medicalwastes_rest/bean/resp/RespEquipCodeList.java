/*
 * Wraps a list of device code entries, each with five text fields: a name, a QR code type, a unit
 * id, and a standard id with its name. Every field, the list included, stays null until set, and
 * getData returns the list itself.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespEquipCodeList extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Same fields as RespEquipDataCode.DataBean except StandardType, which only that single-entry
     * reply carries.
     */
    public static class DataBean {

        private String Name;
        /**
         * QrCodeType is text here and in RespLogin2, so compare values with equals.
         */
        private String QrCodeType;
        private String UnitId;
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
