/*
 * Response holder for unit settings: a Total count, an untyped SumVal and a list of DataBean
 * records, on top of whatever BaseBean adds. Each DataBean is one settings record made of ids,
 * creator data, boolean switches and int codes for modes and equipment. Both classes only store
 * and return values. No field is validated, parsed or derived from another.
 */
package com.example.medicalwastes_rest.bean;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespUnitDatas extends BaseBean {

    /**
     * Set independently of Data, so it need not equal Data.size(); nothing here keeps the two in
     * step.
     */
    private int Total;
    /**
     * Declared as Object, so the stored value can be of any type or null, and callers must check
     * its type before casting.
     */
    private Object SumVal;
    /**
     * Null until set. The setter keeps the given list reference without copying, so the getter
     * hands back that same list.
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so a record can be created on its own, without an enclosing
     * RespUnitDatas.
     */
    public static class DataBean {

        private String Id;
        private String CreatorId;
        private String Creator;
        /**
         * Creation time is kept as a String; nothing here parses it or checks its format.
         */
        private String CreateTime;
        /**
         * A String rather than a boolean, so its value passes through untouched and callers decide
         * how to read it.
         */
        private String Deleted;
        private String UnitId;
        /**
         * Declared as Object, unlike the boolean Has fields around it; like HasPath, it may hold
         * any type or null.
         */
        private Object HasSource;
        private boolean HasConfirm;
        private boolean HasDeptForm;
        /**
         * The confirm-type fields for dept, in and out are separate ints that read as 0 when never
         * set; this class gives no meaning to their values.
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
        private Object HasPath;
        /**
         * The mode, method and equipment fields are plain int codes, each defaulting to 0; their
         * allowed values are not checked here.
         */
        private int OutputMode;
        private int WeighingEquipment;
        private int OutputEquipment;
        private int CollectionEquipment;
        private int BindingEquipment;
        private int InEquipment;
        private int OutEquipment;
        private int CollectionMethod;
        /**
         * Boolean switches read as false when never set.
         */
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

        public Object getHasSource() {
            return HasSource;
        }

        public void setHasSource(Object HasSource) {
            this.HasSource = HasSource;
        }

        /**
         * Boolean getters put the is prefix in front of the whole field name, which gives doubled
         * names such as isIsBinding for IsBinding.
         */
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

        public boolean isIsBinding() {
            return IsBinding;
        }

        public void setIsBinding(boolean IsBinding) {
            this.IsBinding = IsBinding;
        }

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
         * Returns the stored Object unchanged, with the same untyped handling as getHasSource.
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

        /**
         * The getter keeps the field name whole after the prefix, giving isInStorageIsWeight.
         */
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

        /**
         * Returns null until set, even when IsAutoStockIn is true, because nothing here ties the
         * id to that flag.
         */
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

        /**
         * Like every other setter here, this changes only its own field.
         */
        public void setIsSignReuse(boolean IsSignReuse) {
            this.IsSignReuse = IsSignReuse;
        }
    }
}
