/*
 * Holds a sort field, a sort type and a list of search entries, each entry a static nested
 * SearchBean with three strings, and every value passes through its getter and setter unchanged.
 */
package com.example.medicalwastes_rest.bean.req;

import java.util.List;

public class ReqRetrospect {

    private String SortField;
    private String SortType;
    private List<SearchBean> Search;

    public List<SearchBean> getSearch() {
        return Search;
    }

    /**
     * The parameter shadows the field, so this.Search is what stores it, and since the list
     * reference itself is kept, later changes the caller makes to that list show through
     * getSearch.
     */
    public void setSearch(List<SearchBean> Search) {
        this.Search = Search;
    }

    public String getSortField() {
        return SortField;
    }

    public void setSortField(String sortField) {
        SortField = sortField;
    }

    public String getSortType() {
        return SortType;
    }

    public void setSortType(String sortType) {
        SortType = sortType;
    }

    public static class SearchBean {

        private String Operation;
        private String Condition;
        private String Keyword;

        public String getOperation() {
            return Operation;
        }

        public void setOperation(String operation) {
            Operation = operation;
        }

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
    }
}
