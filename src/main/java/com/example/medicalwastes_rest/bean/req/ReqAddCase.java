/*
 * Carries one add-case request: storage, box, bags, waste type and link, as independent mutable
 * fields with a getter and setter each and no checks between them.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqAddCase {

    private String StorageId;
    private String StorageName;
    private String BoxId;
    /**
     * BagIds is one String, not a list; nothing here splits it or keeps BagNum equal to how many
     * ids it holds.
     */
    private String BagIds;
    private int BagNum;
    /**
     * When a caller never sets them, BagWeight reads 0.0 and BagNum reads 0.
     */
    private double BagWeight;
    private String WasteId;
    private String WasteName;
    /**
     * LinkId is a String here, while ReqBagAsyncByids keeps its LinkId as an int.
     */
    private String LinkId;

    public String getStorageId() {
        return StorageId;
    }

    public void setStorageId(String storageId) {
        StorageId = storageId;
    }

    public String getStorageName() {
        return StorageName;
    }

    public void setStorageName(String storageName) {
        StorageName = storageName;
    }

    public String getBoxId() {
        return BoxId;
    }

    public void setBoxId(String boxId) {
        BoxId = boxId;
    }

    public String getBagIds() {
        return BagIds;
    }

    public void setBagIds(String bagIds) {
        BagIds = bagIds;
    }

    public int getBagNum() {
        return BagNum;
    }

    public void setBagNum(int bagNum) {
        BagNum = bagNum;
    }

    public double getBagWeight() {
        return BagWeight;
    }

    public void setBagWeight(double bagWeight) {
        BagWeight = bagWeight;
    }

    public String getWasteId() {
        return WasteId;
    }

    public void setWasteId(String wasteId) {
        WasteId = wasteId;
    }

    public String getWasteName() {
        return WasteName;
    }

    public void setWasteName(String wasteName) {
        WasteName = wasteName;
    }

    public String getLinkId() {
        return LinkId;
    }

    public void setLinkId(String linkId) {
        LinkId = linkId;
    }
}
