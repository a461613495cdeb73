package com.skt.tlife.data.setting;

/**
 * One cell of the attendance calendar: the day shown (value), its date as yyyyMMdd (name), whether
 * it belongs to the month shown (enabled) and whether its attendance stamp shows (visible).
 */
public class ItemSettings {
    private String name;
    private String value;
    private boolean enabled;
    private boolean visible;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
