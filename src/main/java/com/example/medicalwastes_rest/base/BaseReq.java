/*
 * Request body for list queries. It holds an id, paging and sorting values, and a list of search
 * conditions, each a plain getter/setter pair with no defaults, so unset fields stay null. Paging
 * numbers are held as strings, not integers.
 */
package com.example.medicalwastes_rest.base;

import java.util.List;

public class BaseReq {

    private String id;
    private String PageIndex;
    private String PageRows;
    private String SortField;
    private String SortType;
    /**
     * Null until set; each entry is one filter condition.
     */
    private List<SearchBean> Search;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String pageIndex) {
        PageIndex = pageIndex;
    }

    public String getPageRows() {
        return PageRows;
    }

    public void setPageRows(String pageRows) {
        PageRows = pageRows;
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

    /**
     * One search condition made of four free strings; nothing here checks or combines them.
     */
    public static class SearchBean {

        private String Condition;
        private String Keyword;
        private String Operation;
        private String Relation;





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
