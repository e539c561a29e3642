/*
 * Holds a Total count, two loosely typed extra values and a list of DataBean rows, on top of
 * whatever BaseBean contributes. Each row pairs unit and type identifiers with duration and
 * interval numbers, send counters and boolean flags for system messages, SMS and alarm state. Many
 * row fields are typed Object, so their runtime type is whatever the setter received, and callers
 * must test it with instanceof before casting. No accessor validates or copies anything.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespAlarmData  extends BaseBean{

    /**
     * Nothing here ties Total to the size of Data, so the two can differ.
     */
    private int Total;
    /**
     * SumVal and MsgX are typed Object with no fixed runtime type, so casting without an
     * instanceof check can throw ClassCastException.
     */
    private Object SumVal;
    private Object MsgX;
    /**
     * Null until setData runs. The list is stored by reference, so later changes made by the
     * caller to that same list show through getData().
     */
    private List<DataBean> Data;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public Object getSumVal() {
        return SumVal;
    }

    public void setSumVal(Object SumVal) {
        this.SumVal = SumVal;
    }

    public Object getMsgX() {
        return MsgX;
    }

    public void setMsgX(Object MsgX) {
        this.MsgX = MsgX;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested row type, constructible on its own with no outer instance.
     */
    public static class DataBean {
        private String Id;
        private String CreatorId;
        private String Creator;
        private String CreateTime;
        private String Deleted;
        private String TypeId;
        private String UnitId;
        private String UnitName;
        /**
         * Duration and Interval are plain ints with no unit recorded here; both default to 0 when
         * unset.
         */
        private int Duration;
        private int Interval;
        /**
         * These boolean flags default to false. Their getters are isSysMessageState, isSmsState
         * and isAlarmState rather than get-prefixed.
         */
        private boolean SysMessageState;
        /**
         * The send counters default to 0 and change only through their setters; nothing in this
         * class increments them.
         */
        private int SysMessSendCount;
        private boolean SmsState;
        private int SmsSendCount;
        private boolean AlarmState;
        /**
         * An int, so a fractional ratio cannot be stored here.
         */
        private int Ratio;
        /**
         * From here down every field is Object, so each setter accepts null, a String, a number or
         * any other value unchanged.
         */
        private Object SetStateTime;
        private Object Phone;
        private Object MaterialThreshold;
        private Object ConsumType;
        private Object ConsumName;
        private Object GanRanValue;
        private Object SunShangValue;
        private Object BingLiValue;
        private Object YaoWuValue;
        private Object HuaXueValue;
        private Object QiTaValue;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCreatorId() {
            return CreatorId;
        }

        public void setCreatorId(String CreatorId) {
            this.CreatorId = CreatorId;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getDeleted() {
            return Deleted;
        }

        public void setDeleted(String Deleted) {
            this.Deleted = Deleted;
        }

        public String getTypeId() {
            return TypeId;
        }

        public void setTypeId(String TypeId) {
            this.TypeId = TypeId;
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

        public boolean isSysMessageState() {
            return SysMessageState;
        }

        public void setSysMessageState(boolean SysMessageState) {
            this.SysMessageState = SysMessageState;
        }

        public int getSysMessSendCount() {
            return SysMessSendCount;
        }

        public void setSysMessSendCount(int SysMessSendCount) {
            this.SysMessSendCount = SysMessSendCount;
        }

        public boolean isSmsState() {
            return SmsState;
        }

        public void setSmsState(boolean SmsState) {
            this.SmsState = SmsState;
        }

        public int getSmsSendCount() {
            return SmsSendCount;
        }

        public void setSmsSendCount(int SmsSendCount) {
            this.SmsSendCount = SmsSendCount;
        }

        public boolean isAlarmState() {
            return AlarmState;
        }

        public void setAlarmState(boolean AlarmState) {
            this.AlarmState = AlarmState;
        }

        public int getRatio() {
            return Ratio;
        }

        public void setRatio(int Ratio) {
            this.Ratio = Ratio;
        }

        public Object getSetStateTime() {
            return SetStateTime;
        }

        public void setSetStateTime(Object SetStateTime) {
            this.SetStateTime = SetStateTime;
        }

        public Object getPhone() {
            return Phone;
        }

        public void setPhone(Object Phone) {
            this.Phone = Phone;
        }

        public Object getMaterialThreshold() {
            return MaterialThreshold;
        }

        public void setMaterialThreshold(Object MaterialThreshold) {
            this.MaterialThreshold = MaterialThreshold;
        }

        public Object getConsumType() {
            return ConsumType;
        }

        public void setConsumType(Object ConsumType) {
            this.ConsumType = ConsumType;
        }

        public Object getConsumName() {
            return ConsumName;
        }

        public void setConsumName(Object ConsumName) {
            this.ConsumName = ConsumName;
        }

        public Object getGanRanValue() {
            return GanRanValue;
        }

        public void setGanRanValue(Object GanRanValue) {
            this.GanRanValue = GanRanValue;
        }

        public Object getSunShangValue() {
            return SunShangValue;
        }

        public void setSunShangValue(Object SunShangValue) {
            this.SunShangValue = SunShangValue;
        }

        public Object getBingLiValue() {
            return BingLiValue;
        }

        public void setBingLiValue(Object BingLiValue) {
            this.BingLiValue = BingLiValue;
        }

        public Object getYaoWuValue() {
            return YaoWuValue;
        }

        public void setYaoWuValue(Object YaoWuValue) {
            this.YaoWuValue = YaoWuValue;
        }

        public Object getHuaXueValue() {
            return HuaXueValue;
        }

        public void setHuaXueValue(Object HuaXueValue) {
            this.HuaXueValue = HuaXueValue;
        }

        public Object getQiTaValue() {
            return QiTaValue;
        }

        public void setQiTaValue(Object QiTaValue) {
            this.QiTaValue = QiTaValue;
        }
    }
}
