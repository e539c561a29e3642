/*
 * Models a response, extending BaseBean, that wraps one nested bag record in its Data field, read
 * through getData and replaced whole through setData. Its DataBean holds the same kind of bag,
 * oper_user, hand_user, unit and department values as the RespCollection record, but with numeric
 * types for weight and waste type, three Object-typed fields and separate id and sfid fields.
 * Nothing is converted or checked, and getData returns null until setData runs.
 */
package com.example.medicalwastes_rest.bean.test.help;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespGetBagQrCode extends BaseBean {

    /**
     * Private and null at first; getData and setData share this one reference.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Keeps the passed reference itself, so edits a caller makes to that DataBean afterwards show
     * through getData.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be built on its own. Until set, reference fields are null, int
     * fields are 0 and bag_weight is 0.0, so a zero reading cannot tell an unset value from a real
     * zero.
     */
    public static class DataBean {
        private String id;
        private int the_link;
        private String bag_code;
        private String oper_user_id;
        private String oper_user_name;
        private String oper_user_phone;
        private String oper_user_idcard;
        private String oper_user_position;
        private String hand_user_id;
        private String hand_user_name;
        private String hand_user_phone;
        private String hand_user_idcard;
        private String hand_user_position;
        private String op_unit_id;
        private String op_unit_name;
        private String op_unit_code;
        private String op_dept_id;
        private String op_dept_name;
        private String op_dept_code;
        private String op_dept_det_name;
        private String op_dept_det_code;
        /**
         * A double, unlike the String in RespCollection; a weight such as 0.1 has no exact binary
         * form, so adding several weights can show small rounding differences.
         */
        private double bag_weight;
        /**
         * An int here, so copying it into the String waste_type of RespCollection needs a
         * conversion such as String.valueOf.
         */
        private int waste_type;
        private String waste_type_name;
        private int abno_type;
        /**
         * box_batch, car_batch and sv_unit_id are typed as Object, so any value fits and readers
         * must check its runtime type before casting.
         */
        private Object box_batch;
        private Object car_batch;
        private int is_del;
        private String created_at;
        private String updated_at;
        private String qr_code;
        private int out_type;
        /**
         * Stored apart from id; getSfid and getId read different fields here, unlike
         * RespCollection, where getSfid reads id.
         */
        private String sfid;
        private Object sv_unit_id;

        /**
         * Returns id, which is independent of sfid; setting one leaves the other unchanged.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSfid() {
            return sfid;
        }

        public void setSfid(String sfid) {
            this.sfid = sfid;
        }

        /**
         * Returns 0 if setThe_link was never called.
         */
        public int getThe_link() {
            return the_link;
        }

        public void setThe_link(int the_link) {
            this.the_link = the_link;
        }

        /**
         * Returns 0 when setOut_type was never called.
         */
        public int getOut_type() {
            return out_type;
        }

        public void setOut_type(int out_type) {
            this.out_type = out_type;
        }

        /**
         * Returns the bag_code text or null; no format is enforced.
         */
        public String getBag_code() {
            return bag_code;
        }

        public void setBag_code(String bag_code) {
            this.bag_code = bag_code;
        }

        public String getOp_unit_id() {
            return op_unit_id;
        }

        public void setOp_unit_id(String op_unit_id) {
            this.op_unit_id = op_unit_id;
        }

        public String getOp_unit_name() {
            return op_unit_name;
        }

        public void setOp_unit_name(String op_unit_name) {
            this.op_unit_name = op_unit_name;
        }

        public String getOp_unit_code() {
            return op_unit_code;
        }

        public void setOp_unit_code(String op_unit_code) {
            this.op_unit_code = op_unit_code;
        }

        public String getOp_dept_id() {
            return op_dept_id;
        }

        public void setOp_dept_id(String op_dept_id) {
            this.op_dept_id = op_dept_id;
        }

        public String getOp_dept_name() {
            return op_dept_name;
        }

        public void setOp_dept_name(String op_dept_name) {
            this.op_dept_name = op_dept_name;
        }

        public String getOp_dept_code() {
            return op_dept_code;
        }

        public void setOp_dept_code(String op_dept_code) {
            this.op_dept_code = op_dept_code;
        }

        public String getOp_dept_det_name() {
            return op_dept_det_name;
        }

        public void setOp_dept_det_name(String op_dept_det_name) {
            this.op_dept_det_name = op_dept_det_name;
        }

        public String getOp_dept_det_code() {
            return op_dept_det_code;
        }

        public void setOp_dept_det_code(String op_dept_det_code) {
            this.op_dept_det_code = op_dept_det_code;
        }

        /**
         * Returns whatever object was stored, possibly null; callers must test its type before
         * using it as a string or number.
         */
        public Object getSv_unit_id() {
            return sv_unit_id;
        }

        public void setSv_unit_id(Object sv_unit_id) {
            this.sv_unit_id = sv_unit_id;
        }

        /**
         * Returns 0 when unset, a value that looks the same as a stored 0.
         */
        public int getWaste_type() {
            return waste_type;
        }

        public void setWaste_type(int waste_type) {
            this.waste_type = waste_type;
        }

        public String getWaste_type_name() {
            return waste_type_name;
        }

        public void setWaste_type_name(String waste_type_name) {
            this.waste_type_name = waste_type_name;
        }

        public String getOper_user_id() {
            return oper_user_id;
        }

        public void setOper_user_id(String oper_user_id) {
            this.oper_user_id = oper_user_id;
        }

        public String getOper_user_name() {
            return oper_user_name;
        }

        public void setOper_user_name(String oper_user_name) {
            this.oper_user_name = oper_user_name;
        }

        public String getOper_user_phone() {
            return oper_user_phone;
        }

        public void setOper_user_phone(String oper_user_phone) {
            this.oper_user_phone = oper_user_phone;
        }

        public String getOper_user_idcard() {
            return oper_user_idcard;
        }

        public void setOper_user_idcard(String oper_user_idcard) {
            this.oper_user_idcard = oper_user_idcard;
        }

        public String getOper_user_position() {
            return oper_user_position;
        }

        public void setOper_user_position(String oper_user_position) {
            this.oper_user_position = oper_user_position;
        }

        public String getHand_user_id() {
            return hand_user_id;
        }

        public void setHand_user_id(String hand_user_id) {
            this.hand_user_id = hand_user_id;
        }

        public String getHand_user_name() {
            return hand_user_name;
        }

        public void setHand_user_name(String hand_user_name) {
            this.hand_user_name = hand_user_name;
        }

        public String getHand_user_phone() {
            return hand_user_phone;
        }

        public void setHand_user_phone(String hand_user_phone) {
            this.hand_user_phone = hand_user_phone;
        }

        public String getHand_user_idcard() {
            return hand_user_idcard;
        }

        public void setHand_user_idcard(String hand_user_idcard) {
            this.hand_user_idcard = hand_user_idcard;
        }

        public String getHand_user_position() {
            return hand_user_position;
        }

        public void setHand_user_position(String hand_user_position) {
            this.hand_user_position = hand_user_position;
        }

        /**
         * Returns 0.0 until setBag_weight runs; no unit or range is enforced.
         */
        public double getBag_weight() {
            return bag_weight;
        }

        /**
         * Accepts any double, including negatives, NaN or infinities, since nothing is checked.
         */
        public void setBag_weight(double bag_weight) {
            this.bag_weight = bag_weight;
        }

        /**
         * Returns the stored int; 0 until set.
         */
        public int getAbno_type() {
            return abno_type;
        }

        public void setAbno_type(int abno_type) {
            this.abno_type = abno_type;
        }

        /**
         * An int rather than a boolean, so any int can be stored, not only 0 or 1.
         */
        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        /**
         * Same Object typing as car_batch; returns null when never set.
         */
        public Object getBox_batch() {
            return box_batch;
        }

        public void setBox_batch(Object box_batch) {
            this.box_batch = box_batch;
        }

        public Object getCar_batch() {
            return car_batch;
        }

        public void setCar_batch(Object car_batch) {
            this.car_batch = car_batch;
        }

        /**
         * Returns the raw timestamp text; no parsing or format check happens here.
         */
        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public String getQr_code() {
            return qr_code;
        }

        /**
         * Stores the qr_code text as given, null included.
         */
        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }
    }
}
