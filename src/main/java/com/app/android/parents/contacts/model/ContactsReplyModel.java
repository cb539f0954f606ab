/*
 * Pairs one reply record with the label of the day it belongs to; the presenter builds one per
 * record and hands the list to the screen.
 */
package com.app.android.parents.contacts.model;

import com.app.data.homecontact.responseentity.FamilyContactRecordEntity;

public class ContactsReplyModel {

    /**
     * Holds text already formatted for display, such as "MM月DD日", not a date that can be parsed.
     */
    private String date;
    private FamilyContactRecordEntity entity;

    public ContactsReplyModel(String date, FamilyContactRecordEntity entity) {
        this.date = date;
        this.entity = entity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public FamilyContactRecordEntity getEntity() {
        return entity;
    }

    public void setEntity(FamilyContactRecordEntity entity) {
        this.entity = entity;
    }

    @Override
    public String toString() {
        return "ContactsReplyModel{" +
                "date='" + date + '\'' +
                ", entity=" + entity +
                '}';
    }
}
