/*
 * Carries the same query shape as ReqExceptionLinkList: a page position and size, a sort field and
 * type, and a list of SearchBean entries with Condition, Keyword, Operation and Relation strings.
 */
package com.example.medicalwastes_rest.bean.req;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one applies and PageIndex and PageRows
 * start at 0 until set.
 */
public class ReqGatherDataBean {

    private int PageIndex;
    private int PageRows;
    private String SortField;
    private String SortType;
    /**
     * The list is kept by reference and is null on a fresh instance.
     */
    private List<SearchBean> Search;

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

    /**
     * This is a separate nested type, not shared with ReqExceptionLinkList.SearchBean, so filter
     * entries built for one request class must be rebuilt for the other.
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
