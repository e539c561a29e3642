/*
 * Carries a string map, two lists and three strings together as one mutable object, each read and
 * written through a getter and setter pair whose setter stores the passed reference without
 * copying, so later changes to a passed map or list show through the getter.
 */
package com.example.medicalwastes_rest.bean.test;

import com.example.medicalwastes_rest.bean.ReqBagBagInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TestBundle {
    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    Map<String,String>map;

    public List<ReqPrint> getPrintList() {
        return printList;
    }

    public void setPrintList(List<ReqPrint> printList) {
        this.printList = printList;
    }

    List<ReqPrint> printList;
    String json;
    String unit_name;
    String time;
    /**
     * Declared as ArrayList, unlike printList, so setList accepts only an ArrayList or a subclass.
     */
    ArrayList<ReqBagBagInfo> list;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ArrayList<ReqBagBagInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ReqBagBagInfo> list) {
        this.list = list;
    }
}
