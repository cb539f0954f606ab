/*
 * Holds two switch settings as strings rather than booleans, so any on or off meaning is decided
 * by the code that reads them. Either one is null until it is set.
 */
package com.app.cmandroid.envconfigs.entity;

public class SwitchConfigEntity {
    private String czda_switcher;
    private String parent_activity_switcher;

    public String getCzda_switcher() {
        return czda_switcher;
    }

    public void setCzda_switcher(String czda_switcher) {
        this.czda_switcher = czda_switcher;
    }

    public String getParent_activity_switcher() {
        return parent_activity_switcher;
    }

    public void setParent_activity_switcher(String parent_activity_switcher) {
        this.parent_activity_switcher = parent_activity_switcher;
    }
}
