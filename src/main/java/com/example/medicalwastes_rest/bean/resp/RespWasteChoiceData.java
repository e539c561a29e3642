/*
 * Holds one DataBean with a unit ID, a flag, a list of waste entries and a list of plain strings,
 * alongside what the class inherits from BaseBean. Each waste entry is a UnitDataBean with an ID,
 * a name, a colour and a selection flag. Accessors only read or replace fields. The two lists are
 * stored by reference and are not linked, so ChoiceData is never derived from the entries'
 * isSelect flags.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespWasteChoiceData extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {

        private boolean IsOutByType;
        private String UnitId;
        private List<UnitDataBean> UnitData;
        private List<String> ChoiceData;

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String unitId) {
            UnitId = unitId;
        }

        /**
         * Named isOutByType rather than isIsOutByType, so under JavaBeans naming the property
         * reached through these accessors is outByType, while the field itself is IsOutByType.
         */
        public boolean isOutByType() {
            return IsOutByType;
        }

        public void setOutByType(boolean outByType) {
            IsOutByType = outByType;
        }

        public List<UnitDataBean> getUnitData() {
            return UnitData;
        }

        public void setUnitData(List<UnitDataBean> unitData) {
            UnitData = unitData;
        }

        public List<String> getChoiceData() {
            return ChoiceData;
        }

        public void setChoiceData(List<String> choiceData) {
            ChoiceData = choiceData;
        }

        public static class UnitDataBean {

            /**
             * Defaults to false; it is set through setSelect and read through isSelect, whose
             * JavaBeans property name is select.
             */
            private boolean isSelect;
            private String WasteColor;
            private String WasteId;
            private String WasteName;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getWasteId() {
                return WasteId;
            }

            public void setWasteId(String wasteId) {
                WasteId = wasteId;
            }

            public String getWasteName() {
                return WasteName;
            }

            public void setWasteName(String wasteName) {
                WasteName = wasteName;
            }

            public String getWasteColor() {
                return WasteColor;
            }

            public void setWasteColor(String wasteColor) {
                WasteColor = wasteColor;
            }

        }
    }
}
