/*
 * Holds three switch values as strings rather than booleans, so callers must read the text
 * themselves. An unset switch reads null, which is distinct from any string value.
 */
package com.cmcc.hbb.android.phone.envconfigs.entity;

public class SwitchConfigEntity {

    /**
     * Each switch is independent, so setting one leaves the other two unchanged.
     */
    private String bugtags_switcher;

    private String czda_switcher;

    private String parent_activity_switcher;

    public String getBugtags_switcher() {
        return bugtags_switcher;
    }

    public void setBugtags_switcher(String bugtags_switcher) {
        this.bugtags_switcher = bugtags_switcher;
    }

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
