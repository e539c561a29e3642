/*
 * Holds the same three-level response shape as RespGetConfig: the outer bean keeps a DataBeanX
 * under Data, and DataBeanX keeps a DataBean under data. Here the inner bean has a smaller set of
 * seven int fields, and the middle level carries one extra int. Values are read by chaining
 * getData().getData() and then a field getter, which throws NullPointerException if either outer
 * level was never set.
 */
package com.example.medicalwastes_rest.bean.test.home;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespGetConfig2 extends BaseBean {

    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    public static class DataBeanX {

        private DataBean data;
        /**
         * Sits beside data on the middle level rather than inside it, so it is read with
         * getData().getUnit_attr_type(), and it reads 0 until it is set.
         */
        private int unit_attr_type;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public int getUnit_attr_type() {
            return unit_attr_type;
        }

        public void setUnit_attr_type(int unit_attr_type) {
            this.unit_attr_type = unit_attr_type;
        }

        /**
         * Six of these fields share their names with RespGetConfig's inner bean, and
         * rfid_state_out appears only here; being ints, any field left unset reads 0.
         */
        public static class DataBean {

            private int car_weig;
            private int disp_info;
            private int disp_info_opt;
            private int rfid_state_out;
            private int tmp_in;
            private int tmp_mgr_out;
            private int tmp_out;

            public int getCar_weig() {
                return car_weig;
            }

            public void setCar_weig(int car_weig) {
                this.car_weig = car_weig;
            }

            public int getTmp_in() {
                return tmp_in;
            }

            public void setTmp_in(int tmp_in) {
                this.tmp_in = tmp_in;
            }

            public int getTmp_out() {
                return tmp_out;
            }

            public void setTmp_out(int tmp_out) {
                this.tmp_out = tmp_out;
            }

            public int getDisp_info() {
                return disp_info;
            }

            public void setDisp_info(int disp_info) {
                this.disp_info = disp_info;
            }

            public int getTmp_mgr_out() {
                return tmp_mgr_out;
            }

            public void setTmp_mgr_out(int tmp_mgr_out) {
                this.tmp_mgr_out = tmp_mgr_out;
            }

            public int getDisp_info_opt() {
                return disp_info_opt;
            }

            public void setDisp_info_opt(int disp_info_opt) {
                this.disp_info_opt = disp_info_opt;
            }

            public int getRfid_state_out() {
                return rfid_state_out;
            }

            public void setRfid_state_out(int rfid_state_out) {
                this.rfid_state_out = rfid_state_out;
            }
        }
    }
}
