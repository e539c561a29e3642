/*
 * Request body for a save call: a list of ReqBagBagInfo entries plus an overall check weight,
 * container type, store id and store name. It only holds values, and nothing here checks that the
 * entries agree with these totals.
 */
package com.example.medicalwastes_rest.bean;

import java.util.ArrayList;

public class ReqSave {

    private String checkWeight;
    /**
     * A boxed Integer rather than int, so it stays null until set, unlike the int containerType in
     * ReqBagBagInfo, which reads as 0.
     */
    private Integer ContainerType;
    private ArrayList<ReqBagBagInfo> boxInfoList;

    private String storeId;
    private String storeName;

    public String getCheckWeight() {
        return checkWeight;
    }

    public void setCheckWeight(String checkWeight) {
        this.checkWeight = checkWeight;
    }

    public Integer getContainerType() {
        return ContainerType;
    }

    public void setContainerType(Integer containerType) {
        ContainerType = containerType;
    }

    public ArrayList<ReqBagBagInfo> getBoxInfoList() {
        return boxInfoList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setBoxInfoList(ArrayList<ReqBagBagInfo> boxInfoList) {
        this.boxInfoList = boxInfoList;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
