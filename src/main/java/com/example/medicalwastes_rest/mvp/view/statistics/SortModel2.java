/*
 * Wraps a list of DataBean entries in a BaseBean. Each entry carries an id and a name, plus a
 * letter and a selection flag, and the shown code only stores them. getData returns the held list
 * itself, which is null until one is set.
 */
package com.example.medicalwastes_rest.mvp.view.statistics;

import com.example.medicalwastes_rest.base.BaseBean;

import java.util.List;

/**
 * 筛选列表（机构、废物类型）的返回数据，DataBean 也是按拼音排序的侧边列表的条目。
 */
public class SortModel2 extends BaseBean {

    /**
     * Starts null. The setter stores the given list reference without copying it.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Id;
        private String Name;
        /**
         * 拼音首字母（A-Z 或 #），本地按名称算出
         */
        private String letters;
        /**
         * 是否选中
         */
        public boolean isChoose;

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

        public String getLetters() {
            return letters;
        }

        public void setLetters(String letters) {
            this.letters = letters;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }
    }
}
