/*
 * Holds a bag check query: a Code, the int Count and DelNum values, the page position and size,
 * and the creator and staging ids.
 */
package com.example.medicalwastes_rest.bean.req;

public class ReqCheckBag {
    private String Code;

    private int Count;

    private int DelNum;

    /**
     * PageIndex and PageRows default to 0 when unset; no range check is made, so negative or zero
     * values pass through unchanged.
     */
    private int PageIndex;

    private int PageRows;

    /**
     * CreatorId and StagingId are Strings and stay null until set.
     */
    private String CreatorId;

    private String StagingId;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getDelNum() {
        return DelNum;
    }

    public void setDelNum(int delNum) {
        DelNum = delNum;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageRows() {
        return PageRows;
    }

    public void setPageRows(int pageRows) {
        PageRows = pageRows;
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
}
