/*
 * Plain id and name pair with no envelope: it does not extend BaseBean, so it has no success flag
 * or message.
 */
package com.example.medicalwastes_rest.bean.test.help;

/**
 * One help-tool tab, read from assets/help_tools.json.
 */
public class RespToolsConfig {

    /**
     * int, so it reads 0 until setId runs.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
