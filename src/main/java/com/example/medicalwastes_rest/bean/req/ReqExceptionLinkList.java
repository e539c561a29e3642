/*
 * Describes a list query with a page position and size, a sort field and direction, and a list of
 * SearchBean filter entries. Each SearchBean holds four Strings, Condition, Keyword, Operation and
 * Relation, which are stored without interpretation.
 */
package com.example.medicalwastes_rest.bean.req;

import java.util.List;

public class ReqExceptionLinkList {


    private int PageIndex;
    private int PageRows;
    private String SortField;
    private String SortType;
    /**
     * Search stays null until setSearch is called.
     */
    private List<SearchBean> Search;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * created with both paging values; the sort and search fields stay null until set.
     */
    public ReqExceptionLinkList(int PageIndex, int PageRows) {
        this.PageIndex = PageIndex;
        this.PageRows = PageRows;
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

    /**
     * Nested static type, distinct from ReqGatherDataBean.SearchBean even though the fields match,
     * so an instance of one cannot be passed where the other is expected.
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
