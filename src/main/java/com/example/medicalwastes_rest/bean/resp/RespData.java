/*
 * Extends BaseBean with four empty static classes, each nested inside the one before. None of them
 * holds fields, so they carry no data.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespData extends BaseBean {

    public static class DataBeanX {

        public static class DataBean {

            public static class DeptsBean {

                public static class ListBean {
                }
            }
        }
    }
}
