/*
 * Wraps a single DataBean record under Data, next to whatever BaseBean supplies. The record is a
 * flat set of private fields with plain getters and setters; nothing validates, converts or links
 * the values, so each reads back exactly as set, or as its default if never set. Unlike the record
 * in RespRetrospect, Deleted here is a boolean, and several fields such as TransportId, ErrorMsg
 * and UnitId are typed Object.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespSavaDataBean extends BaseBean{

    /**
     * Null until setData is called; this response carries one record, not a list.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the reference as given, so the caller and this object share the same record.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so a record can be built without an outer instance.
     */
    public static class DataBean {

        private String Id;
        private String CreateTime;
        private String CreatorId;
        private String Creator;
        /**
         * A primitive boolean: false when never set, so an unset flag reads the same as an
         * explicit false.
         */
        private boolean Deleted;
        private String Code;
        private String ClinicId;
        private String ClinicName;
        /**
         * TransportId and TransportName are typed Object and accept any value; callers must check
         * for null and cast before use.
         */
        private Object TransportId;
        private Object TransportName;
        private String WasteTypeId;
        private String WasteTypeName;
        private String Color;
        private String LinkId;
        private String LinkName;
        /**
         * Weight and CheckWeight default to 0.0; a record that only had Weight set to 2.5 returns
         * 2.5 and 0.0 from the two getters.
         */
        private double Weight;
        private double CheckWeight;
        private String OperatorId;
        private String Operator;
        /**
         * ErrorId, ErrorMsg and ErrorInfo are all Object, so this class assumes no particular
         * shape for them.
         */
        private Object ErrorId;
        private Object ErrorMsg;
        private Object ErrorInfo;
        /**
         * Imgs is typed Object, so callers must check its runtime type before treating it as
         * anything more specific.
         */
        private Object Imgs;
        /**
         * QrCode and QrCodeType are separate Strings; nothing here checks that they agree.
         */
        private String QrCode;
        private String QrCodeType;
        private Object StagingId;
        /**
         * UnitId is Object here, while ClinicId is a String.
         */
        private Object UnitId;
        private Object AlarmTime;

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

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        /**
         * The getter uses the is-prefix for booleans, so the JavaBeans property name is deleted.
         */
        public boolean isDeleted() {
            return Deleted;
        }

        public void setDeleted(boolean Deleted) {
            this.Deleted = Deleted;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getClinicId() {
            return ClinicId;
        }

        public void setClinicId(String ClinicId) {
            this.ClinicId = ClinicId;
        }

        public String getClinicName() {
            return ClinicName;
        }

        public void setClinicName(String ClinicName) {
            this.ClinicName = ClinicName;
        }

        public Object getTransportId() {
            return TransportId;
        }

        public void setTransportId(Object TransportId) {
            this.TransportId = TransportId;
        }

        public Object getTransportName() {
            return TransportName;
        }

        public void setTransportName(Object TransportName) {
            this.TransportName = TransportName;
        }

        public String getWasteTypeId() {
            return WasteTypeId;
        }

        public void setWasteTypeId(String WasteTypeId) {
            this.WasteTypeId = WasteTypeId;
        }

        public String getWasteTypeName() {
            return WasteTypeName;
        }

        public void setWasteTypeName(String WasteTypeName) {
            this.WasteTypeName = WasteTypeName;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public String getLinkId() {
            return LinkId;
        }

        public void setLinkId(String LinkId) {
            this.LinkId = LinkId;
        }

        public String getLinkName() {
            return LinkName;
        }

        public void setLinkName(String LinkName) {
            this.LinkName = LinkName;
        }

        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }

        public double getCheckWeight() {
            return CheckWeight;
        }

        public void setCheckWeight(double CheckWeight) {
            this.CheckWeight = CheckWeight;
        }

        public String getOperatorId() {
            return OperatorId;
        }

        public void setOperatorId(String OperatorId) {
            this.OperatorId = OperatorId;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String Operator) {
            this.Operator = Operator;
        }

        public Object getErrorId() {
            return ErrorId;
        }

        public void setErrorId(Object ErrorId) {
            this.ErrorId = ErrorId;
        }

        public Object getErrorMsg() {
            return ErrorMsg;
        }

        public void setErrorMsg(Object ErrorMsg) {
            this.ErrorMsg = ErrorMsg;
        }

        public Object getErrorInfo() {
            return ErrorInfo;
        }

        public void setErrorInfo(Object ErrorInfo) {
            this.ErrorInfo = ErrorInfo;
        }

        public Object getImgs() {
            return Imgs;
        }

        public void setImgs(Object Imgs) {
            this.Imgs = Imgs;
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

        public Object getStagingId() {
            return StagingId;
        }

        public void setStagingId(Object StagingId) {
            this.StagingId = StagingId;
        }

        public Object getUnitId() {
            return UnitId;
        }

        public void setUnitId(Object UnitId) {
            this.UnitId = UnitId;
        }

        /**
         * Returns the stored value as Object; no conversion happens here.
         */
        public Object getAlarmTime() {
            return AlarmTime;
        }

        public void setAlarmTime(Object AlarmTime) {
            this.AlarmTime = AlarmTime;
        }
    }
}
