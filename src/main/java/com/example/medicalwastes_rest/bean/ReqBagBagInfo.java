/*
 * Describes one waste bag or box entry and lets it pass between Android components as a
 * Parcelable. Callers fill it through the setters. writeToParcel flattens the fields in a fixed
 * order, and CREATOR builds a new instance by reading them back in that same order through the
 * setters. Weights, ids and names are all kept as Strings, so no parsing or unit conversion
 * happens here.
 */
package com.example.medicalwastes_rest.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqBagBagInfo implements Parcelable {
    private String code;
    private String waste_type_name;
    private String waste_type;
    private String id;
    /**
     * Weight is a String, so any arithmetic on it needs parsing by the caller; check_weight is
     * held the same way.
     */
    private String weight;
    private String unit_id;
    private String unit_name;
    private String use_unit_id;
    private String use_unit_name;
    private String check_weight;
    //批次号
    private String box_batch;

    /**
     * containerType and conAttr are primitives and read as 0 until set.
     */
    private int containerType;
    private String departName;
    private int conAttr;

    public int getConAttr() {
        return conAttr;
    }

    public void setConAttr(int conAttr) {
        this.conAttr = conAttr;
    }

    public String getBox_batch() {
        return box_batch;
    }

    public void setBox_batch(String box_batch) {
        this.box_batch = box_batch;
    }

    public int getContainerType() {
        return containerType;
    }

    public void setContainerType(int containerType) {
        this.containerType = containerType;
    }

    public String getCheck_weight() {
        return check_weight;
    }

    public void setCheck_weight(String check_weight) {
        this.check_weight = check_weight;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUse_unit_id() {
        return use_unit_id;
    }

    public void setUse_unit_id(String use_unit_id) {
        this.use_unit_id = use_unit_id;
    }

    public String getUse_unit_name() {
        return use_unit_name;
    }

    public void setUse_unit_name(String use_unit_name) {
        this.use_unit_name = use_unit_name;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWaste_type_name() {
        return waste_type_name;
    }

    public void setWaste_type_name(String waste_type_name) {
        this.waste_type_name = waste_type_name;
    }

    public String getWaste_type() {
        return waste_type;
    }

    public void setWaste_type(String waste_type) {
        this.waste_type = waste_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel carries no field names, so this write order must match the read order in
        // createFromParcel. Adding, removing or moving a field in one method without the same
        // change in the other shifts every later value into the wrong field. writeString accepts
        // null, and readString gives the null back.
        dest.writeString(this.code);
        dest.writeString(this.waste_type_name);
        dest.writeString(this.waste_type);
        dest.writeString(this.id);
        dest.writeString(this.weight);
        dest.writeString(this.unit_id);
        dest.writeString(this.unit_name);
        dest.writeString(this.use_unit_id);
        dest.writeString(this.use_unit_name);
        dest.writeString(this.check_weight);
        // This int sits between the Strings, so reading it with anything but readInt at the same
        // position would misalign every field after it.
        dest.writeInt(this.containerType);

        dest.writeString(this.departName);
        dest.writeString(this.box_batch);
    }

    public static final Creator<ReqBagBagInfo> CREATOR = new Creator<ReqBagBagInfo>() {
        @Override
        public ReqBagBagInfo createFromParcel(Parcel in) {
            // The instance is rebuilt through the setters on a fresh object, so any field that was
            // not written to the parcel keeps its default value.
            ReqBagBagInfo bagInfo = new ReqBagBagInfo();
            bagInfo.setCode(in.readString());
            bagInfo.setWaste_type_name(in.readString());
            bagInfo.setWaste_type(in.readString());
            bagInfo.setId(in.readString());
            bagInfo.setWeight(in.readString());
            bagInfo.setUnit_id(in.readString());
            bagInfo.setUnit_name(in.readString());
            bagInfo.setUse_unit_id(in.readString());
            bagInfo.setUse_unit_name(in.readString());
            bagInfo.setCheck_weight(in.readString());
            bagInfo.setContainerType(in.readInt());

            bagInfo.setDepartName(in.readString());
            bagInfo.setBox_batch(in.readString());
            return bagInfo;
        }

        @Override
        public ReqBagBagInfo[] newArray(int size) {
            // The platform calls this to size arrays when unparceling lists; every entry starts as
            // null.
            return new ReqBagBagInfo[size];
        }
    };
}
