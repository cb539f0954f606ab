/*
 * Serializable holder for four class statistics values (classNums, familyactivities, moments and
 * notices), each kept as a String with plain getters and setters.
 */
package com.telvavex.hbb.data.baby.responseentity;

import java.io.Serializable;

public class ClassStatisticsEntity implements Serializable{
    /**
     * Values are strings, so any arithmetic or comparison needs parsing by the caller, and each is
     * null until set.
     */
    private String classNums;
    private String familyactivities;
    private String moments;
    private String notices;

    public String getFamilyactivities() {
        return familyactivities;
    }

    public void setFamilyactivities(String familyactivities) {
        this.familyactivities = familyactivities;
    }

    public String getMoments() {
        return moments;
    }

    public void setMoments(String moments) {
        this.moments = moments;
    }

    public String getNotices() {
        return notices;
    }

    public void setNotices(String notices) {
        this.notices = notices;
    }

    public String getClassNums() {
        return classNums;
    }

    public void setClassNums(String classNums) {
        this.classNums = classNums;
    }
}
