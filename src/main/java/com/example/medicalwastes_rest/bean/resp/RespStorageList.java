/*
 * Wraps one DataBean under Data: an int count, two doubles, weight and weight_page, and a list of
 * WsdBagBean records. Each record is a flat set of private fields with plain getters and setters,
 * and nothing validates, converts or totals anything, so count, weight and weight_page hold only
 * what was set and are not derived from the list. The record class declares many fields after the
 * accessors that use them; Java permits this, so declaration order carries no meaning.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespStorageList extends BaseBean {

    /**
     * Null until setData is called.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Unlike most beans here, these fields use lower-case names, and weight_page and wsd_bag use
     * underscores.
     */
    public static class DataBean {
        /**
         * count, weight and weight_page are primitives, so an unset value reads 0 or 0.0; a
         * DataBean with only count set to 3 returns 0.0 from getWeight.
         */
        private int count;
        private double weight;
        private double weight_page;

        /**
         * Null until setWsd_bag is called; getWsd_bag hands back the same list reference, so edits
         * to it are shared.
         */
        private List<WsdBagBean> wsd_bag;

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getWeight_page() {
            return weight_page;
        }

        public void setWeight_page(double weight_page) {
            this.weight_page = weight_page;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<WsdBagBean> getWsd_bag() {
            return wsd_bag;
        }

        public void setWsd_bag(List<WsdBagBean> wsd_bag) {
            this.wsd_bag = wsd_bag;
        }

        /**
         * A static nested record. Its Object-typed fields (OperationTime, TransportId,
         * TransportName, UnitId, AlarmTime, Imgs and the three Error fields) accept any value and
         * need a null check and a cast before use.
         */
        public static class WsdBagBean {
            private String Id;
            private String CreatorId;
            private String Creator;
            private String CreateTime;
            /**
             * A primitive boolean, false when never set.
             */
            private boolean Deleted;
            private String Code;
            private String ClinicId;
            private String ClinicName;

            public String getClinicId() {
                return ClinicId;
            }

            public void setClinicId(String clinicId) {
                ClinicId = clinicId;
            }

            public String getClinicName() {
                return ClinicName;
            }

            public void setClinicName(String clinicName) {
                ClinicName = clinicName;
            }

            /**
             * Returns the stored value as Object, with no conversion.
             */
            public Object getOperationTime() {
                return OperationTime;
            }

            public void setOperationTime(Object operationTime) {
                OperationTime = operationTime;
            }

            private Object OperationTime;

            public Object getTransportId() {
                return TransportId;
            }

            public void setTransportId(Object transportId) {
                TransportId = transportId;
            }

            public Object getTransportName() {
                return TransportName;
            }

            public void setTransportName(Object transportName) {
                TransportName = transportName;
            }

            /**
             * TransportId is Object here while StagingId is a String, so comparing the two needs a
             * cast.
             */
            private Object TransportId ;

            /**
             * SMSalrCount is declared further down; as an int it reads 0 when never set.
             */
            public int getSMSalrCount() {
                return SMSalrCount;
            }

            public void setSMSalrCount(int SMSalrCount) {
                this.SMSalrCount = SMSalrCount;
            }

            private Object TransportName;


            public String getStagingName() {
                return StagingName;
            }

            public void setStagingName(String stagingName) {
                StagingName = stagingName;
            }

            private String StagingName;


            public String getStagingId() {
                return StagingId;
            }

            public void setStagingId(String stagingId) {
                StagingId = stagingId;
            }

            /**
             * StagingId and StagingName are stored separately; nothing keeps them consistent.
             */
            private String StagingId;

            public Object getUnitId() {
                return UnitId;
            }

            public void setUnitId(Object unitId) {
                UnitId = unitId;
            }

            private Object UnitId;

            private int SMSalrCount;

            public Object getAlarmTime() {
                return AlarmTime;
            }

            public void setAlarmTime(Object alarmTime) {
                AlarmTime = alarmTime;
            }

            private Object AlarmTime;

            /**
             * The getter name isIsPrint gives the JavaBeans property isPrint, which matches the
             * setter setIsPrint; the field itself is IsPrint.
             */
            public boolean isIsPrint() {
                return IsPrint;
            }

            public void setIsPrint(boolean isPrint) {
                IsPrint = isPrint;
            }

            /**
             * IsPrint is false when never set.
             */
            private boolean IsPrint;
            /**
             * WasteTypeId and WasteTypeName are separate Strings; nothing ties one to the other.
             */
            private String WasteTypeId;
            private String WasteTypeName;




            private String QrCodeType;
            private Object Imgs;
            private String LinkId;
            private String LinkName;
            private String Operator;

            public Object getErrorId() {
                return ErrorId;
            }

            public void setErrorId(Object errorId) {
                ErrorId = errorId;
            }

            public Object getErrorMsg() {
                return ErrorMsg;
            }

            public void setErrorMsg(Object errorMsg) {
                ErrorMsg = errorMsg;
            }

            public Object getErrorInfo() {
                return ErrorInfo;
            }

            public void setErrorInfo(Object errorInfo) {
                ErrorInfo = errorInfo;
            }

            public Object getImgs() {
                return Imgs;
            }

            public void setImgs(Object imgs) {
                Imgs = imgs;
            }

            /**
             * The three error fields are Object, so they take whatever value is stored, including
             * null.
             */
            private Object ErrorId;
            private Object ErrorMsg;
            private Object ErrorInfo;


            /**
             * CheckWeight and Weight, which is declared at the end, are doubles that default to
             * 0.0; a record with Weight 1.2 and no CheckWeight reads back 1.2 and 0.0.
             */
            private double CheckWeight;
            private String OperatorId;
            private String QrCode;

            public String getQrCodeType() {
                return QrCodeType;
            }

            public void setQrCodeType(String qrCodeType) {
                QrCodeType = qrCodeType;
            }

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

            /**
             * The getter uses the is-prefix, so the JavaBeans property name is deleted.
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

            public String getWasteTypeId() {
                return WasteTypeId;
            }

            public void setWasteTypeId(String wasteTypeId) {
                WasteTypeId = wasteTypeId;
            }

            public String getWasteTypeName() {
                return WasteTypeName;
            }

            public void setWasteTypeName(String wasteTypeName) {
                WasteTypeName = wasteTypeName;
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


            public String getQrCode() {
                return QrCode;
            }

            public void setQrCode(String QrCode) {
                this.QrCode = QrCode;
            }

            /**
             * Color is declared just below; the getter and setter reach it regardless of order.
             */
            public String getColor() {
                return Color;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            private String Color;
            /**
             * Declared last in the class; the accessors above still compile because field order
             * does not matter in Java.
             */
            private double Weight;

        }
    }
}
