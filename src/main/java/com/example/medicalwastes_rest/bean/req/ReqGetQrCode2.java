/*
 * Carries QR-code request data: codes, qrStr and ids as Strings, a single id, the CheckWeight with
 * LinkName and CreatorId, and an int linkid.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqGetQrCode2 {
    private String codes;
    /**
     * Field names mix leading capitals and lowercase, but each getter and setter follows get/set
     * naming for the field it wraps.
     */
    private double CheckWeight;
    private String LinkName;
    private String CreatorId;
    private String id;
    private String qrStr;
    /**
     * ids is one String, unlike the List of Ids in ReqBagAsyncByids.
     */
    private String ids;
    /**
     * linkid is an int that defaults to 0, and its accessors spell it getLinkid and setLinkid.
     */
    private int linkid;

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public double getCheckWeight() {
        return CheckWeight;
    }

    public void setCheckWeight(double checkWeight) {
        CheckWeight = checkWeight;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String linkName) {
        LinkName = linkName;
    }

    public String getCreatorId() {
        return CreatorId;
    }

    public void setCreatorId(String creatorId) {
        CreatorId = creatorId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQrStr() {
        return qrStr;
    }

    public void setQrStr(String qrStr) {
        this.qrStr = qrStr;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getLinkid() {
        return linkid;
    }

    public void setLinkid(int linkid) {
        this.linkid = linkid;
    }
}
