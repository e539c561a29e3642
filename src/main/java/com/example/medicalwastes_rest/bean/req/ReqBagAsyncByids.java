/*
 * Groups a batch of bag ids with the operator, creator, staging and unit they belong to, plus an
 * int LinkId; the fields are only stored and returned.
 */
package com.example.medicalwastes_rest.bean.req;

import java.util.List;

public class ReqBagAsyncByids {
    /**
     * LinkId is an int and reads 0 when it has never been set.
     */
    private int LinkId;

    public int getLinkId() {
        return LinkId;
    }

    public void setLinkId(int linkId) {
        LinkId = linkId;
    }

    private String OperatorId;
    private String CreatorId;
    private String StagingId;
    private String UnitId;
    /**
     * Ids is a list of Strings held by reference; it is null until setIds is called.
     */
    private List<String> Ids;

    public String getOperatorId() {
        return OperatorId;
    }

    public void setOperatorId(String OperatorId) {
        this.OperatorId = OperatorId;
    }

    public String getCreatorId() {
        return CreatorId;
    }

    public void setCreatorId(String CreatorId) {
        this.CreatorId = CreatorId;
    }

    public String getStagingId() {
        return StagingId;
    }

    public void setStagingId(String StagingId) {
        this.StagingId = StagingId;
    }

    public String getUnitId() {
        return UnitId;
    }

    public void setUnitId(String UnitId) {
        this.UnitId = UnitId;
    }

    public List<String> getIds() {
        return Ids;
    }

    public void setIds(List<String> Ids) {
        this.Ids = Ids;
    }
}
