/*
 * Carries one link change that applies to every bag in Ids, along with who performs it and which
 * collector and storage are involved. A nested FormInfo describes the handover form. It is a
 * separate object and stays null unless setFormInfo is called. No field is checked or derived from
 * another, so the caller must fill each one it needs.
 */
package com.example.medicalwastes_rest.bean.req;

/**
 * Body of the bag link changes (collect, store in, store out). Ids is a comma-joined id list.
 */
public class ReqGetCode {

    /**
     * All listed bags share the fields below and there is no per-bag value. Bags that need
     * different links or storages need separate bodies.
     */
    private String Ids;
    /**
     * A String here, while ReqException keeps LinkId as an int.
     */
    private String LinkId;
    /**
     * The operator's name and id are set separately, and nothing keeps them matched.
     */
    private String Operator;
    private String OperatorId;
    private String CollectorName;
    /**
     * Spelled with a capital ID, while OperatorId is not. Keep each spelling as written when
     * touching these accessors.
     */
    private String CollectorID;
    /**
     * Spelled StorageID here but StorageId inside FormInfo. They are two separate fields, and
     * nothing copies one into the other.
     */
    private String StorageID;
    private String StorageName;
    private String InStorageCollectorID;
    private String OutStorageWasteId;
    /**
     * An unset DataType reads as 0. No allowed values are defined in this class.
     */
    private int DataType;
    /**
     * Inside this class a bare FormInfo in an expression means this field, not the type, because a
     * variable name obscures a type with the same name. Write ReqGetCode.FormInfo to reach the
     * type in such a spot.
     */
    private FormInfo FormInfo;

    public String getIds() {
        return Ids;
    }

    public void setIds(String Ids) {
        this.Ids = Ids;
    }

    public String getLinkId() {
        return LinkId;
    }

    public void setLinkId(String LinkId) {
        this.LinkId = LinkId;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public String getOperatorId() {
        return OperatorId;
    }

    public void setOperatorId(String OperatorId) {
        this.OperatorId = OperatorId;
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

    public String getStorageID() {
        return StorageID;
    }

    public void setStorageID(String StorageID) {
        this.StorageID = StorageID;
    }

    public String getStorageName() {
        return StorageName;
    }

    public void setStorageName(String StorageName) {
        this.StorageName = StorageName;
    }

    public String getInStorageCollectorID() {
        return InStorageCollectorID;
    }

    public void setInStorageCollectorID(String InStorageCollectorID) {
        this.InStorageCollectorID = InStorageCollectorID;
    }

    public String getOutStorageWasteId() {
        return OutStorageWasteId;
    }

    public void setOutStorageWasteId(String OutStorageWasteId) {
        this.OutStorageWasteId = OutStorageWasteId;
    }

    public int getDataType() {
        return DataType;
    }

    public void setDataType(int DataType) {
        this.DataType = DataType;
    }

    public FormInfo getFormInfo() {
        return FormInfo;
    }

    public void setFormInfo(FormInfo FormInfo) {
        this.FormInfo = FormInfo;
    }

    /**
     * Header of the handover form created together with the link change.
     */
    public static class FormInfo {

        /**
         * Ids travel with display names, for example UnitName, DeptRealName and StorageName.
         * Nothing checks that a name matches its id.
         */
        private String UnitId;
        private String UnitName;
        private String DeptId;
        private String DeptRealName;
        /**
         * FormType and SignType are ints that read as 0 when unset. Their meanings are not defined
         * in this class.
         */
        private int FormType;
        private String StorageId;
        private String StorageName;
        private int SignType;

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

        public String getDeptId() {
            return DeptId;
        }

        public void setDeptId(String DeptId) {
            this.DeptId = DeptId;
        }

        public String getDeptRealName() {
            return DeptRealName;
        }

        public void setDeptRealName(String DeptRealName) {
            this.DeptRealName = DeptRealName;
        }

        public int getFormType() {
            return FormType;
        }

        public void setFormType(int FormType) {
            this.FormType = FormType;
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

        public int getSignType() {
            return SignType;
        }

        public void setSignType(int SignType) {
            this.SignType = SignType;
        }
    }
}
