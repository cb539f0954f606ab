/*
 * Holds one day's group of activity records: a date string and the records made that day. It is
 * the element type of the data list in StudentActivitiesRecordRespEn.
 */
package com.app.domain.homecontact.responseentity;

import java.util.List;

public class ActivitiesEntity {
    /**
     * date : 20160823
     * recordEntity : [{"_id":"678a82ab-9ede-4e18-97b8-ca5c08c345df","is_record":"1","behaviour_type":"BTP009","user_id":"77712144-fbd9-4475-a0a0-daff7cb01b7f","user_display_name":"teacher","user_avatar":0,"created_date":"20160823","created_time":"0700","content":"news..."}]
     */

    private String date;
    /**
     * Null until setRecordEntity is called, and the getter returns it unchecked, so callers
     * iterating it must guard against null.
     */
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

    @Override
    public String toString() {
        // Prints the record list through each RecordEntity's own toString, or "null" when the list
        // was never set.
        return "ActivitiesEntity{" +
                "date='" + date + '\'' +
                ", recordEntity=" + recordEntity +
                '}';
    }

}
