/*
 * Response that adds nothing to BaseBean; both nested types, DataBeanX and its DataBean, declare
 * no fields.
 */
package com.example.medicalwastes_rest.bean.test.help;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespOrderList extends BaseBean {

    public static class DataBeanX {

        public static class DataBean {
        }
    }
}
