/*
 * Holds a message plus course and section ids for a task; the fields are filled by either
 * constructor or by the setters and read back unchanged.
 */
package com.telvavex.hbb.data.classmoment.event;

public class CompleteTaskEvent {
    private String eventMsg;
    private String courseID;
    private String sectionId;

    public String getEventMsg() {
        return eventMsg;
    }

    public void setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Sets all three fields in one step; none of them is checked, so any may be null.
     */
    public CompleteTaskEvent(String eventMsg, String courseID, String sectionId) {
        this.eventMsg = eventMsg;
        this.courseID = courseID;
        this.sectionId = sectionId;
    }

    /**
     * Leaves eventMsg null, so getEventMsg returns null unless setEventMsg is called later.
     */
    public CompleteTaskEvent(String courseID, String sectionId) {
        this.courseID = courseID;
        this.sectionId = sectionId;
    }

    public void setData() {

    }
}
