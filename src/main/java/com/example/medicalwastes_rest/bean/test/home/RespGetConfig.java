/*
 * Holds a three-level response: the outer bean, which extends BaseBean, keeps one DataBeanX under
 * Data, and DataBeanX keeps one DataBean under data, whose fifteen int fields carry the actual
 * values. None of these classes computes or checks anything; each one only stores what its setters
 * receive and returns it through the matching getters. Callers reach a value by chaining
 * getData().getData() and then a field getter, so both outer levels must be set first or the chain
 * throws NullPointerException.
 */
package com.example.medicalwastes_rest.bean.test.home;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespGetConfig extends BaseBean {

    /**
     * Named Data with a capital letter, unlike the inner field data, yet both getters are called
     * getData, so the two levels differ only in the type they return.
     */
    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    /**
     * Only wraps the DataBean one level deeper; a new instance has data null until setData is
     * called.
     */
    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Every field is a primitive int, so a field that is never set reads as 0 and cannot be
         * told apart from a 0 that was set on purpose.
         */
        public static class DataBean {

            /**
             * The fields are declared in alphabetical order, but the getter and setter pairs below
             * follow a different order, so look an accessor up by its name rather than by its
             * position.
             */
            private int car_weig;
            private int disp_info;
            private int disp_info_opt;
            private int is_com;
            private int is_hos;
            private int rfid_state;
            private int road_loc;
            private int tmp_before;
            private int tmp_end;
            private int tmp_in;
            private int tmp_mgr_in;
            private int tmp_mgr_out;
            private int tmp_out;
            private int trans_done;
            private int weig_check;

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

            public int getDisp_info_opt() {
                return disp_info_opt;
            }

            public void setDisp_info_opt(int disp_info_opt) {
                this.disp_info_opt = disp_info_opt;
            }

            public int getTmp_mgr_out() {
                return tmp_mgr_out;
            }

            public void setTmp_mgr_out(int tmp_mgr_out) {
                this.tmp_mgr_out = tmp_mgr_out;
            }

            public int getIs_com() {
                return is_com;
            }

            public void setIs_com(int is_com) {
                this.is_com = is_com;
            }

            public int getTrans_done() {
                return trans_done;
            }

            public void setTrans_done(int trans_done) {
                this.trans_done = trans_done;
            }

            public int getTmp_before() {
                return tmp_before;
            }

            public void setTmp_before(int tmp_before) {
                this.tmp_before = tmp_before;
            }

            public int getTmp_end() {
                return tmp_end;
            }

            public void setTmp_end(int tmp_end) {
                this.tmp_end = tmp_end;
            }

            public int getTmp_mgr_in() {
                return tmp_mgr_in;
            }

            public void setTmp_mgr_in(int tmp_mgr_in) {
                this.tmp_mgr_in = tmp_mgr_in;
            }

            public int getWeig_check() {
                return weig_check;
            }

            public void setWeig_check(int weig_check) {
                this.weig_check = weig_check;
            }

            public int getRoad_loc() {
                return road_loc;
            }

            public void setRoad_loc(int road_loc) {
                this.road_loc = road_loc;
            }

            public int getRfid_state() {
                return rfid_state;
            }

            public void setRfid_state(int rfid_state) {
                this.rfid_state = rfid_state;
            }

            public int getIs_hos() {
                return is_hos;
            }

            public void setIs_hos(int is_hos) {
                this.is_hos = is_hos;
            }
        }
    }
}
