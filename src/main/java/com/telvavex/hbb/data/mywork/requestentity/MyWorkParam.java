/*
 * Query parameters for a work-list page. One constructor sets min_pos and the other sets max_pos,
 * so a single object carries one position bound, plus label, role and page size. The use case
 * converts its fields into the request map.
 */
package com.telvavex.hbb.data.mywork.requestentity;

public class MyWorkParam {
    private String min_pos;
    private String label;
    private String max_pos;
    private String user_role;
    /**
     * Page size, sent as a string, which defaults to 10 items unless setCount changes it.
     */
    private String count = "10";

    /**
     * This overload leaves max_pos null, so only the min_pos bound is set.
     */
    public MyWorkParam(String min_pos, String label, String user_role) {
        this.min_pos = min_pos;
        this.label = label;
        this.user_role = user_role;
    }

    // the boolean only selects this overload, which sets max_pos instead of min_pos
    public MyWorkParam(String max_pos, String label, String user_role, boolean isDown) {
        this.max_pos = max_pos;
        this.label = label;
        this.user_role = user_role;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMax_pos() {
        return max_pos;
    }

    public void setMax_pos(String max_pos) {
        this.max_pos = max_pos;
    }

    public String getMin_pos() {
        return min_pos;
    }

    public void setMin_pos(String min_pos) {
        this.min_pos = min_pos;
    }

    public String getCount() {
        return count;
    }

    /**
     * Must hold a numeric string if the server reads it as a page size.
     */
    public void setCount(String count) {
        this.count = count;
    }
}
