/*
 * Holds a paged query: a page index and row count, a sort field and sort type, and a list of
 * SearchBean entries of four strings each. Instances come from the two-int constructor, and every
 * field can then be read or replaced through its getter and setter.
 */
package com.example.medicalwastes_rest.bean.req;

import java.util.List;

public class ReqWasteTypeList {

    private int PageIndex;
    private int PageRows;
    private String SortField;
    private String SortType;
    private List<SearchBean> Search;

    /**
     * Declaring this constructor removes the default no-argument one, so callers must pass both
     * values. For example, new ReqWasteTypeList(1, 20) gives PageIndex 1 and PageRows 20, with
     * SortField, SortType and Search still null.
     */
    public ReqWasteTypeList(int PageIndex, int PageRows) {
        // The parameters share the fields' names, so this is required, because without it each
        // line would assign a parameter to itself and leave the fields at 0.
        this.PageRows = PageRows;
        this.PageIndex = PageIndex;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageRows() {
        return PageRows;
    }

    public void setPageRows(int PageRows) {
        this.PageRows = PageRows;
    }

    public String getSortField() {
        return SortField;
    }

    public void setSortField(String SortField) {
        this.SortField = SortField;
    }

    public String getSortType() {
        return SortType;
    }

    public void setSortType(String SortType) {
        this.SortType = SortType;
    }

    public List<SearchBean> getSearch() {
        return Search;
    }

    public void setSearch(List<SearchBean> Search) {
        this.Search = Search;
    }

    public static class SearchBean {

        private String Condition;
        private String Keyword;
        private String Relation;
        private String Operation;

        public String getCondition() {
            return Condition;
        }

        public void setCondition(String Condition) {
            this.Condition = Condition;
        }

        public String getKeyword() {
            return Keyword;
        }

        public void setKeyword(String Keyword) {
            this.Keyword = Keyword;
        }

        public String getRelation() {
            return Relation;
        }

        public void setRelation(String Relation) {
            this.Relation = Relation;
        }

        public String getOperation() {
            return Operation;
        }

        public void setOperation(String Operation) {
            this.Operation = Operation;
        }
    }
}
