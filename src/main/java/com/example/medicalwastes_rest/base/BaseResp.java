/*
 * Adds a list of DataBean rows to the status envelope it inherits. Each row is a flat holder of
 * three strings, filled under the server's capitalised keys.
 */
package com.example.medicalwastes_rest.base;

import java.util.List;

/**
 * Answer of the waste-type and exception-type lists: one row per type with its id, name and the
 * colour the type is shown in.
 */
public class BaseResp extends BaseBean {

    /**
     * This stays null when the answer has no Data key, so readers have to check before iterating.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Being static, the row class can be created without an outer BaseResp instance, as a JSON
     * mapper needs.
     */
    public static class DataBean {

        private String Id;
        private String Name;
        /**
         * "#RRGGBB" text; adapters check it with StringUtils.isColor before parsing it.
         */
        private String Color;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }
    }
}
