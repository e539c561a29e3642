/*
 * One preset time range as an id and display-name pair. Both are unchecked strings and stay null
 * until set.
 */
package com.example.medicalwastes_rest.bean;

/**
 * One preset time range of the statistics filter, read from assets/filter_time.json.
 */
public class ReqFilterTime {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
