/*
 * Holds two menu-control flags as strings, each starting as "0" until a setter or deserializer
 * replaces it.
 */
package com.app.cmandroid.commondata.responseentity;

public class MenuControlEntity {

    private String behavior_score = "0";
    private String leader_college = "0";

    public String getBehavior_score() {
        return behavior_score;
    }

    public void setBehavior_score(String behavior_score) {
        this.behavior_score = behavior_score;
    }

    public String getLeader_college() {
        return leader_college;
    }

    public void setLeader_college(String leader_college) {
        this.leader_college = leader_college;
    }

}
