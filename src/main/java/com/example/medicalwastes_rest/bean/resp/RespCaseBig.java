/*
 * Holds one record's values in a flat set of private fields, each read and written through its own
 * getter and setter. No accessor checks, converts or derives anything, so no call order is
 * required. A field keeps its Java default until its setter runs: 0 for the int fields and null
 * for the String fields. After that, its getter returns exactly what was last stored.
 */
package com.example.medicalwastes_rest.bean.resp;

/**
 * Unlike the other classes in this package, it does not extend BaseBean, so an instance carries
 * only the fields declared here.
 */
public class RespCaseBig {

    /**
     * Plain int with no range check: any value set is returned unchanged, and 0 stands for both
     * "set to zero" and "never set".
     */
    private int CreateType;
    private String QrCode;
    private String Id;
    private String CreatorId;
    private String Creator;
    private String CreatorCardId;
    /**
     * The timestamp is kept as text and is neither parsed nor validated, so its format is whatever
     * string the setter received.
     */
    private String CreateTime;
    /**
     * Deleted is a String here but an Object in both ListBagBean classes, so moving a value
     * between them needs an explicit conversion.
     */
    private String Deleted;
    private String UnitId;
    private String UnitName;
    private String DeptId;
    private String DeptRealName;
    private String Code;
    private String WasteId;
    private String WasteName;
    /**
     * LinkId is an int here but a String in both ListBagBean classes; copying across needs
     * Integer.parseInt one way and String.valueOf the other, and parseInt throws
     * NumberFormatException on non-numeric text.
     */
    private int LinkId;
    private String LinkName;
    /**
     * Weight and CheckWeight are whole-number ints here, while the list beans use double. A
     * fractional weight cannot be stored, and casting a double into these setters truncates it, so
     * 2.7 becomes 2.
     */
    private int Weight;
    private int CheckWeight;
    /**
     * Plain count with no lower bound; a negative value is stored as given.
     */
    private int BagNum;
    private String OperatorId;
    private String Operator;
    private String StorageId;
    private String StorageName;
    private String BoxBatch;
    private String BoxAttr;
    private String BindingLinkId;

    public int getCreateType() {
        return CreateType;
    }

    /**
     * Each setter assigns through this. because the parameter has the same name as the field.
     * Without the qualifier, the assignment would only overwrite the parameter and leave the field
     * untouched.
     */
    public void setCreateType(int CreateType) {
        this.CreateType = CreateType;
    }

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String QrCode) {
        this.QrCode = QrCode;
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

    public String getCreatorCardId() {
        return CreatorCardId;
    }

    public void setCreatorCardId(String CreatorCardId) {
        this.CreatorCardId = CreatorCardId;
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

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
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

    public int getLinkId() {
        return LinkId;
    }

    public void setLinkId(int LinkId) {
        this.LinkId = LinkId;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String LinkName) {
        this.LinkName = LinkName;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int Weight) {
        this.Weight = Weight;
    }

    public int getCheckWeight() {
        return CheckWeight;
    }

    public void setCheckWeight(int CheckWeight) {
        this.CheckWeight = CheckWeight;
    }

    public int getBagNum() {
        return BagNum;
    }

    public void setBagNum(int BagNum) {
        this.BagNum = BagNum;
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

    public String getBoxBatch() {
        return BoxBatch;
    }

    public void setBoxBatch(String BoxBatch) {
        this.BoxBatch = BoxBatch;
    }

    public String getBoxAttr() {
        return BoxAttr;
    }

    public void setBoxAttr(String BoxAttr) {
        this.BoxAttr = BoxAttr;
    }

    public String getBindingLinkId() {
        return BindingLinkId;
    }

    public void setBindingLinkId(String BindingLinkId) {
        this.BindingLinkId = BindingLinkId;
    }
}
