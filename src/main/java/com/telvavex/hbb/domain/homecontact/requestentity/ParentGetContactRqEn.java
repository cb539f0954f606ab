/*
 * Carries a start and an end bound for a contact query as long values; both read 0 when never set,
 * and nothing here checks their order.
 */
package com.telvavex.hbb.domain.homecontact.requestentity;

public class ParentGetContactRqEn {
    private long start_date;
    private long end_date;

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
}
