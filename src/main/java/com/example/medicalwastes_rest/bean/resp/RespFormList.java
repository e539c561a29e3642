/*
 * Adds a DataBean payload to whatever BaseBean supplies. The payload holds two String fields and a
 * boolean flag, which are set and read back unchanged with no checks.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

public class RespFormList extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String CreatorSign;
        private String HandUserSign;
        private boolean IsSignReuse;

        /**
         * The boolean's accessors drop the Is prefix, so bean introspection names the property
         * signReuse while the field is named IsSignReuse. The flag defaults to false until it is
         * set.
         */
        public boolean isSignReuse() {
            return IsSignReuse;
        }

        /**
         * The parameter name differs from the field's, so the assignment reaches the field without
         * a this. qualifier.
         */
        public void setSignReuse(boolean SignReuse) {
            IsSignReuse = SignReuse;
        }

        public String getCreatorSign() {
            return CreatorSign;
        }

        public void setCreatorSign(String CreatorSign) {
            this.CreatorSign = CreatorSign;
        }

        public String getHandUserSign() {
            return HandUserSign;
        }

        public void setHandUserSign(String HandUserSign) {
            this.HandUserSign = HandUserSign;
        }
    }
}
