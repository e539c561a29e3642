/*
 * Wraps a list of department rows, each with an id and real name. Each row also has a letters
 * string and a choose flag with their own accessors. getData returns the stored list, which is
 * null before setData.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespDepartFilts extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Id;
        private String RealName;
        /**
         * letters and isChoose are filled on the device, not sent by the server.
         */
        private String letters;
        /**
         * The accessors follow the bean pattern for a property named choose: isChoose() reads it
         * and setChoose() writes it, while the field itself is named isChoose. It starts false.
         */
        private boolean isChoose;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getLetters() {
            return letters;
        }

        public void setLetters(String letters) {
            this.letters = letters;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }
    }
}
