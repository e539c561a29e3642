/*
 * Holds a response made of a numeric sum, an integer count and a list of per-item records, each
 * record being a flat set of fields with plain accessors. The outer class extends BaseBean and
 * adds only these three fields. Nothing here computes SumVal or Total from Data, so the class does
 * not keep them in step with the list. Each DataBean keeps identifiers and names as strings,
 * weights as doubles, flags as booleans and several loosely typed values as Object. Every method
 * only stores or returns its own field, so calls can come in any order and have no side effects on
 * other fields.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespGatherDataBean extends BaseBean {

    /**
     * A double field that reads 0.0 until set. No code here sums the weights in Data into it, so
     * getSumVal returns exactly what was last stored.
     */
    private double SumVal;
    /**
     * An int that reads 0 until set. It is not tied to the size of Data, so a list of 3 records
     * can sit beside a Total of 10 if those are the values stored.
     */
    private int Total;
    /**
     * Starts as null, not as an empty list, so a caller that loops over getData() must check for
     * null before iterating.
     */
    private List<DataBean> Data;

    public double getSumVal() {
        return SumVal;
    }

    public void setSumVal(double SumVal) {
        this.SumVal = SumVal;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the returned
     * reference changes this object's contents.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here. Passing null puts the field back into its unset state.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }


    /**
     * Static nested class, so instances can be created without an enclosing RespGatherDataBean and
     * hold no reference to one.
     */
    public static class DataBean {

        private int AbnormalId;
        private String AbnormalName;
        /**
         * TotalBagWeight, Weight and CheckWeight are primitive doubles. An unset value reads as
         * 0.0 and cannot be told apart from a real zero weight.
         */
        private double TotalBagWeight;
        private String CollectorName;
        private String CollectorID;
        private String DeptId;
        private String StorageName;
        private String StorageId;
        /**
         * Primitive int like AbnormalId, so there is no empty state: an absent value reads as 0.
         */
        private int CheckWeightStatus;
        private String PackType;
        private String DeptRealId;
        private String BoxId;
        private String WasteId;
        private String WasteName;
        private String StandardName;
        private String UnitId;
        private String UnitName;
        private String DeptRealName;
        /**
         * The only lowercase field name in this class. Its accessors are isStatus and setStatus,
         * so the bean property is named "status", and it reads false until set.
         */
        private boolean status;
        private String Id;
        private String CreateTime;
        private String CreatorId;
        private String Creator;
        /**
         * A boolean here but a String in the beans of RespGatherDataBeanG. Code moving this value
         * between the two classes must convert it rather than assign it directly.
         */
        private boolean Deleted;
        private String Code;
        private String ClinicId;
        private String ClinicName;
        /**
         * TransportId and TransportName are typed Object. They accept any value, and a reader has
         * to check the runtime type before casting what it gets back.
         */
        private Object TransportId;
        private Object TransportName;
        private String WasteTypeId;
        private String WasteTypeName;
        private String Color;
        private String LinkId;
        private String LinkName;
        private double Weight;
        private double CheckWeight;
        private String OperatorId;
        private String Operator;
        /**
         * ErrorId, ErrorMsg, ErrorInfo and Imgs are also Object. Each holds whatever reference was
         * passed in, and it is null until set.
         */
        private Object ErrorId;
        private Object ErrorMsg;
        private Object ErrorInfo;
        private Object Imgs;
        private String QrCode;
        private String QrCodeType;
        /**
         * A boolean that reads false until set. Its accessors are isScan and setScan, so the bean
         * property name is "scan", not "isScan".
         */
        private boolean isScan;

        public int getAbnormalId() {
            return AbnormalId;
        }

        public void setAbnormalId(int AbnormalId) {
            this.AbnormalId = AbnormalId;
        }

        public String getAbnormalName() {
            return AbnormalName;
        }

        public void setAbnormalName(String AbnormalName) {
            this.AbnormalName = AbnormalName;
        }

        public double getTotalBagWeight() {
            return TotalBagWeight;
        }

        public void setTotalBagWeight(double TotalBagWeight) {
            this.TotalBagWeight = TotalBagWeight;
        }

        public String getCollectorName() {
            return CollectorName;
        }

        public void setCollectorName(String CollectorName) {
            this.CollectorName = CollectorName;
        }

        public String getCollectorID() {
            return CollectorID;
        }

        public void setCollectorID(String CollectorID) {
            this.CollectorID = CollectorID;
        }

        public String getDeptId() {
            return DeptId;
        }

        public void setDeptId(String DeptId) {
            this.DeptId = DeptId;
        }

        public String getStorageName() {
            return StorageName;
        }

        public void setStorageName(String StorageName) {
            this.StorageName = StorageName;
        }

        public String getStorageId() {
            return StorageId;
        }

        public void setStorageId(String StorageId) {
            this.StorageId = StorageId;
        }

        public int getCheckWeightStatus() {
            return CheckWeightStatus;
        }

        public void setCheckWeightStatus(int CheckWeightStatus) {
            this.CheckWeightStatus = CheckWeightStatus;
        }

        public String getPackType() {
            return PackType;
        }

        public void setPackType(String PackType) {
            this.PackType = PackType;
        }

        public String getDeptRealId() {
            return DeptRealId;
        }

        public void setDeptRealId(String DeptRealId) {
            this.DeptRealId = DeptRealId;
        }

        public String getBoxId() {
            return BoxId;
        }

        public void setBoxId(String BoxId) {
            this.BoxId = BoxId;
        }

        public String getWasteId() {
            return WasteId;
        }

        public void setWasteId(String WasteId) {
            this.WasteId = WasteId;
        }

        public String getWasteName() {
            return WasteName;
        }

        public void setWasteName(String WasteName) {
            this.WasteName = WasteName;
        }

        public String getStandardName() {
            return StandardName;
        }

        public void setStandardName(String StandardName) {
            this.StandardName = StandardName;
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

        public String getDeptRealName() {
            return DeptRealName;
        }

        public void setDeptRealName(String DeptRealName) {
            this.DeptRealName = DeptRealName;
        }

        /**
         * Uses the "is" prefix because the field is a primitive boolean, so there is no getStatus.
         */
        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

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
         * Returns the boolean form of Deleted. False means either "not deleted" or "never set",
         * because the primitive has no third state.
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

        /**
         * Returns Object. Callers cast to the type they expect, and a wrong guess fails with
         * ClassCastException at the cast, not here.
         */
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

        /**
         * Shares its name with the field. Java allows this because methods and fields live in
         * separate namespaces.
         */
        public boolean isScan() {
            return isScan;
        }

        /**
         * The parameter is named scan rather than isScan, so the assignment needs no "this." to
         * reach the field.
         */
        public void setScan(boolean scan) {
            isScan = scan;
        }
    }

}
