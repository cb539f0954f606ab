/*
 * Holds one family-contact record together with the display label of its day; ContactsPresenter
 * builds one per record when it flattens the date-grouped server reply, and the activity hands the
 * list to its adapter.
 */
package com.cmcc.hbb.android.phone.parents.contacts.model;

import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactRecordEntity;

public class ContactsReplyModel {
    /**
     * Day label in the MM月DD日 form, built from the group's date string and shared by every record
     * of that day.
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
