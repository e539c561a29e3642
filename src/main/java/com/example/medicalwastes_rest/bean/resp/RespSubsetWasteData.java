/*
 * Wraps one DataBean under Data, which holds a WasteId, a WasteName, a Color and a list of
 * WasteTypeSubsBean entries. Each entry carries its own WasteId, and nothing here checks that it
 * matches the parent's WasteId. All members are plain private fields whose getters and setters
 * store and return references as given.
 */
package com.example.medicalwastes_rest.bean.resp;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

public class RespSubsetWasteData extends BaseBean {

   /**
    * Null until setData is called.
    */
   private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }


    public static class DataBean {

        private String WasteId;
        private String WasteName;
        private String Color;
        /**
         * Null until setWasteTypeSubs is called; the getter returns the same list reference, so
         * edits to it are shared.
         */
        private List<WasteTypeSubsBean> WasteTypeSubs;

        public String getWasteId() {
            return WasteId;
        }

        public void setWasteId(String WasteId) {
            this.WasteId = WasteId;
        }

        public String getWasteName() {
            return WasteName;
        }

        public void setWasteName(String WasteName) {
            this.WasteName = WasteName;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public List<WasteTypeSubsBean> getWasteTypeSubs() {
            return WasteTypeSubs;
        }

        public void setWasteTypeSubs(List<WasteTypeSubsBean> WasteTypeSubs) {
            this.WasteTypeSubs = WasteTypeSubs;
        }

        public static class WasteTypeSubsBean {

            private String Id;
            /**
             * CreatorId and CreateTime are Object here, so they take any value and need a cast
             * before use, while Id, WasteId and SubName are Strings.
             */
            private Object CreatorId;
            private String WasteId;
            private String SubName;
            private Object CreateTime;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public Object getCreatorId() {
                return CreatorId;
            }

            public void setCreatorId(Object CreatorId) {
                this.CreatorId = CreatorId;
            }

            public String getWasteId() {
                return WasteId;
            }

            public void setWasteId(String WasteId) {
                this.WasteId = WasteId;
            }

            public String getSubName() {
                return SubName;
            }

            public void setSubName(String SubName) {
                this.SubName = SubName;
            }

            public Object getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(Object CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
