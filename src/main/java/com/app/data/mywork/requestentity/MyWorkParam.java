/*
 * Holds the query fields for one page of the work list, and MyWorkUseCase turns its fields into
 * the request map.
 */
package com.app.data.mywork.requestentity;

public class MyWorkParam {
    private String min_pos;
    private String label;//分类ID
    /**
     * Defaults to 10 in both constructors and only changes through setCount.
     */
    private String count = "10";//每个班拉取的条数
    private String max_pos;
    private String user_role;//0：教师，1：家长

    /**
     * Pages by min_pos, leaving max_pos null.
     */
    public MyWorkParam(String min_pos, String label,String user_role) {
        this.min_pos = min_pos;
        this.label = label;
        this.user_role = user_role;
    }

    /**
     * Pages by max_pos instead, leaving min_pos null.
     */
    public MyWorkParam(String max_pos, String label,String user_role, boolean ifRefresh) {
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

    public void setCount(String count) {
        this.count = count;
    }
}
