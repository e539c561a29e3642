/*
 * Request body with three id strings: the unit, the creator and a HandUserId. Each is stored as
 * given and is null until set.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqFormData {

    private String UnitId;
    private String CreatorId;
    /**
     * Kept apart from CreatorId, so the two may name different users.
     */
    private String HandUserId;

    public String getUnitId() {
        return UnitId;
    }

    public void setUnitId(String UnitId) {
        this.UnitId = UnitId;
    }

    public String getCreatorId() {
        return CreatorId;
    }

    public void setCreatorId(String CreatorId) {
        this.CreatorId = CreatorId;
    }

    public String getHandUserId() {
        return HandUserId;
    }

    public void setHandUserId(String HandUserId) {
        this.HandUserId = HandUserId;
    }
}
