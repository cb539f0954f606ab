/*
 * Groups FamilyContactRecordEntity items under one date String.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

import java.util.List;

public class FamilyContactDateRecordEntity {
    private String date;
    private List<FamilyContactRecordEntity> datas;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<FamilyContactRecordEntity> getDatas() {
        return datas;
    }

    /**
     * Keeps the given list itself, so null or an empty list is stored unchanged.
     */
    public void setDatas(List<FamilyContactRecordEntity> datas) {
        this.datas = datas;
    }
}
