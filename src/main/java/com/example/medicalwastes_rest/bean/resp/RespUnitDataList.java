/*
 * Holds a count plus a list of unit records, each a DataBean of identity, location, waste and
 * alert fields, alongside what the class inherits from BaseBean. Total and Data are set separately
 * and never compared, so the count need not equal the list size. Every accessor reads or replaces
 * its field directly, with no validation, copying or shared state, so calls may happen in any
 * order. Unset references stay null and unset numbers stay zero or false.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespUnitDataList extends BaseBean {

    /**
     * Total is independent of Data's length; for example Total can be 57 while Data holds 10
     * entries, because neither setter looks at the other field.
     */
    private int Total;
    /**
     * Null until setData is called; an empty list and null are different states, and callers must
     * handle both.
     */
    private List<DataBean> Data;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * response's contents.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Id;
        private String CreateTime;
        private String CreatorId;
        /**
         * Deleted is a boolean here, so a record that was never filled reads as not deleted.
         */
        private boolean Deleted;
        private int UnitType;
        private String Name;
        private String Code;
        /**
         * ProvinceId, CityId and AreaId are ints defaulting to 0, so an unset location reads as
         * zero for all three rather than as missing.
         */
        private int ProvinceId;
        private int CityId;
        private int AreaId;
        private String Address;
        private String WissdomId;
        /**
         * ParentId is only a string; nothing here resolves it to another DataBean in the list or
         * checks that such a record exists.
         */
        private String ParentId;
        private String Remark;
        /**
         * Wastes and WastesName are two independent strings; setting one never updates the other.
         */
        private String Wastes;
        private String WastesName;
        /**
         * Duration, Interval and SendCount are plain ints with no range checks; zero or negative
         * values are stored as given.
         */
        private int Duration;
        private int Interval;
        private int SendCount;
        private boolean MsgState;
        private boolean AlarmState;
        /**
         * Typed Object, so any value or null is kept without conversion; callers must check its
         * runtime type before use.
         */
        private Object Threshold;
        /**
         * UnitLng and UnitLat are doubles defaulting to 0.0, so an unset position reads as 0.0,
         * 0.0 rather than as absent.
         */
        private double UnitLng;
        private double UnitLat;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreatorId() {
            return CreatorId;
        }

        public void setCreatorId(String CreatorId) {
            this.CreatorId = CreatorId;
        }

        public boolean isDeleted() {
            return Deleted;
        }

        public void setDeleted(boolean Deleted) {
            this.Deleted = Deleted;
        }

        public int getUnitType() {
            return UnitType;
        }

        public void setUnitType(int UnitType) {
            this.UnitType = UnitType;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public int getProvinceId() {
            return ProvinceId;
        }

        public void setProvinceId(int ProvinceId) {
            this.ProvinceId = ProvinceId;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }

        public int getAreaId() {
            return AreaId;
        }

        public void setAreaId(int AreaId) {
            this.AreaId = AreaId;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getWissdomId() {
            return WissdomId;
        }

        public void setWissdomId(String WissdomId) {
            this.WissdomId = WissdomId;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getWastes() {
            return Wastes;
        }

        public void setWastes(String Wastes) {
            this.Wastes = Wastes;
        }

        public String getWastesName() {
            return WastesName;
        }

        public void setWastesName(String WastesName) {
            this.WastesName = WastesName;
        }

        public int getDuration() {
            return Duration;
        }

        public void setDuration(int Duration) {
            this.Duration = Duration;
        }

        public int getInterval() {
            return Interval;
        }

        public void setInterval(int Interval) {
            this.Interval = Interval;
        }

        public int getSendCount() {
            return SendCount;
        }

        public void setSendCount(int SendCount) {
            this.SendCount = SendCount;
        }

        public boolean isMsgState() {
            return MsgState;
        }

        public void setMsgState(boolean MsgState) {
            this.MsgState = MsgState;
        }

        public boolean isAlarmState() {
            return AlarmState;
        }

        public void setAlarmState(boolean AlarmState) {
            this.AlarmState = AlarmState;
        }

        public Object getThreshold() {
            return Threshold;
        }

        public void setThreshold(Object Threshold) {
            this.Threshold = Threshold;
        }

        public double getUnitLng() {
            return UnitLng;
        }

        public void setUnitLng(double UnitLng) {
            this.UnitLng = UnitLng;
        }

        public double getUnitLat() {
            return UnitLat;
        }

        public void setUnitLat(double UnitLat) {
            this.UnitLat = UnitLat;
        }
    }
}
