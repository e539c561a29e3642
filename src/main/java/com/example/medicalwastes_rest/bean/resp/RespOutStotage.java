/*
 * Holds paging values, PageIndex and PageRows, plus a list of SearchBean entries, each pairing a
 * Condition with its Keyword.
 */
package com.example.medicalwastes_rest.bean.resp;

import java.util.List;

public class RespOutStotage {

    /**
     * Search : [{"Condition":"UnitId","Keyword":"1"}]
     * PageIndex : 1
     * PageRows : 10
     */

    private int PageIndex;
    private int PageRows;
    private List<SearchBean> Search;

    public static class SearchBean {
        /**
         * Condition : UnitId
         * Keyword : 1
         */

        private String Condition;
        private String Keyword;
    }
}
