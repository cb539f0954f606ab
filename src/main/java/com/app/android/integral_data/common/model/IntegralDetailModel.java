/*
 * Row object for the detail table: a nullable database key, the owning user id, and the detail
 * payload, which IntegralDetailModelDao stores as one text column through a converter.
 */
package com.app.android.integral_data.common.model;

import com.app.android.integral_data.common.responseentity.IntegralDetailDataEntity;

public class IntegralDetailModel {

    /**
     * Null until the row is inserted; the DAO writes the assigned row id back here after an
     * insert.
     */
    public Long integral_detail_db_id;

    private String user_id;

    public IntegralDetailDataEntity detailData;

    public IntegralDetailModel() {
    }

    public Long getIntegral_detail_db_id() {
        return integral_detail_db_id;
    }

    public void setIntegral_detail_db_id(Long integral_detail_db_id) {
        this.integral_detail_db_id = integral_detail_db_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public IntegralDetailDataEntity getDetailData() {
        return detailData;
    }

    public void setDetailData(IntegralDetailDataEntity detailData) {
        this.detailData = detailData;
    }
}
