/*
 * Pairs the id list with a single status int, so every listed bag gets the same CollectionStatus
 * in one body.
 */
package com.example.medicalwastes_rest.bean.req;

/**
 * New collection status of the listed bags (Wsd_Bag UpdateCollectionStatus); Ids is a comma list.
 */
public class ReqGatherType {

    /**
     * Held as one String rather than a list, so the caller must join the ids before calling
     * setIds. Nothing here splits or validates them.
     */
    private String Ids;
    /**
     * An unset status reads as 0.
     */
    private int CollectionStatus;

    public String getIds() {
        return Ids;
    }

    public void setIds(String Ids) {
        this.Ids = Ids;
    }

    public int getCollectionStatus() {
        return CollectionStatus;
    }

    public void setCollectionStatus(int CollectionStatus) {
        this.CollectionStatus = CollectionStatus;
    }
}
