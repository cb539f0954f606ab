/*
 * Request body for a growth timeline query keyed by publish type, student id and unique id, with
 * an optional min_pos that only the second constructor or a setter fills in.
 */
package com.telvavex.hbb.data.baby.requestentity;

public class GrowupTimelineParam {
    private int publish_type;
    private String student_id;
    private String max_pos;
    private String min_pos;
    private String unique_id;

    /**
     * max_pos and min_pos stay null here; only the setters or the four-argument constructor fill
     * them.
     */
    public GrowupTimelineParam(int publish_type, String student_id, String unique_id) {
        this.publish_type = publish_type;
        this.student_id = student_id;
        this.unique_id = unique_id;
    }

    /**
     * min_pos comes before unique_id and both are String, so swapping them compiles without
     * complaint; for example (1, sid, uid, pos) would store uid as min_pos.
     */
    public GrowupTimelineParam(int publish_type, String student_id, String min_pos, String unique_id) {
        this.publish_type = publish_type;
        this.student_id = student_id;
        this.min_pos = min_pos;
        this.unique_id = unique_id;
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

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public int getPublish_type() {
        return publish_type;
    }

    public void setPublish_type(int publish_type) {
        this.publish_type = publish_type;
    }
}
