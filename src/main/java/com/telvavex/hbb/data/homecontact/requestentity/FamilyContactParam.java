/*
 * Describes a query for one student over a start_date to end_date range, built either empty or
 * from all three values at once.
 */
package com.telvavex.hbb.data.homecontact.requestentity;

public class FamilyContactParam {

    public FamilyContactParam() {
    }

    /**
     * Parameters come in the order student_id, start_date, end_date, which differs from the field
     * order; the range is stored as given, without checking that start_date is not after end_date.
     */
    public FamilyContactParam(String student_id, long start_date, long end_date) {
        this.student_id = student_id;
        this.start_date = start_date;
        this.end_date = end_date;
    }

    private long start_date;
    private long end_date;
    private String student_id;

    public long getStart_date() {
        return start_date;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public long getEnd_date() {
        return end_date;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }
}
