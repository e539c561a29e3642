/*
 * Models a response, extending BaseBean, that wraps one nested record in its Data field. The
 * nested DataBean keeps a bag code, the oper_user and hand_user details, unit and department
 * values, a weight, a waste type and timestamps, mostly as strings, plus three int fields. Callers
 * hand the record in whole through setData and read it back through getData; nothing is validated
 * or converted on the way, and getData returns null until setData has run.
 */
package com.example.medicalwastes_rest.bean.test.collection;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespCollection extends BaseBean {

    /**
     * Private, starts as null, and is only reached through getData and setData, which share this
     * single reference.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Replaces the reference outright, so a caller that keeps the passed DataBean and edits it
     * later also changes what getData returns.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so a DataBean can be created without an enclosing RespCollection.
     * Reference fields start as null and the int fields start as 0 until set, so a 0 in the_link,
     * out_type or is_del may mean either a set zero or a value never supplied.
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
         * Kept as a String here, while RespGetBagQrCode stores bag_weight as a double; moving a
         * value between the two needs a parse, which throws on null or non-numeric text.
         */
        private String bag_weight;
        /**
         * Also a String here, whereas the RespGetBagQrCode record types waste_type as int.
         */
        private String waste_type;
        private String waste_type_name;
        /**
         * Both timestamps are raw strings; nothing here parses them or checks their format.
         */
        private String created_at;
        private String updated_at;
        private int out_type;
        private int is_del;
        private String qr_code;

        /**
         * Named for sfid but reads the id field; this class has no field called sfid, so getSfid
         * is the only way to read id.
         */
        public String getSfid() {
            return id;
        }

        /**
         * Writes the id field, the same one getSfid reads, so the two stay a matching pair.
         */
        public void setSfid(String sfid) {
            this.id = sfid;
        }

        /**
         * Returns 0 when setThe_link was never called, because int fields cannot be null.
         */
        public int getThe_link() {
            return the_link;
        }

        public void setThe_link(int the_link) {
            this.the_link = the_link;
        }

        public String getBag_code() {
            return bag_code;
        }

        public void setBag_code(String bag_code) {
            this.bag_code = bag_code;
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
         * Returns the weight text exactly as stored, or null if it was never set.
         */
        public String getBag_weight() {
            return bag_weight;
        }

        public void setBag_weight(String bag_weight) {
            this.bag_weight = bag_weight;
        }

        public String getWaste_type() {
            return waste_type;
        }

        /**
         * Stores the waste type text as given; no check ties it to waste_type_name.
         */
        public void setWaste_type(String waste_type) {
            this.waste_type = waste_type;
        }

        public String getWaste_type_name() {
            return waste_type_name;
        }

        public void setWaste_type_name(String waste_type_name) {
            this.waste_type_name = waste_type_name;
        }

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

        /**
         * Returns 0 until set, as with the other int accessors here.
         */
        public int getOut_type() {
            return out_type;
        }

        public void setOut_type(int out_type) {
            this.out_type = out_type;
        }

        /**
         * Returns the stored int with no meaning attached by this class; 0 until setIs_del runs.
         */
        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public String getQr_code() {
            return qr_code;
        }

        /**
         * Stores the qr_code text without any check, so null or any string is accepted.
         */
        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }
    }
}
