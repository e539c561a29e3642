/*
 * Code-lookup response in the BaseBean envelope whose single Data object holds six Strings: an id,
 * a name, a QrCodeType, a UnitId, and a StagingId with its StagingName. Getters return fields as
 * stored and setters assign without checks, so any of them, and Data itself, can be null.
 */
package com.example.medicalwastes_rest.bean.test.qrcode;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespEquipCode extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Id;
        private String Name;
        /**
         * Compared as text with equals; putting the constant first, as ExceptionActivity does for
         * RespGetQrCode, keeps a null type from throwing.
         */
        private String QrCodeType;
        private String UnitId;
        private String StagingId;
        private String StagingName;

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

        public String getStagingId() {
            return StagingId;
        }

        public void setStagingId(String StagingId) {
            this.StagingId = StagingId;
        }

        public String getStagingName() {
            return StagingName;
        }

        public void setStagingName(String StagingName) {
            this.StagingName = StagingName;
        }
    }
}
