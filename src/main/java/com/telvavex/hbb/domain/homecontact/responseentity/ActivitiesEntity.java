/*
 * Groups the records of one date: a date string and the RecordEntity items under it, as carried in
 * the data list of StudentActivitiesRecordRespEn.
 */
package com.telvavex.hbb.domain.homecontact.responseentity;

import java.util.List;

public class ActivitiesEntity {

    private String date;

    private List<RecordEntity> recordEntity;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<RecordEntity> getRecordEntity() {
        return recordEntity;
    }

    public void setRecordEntity(List<RecordEntity> recordEntity) {
        this.recordEntity = recordEntity;
    }

    /**
     * Text form for logging; the list prints through each RecordEntity's own toString.
     */
    @Override
    public String toString() {
        return "ActivitiesEntity{" +
                "date='" + date + '\'' +
                ", recordEntity=" + recordEntity +
                '}';
    }

}
