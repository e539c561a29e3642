/*
 * Response type with nested value types only. RespBoxBagList declares no field of type DataBeanX,
 * and DataBeanX none of type DataBean, so the nesting only names them, as in
 * RespBoxBagList.DataBeanX.DataBean. DataBean holds one record as four Strings and an int, with
 * getters and setters that assign values as given.
 */
package com.example.medicalwastes_rest.bean.test.help;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespBoxBagList extends BaseBean {

    public static class DataBeanX {

        public static class DataBean {

            private String code;
            private String waste_type_name;
            private String the_link_title;
            /**
             * Kept as text; nothing here parses it into a time.
             */
            private String oper_time;
            /**
             * int, so it is 0 until setConAttr runs.
             */
            private int conAttr;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getWaste_type_name() {
                return waste_type_name;
            }

            public void setWaste_type_name(String waste_type_name) {
                this.waste_type_name = waste_type_name;
            }

            public String getThe_link_title() {
                return the_link_title;
            }

            public void setThe_link_title(String the_link_title) {
                this.the_link_title = the_link_title;
            }

            public String getOper_time() {
                return oper_time;
            }

            public void setOper_time(String oper_time) {
                this.oper_time = oper_time;
            }

            public int getConAttr() {
                return conAttr;
            }

            public void setConAttr(int conAttr) {
                this.conAttr = conAttr;
            }
        }
    }
}
