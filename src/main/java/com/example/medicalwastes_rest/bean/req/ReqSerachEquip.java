/*
 * Collects paging, sort and search settings for writing only: the class declares setters for every
 * field but no getters, and SearchBean likewise has four setters and no getters.
 */
package com.example.medicalwastes_rest.bean.req;

import java.util.List;

public class ReqSerachEquip {

    /**
     * PageIndex and PageRows are ints with no range check, so zero or negative values are stored
     * as given, and both stay 0 until set.
     */
    private int PageIndex;
    private int PageRows;
    private String SortField;
    private String SortType;
    private List<SearchBean> Search;

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageRows(int pageRows) {
        PageRows = pageRows;
    }

    public void setSortField(String sortField) {
        SortField = sortField;
    }

    public void setSortType(String sortType) {
        SortType = sortType;
    }

    public void setSearch(List<SearchBean> search) {
        Search = search;
    }

    public static class SearchBean {

        private String Condition;
        private String Keyword;
        private String Relation;
        private String Operation;

        public void setCondition(String condition) {
            Condition = condition;
        }

        public void setKeyword(String keyword) {
            Keyword = keyword;
        }

        public void setRelation(String relation) {
            Relation = relation;
        }

        public void setOperation(String operation) {
            Operation = operation;
        }
    }
}
