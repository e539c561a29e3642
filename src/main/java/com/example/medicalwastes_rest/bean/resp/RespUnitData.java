/*
 * Carries one unit's settings record as a nested DataBean, alongside whatever RespUnitData
 * inherits from BaseBean. The outer class only holds that single DataBean reference. DataBean is a
 * flat set of private fields, each with a getter and setter that read or overwrite it directly,
 * with no checks, conversion or shared state, so the calls may come in any order. Fields left
 * unset keep Java defaults: null for String and Object, false for boolean, 0 for int.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespUnitData extends BaseBean {

    /**
     * Starts null and stays null until setData is called, so callers of getData must handle null
     * before reading any nested field.
     */
    private DataBean Data;

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * are seen by everything holding this response.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Replaces the reference outright; passing null clears it, and the previous DataBean is
     * neither merged nor copied.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so a DataBean can be created and filled without an outer RespUnitData
     * instance; every field is paired with exactly one getter and one setter.
     */
    public static class DataBean {

        /**
         * Id, CreatorId, Creator and CreateTime are all kept as plain strings; CreateTime is never
         * parsed, so any time format is stored exactly as given and can only be compared as text.
         */
        private String Id;
        private String CreatorId;
        private String Creator;
        private String CreateTime;
        /**
         * Deleted is a String here, unlike the boolean Deleted in RespUnitDataList, so code that
         * moves values between the two beans has to convert explicitly.
         */
        private String Deleted;
        private String UnitId;
        /**
         * Declared as Object, so any value of any type, or null, is held unchanged; callers must
         * check its runtime type before casting.
         */
        private Object HasSource;
        /**
         * The boolean flags default to false and the int settings to 0, so a DataBean that was
         * never filled reads as every option off and every numeric setting zero, which cannot be
         * told apart from values explicitly set that way.
         */
        private boolean HasConfirm;
        private boolean HasDeptForm;
        /**
         * ConfirmTypeByDept, ConfirmTypeByIn and ConfirmTypeByOut are plain ints with no range
         * check; any value, negatives included, is stored as given.
         */
        private int ConfirmTypeByDept;
        private boolean IsBinding;
        private String BindingPlace;
        private boolean HasStorageAdmin;
        private boolean HasInForm;
        private int ConfirmTypeByIn;
        private boolean HasChkWeightByOut;
        private boolean HasOutForm;
        private int ConfirmTypeByOut;
        /**
         * Like HasSource, typed Object and stored without conversion.
         */
        private Object HasPath;
        /**
         * The int fields from OutputMode through CollectionMethod, together with CollectionMode,
         * InMode and ExportContent, are bare codes; nothing in this class defines or validates
         * their allowed values.
         */
        private int OutputMode;
        private int WeighingEquipment;
        private int OutputEquipment;
        private int CollectionEquipment;
        private int BindingEquipment;
        private int InEquipment;
        private int OutEquipment;
        private int CollectionMethod;
        private boolean IsWeight;
        private boolean ProduceIsWeight;
        private boolean IsPrintCollectionForm;
        private int CollectionMode;
        private int InMode;
        private boolean IsHaveOutput;
        private boolean IsHaveWasteSubclass;
        private boolean IsPrintInForm;
        private boolean IsPrintOutForm;
        private boolean InStorageIsWeight;
        private boolean IsFace;
        private int ExportContent;
        private boolean IsAutoStockIn;
        /**
         * Stored independently of IsAutoStockIn; setting one never changes the other, so a storage
         * ID may be present while the flag is false.
         */
        private String AutoStockInStorageID;
        private boolean IsOutByType;
        private boolean IsSignReuse;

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

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String UnitId) {
            this.UnitId = UnitId;
        }

        /**
         * Returns the raw Object as stored; a null result means either never set or explicitly set
         * to null, and the two cases cannot be told apart here.
         */
        public Object getHasSource() {
            return HasSource;
        }

        public void setHasSource(Object HasSource) {
            this.HasSource = HasSource;
        }

        public boolean isHasConfirm() {
            return HasConfirm;
        }

        public void setHasConfirm(boolean HasConfirm) {
            this.HasConfirm = HasConfirm;
        }

        public boolean isHasDeptForm() {
            return HasDeptForm;
        }

        public void setHasDeptForm(boolean HasDeptForm) {
            this.HasDeptForm = HasDeptForm;
        }

        public int getConfirmTypeByDept() {
            return ConfirmTypeByDept;
        }

        public void setConfirmTypeByDept(int ConfirmTypeByDept) {
            this.ConfirmTypeByDept = ConfirmTypeByDept;
        }

        /**
         * Boolean getters put "is" in front of the full field name, so fields that already begin
         * with Is get doubled names such as isIsBinding; code that looks accessors up by name must
         * use that doubled form rather than isBinding.
         */
        public boolean isIsBinding() {
            return IsBinding;
        }

        public void setIsBinding(boolean IsBinding) {
            this.IsBinding = IsBinding;
        }

        /**
         * BindingPlace is not tied to IsBinding; a place can be set while the binding flag is
         * false, and clearing the flag leaves the place untouched.
         */
        public String getBindingPlace() {
            return BindingPlace;
        }

        public void setBindingPlace(String BindingPlace) {
            this.BindingPlace = BindingPlace;
        }

        public boolean isHasStorageAdmin() {
            return HasStorageAdmin;
        }

        public void setHasStorageAdmin(boolean HasStorageAdmin) {
            this.HasStorageAdmin = HasStorageAdmin;
        }

        public boolean isHasInForm() {
            return HasInForm;
        }

        public void setHasInForm(boolean HasInForm) {
            this.HasInForm = HasInForm;
        }

        public int getConfirmTypeByIn() {
            return ConfirmTypeByIn;
        }

        public void setConfirmTypeByIn(int ConfirmTypeByIn) {
            this.ConfirmTypeByIn = ConfirmTypeByIn;
        }

        public boolean isHasChkWeightByOut() {
            return HasChkWeightByOut;
        }

        public void setHasChkWeightByOut(boolean HasChkWeightByOut) {
            this.HasChkWeightByOut = HasChkWeightByOut;
        }

        public boolean isHasOutForm() {
            return HasOutForm;
        }

        public void setHasOutForm(boolean HasOutForm) {
            this.HasOutForm = HasOutForm;
        }

        public int getConfirmTypeByOut() {
            return ConfirmTypeByOut;
        }

        public void setConfirmTypeByOut(int ConfirmTypeByOut) {
            this.ConfirmTypeByOut = ConfirmTypeByOut;
        }

        /**
         * Returns the stored Object unchanged; as with getHasSource, the caller decides how to
         * interpret it.
         */
        public Object getHasPath() {
            return HasPath;
        }

        public void setHasPath(Object HasPath) {
            this.HasPath = HasPath;
        }

        public int getOutputMode() {
            return OutputMode;
        }

        public void setOutputMode(int OutputMode) {
            this.OutputMode = OutputMode;
        }

        public int getWeighingEquipment() {
            return WeighingEquipment;
        }

        public void setWeighingEquipment(int WeighingEquipment) {
            this.WeighingEquipment = WeighingEquipment;
        }

        public int getOutputEquipment() {
            return OutputEquipment;
        }

        public void setOutputEquipment(int OutputEquipment) {
            this.OutputEquipment = OutputEquipment;
        }

        public int getCollectionEquipment() {
            return CollectionEquipment;
        }

        public void setCollectionEquipment(int CollectionEquipment) {
            this.CollectionEquipment = CollectionEquipment;
        }

        public int getBindingEquipment() {
            return BindingEquipment;
        }

        public void setBindingEquipment(int BindingEquipment) {
            this.BindingEquipment = BindingEquipment;
        }

        public int getInEquipment() {
            return InEquipment;
        }

        public void setInEquipment(int InEquipment) {
            this.InEquipment = InEquipment;
        }

        public int getOutEquipment() {
            return OutEquipment;
        }

        public void setOutEquipment(int OutEquipment) {
            this.OutEquipment = OutEquipment;
        }

        public int getCollectionMethod() {
            return CollectionMethod;
        }

        public void setCollectionMethod(int CollectionMethod) {
            this.CollectionMethod = CollectionMethod;
        }

        public boolean isIsWeight() {
            return IsWeight;
        }

        public void setIsWeight(boolean IsWeight) {
            this.IsWeight = IsWeight;
        }

        public boolean isProduceIsWeight() {
            return ProduceIsWeight;
        }

        public void setProduceIsWeight(boolean ProduceIsWeight) {
            this.ProduceIsWeight = ProduceIsWeight;
        }

        public boolean isIsPrintCollectionForm() {
            return IsPrintCollectionForm;
        }

        public void setIsPrintCollectionForm(boolean IsPrintCollectionForm) {
            this.IsPrintCollectionForm = IsPrintCollectionForm;
        }

        public int getCollectionMode() {
            return CollectionMode;
        }

        public void setCollectionMode(int CollectionMode) {
            this.CollectionMode = CollectionMode;
        }

        public int getInMode() {
            return InMode;
        }

        public void setInMode(int InMode) {
            this.InMode = InMode;
        }

        public boolean isIsHaveOutput() {
            return IsHaveOutput;
        }

        public void setIsHaveOutput(boolean IsHaveOutput) {
            this.IsHaveOutput = IsHaveOutput;
        }

        public boolean isIsHaveWasteSubclass() {
            return IsHaveWasteSubclass;
        }

        public void setIsHaveWasteSubclass(boolean IsHaveWasteSubclass) {
            this.IsHaveWasteSubclass = IsHaveWasteSubclass;
        }

        public boolean isIsPrintInForm() {
            return IsPrintInForm;
        }

        public void setIsPrintInForm(boolean IsPrintInForm) {
            this.IsPrintInForm = IsPrintInForm;
        }

        public boolean isIsPrintOutForm() {
            return IsPrintOutForm;
        }

        public void setIsPrintOutForm(boolean IsPrintOutForm) {
            this.IsPrintOutForm = IsPrintOutForm;
        }

        public boolean isInStorageIsWeight() {
            return InStorageIsWeight;
        }

        public void setInStorageIsWeight(boolean InStorageIsWeight) {
            this.InStorageIsWeight = InStorageIsWeight;
        }

        public boolean isIsFace() {
            return IsFace;
        }

        public void setIsFace(boolean IsFace) {
            this.IsFace = IsFace;
        }

        public int getExportContent() {
            return ExportContent;
        }

        public void setExportContent(int ExportContent) {
            this.ExportContent = ExportContent;
        }

        public boolean isIsAutoStockIn() {
            return IsAutoStockIn;
        }

        public void setIsAutoStockIn(boolean IsAutoStockIn) {
            this.IsAutoStockIn = IsAutoStockIn;
        }

        public String getAutoStockInStorageID() {
            return AutoStockInStorageID;
        }

        public void setAutoStockInStorageID(String AutoStockInStorageID) {
            this.AutoStockInStorageID = AutoStockInStorageID;
        }

        public boolean isIsOutByType() {
            return IsOutByType;
        }

        public void setIsOutByType(boolean IsOutByType) {
            this.IsOutByType = IsOutByType;
        }

        public boolean isIsSignReuse() {
            return IsSignReuse;
        }

        public void setIsSignReuse(boolean IsSignReuse) {
            this.IsSignReuse = IsSignReuse;
        }
    }
}
