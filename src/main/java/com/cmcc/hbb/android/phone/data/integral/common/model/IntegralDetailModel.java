/*
 * Holds one stored points detail record: a row id, the owning user id and the detail payload,
 * which IntegralDetailModelDao writes as one TEXT column through a converter.
 */
package com.cmcc.hbb.android.phone.data.integral.common.model;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailDataEntity;

/**
 * @describe 老师积分账户明细模型对象 greenDao
 */
public class IntegralDetailModel {
    /**
     * Left null, the DAO skips binding the key on insert and then writes the new row id back here.
     */
    public Long integral_detail_db_id;
    private String user_id;
    public IntegralDetailDataEntity detailData;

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
