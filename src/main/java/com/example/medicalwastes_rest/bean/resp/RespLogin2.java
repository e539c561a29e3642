/*
 * Nests one DataBean with seventeen text fields describing the signed-in user. They hold a token,
 * ids, the user's name, and the unit, role, QR code, department, creator and storage, each given
 * by id and by name. Callers read getData, which is null until set, and then the fields they need.
 * No field is checked or derived here, so an absent value is simply null.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespLogin2 extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Token is stored as received; this class neither checks nor changes it, and getToken
         * returns the same string.
         */
        private String Token;
        /**
         * Id and UserId are separate fields, and nothing here ties one to the other, so use the
         * one the caller needs.
         */
        private String Id;
        private String UserId;
        private String Name;
        /**
         * UnitId and UnitName are text, matching the UnitId fields of RespEquipDataCode and
         * RespGatherNull.
         */
        private String UnitId;
        private String UnitName;
        private String RoleId;
        private String RoleName;
        /**
         * QrCode and QrCodeType are text, the same type as the QrCodeType of the equipment code
         * replies.
         */
        private String QrCode;
        private String QrCodeType;
        /**
         * DepartmentId and DeptRealId are two distinct department ids held side by side.
         */
        private String DepartmentId;
        private String DepartmentName;
        private String DeptRealId;
        /**
         * Creator and CreatorId name the creator by name and by id.
         */
        private String Creator;
        private String CreatorId;
        /**
         * StorageId and StorageName are both null when never set.
         */
        private String StorageId;
        private String StorageName;

        /**
         * Returns null until setToken runs, so callers must check for null before use.
         */
        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String UnitId) {
            this.UnitId = UnitId;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String UnitName) {
            this.UnitName = UnitName;
        }

        public String getRoleId() {
            return RoleId;
        }

        public void setRoleId(String RoleId) {
            this.RoleId = RoleId;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public String getQrCode() {
            return QrCode;
        }

        public void setQrCode(String QrCode) {
            this.QrCode = QrCode;
        }

        public String getQrCodeType() {
            return QrCodeType;
        }

        public void setQrCodeType(String QrCodeType) {
            this.QrCodeType = QrCodeType;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public String getDeptRealId() {
            return DeptRealId;
        }

        public void setDeptRealId(String DeptRealId) {
            this.DeptRealId = DeptRealId;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public String getCreatorId() {
            return CreatorId;
        }

        public void setCreatorId(String CreatorId) {
            this.CreatorId = CreatorId;
        }

        public String getStorageId() {
            return StorageId;
        }

        public void setStorageId(String StorageId) {
            this.StorageId = StorageId;
        }

        public String getStorageName() {
            return StorageName;
        }

        public void setStorageName(String StorageName) {
            this.StorageName = StorageName;
        }
    }
}
