/*
 * Plain holder for one test row: ID, name, data string and an enabled flag. The constructor's ID
 * of -1 is rejected by ExpertTestStore.addExpertTestData. Enabled stays false until markActive
 * sees non-empty data.
 */
package com.skt.core.experttest;

public class ExpertTestItem {
    private int id;
    private String name;
    private boolean enabled;
    private String data;

    public ExpertTestItem() {
        initDefaults();
    }

    private void initDefaults() {
        id = -1;
        name = "";
        enabled = false;
        data = "";
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public boolean isEnabled() {
        return enabled;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }
}
